/*
 * Public integer constants, one per property name, for other code to use as numeric keys; each
 * value is distinct but the set has gaps, so no code should assume the ids run in sequence.
 */
package com.ixtatro.shoppercore;

public class BR {
  /**
   * _all takes 0, below every named property id, so it never collides with one of them.
   */
  public static final int _all = 0;

  public static final int callback = 3;

  public static final int category = 4;

  public static final int chef = 6;

  public static final int funds = 7;

  public static final int fundsTransferAmount = 8;

  public static final int noOfVouchers = 18;

  public static final int order = 21;

  public static final int product = 22;

  public static final int recipe = 23;

  public static final int recipeDetails = 24;

  public static final int recipeIngredientsAdapter = 25;

  public static final int recipeStepsAdapter = 26;

  public static final int redeemedAmount = 28;

  public static final int redeemedCode = 29;

  public static final int smilesPoints = 34;

  public static final int smilesVM = 35;

  public static final int statusColor = 36;

  public static final int trackOrderCallback = 37;

  public static final int viewType = 40;

  public static final int walletVM = 41;
}
