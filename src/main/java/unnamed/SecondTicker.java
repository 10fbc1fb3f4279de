/*
 * Runnable that posts message 1 to the handler once per second for durationMs and then posts
 * message 2.
 */
package unnamed;

import android.os.Handler;

public final class SecondTicker implements Runnable {

    public final int durationMs;
    public final Handler handler;

    public SecondTicker(int durationMs, ProgressHandler handler) {
        this.durationMs = durationMs;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Only whole seconds count: 3500 ms gives three ticks followed by the final code 2. An
        // interrupt is printed and the tick is still sent.
        int seconds = durationMs / 1000;

        for (int i = 0; i < seconds; i++) {
            try{
                Thread.sleep(1000);
            } catch(InterruptedException e){
                e.printStackTrace();
            }
            handler.sendEmptyMessage(1);
        }

        handler.sendEmptyMessage(2);
    }
}
