/*
 * Animates a ProgressBar from 0 to 100 by setting its progress on every frame.
 */
package com.velvera.cityrush.utility;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressBarAnimation extends Animation {
    public final ProgressBar progressBar;
    public final float minProgress = 0.0f;
    public final float maxProgress = 100.0f;

    public ProgressBarAnimation(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        super.applyTransformation(f, transformation);
        // Linear scaling truncated by the int cast: f = 0.5 gives 50, f = 0.999 gives 99, and only
        // f = 1 gives 100.
        this.progressBar.setProgress((int) (((this.maxProgress - this.minProgress) * f) + this.minProgress));
    }
}
