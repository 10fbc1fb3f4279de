/*
 * Reports the ads preloaded by the MraidController as a JSON list with each ad's ID, placement ID
 * and remaining lifetime in whole seconds.
 */
package app.platform

import app.preload.MraidController
import org.json.JSONArray
import org.json.JSONObject

class PreloadedAdsInfo(private val mraidController: MraidController) : PlacementBridge {
  override suspend fun toJson(): JSONObject {
    val jsonObject = JSONObject()
    val preloadedMraidAds = JSONArray()
    // With nothing preloaded the object is returned empty, without a preloaded_mraid_ads key.
    if (mraidController.preloadedAds.isEmpty()) return jsonObject
    mraidController.preloadedAds.values.forEach { preloadedMraidAd ->
      val mraidAdObject = JSONObject()
      // A null ID removes the key instead of storing null.
      mraidAdObject.put("ad_id", preloadedMraidAd.preloadedAd?.ad?.getId())
      // Integer division truncates toward zero, so 4500 ms left gives 4 and an ad 1500 ms past
      // expiry gives -1.
      mraidAdObject.put(
          "time_to_expiration",
          (((preloadedMraidAd.expiresAt - System.currentTimeMillis())).div(other = 1000)).toInt(),
      )
      mraidAdObject.put("placement_id", preloadedMraidAd.placementId)
      preloadedMraidAds.put(mraidAdObject)
    }
    jsonObject.put("preloaded_mraid_ads", preloadedMraidAds)
    return jsonObject
  }
}
