/*
 * Runs one of two deferred actions chosen by switchId. Branch 0 passes four values to a Chartboost
 * helper. Any other value handles a tap on a city in the world view: it checks coins, raises the
 * upgrade level, reloads the city image, stops upgrades at level 3, starts a car job on the world
 * view's coroutine scope, posts an animation and may play a sound.
 */
package ads

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.cityview.CityView
import app.cityview.ImageHideRunnable
import com.chartboost.sdk.ads.Ad
import com.velvera.cityrush.databinding.ItemCityViewBinding
import com.velvera.cityrush.model.City
import com.velvera.cityrush.utility.ViewUtils
import com.velvera.cityrush.R
import app.game.view.UpgradeCarsJob
import app.game.view.WorldView
import kotlin.jvm.internal.j
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.PrefsHolder
import app.game.view.CityAnimationRunnable

class CityUpgradeRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val switchId: Int
) : Runnable {

    override fun run() {
        when (switchId) {
            0 -> com.chartboost.sdk.impl.a_2.a(
                first as Ad,
                second as com.chartboost.sdk.impl.a_2,
                third as String,
                fourth as kotlin.jvm.internal.Ref.ObjectRef<*>
            )
            else -> {
                val city = first as City
                val view = second as View
                val worldView = third as WorldView
                val cv = fourth as CityView
                // Once canUpgrade is false, a tap does nothing, not even a vibration.
                if (city.canUpgrade) {
                    ViewUtils.vibrateIfEnabled(view);
                    val cok = city.isEnoughCoinsToUpgradeCity();
                    // Without enough coins, only a dialog is shown and the city is left unchanged.
                    if (!cok) {
                        val messageThumb = 2131231551
                        val notEnoughCoins = worldView.mContext.getString(2131952118)
                        val descError = worldView.mContext.getString(2131952434)
                        val buttonLabel = worldView.mContext.getString(R.string.ok)
                        worldView.showDialog(messageThumb, notEnoughCoins, descError, positiveBtnLabel = buttonLabel, callback = null);
                    }
                    if (cok) {
                        worldView.worldInteractionCallback.onCityUpgrade(city)
                        city.currentUpgradeLevel = city.currentUpgradeLevel + 1;
                        cv.city = city;
                        city.imageResource = 0;
                        val imgCity = CityView.resolveImageResource(city)
                        val binding: ItemCityViewBinding = cv.mBinding;
                        val imageView: AppCompatImageView = binding.imageView;
                        cv.loadCityImage(imageView, imgCity);
                        val binding2: ItemCityViewBinding = cv.mBinding;
                        binding2.imageView.post(ImageHideRunnable(cv, 0));
                        // Level 3 is the last one. A city at level 2 goes to 3 here and canUpgrade
                        // turns false, so later taps stop at the canUpgrade check.
                        if (city.currentUpgradeLevel == 3) {
                            city.canUpgrade = false;
                        }
                        // notifyChange runs after all the field changes above, so observers see
                        // the raised level and the final canUpgrade together.
                        city.notifyChange();
                        // The scope is read under the world view's lock. If it is null, no car job
                        // starts, but the animation and sound below still run.
                        synchronized(worldView) {
                            val scope = worldView.coroutineScope
                            if (scope != null) {
                                scope.launch(Dispatchers.IO, block = UpgradeCarsJob(worldView, city, null))
                            }
                        }
                        val runnable = CityAnimationRunnable(1, worldView, city)
                        // The animation starts 50 ms later on the animation container, after the
                        // image reload has been posted.
                        worldView.mAnimationContainer.postDelayed(runnable, 50L);
                        // Sound plays only when j.a is non-null and the game_sound preference is
                        // true; an unset preference counts as true.
                        if (j.a != null) {
                            // The shared PrefsHolder is created on first use if no instance exists
                            // yet.
                            if (PrefsHolder.instance == null) {
                                PrefsHolder.instance = PrefsHolder()
                            }
                            val prefs = PrefsHolder.instance!!
                            if (prefs.preferences.getBoolean("game_sound", true)) {
                                j.b = j.g;
                                j.a.play(j.b, 0.25f, 0.25f, 1, 0, 1.5f);
                            }
                        }
                    }
                }
            }
        }
    }
}
