/*
 * Holds two int constants with consecutive values, 2130772017 and 2130772018, which are inlined
 * into any class that reads them.
 */
package com.fenrinix.data;

public final class R$anim {
  public static final int mbridge_reward_activity_open = 2130772017;

  public static final int mbridge_reward_activity_stay = 2130772018;
}
