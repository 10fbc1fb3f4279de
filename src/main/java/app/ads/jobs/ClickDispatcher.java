/*
 * Routes view clicks to one of three handlers picked by a type code given at construction, passing
 * the clicked view on, except that the survey case just dismisses its controller.
 */
package app.ads.jobs;

import android.view.View;

import com.draratix.android.sdk.activity.DraraTixNoOffersActivity;
import com.fenrinix.data.attributes.view.TaskAvailableFragment;

import app.survey.SurveyController;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;

    public final Object target;


    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override 
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // Type 0 expects the no-offers activity and 1 the task fragment; any other code is treated
        // as a survey controller, and a target of the wrong class throws ClassCastException.
        switch (type) {
            case 0:
                DraraTixNoOffersActivity.a((DraraTixNoOffersActivity) target, view);
                return;
            case 1:
                TaskAvailableFragment.onConfirmClick((TaskAvailableFragment) target, view);
                return;
            default:
                SurveyController surveyController = (SurveyController) target;
                int ignored = SurveyController.x;
                surveyController.dismiss();
                return;
        }
    }
}
