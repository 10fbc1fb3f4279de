/*
 * Callback that takes an SQLiteDatabase as its argument, deletes every row of log_event_dropped,
 * then sets last_metrics_upload_ms in global_log_event_state to getTime() of the target's c field,
 * and returns null.
 */
package com.velvera.cityrush.ui.activity;

import android.database.sqlite.SQLiteDatabase;

import b3.b;

public final class LogEventCleanupTransaction
  implements b.a_2, k4.y_2.a_2
{
  public final Object target;

  public LogEventCleanupTransaction(Object target)
  {
    this.target = target;
  }

  @Override
  public final Object apply(Object value)
  {
    k4.y_2 store = (k4.y_2)this.target;
    SQLiteDatabase database = (SQLiteDatabase)value;
    database.compileStatement("DELETE FROM log_event_dropped").execute();
    // The time is concatenated into the SQL text, and the statement has no WHERE clause, so every
    // row of the table receives the value.
    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.c.getTime())
        .execute();
    return null;
  }
}
