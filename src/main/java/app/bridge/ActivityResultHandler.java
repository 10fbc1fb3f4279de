/*
 * Declares an object that is first given an Activity through attachActivity and then receives that
 * activity's results, each call carrying an EventBridge and a Completion of VoidResult.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import async.Completion;
import core.VoidResult;
import app.presentation.EventBridge;

public interface ActivityResultHandler {

	void attachActivity(Activity activity);
	Object handleActivityResult(Context context, int requestCode, int resultCode, Intent data, EventBridge eventBridge, Completion<? super VoidResult> continuation);

}
