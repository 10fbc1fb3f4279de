/*
 * Declares eleven int dimension constants, all sharing the video_common_alertview name stem, with
 * consecutive values from 2131166754 to 2131166764 in listed order. As compile-time constants
 * their numbers are copied into any class that reads them, so a changed value only reaches readers
 * once they are recompiled. The range sits between the color and drawable values of the sibling
 * classes.
 */
package com.fenrinix.data;

public final class R$dimen {
  public static final int mbridge_video_common_alertview_bg_padding = 2131166754;

  public static final int mbridge_video_common_alertview_button_height = 2131166755;

  public static final int mbridge_video_common_alertview_button_margintop = 2131166756;

  public static final int mbridge_video_common_alertview_button_radius = 2131166757;

  public static final int mbridge_video_common_alertview_button_textsize = 2131166758;

  public static final int mbridge_video_common_alertview_button_width = 2131166759;

  public static final int mbridge_video_common_alertview_content_margintop = 2131166760;

  public static final int mbridge_video_common_alertview_content_size = 2131166761;

  public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166762;

  public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166763;

  public static final int mbridge_video_common_alertview_title_size = 2131166764;
}
