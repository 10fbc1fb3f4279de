// Placeholder until issue 5 (game map extras) brings in or writes this class: only the members GameMapActivity calls, doing nothing, so that the map compiles; deleted when the real file compiles.
package app.auth

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.velvera.cityrush.utility.RewardCountDownTimer
import com.velvera.cityrush.viewmodel.WatchVideoViewModel

class DailyRewardsManager {
    interface Listener {
        fun onDailyRewardStateUpdates(state: Boolean?)
    }

    lateinit var activityContext: AppCompatActivity
    var dailyRewardStateListener: Listener? = null
    var countDownTimer: RewardCountDownTimer? = null
    var watchVideoViewModel: WatchVideoViewModel? = null
    val apiProgressObserver = Observer<Any?> { }
    val apiErrorObserver = Observer<Any?> { }
    val canWatchVideoObserver = Observer<Any?> { }
    val rewardReceivedObserver = Observer<Any?> { }

    suspend fun checkForReward() {}
}
