/*
 * Click listener that finishes the ExceptionDisplayActivity passed to its constructor, whichever
 * view was clicked.
 */
package app;

import android.view.View;

import vn.com.cyretro.qlnh.obnodex.app.ExceptionDisplayActivity;

public final class FinishClickListener implements View.OnClickListener {
  public final ExceptionDisplayActivity activity;

  @Override
  public final void onClick(View it) {
    this.activity.finish();
  }

  public FinishClickListener(ExceptionDisplayActivity activity) {
    this.activity = activity;
  }
}
