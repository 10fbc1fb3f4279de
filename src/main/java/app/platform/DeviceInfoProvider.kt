/*
 * Builds the device and app description that PlacementBridge.toJson returns, combining fixed SDK
 * version numbers, Build properties, window size, connection type, package data, permission
 * states, an advertising or Android identifier and SIM carrier data. The gaid and adIdOptedOut
 * fields are written from outside by initGaid on an IO thread, and toJson reads them on each call.
 * A call made before that fetch succeeds therefore falls back to the Android ID. The age
 * restriction flag and the Android ID are read once when the instance is created; everything else
 * is read again on each toJson call.
 */
package app.platform

import EnumOrdinals
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.draratix.core.DraraTixSdk
import app.media.DefaultGaidSource
import app.media.GaidSource
import app.media.NetworkConnectionInfo
import com.draratix.android.sdk.utility.DraraTixLog
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("HardwareIds")
class DeviceInfoProvider(
    private val context: Context,
    private val distributorId: String,
    private val userId: String,
    private val connectionInfo: NetworkConnectionInfo,
) : PlacementBridge {

    /**
     * Volatile so a value written by initGaid on an IO thread is seen by a later toJson call on
     * another thread; it is null until a fetch succeeds, and while null toJson sends android_id
     * instead.
     */
    @Volatile var gaid: String? = null
    @Volatile var adIdOptedOut: Boolean = false
    /**
     * Sent as mobile_js_version only when set; while null the key is left out.
     */
    var mobileJsVersion: Int? = null
    /**
     * Read once at construction; an absent setting becomes an empty string.
     */
    private var androidId: String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    val gaidSource: GaidSource = DefaultGaidSource
    /**
     * This is captured at construction, so later changes to DraraTixSdk.ageRestrictedUser are not
     * seen by this instance.
     */
    private val ageRestricted: Boolean = DraraTixSdk.ageRestrictedUser

    override suspend fun toJson(): JSONObject {
      return JSONObject().apply {
        put("distributor_id", distributorId)
        put("uid", userId)
        put("msdkv", 330)
        put("sdk_version", "6.0.3")
        put("device_os_version", Build.VERSION.RELEASE)
        put("device_type", "android")
        put("device_model", Build.MODEL)
        put("device_fingerprint", Build.FINGERPRINT)
        put("device_manufacturer", Build.MANUFACTURER)
        put("device_brand", Build.BRAND)
        put("device", Build.DEVICE)
        put("device_product", Build.PRODUCT)

        val scale = context.resources.displayMetrics.density
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From Android R the size is the current window bounds minus the system bar insets, so
        // 1080x2400 bounds with a 63 px top bar and a 126 px bottom bar give 1080x2211; older
        // versions use the deprecated display metrics, which include no such subtraction.
        val (widthPixels, heightPixels) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            Pair(
                metrics.bounds.width() - insets.left - insets.right,
                metrics.bounds.height() - insets.top - insets.bottom
            )
        } else {
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            Pair(metrics.widthPixels, metrics.heightPixels)
        }
        put("device_width", widthPixels)
        put("device_height", heightPixels)
        put("pxratio", scale)
        put("connection_type", connectionInfo.getConnectionType())
        put("bundle_id", context.packageName)
        // A NameNotFoundException here is not caught, so it propagates out of toJson, unlike the
        // target SDK lookup below.
        put(
            "bundle_version",
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
                .versionName)
        put("cleartext_traffic_permitted", NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted)

        // If the package cannot be found, target_sdk_version is simply left out.
        try {
          val ai = context
              .packageManager
              .getApplicationInfo(context.packageName, 0)
          put("target_sdk_version", ai.targetSdkVersion)
        } catch (e: PackageManager.NameNotFoundException) {
          // ignore
        }

        try {
          val androidManifestPermissions = com.google.gson.internal.f_2.a(context)
          put("permissions", JSONArray(androidManifestPermissions))

          val userPermissions = JSONObject()
          // Each entry's status is 1 when checkSelfPermission reports it granted and 2 otherwise,
          // and the result is stored under a key derived from the same entry.
          for (permission in EnumOrdinals.values(3)) {
            val status =
                if (ContextCompat.checkSelfPermission(context, com.mbridge.msdk.dycreator.baseview.a_2.a(permission)) ==
                    PackageManager.PERMISSION_GRANTED)
                    1
                else 2
            userPermissions.put(
                com.mbridge.msdk.dycreator.baseview.a_2.b(permission),
                com.applovin.exoplayer2.i0_2.a(status))
          }
          put("user_permissions", userPermissions)
        } catch (e: PackageManager.NameNotFoundException) {
          // A NameNotFoundException anywhere in this block is only logged, and any keys not yet
          // written by then are left out of the payload.
          DraraTixLog.d("Unable to get list of permissions from Android Manifest")
        }

        put("age_restricted_user", ageRestricted)
        // Age restricted users never have the GAID sent, even when one was fetched; org.json put
        // with a null value removes the key, so persistent_id is absent in the else branch.
        if (!ageRestricted && gaid != null) {
          put("gaid", gaid)
          put("ad_id_opted_out", adIdOptedOut)
          put("persistent_id", gaid)
        } else {
          put("android_id", androidId)
          put("persistent_id", null)
        }

        mobileJsVersion?.let { put("mobile_js_version", it) }

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Carrier data is sent only while the SIM is ready; otherwise the carrier_data key is
        // absent.
        if (TelephonyManager.SIM_STATE_READY == tm.simState) {
          val carrierName = tm.networkOperatorName
          var mobileCountryCode: String? = null
          var mobileNetworkCode: String? = null
          val networkOperator = tm.networkOperator
          // The operator string is the three digit country code followed by the network code, so
          // 310260 splits into 310 and 260; when it is empty both stay null and their keys are
          // omitted.
          if (!TextUtils.isEmpty(networkOperator)) {
            mobileCountryCode = networkOperator.substring(0, 3)
            mobileNetworkCode = networkOperator.substring(3)
          }

          put(
              "carrier_data",
              JSONObject().apply {
                put("carrier_name", carrierName)
                put("mobile_country_code", mobileCountryCode)
                put("mobile_network_code", mobileNetworkCode)
              })
        }
      }
    }
}
