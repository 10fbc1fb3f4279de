/*
 * Type provider whose type field is fixed at SDK_WALL.
 */
package app.ads.core;

import app.ads.model.AdType;
import app.ads.network.AdRequestListener;

public final class SdkWallCallback implements AdRequestListener.TypeProvider {

    public final AdType type = AdType.SDK_WALL;
}
