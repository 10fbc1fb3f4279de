/*
 * Completion callback for a Play services Task: it stores the review client and activity given at
 * construction and hands both, with the finished Task, to BaseActivity.onReviewRequestComplete,
 * doing no work itself.
 */
package com.velvera.cityrush.ui.base;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import review.ReviewClient;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final ReviewClient reviewManager;
    public final BaseActivity activity;

    public ReviewCompleteListener(com.google.android.play.core.review.b reviewManager, BaseActivity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        BaseActivity.onReviewRequestComplete(this.reviewManager, this.activity, task);
    }
}
