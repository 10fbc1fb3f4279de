/*
 * Runnable that defers one call on a single object. Type 0 passes it to c6_2.a, and any other type
 * passes it to VastAdRenderer.f, so object must be of the class that type selects.
 */
package ads;

import com.chartboost.sdk.impl.c6_2;
import com.mobilefuse.sdk.vast.VastAdRenderer;

public final class VastAdTask implements Runnable {

    public final Object object;
    // Selects which call run() makes
    public final int type;

    public VastAdTask(Object object, int type) {
        this.object = object;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                c6_2.a((c6_2) object);
                break;
            default:
                VastAdRenderer.f((VastAdRenderer) object);
                break;
        }
    }
}
