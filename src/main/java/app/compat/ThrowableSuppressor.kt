package app.compat

import platform.SuppressorBase

open class ThrowableSuppressor : SuppressorBase() {
    /**
     * Final so subclasses cannot skip the SDK level check below.
     */
    final override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkIntHolder.sdkInt
        // Suppressed exceptions are supported on API 19+ and on JVMs without an Android SDK level
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    object SdkIntHolder {
        // Android SDK level read reflectively; null when not running on Android or not positive
        @JvmField
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            // A field value that is not an Int becomes null.
            sdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }
}
