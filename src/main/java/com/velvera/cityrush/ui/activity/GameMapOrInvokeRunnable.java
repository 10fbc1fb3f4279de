/*
 * Runnable that carries a target and one argument. Kind 0 passes the argument as a Map to
 * GameMapActivity.displayApiErrorToast, and any other kind calls invoke on the target as an l_2,
 * with the argument cast to p1.
 */
package com.velvera.cityrush.ui.activity;

import app.function.l_2;

import java.util.Map;

import app.survey.p1;

public final class GameMapOrInvokeRunnable
  implements Runnable
{
  public final int kind;
  public final Object target;
  public final Object argument;

  public GameMapOrInvokeRunnable(int kind, Object target, Object argument)
  {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run()
  {
    // The casts are not checked until run, so a wrong target or argument type throws
    // ClassCastException on whichever thread runs this.
    switch (this.kind)
    {
    case 0:
      GameMapActivity.displayApiErrorToast((GameMapActivity)this.target, (Map)this.argument);
      return;
    default:
      ((l_2)this.target).invoke((p1)this.argument);
      return;
    }
  }
}
