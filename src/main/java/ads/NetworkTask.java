/*
 * Runnable that makes one of three calls on a single object, chosen by the caller's type. Type 0
 * passes it to n4_2.a, type 1 sets a StateHolder's state to true, and any other value passes it to
 * cu.c.
 */
package ads;

import com.chartboost.sdk.impl.n4_2;
import com.inmobi.media.cu;

import state.StateHolder;

public final class NetworkTask implements Runnable {

    public final Object object;
    // Selects which call run() makes
    public final int type;

    public NetworkTask(Object object, int type) {
        this.object = object;
        this.type = type;
    }

    @Override
    public void run() {
        switch(type) {
            case 0:
                n4_2.a((n4_2) object);
                break;
            case 1:
                ((StateHolder) object).setState(true);
                break;
            default:
                cu.c((cu) object);
                break;
        }
    }
}
