package com.velvera.cityrush.ui.activity

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.view.CarMovementTask
import app.game.view.CoinGenerator
import app.game.view.StatesDataUpdate
import app.game.view.UnitCallback
import app.game.view.WorldSelectListener
import app.game.view.WorldView
import com.velvera.cityrush.model.GameConfig
import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.World
import com.velvera.cityrush.network.parser.RemoteWorldNetworkInfo
import com.velvera.cityrush.ui.adapter.WorldAdapter
import com.velvera.cityrush.ui.base.BaseActivity
import com.velvera.cityrush.viewmodel.GamePlayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.SessionStore
import util.ScreenSize

class GameMapActivity : BaseActivity() {

    // Keeps the generated world and requests the world info for its states
    class WorldGeneratorCallback(private val activity: com.velvera.cityrush.ui.activity.GameMapActivity) : (WorldView) -> Unit {
        override fun invoke(worldView: WorldView) {
            activity.mWorldGenerator = worldView
            val states = synchronized(worldView) {
                worldView.states
            }
            activity.getWorldByWorldInfo(states)
        }
    }

    // Draws the networks one at a time with a short pause, then finishes setting up the map
    private suspend fun drawEachNetworkCoroutine(networksLists: ArrayList<RemoteWorldNetworkInfo>) {
        if (networksLists.isEmpty()) {
            setLoadingAnim(false)
            synchronized(mWorldGenerator) {
                val rv = RecyclerView(mWorldGenerator.mContext)
                rv.layoutParams = ViewGroup.LayoutParams(ScreenSize.width, ScreenSize.height)
                rv.layoutManager = LinearLayoutManager(mWorldGenerator.mContext, RecyclerView.HORIZONTAL, false)
                // The adapter gets its own copy of worldData, so later changes to the generator's
                // list do not reach it.
                rv.adapter = WorldAdapter(ArrayList(mWorldGenerator.worldData), WorldSelectListener(mWorldGenerator))
                // Suppressing layout stops the strip from scrolling or relaying out on its own.
                // Elevation 50 keeps it drawn above the map's other children.
                rv.suppressLayout(true)
                ViewCompat.setElevation(rv, 50f)
                mWorldGenerator.worldView.addView(rv)
            }
            synchronized(mWorldGenerator) {
                mWorldGenerator.lifecycleScope?.launch(Dispatchers.b, block = CarMovementTask(mWorldGenerator))
            }
            synchronized(mWorldGenerator) {
                // Car movement always starts, but coins are generated only when animations are
                // enabled.
                if (mWorldGenerator.animationsEnabled) {
                    mWorldGenerator.lifecycleScope?.launch(Dispatchers.b, block = CoinGenerator(mWorldGenerator))
                }
            }
            initGameIntroView()
            mInterstitialAds?.running = true
            mInterstitialAds?.let { ads ->
                // Restart the ads counter and tick it again after one second
                ads.counter = ads.counterDuration
                ads.cancelCounter()
                ads.counterRunnable?.let { runnable ->
                    ads.handler?.postDelayed(runnable, 1000L)
                }
            }
            checkWithdrawShareAvailable()
            runOnUiThread { setLoadingAnim(false) }
        } else {
            // Each pass connects and removes one entry, then waits 15 ms, so the list shrinks to
            // empty and the setup branch runs once. The caller's list is emptied in place.
            val data = networksLists.iterator().next()
            mWorldGenerator.connectCities(data.cityIdFrom, data.cityIdTo, false)
            networksLists.remove(data)
            delay(15L)
            drawEachNetwork(networksLists)
        }
    }

    private fun minusWorldCoinsCoroutine(coins: Double) {
        val user = SessionStore.currentUser()
        // A missing coin value counts as 0.0. Nothing stops at zero, so 0.0 minus 20.0 gives
        // -20.0.
        user?.currentWorldsCoins = (user?.currentWorldsCoins ?: 0.0).minus(coins)
        SessionStore.saveUser(user)
    }

    private fun moveOnCurrentStateCoroutine(currentState: State?) {
        // With no current state, the map falls back to a 100 dp offset.
        var xDif: Float = 100.0f
        var yDif: Float = 100.0f
        if (currentState != null) {
            // The state is placed 150 dp in from the corner. For a state at (400, 300) with
            // density 2, the offsets are 250 and 150, so moveTo gets (-500, -300) at zoom 0.65.
            xDif = (currentState.stateXCoordinate - 150).toFloat()
            yDif = (currentState.stateYCoordinate - 150).toFloat()
        }
        val layoutZoom = mBinding.layoutZoom
        // Coordinates are in dp, the zoom layout works in pixels
        val x = -(xDif * resources.displayMetrics.density)
        val y = -(yDif * resources.displayMetrics.density)
        layoutZoom.moveTo(0.65f, x, y, true)
    }

    private fun observeMasterDataCoroutine(it: GamePlayViewModel.MasterDataState) {
        if (it is GamePlayViewModel.MasterDataState.OnStateMasterReceived) {
            it.stateData?.let { data ->
                setStateData(data)
                // City master data is requested only after the state data has been stored.
                observerCityMasterData()
            }
        }
    }

    private fun observeCityMasterDataCoroutine(it: GamePlayViewModel.CityMasterDataState) {
        if (it is GamePlayViewModel.CityMasterDataState.OnCityMasterReceived) {
            it.cityData?.let { data ->
                setCityData(data)
                mGamePlayViewModel?.clearStateAndCityData()
                buildWorld()
            }
        }
    }

    private fun statePurchaseCoroutine(state: State) {
        // A purchase made before the world generator exists is dropped.
        if (::mWorldGenerator.isInitialized) {
            mGamePlayViewModel?.stateUnlockTransmitter(mWorldGenerator.states, state)
        }
    }

    private fun worldInfoReceivedCoroutine(world: World?) {
        world?.let {
            updateUsersCurrentWorldCoins(it.worldCoins?.toDouble() ?: 0.0, worldKey = it.worldKey)
            if (mWorldGenerator.gameConfig.boostConfig == null) {
                val states = synchronized(mWorldGenerator) {
                    mWorldGenerator.states
                }
                val selecteState = states.firstOrNull { state1 ->
                    state1.stateId != null && state1.stateId == it.worldConfig?.currentIslandId
                }
                moveOnCurrentState(selecteState)
                if (::mWorldGenerator.isInitialized) {
                    mWorldGenerator.gameConfig = GameConfig().buildWithRemote(it.worldConfig)
                    mWorldGenerator.userWorld = it
                    updateBoosterInfo()
                    val generator = mWorldGenerator
                    val userWorld = mWorldGenerator.userWorld
                    val onStatesUpdated: () -> Unit = { mGamePlayViewModel?.getNetWorkInfo() }
                    // Update the states from the remote world, then reload the network info
                    synchronized(generator) {
                        val callback = UnitCallback(onStatesUpdated)
                        synchronized(generator) {
                            generator.lifecycleScope?.launch(Dispatchers.b, block = StatesDataUpdate(generator, userWorld, callback))
                        }
                    }
                }
            } else {
                mWorldGenerator.userWorld = it
                updateBoosterInfo()
                val myType = rewardedType
                // The dialog shows unless rewardedType is exactly 0, so a null type also shows it.
                if (myType == null || myType != 0) {
                    showBoosterUpgradedSuccessfullyDialog()
                }
            }
        }
    }
}
