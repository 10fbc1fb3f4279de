/*
 * Applies a requested orientation to the controller's orientation manager. Branches are tried in
 * order: "portrait" and "landscape" map to fixed modes. Then, when device rotation is not used,
 * every other value locks the screen to its current orientation. Only with device rotation on does
 * "none" select the sensor mode, and with it on, any other string leaves the orientation
 * unchanged.
 */
package app.ads.jobs

import android.content.pm.ActivityInfo
import android.util.DisplayMetrics
import android.view.Surface
import com.draratix.android.sdk.activity.DraraTixBaseViewController
import com.draratix.android.sdk.utility.DraraTixLog

internal class SetOrientationPropertiesCoroutine(
    private val orientation: String,
    private val controller: DraraTixBaseViewController,
    private val useDeviceRotation: Boolean
) {

    fun execute() {
        when {
            orientation == "portrait" -> {
                controller.orientationManager.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
            orientation == "landscape" -> {
                // Landscape uses the sensor variant, so either landscape side is allowed.
                controller.orientationManager.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            }
            !useDeviceRotation -> {
                // Lock to the orientation the screen currently shows
                val defaultDisplay = controller.activity.windowManager.defaultDisplay
                val rotation = defaultDisplay.rotation
                val dm = DisplayMetrics()
                // Width and height come from the display's current metrics, so they already
                // reflect the current rotation.
                defaultDisplay.getMetrics(dm)
                val width = dm.widthPixels
                val height = dm.heightPixels
                val orientation: Int
                // A device whose natural orientation is portrait is tall at rotation 0 or 180 and
                // wide at 90 or 270; that case maps the rotation directly, e.g. rotation 90 with
                // 1920x1080 pixels gives LANDSCAPE.
                when {
                    ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width) || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height) -> when (rotation) {
                        Surface.ROTATION_0 -> orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        Surface.ROTATION_90 -> orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        Surface.ROTATION_180 -> orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        Surface.ROTATION_270 -> orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        else -> {
                            DraraTixLog.e("Unknown screen orientation. Defaulting to portrait.")
                            orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                    }
                    else -> when (rotation) {
                        // Otherwise the natural orientation is landscape, so each rotation maps a
                        // quarter turn further, e.g. rotation 0 with 1280x800 pixels gives
                        // LANDSCAPE and rotation 90 gives PORTRAIT.
                        Surface.ROTATION_0 -> orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        Surface.ROTATION_90 -> orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        Surface.ROTATION_180 -> orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        Surface.ROTATION_270 -> orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        else -> {
                            DraraTixLog.e("Unknown screen orientation. Defaulting to landscape.")
                            orientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        }
                    }
                }

                controller.orientationManager.setOrientation(orientation)
            }
            orientation == "none" -> {
                controller.orientationManager.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
        }
    }
}
