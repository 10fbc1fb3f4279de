/*
 * Stand-in for the TheoremReach survey SDK: it keeps the resumed activity that surveys would
 * open from.
 */
package theoremreach.com.theoremreach;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class TheoremReach {
    private static final TheoremReach INSTANCE = new TheoremReach();
    private WeakReference<Activity> activity;

    public static TheoremReach getInstance() {
        return INSTANCE;
    }

    public void onResume(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void onPause() {
        activity = null;
    }
}
