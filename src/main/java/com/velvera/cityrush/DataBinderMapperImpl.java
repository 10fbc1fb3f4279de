/*
 * Works out which data binding class belongs to an inflated layout, and translates between layout
 * resource ids, view tags and binding variable names for the app module. Two static tables are
 * filled once when the class loads. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local
 * code from 1 to 37, and InnerLayoutIdLookup turns a root view tag back into an R.layout id. The
 * single-view getDataBinder uses the first table to pick a switch case, then requires the view's
 * tag to equal that layout's tag string before it builds the binding. convertBrIdToString reads
 * InnerBrLookup, and collectDependencies returns the mappers of other modules so their layouts can
 * be resolved too.
 */
package com.velvera.cityrush;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.databinding.ActivityContactUsBindingImpl;
import com.velvera.cityrush.databinding.ActivityEditProfileBindingImpl;
import com.velvera.cityrush.databinding.ActivityFriendsBindingImpl;
import com.velvera.cityrush.databinding.ActivityGameMapBindingImpl;
import com.velvera.cityrush.databinding.ActivityInviteFriendsBindingImpl;
import com.velvera.cityrush.databinding.ActivityLanguageSelectionBindingImpl;
import com.velvera.cityrush.databinding.ActivityNewWithdrawBindingImpl;
import com.velvera.cityrush.databinding.ActivityNotificationsBindingImpl;
import com.velvera.cityrush.databinding.ActivityOffersBindingImpl;
import com.velvera.cityrush.databinding.ActivitySettingsBindingImpl;
import com.velvera.cityrush.databinding.ActivitySplashBindingImpl;
import com.velvera.cityrush.databinding.ActivityTermsConditionBindingImpl;
import com.velvera.cityrush.databinding.ActivityWelcomeBindingImpl;
import com.velvera.cityrush.databinding.ActivityWithdrawBindingImpl;
import com.velvera.cityrush.databinding.BottomSheetFeedbackBindingImpl;
import com.velvera.cityrush.databinding.BottomSheetRateBindingImpl;
import com.velvera.cityrush.databinding.BottomSheetRatingBindingImpl;
import com.velvera.cityrush.databinding.ItemBannerAdBindingImpl;
import com.velvera.cityrush.databinding.ItemCityViewBindingImpl;
import com.velvera.cityrush.databinding.ItemConnectionCostDialogBindingImpl;
import com.velvera.cityrush.databinding.ItemDrawLineConnectorBindingImpl;
import com.velvera.cityrush.databinding.ItemFriendBindingImpl;
import com.velvera.cityrush.databinding.ItemLanguageBindingImpl;
import com.velvera.cityrush.databinding.ItemNotificationBindingImpl;
import com.velvera.cityrush.databinding.ItemRoadConnectorBindingImpl;
import com.velvera.cityrush.databinding.ItemSettingBindingImpl;
import com.velvera.cityrush.databinding.ItemStateViewBindingImpl;
import com.velvera.cityrush.databinding.ItemTransactionHistoryBindingImpl;
import com.velvera.cityrush.databinding.ItemWithdrawOptionBindingImpl;
import com.velvera.cityrush.databinding.ItemWorldViewBindingImpl;
import com.velvera.cityrush.databinding.LayoutAdsContainerBindingImpl;
import com.velvera.cityrush.databinding.LayoutAlertDialogBindingImpl;
import com.velvera.cityrush.databinding.LayoutDialogGameMenuBindingImpl;
import com.velvera.cityrush.databinding.LayoutToolbarBindingImpl;
import com.velvera.cityrush.databinding.LayoutWelcomeBackDialogBindingImpl;
import com.velvera.cityrush.databinding.LayoutWithdrawDialogBindingImpl;
import com.velvera.cityrush.databinding.PopupLayoutUpgradeCityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled in static initializers, so all
 * instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 37 with no gaps or repeats. None is 0, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not know. Each code needs one put in the static block, one switch case in
   * getDataBinder, and one tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCONTACTUS = 1;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYFRIENDS = 3;

  private static final int LAYOUT_ACTIVITYGAMEMAP = 4;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 5;

  private static final int LAYOUT_ACTIVITYLANGUAGESELECTION = 6;

  private static final int LAYOUT_ACTIVITYNEWWITHDRAW = 7;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 8;

  private static final int LAYOUT_ACTIVITYOFFERS = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  /**
   * Example: R.layout.activity_splash is stored under code 11, so getDataBinder lands in the
   * LAYOUT_ACTIVITYSPLASH case for it.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYTERMSCONDITION = 12;

  private static final int LAYOUT_ACTIVITYWELCOME = 13;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 14;

  private static final int LAYOUT_BOTTOMSHEETFEEDBACK = 15;

  private static final int LAYOUT_BOTTOMSHEETRATE = 16;

  private static final int LAYOUT_BOTTOMSHEETRATING = 17;

  private static final int LAYOUT_ITEMBANNERAD = 18;

  private static final int LAYOUT_ITEMCITYVIEW = 19;

  private static final int LAYOUT_ITEMCONNECTIONCOSTDIALOG = 20;

  private static final int LAYOUT_ITEMDRAWLINECONNECTOR = 21;

  private static final int LAYOUT_ITEMFRIEND = 22;

  private static final int LAYOUT_ITEMLANGUAGE = 23;

  private static final int LAYOUT_ITEMNOTIFICATION = 24;

  private static final int LAYOUT_ITEMROADCONNECTOR = 25;

  private static final int LAYOUT_ITEMSETTING = 26;

  private static final int LAYOUT_ITEMSTATEVIEW = 27;

  private static final int LAYOUT_ITEMTRANSACTIONHISTORY = 28;

  private static final int LAYOUT_ITEMWITHDRAWOPTION = 29;

  private static final int LAYOUT_ITEMWORLDVIEW = 30;

  private static final int LAYOUT_LAYOUTADSCONTAINER = 31;

  private static final int LAYOUT_LAYOUTALERTDIALOG = 32;

  private static final int LAYOUT_LAYOUTDIALOGGAMEMENU = 33;

  private static final int LAYOUT_LAYOUTTOOLBAR = 34;

  private static final int LAYOUT_LAYOUTWELCOMEBACKDIALOG = 35;

  private static final int LAYOUT_LAYOUTWITHDRAWDIALOG = 36;

  /**
   * 37 is the highest code, and both the lookup capacity below and the capacity of
   * InnerLayoutIdLookup match this count.
   */
  private static final int LAYOUT_POPUPLAYOUTUPGRADECITY = 37;

  /**
   * Keyed by the resource id from R.layout and valued by a local code. The starting capacity of 37
   * matches the number of puts below. A put for an id already present would replace its code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Runs once when the class is initialised, before any method can read the table. The order of
    // the puts does not matter because each key is distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_map, LAYOUT_ACTIVITYGAMEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_selection, LAYOUT_ACTIVITYLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_withdraw, LAYOUT_ACTIVITYNEWWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offers, LAYOUT_ACTIVITYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_condition, LAYOUT_ACTIVITYTERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_feedback, LAYOUT_BOTTOMSHEETFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rate, LAYOUT_BOTTOMSHEETRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rating, LAYOUT_BOTTOMSHEETRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad, LAYOUT_ITEMBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_view, LAYOUT_ITEMCITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_connection_cost_dialog, LAYOUT_ITEMCONNECTIONCOSTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_line_connector, LAYOUT_ITEMDRAWLINECONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_road_connector, LAYOUT_ITEMROADCONNECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state_view, LAYOUT_ITEMSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction_history, LAYOUT_ITEMTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_option, LAYOUT_ITEMWITHDRAWOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_world_view, LAYOUT_ITEMWORLDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ads_container, LAYOUT_LAYOUTADSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_dialog, LAYOUT_LAYOUTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_game_menu, LAYOUT_LAYOUTDIALOGGAMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_back_dialog, LAYOUT_LAYOUTWELCOMEBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_dialog, LAYOUT_LAYOUTWITHDRAWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_layout_upgrade_city, LAYOUT_POPUPLAYOUTUPGRADECITY);
  }

  /**
   * Capacity 3 fits the three mappers added below. Each one covers layouts and variable ids from
   * another library or module, and returning them lets the caller consult them for layouts that
   * this class maps to null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This entry is the base adapters mapper from the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velvera.withdrawfunds.DataBinderMapperImpl());
    // Each call builds a new list and new mapper instances, and the list order is the order in
    // which they are added here.
    result.add(new com.fenrinix.data.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. Ids 0 to 37 give a name: for example 15 gives "city" and 0
   * gives "_all". Any other id yields null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. A layout id that is not in
   * INTERNAL_LAYOUT_ID_LOOKUP gives code 0, skips every check and returns null, so the caller can
   * try another mapper. A known id needs a non-null tag that exactly equals the expected tag
   * string; otherwise the method throws rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_city_view gives 19, which selects the LAYOUT_ITEMCITYVIEW case, while
    // an id from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding class is chosen by layout id; the tag only confirms that this root view came
      // from the matching layout.
      final Object tag = view.getTag();
      // Checked before the switch, so a missing tag gives the same error for every known layout
      // instead of each case reporting it as an invalid tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed: the table yields only codes 1 to 37, each has a case below, and
      // each case either returns or throws, so control never falls out of the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTACTUS: {
          // equals is called on the literal, so a tag of another type or text simply fails the
          // test. Renaming a layout means changing this string, the message below and the
          // InnerLayoutIdLookup key together.
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          // Thrown for a tag that is non-null but different, for example a view from another
          // layout passed together with this layout's id.
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDS: {
          if ("layout/activity_friends_0".equals(tag)) {
            return new ActivityFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEMAP: {
          if ("layout/activity_game_map_0".equals(tag)) {
            return new ActivityGameMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIENDS: {
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new ActivityInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGESELECTION: {
          if ("layout/activity_language_selection_0".equals(tag)) {
            return new ActivityLanguageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWWITHDRAW: {
          if ("layout/activity_new_withdraw_0".equals(tag)) {
            return new ActivityNewWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERS: {
          if ("layout/activity_offers_0".equals(tag)) {
            return new ActivityOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // Same pattern as every case: an exact tag match builds the binding from the given
        // component and view, and anything else throws IllegalArgumentException naming the layout
        // and the tag received.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSCONDITION: {
          if ("layout/activity_terms_condition_0".equals(tag)) {
            return new ActivityTermsConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFEEDBACK: {
          if ("layout/bottom_sheet_feedback_0".equals(tag)) {
            return new BottomSheetFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRATE: {
          if ("layout/bottom_sheet_rate_0".equals(tag)) {
            return new BottomSheetRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRATING: {
          if ("layout/bottom_sheet_rating_0".equals(tag)) {
            return new BottomSheetRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERAD: {
          if ("layout/item_banner_ad_0".equals(tag)) {
            return new ItemBannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
        }
        // Example trace: R.layout.item_city_view maps to 19. A root tag "layout/item_city_view_0"
        // returns a new ItemCityViewBindingImpl, while a tag "layout/item_friend_0" throws with
        // that text in the message.
        case  LAYOUT_ITEMCITYVIEW: {
          if ("layout/item_city_view_0".equals(tag)) {
            return new ItemCityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONNECTIONCOSTDIALOG: {
          if ("layout/item_connection_cost_dialog_0".equals(tag)) {
            return new ItemConnectionCostDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_connection_cost_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWLINECONNECTOR: {
          if ("layout/item_draw_line_connector_0".equals(tag)) {
            return new ItemDrawLineConnectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_line_connector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIEND: {
          if ("layout/item_friend_0".equals(tag)) {
            return new ItemFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROADCONNECTOR: {
          if ("layout/item_road_connector_0".equals(tag)) {
            return new ItemRoadConnectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_road_connector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATEVIEW: {
          if ("layout/item_state_view_0".equals(tag)) {
            return new ItemStateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONHISTORY: {
          if ("layout/item_transaction_history_0".equals(tag)) {
            return new ItemTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWOPTION: {
          if ("layout/item_withdraw_option_0".equals(tag)) {
            return new ItemWithdrawOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORLDVIEW: {
          if ("layout/item_world_view_0".equals(tag)) {
            return new ItemWorldViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_world_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADSCONTAINER: {
          if ("layout/layout_ads_container_0".equals(tag)) {
            return new LayoutAdsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ads_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALERTDIALOG: {
          if ("layout/layout_alert_dialog_0".equals(tag)) {
            return new LayoutAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGGAMEMENU: {
          if ("layout/layout_dialog_game_menu_0".equals(tag)) {
            return new LayoutDialogGameMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_game_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWELCOMEBACKDIALOG: {
          if ("layout/layout_welcome_back_dialog_0".equals(tag)) {
            return new LayoutWelcomeBackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcome_back_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWITHDRAWDIALOG: {
          if ("layout/layout_withdraw_dialog_0".equals(tag)) {
            return new LayoutWithdrawDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_withdraw_dialog is invalid. Received: " + tag);
        }
        // Highest code, 37; a layout added after it needs code 38, a put in the static block and a
        // matching case here.
        case  LAYOUT_POPUPLAYOUTUPGRADECITY: {
          if ("layout/popup_layout_upgrade_city_0".equals(tag)) {
            return new PopupLayoutUpgradeCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_layout_upgrade_city is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id, using the same tag strings as
   * getDataBinder. For example, "layout/item_language_0" gives R.layout.item_language, while
   * "layout/item_language_1" or a null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered directly with 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking the boxed value for null first avoids the NullPointerException that unboxing a
    // missing entry would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root yields several views. A null or empty array returns null at
   * once. For a known layout id the first view must carry a tag or the method throws; after that
   * check it returns null for every layout, so none of this module's layouts gets a binding
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check keeps the read of views[0] below from running on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method; code 0 means the layout id is not in it and
    // skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. The keys run from 0 to 37
   * with no gaps, one name each, and the capacity of 38 matches that count.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Id 0 is "_all"; from id 1 the names follow in alphabetical order, though lookups do not
      // depend on that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapterFriend");
      sKeys.put(2, "adapterHistory");
      sKeys.put(3, "adapterLanguage");
      sKeys.put(4, "adapterNotification");
      sKeys.put(5, "adapterNumber");
      sKeys.put(6, "adapterProof");
      sKeys.put(7, "adapterSetting");
      sKeys.put(8, "adapterTemplate");
      sKeys.put(9, "adapterTransactionHistory");
      sKeys.put(10, "adapterWithDrawOption");
      sKeys.put(11, "appConfig");
      sKeys.put(12, "booster1");
      sKeys.put(13, "booster2");
      sKeys.put(14, "booster3");
      sKeys.put(15, "city");
      sKeys.put(16, "cityConnector");
      // Example: convertBrIdToString(17) returns "clickListener".
      sKeys.put(17, "clickListener");
      sKeys.put(18, "config");
      sKeys.put(19, "currentWorldsCoins");
      sKeys.put(20, "data");
      sKeys.put(21, "history");
      sKeys.put(22, "info");
      sKeys.put(23, "language");
      sKeys.put(24, "listener");
      sKeys.put(25, "notification");
      sKeys.put(26, "selected");
      sKeys.put(27, "setting");
      sKeys.put(28, "state");
      sKeys.put(29, "user");
      sKeys.put(30, "userConfig");
      sKeys.put(31, "withdraw");
      sKeys.put(32, "withdrawAmount");
      sKeys.put(33, "withdrawOption");
      sKeys.put(34, "world");
      sKeys.put(35, "xCarValue");
      sKeys.put(36, "xValueOfCostDialog");
      // 37 is the highest id, so convertBrIdToString(38) returns null.
      sKeys.put(37, "yValueOfCostDialog");
    }
  }

  /**
   * Maps each root view tag to its R.layout id for getLayoutId. It holds 37 entries, one per local
   * layout code. Each key is the same string the matching getDataBinder case compares the tag
   * with, so the two must change together.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Keys are exact strings with no trimming or case folding, so a tag that differs in any
      // character misses and getLayoutId returns 0.
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_friends_0", R.layout.activity_friends);
      sKeys.put("layout/activity_game_map_0", R.layout.activity_game_map);
      sKeys.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
      sKeys.put("layout/activity_language_selection_0", R.layout.activity_language_selection);
      sKeys.put("layout/activity_new_withdraw_0", R.layout.activity_new_withdraw);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_offers_0", R.layout.activity_offers);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_terms_condition_0", R.layout.activity_terms_condition);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/bottom_sheet_feedback_0", R.layout.bottom_sheet_feedback);
      sKeys.put("layout/bottom_sheet_rate_0", R.layout.bottom_sheet_rate);
      sKeys.put("layout/bottom_sheet_rating_0", R.layout.bottom_sheet_rating);
      sKeys.put("layout/item_banner_ad_0", R.layout.item_banner_ad);
      sKeys.put("layout/item_city_view_0", R.layout.item_city_view);
      sKeys.put("layout/item_connection_cost_dialog_0", R.layout.item_connection_cost_dialog);
      sKeys.put("layout/item_draw_line_connector_0", R.layout.item_draw_line_connector);
      sKeys.put("layout/item_friend_0", R.layout.item_friend);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_road_connector_0", R.layout.item_road_connector);
      sKeys.put("layout/item_setting_0", R.layout.item_setting);
      sKeys.put("layout/item_state_view_0", R.layout.item_state_view);
      sKeys.put("layout/item_transaction_history_0", R.layout.item_transaction_history);
      sKeys.put("layout/item_withdraw_option_0", R.layout.item_withdraw_option);
      sKeys.put("layout/item_world_view_0", R.layout.item_world_view);
      sKeys.put("layout/layout_ads_container_0", R.layout.layout_ads_container);
      sKeys.put("layout/layout_alert_dialog_0", R.layout.layout_alert_dialog);
      sKeys.put("layout/layout_dialog_game_menu_0", R.layout.layout_dialog_game_menu);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_welcome_back_dialog_0", R.layout.layout_welcome_back_dialog);
      sKeys.put("layout/layout_withdraw_dialog_0", R.layout.layout_withdraw_dialog);
      // Last of the 37 entries, matching the tag that the LAYOUT_POPUPLAYOUTUPGRADECITY case in
      // getDataBinder accepts.
      sKeys.put("layout/popup_layout_upgrade_city_0", R.layout.popup_layout_upgrade_city);
    }
  }
}
