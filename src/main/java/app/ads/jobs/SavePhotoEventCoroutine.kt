/*
 * Hands the URL of a save-photo event to the controller's photo saver; any event other than
 * ControllerEvent.SavePhoto makes the cast throw.
 */
package app.ads.jobs

import app.events.ControllerEvent
import com.draratix.android.sdk.activity.DraraTixBaseViewController

internal class SavePhotoEventCoroutine(private val controller: DraraTixBaseViewController, private val event: ControllerEvent) {

    suspend fun execute() {
        (event as ControllerEvent.SavePhoto).let { event ->
            controller.photoSaver.savePhoto(event.url)
        }
    }
}
