/*
 * Declares four int style constants, consecutive from 2132018441 to 2132018444, the largest values
 * among the sibling classes.
 */
package com.fenrinix.data;

public final class R$style {
  public static final int mbridge_common_activity_style = 2132018441;

  public static final int mbridge_reward_theme = 2132018442;

  public static final int mbridge_transparent_common_activity_style = 2132018443;

  public static final int mbridge_transparent_theme = 2132018444;
}
