/*
 * Declares 18 int string constants, consecutive from 2131952028 to 2131952045 in listed order.
 * Each is a compile-time constant inlined into any class that reads it, so a changed value needs
 * those classes rebuilt.
 */
package com.fenrinix.data;

public final class R$string {
  /**
   * The eight cm_feedback strings take 2131952028 to 2131952035, and the ten reward_ strings
   * follow from 2131952036 to 2131952045.
   */
  public static final int mbridge_cm_feedback_btn_text = 2131952028;

  public static final int mbridge_cm_feedback_dialog_close_close = 2131952029;

  public static final int mbridge_cm_feedback_dialog_close_submit = 2131952030;

  public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131952031;

  public static final int mbridge_cm_feedback_dialog_content_cnr = 2131952032;

  public static final int mbridge_cm_feedback_dialog_content_other = 2131952033;

  public static final int mbridge_cm_feedback_dialog_content_stuck = 2131952034;

  public static final int mbridge_cm_feedback_dialog_title = 2131952035;

  public static final int mbridge_reward_appdesc = 2131952036;

  public static final int mbridge_reward_apptitle = 2131952037;

  public static final int mbridge_reward_clickable_cta_btntext = 2131952038;

  public static final int mbridge_reward_endcard_ad = 2131952039;

  public static final int mbridge_reward_endcard_vast_notice = 2131952040;

  public static final int mbridge_reward_heat_count_unit = 2131952041;

  public static final int mbridge_reward_install = 2131952042;

  /**
   * reward_time_complete and reward_time_left are adjacent, at 2131952043 and 2131952044.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 2131952043;

  public static final int mbridge_reward_video_view_reward_time_left = 2131952044;

  public static final int mbridge_reward_viewed_text_str = 2131952045;
}
