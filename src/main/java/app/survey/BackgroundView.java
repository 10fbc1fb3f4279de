package app.survey;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Full-bleed background view that adopts a configured background color.
 */
public final class BackgroundView extends View implements BounceTouchListener {

    public final SurveyStateHolder params;

    public BackgroundView(Context context, SurveyStateHolder params) {
        super(context);

        this.params = params;

        // Size the view to fill its parent.
      this .setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        OverlayConfig config = params.getOverlayConfig();
        // Apply configured background color; fall back to white.
         tc.j cfg = null;


         // Without an overlay config the color is white; cfg stays null only in that case.
         if (config != null) {
           try {
             this.setBackgroundColor(
                       Color.parseColor(config.backgroundColor));
           } catch (IllegalArgumentException e) {
             // Color.parseColor throws IllegalArgumentException for an unrecognised color string;
             // -1 is opaque white (0xFFFFFFFF).
             this.setBackgroundColor(-1);
           }

           cfg = tc.j.a;
         }

         if (cfg == null) {
           this.setBackgroundColor(-1);
         }

    }
}
