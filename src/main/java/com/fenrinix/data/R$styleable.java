/*
 * Declares five int arrays of values. Unlike the scalar constants in the sibling classes, arrays
 * are not inlined, and each initializer creates its own array object.
 */
package com.fenrinix.data;

public final class R$styleable {
  /**
   * Groups One, Two and Three hold the same single value, 2130969971, yet are three separate
   * arrays. Comparing them with == therefore gives false; Arrays.equals gives true.
   */
  public static final int[] attrsGroupOne = { 2130969971 };

  public static final int[] attrsGroupTwo = { 2130969971 };

  public static final int[] attrsGroupThree = { 2130969971 };

  public static final int[] attrsGroupFour = {
    2130969710
  };

  public static final int[] attrsGroupFive = { 2130969199, 2130969272 };
}
