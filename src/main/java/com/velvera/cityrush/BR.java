/*
 * Holds the integer ids that data binding uses for layout variables. Each binding's setVariable
 * receives one of these ids and compares it with the constants to decide which variable to set.
 * The numbering starts at 1 after _all and follows the names in order, for example 15 for city and
 * 29 for user.
 */
package com.velvera.cityrush;

/**
 * Binding variable ids, one per variable name in name order; the numbers match
 * DataBinderMapperImpl.InnerBrLookup and the bindings that use them.
 */
public class BR {
  /**
   * _all, id 0, reports that every property of an observed object changed. The
   * onChangeLayoutBanner method of ActivityContactUsBindingImpl checks for this id before it marks
   * the banner dirty.
   */
  public static final int _all = 0;
  public static final int adapterFriend = 1;
  public static final int adapterHistory = 2;
  public static final int adapterLanguage = 3;
  public static final int adapterNotification = 4;
  public static final int adapterNumber = 5;
  public static final int adapterProof = 6;
  public static final int adapterSetting = 7;
  public static final int adapterTemplate = 8;
  public static final int adapterTransactionHistory = 9;
  public static final int adapterWithDrawOption = 10;
  public static final int appConfig = 11;
  public static final int booster1 = 12;
  public static final int booster2 = 13;
  public static final int booster3 = 14;
  /**
   * Because each id is a position in the name order, adding a name before this one would renumber
   * it and every name after it.
   */
  public static final int city = 15;
  public static final int cityConnector = 16;
  public static final int clickListener = 17;
  public static final int config = 18;
  public static final int currentWorldsCoins = 19;
  public static final int data = 20;
  public static final int history = 21;
  public static final int info = 22;
  public static final int language = 23;
  public static final int listener = 24;
  public static final int notification = 25;
  public static final int selected = 26;
  public static final int setting = 27;
  public static final int state = 28;
  public static final int user = 29;
  public static final int userConfig = 30;
  public static final int withdraw = 31;
  public static final int withdrawAmount = 32;
  public static final int withdrawOption = 33;
  public static final int world = 34;
  public static final int xCarValue = 35;
  public static final int xValueOfCostDialog = 36;
  public static final int yValueOfCostDialog = 37;
}
