/*
 * Hosts an offerwall screen. onCreate resolves a slot name from the launching Intent, shows a
 * spinner dialog and starts OfferwallLoadTask; its OfferwallLoadListener later hides the dialog
 * and puts an OfferwallWebView in place. Back presses go to the page script when its JS interface
 * asks for them, and the dialog is removed on pause.
 */
package calvodex;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import unnamed.OfferwallCallback;
import unnamed.OfferwallLoadTask;
import unnamed.OfferwallWebView;
import unnamed.ProgressListener;

public final class OfferwallActivity extends Activity implements ProgressListener {

	public RelativeLayout rootLayout;
	public ProgressDialog loadingDialog;
	/**
	 * Stays null until a load succeeds, and onBackPressed ignores back presses while it is null.
	 */
	public OfferwallWebView offerwallView;

	@Override
	public final void onCreate(Bundle intentBundle) {
		super.onCreate(intentBundle);
		RelativeLayout layout = new RelativeLayout(this);
		this.rootLayout = layout;
		new RelativeLayout.LayoutParams(-1, -2).addRule(13);
		// -1 by -1 means MATCH_PARENT in both directions, so the grey root fills the window.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);


		rootLayout.setBackgroundColor(Color.parseColor("#aaaaaa"));

		setContentView(rootLayout, layoutParams);
		// the slot name comes from the intent extra, otherwise from a hierarchical data URI
		String adSlotName = null;
		Intent actIntent = getIntent();
		if (actIntent != null) {
			String key = "adslotName";
			String isAdSlotName = actIntent.getStringExtra(key);
			if (isAdSlotName != null) {
				adSlotName = actIntent.getStringExtra(key);
			} else {
				Uri uri = actIntent.getData();
				if (uri != null) {
					boolean hasHierarchicalData = uri.isHierarchical();
					if (hasHierarchicalData) {
						String redirectUri = actIntent.getDataString();
						adSlotName = redirectUri;
					}
				}
			}
		}
		boolean isEmpty = adSlotName == null;
		// Without a slot name there is nothing to load, so the activity closes at once.
		if (isEmpty) {
			finish();
		} else {
			showLoading();
			// The listener holds this activity, so its result arrives here as hideLoading plus the
			// swap to the web view.
			new OfferwallLoadTask(this, adSlotName).execute(new OfferwallCallback[]{new OfferwallLoadListener(this)});
		}
	}

	@Override
	public final void onBackPressed() {
		OfferwallWebView view = this.offerwallView;
		if (view != null) {
			boolean hasGoneBack = false;
			// When the page has not claimed the back button, the default back behaviour, which
			// finishes the activity, applies.
			boolean backOverrideExists = view.jsInterface.handlesBackButton;
			if (backOverrideExists) {
				String code = "handleBackButton();";
				hasGoneBack = true;
				view.evaluateJavascript(code, null);
			}
			if (hasGoneBack == false) {
				super.onBackPressed();
			}
		}
	}

	@Override
	public final void onPause() {
		hideLoading();
		super.onPause();
	}

	/**
	 * Each call creates a new dialog and overwrites loadingDialog. A failure in show() is
	 * swallowed, so the styling below still runs.
	 */
	@Override
	public final void showLoading() {
		ProgressDialog dialog = new ProgressDialog(this);
		this.loadingDialog = dialog;

		try {
			ProgressDialog dlg = this.loadingDialog;
			dlg.show();
		} catch (Exception e) {

		}

		// Not cancelable, so back does not dismiss the dialog by itself; the key listener below
		// handles the back key.
		dialog.setCancelable(false);

		Window dialogWindow = dialog.getWindow();
		// Colour 0 is fully transparent, so only the white spinner shows over the grey layout.
		ColorDrawable drawable = new ColorDrawable(0);
		dialogWindow.setBackgroundDrawable(drawable);

		int style = ProgressDialog.STYLE_SPINNER;
		dialog.setProgressStyle(style);
			ProgressBar spinner = new ProgressBar(this);
			Drawable drawable2 = spinner.getIndeterminateDrawable();
			int color = Color.WHITE;
			PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_IN;
			drawable2.setColorFilter(color, porterDuffMode);
			RelativeLayout.LayoutParams spinnerLayoutParams =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT);
			dialog.addContentView(spinner, spinnerLayoutParams);
		dialog.setIndeterminateDrawable(null);
		DialogInterface.OnKeyListener dialogDismissListener = new DialogInterface.OnKeyListener() {
			@Override
			public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Every key is consumed by returning true. Back dismisses the dialog and then runs
				// the activity's back handling on the UI thread.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();
					java.lang.Runnable runnable = new Runnable() {
						@Override
						public final void run() {
							onBackPressed();
						}
					};
					runOnUiThread(runnable);
				}
				return true;
			}
		};
		dialog.setOnKeyListener(dialogDismissListener);
	}

	@Override
	public final void hideLoading() {
		// A second call finds null and does nothing, so onPause and the load listener can both
		// call it.
		Dialog dialog = this.loadingDialog;
		if (dialog != null) {
			dialog.dismiss();
			this.loadingDialog = null;
		}
	}
}
