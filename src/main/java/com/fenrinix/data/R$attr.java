/*
 * Declares six int constants whose values run consecutively from 2130969507 to 2130969512 in
 * listed order. None of them equals any value held in the styleable arrays.
 */
package com.fenrinix.data;

public final class R$attr {
  public static final int mbridge_click = 2130969507;

  public static final int mbridge_data = 2130969508;

  public static final int mbridge_effect = 2130969509;

  public static final int mbridge_effect_strategy = 2130969510;

  public static final int mbridge_report = 2130969511;

  public static final int mbridge_strategy = 2130969512;
}
