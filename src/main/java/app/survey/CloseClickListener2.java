package app.survey;

import android.view.View;

/**
 * Click listener that closes the overlay through its controller.
 */
public final class CloseClickListener2 implements View.OnClickListener {
    public final OverlayLauncher overlay;

    public CloseClickListener2(OverlayLauncher overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // Closing is delegated entirely to the overlay's controller.
        overlay.controller.close(); // Close the overlay
    }
}
