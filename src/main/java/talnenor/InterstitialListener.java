/*
 * An AdListener that adds nothing, so every ad event gets the library's empty default handling.
 */
package talnenor;

import com.google.android.gms.ads.AdListener;

public final class InterstitialListener extends AdListener {

}
