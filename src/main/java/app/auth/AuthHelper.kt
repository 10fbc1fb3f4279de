package app.auth

import android.graphics.Bitmap
import listener.AlertCallback

object AuthHelper : AlertCallback, qa.a_2 {
    override fun a(bitmap: Bitmap, target: sa.a_2, source: na.d_2) {
        target.setImageBitmap(bitmap)
    }

    override fun onButtonClick(isPositive: Boolean) {
        // Either button, positive or negative, signs the user out of the one-tap client.
        AuthManager.oneTapClient.signOut()
    }
}
