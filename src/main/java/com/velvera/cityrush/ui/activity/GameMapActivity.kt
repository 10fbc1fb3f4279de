/*
 * Runs the city map game screen. It sizes a large zoomable container, waits for the state and city
 * master data flows, then builds a WorldGenerator that draws states, cities and street connectors
 * and reports player actions back through listener callbacks. Those callbacks send purchases,
 * upgrades and new streets to GamePlayViewModel and deduct coins locally in UserCache. Server
 * replies come back through LiveData observers into the generator. Around the game it pauses and
 * resumes interstitial timers and background music, drives the daily gift button and handles
 * booster upgrades through rewardedType. mWorldGenerator only exists after the first world load,
 * so every handler that can arrive earlier checks isInitialized.
 */
package com.velvera.cityrush.ui.activity

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.velvera.cityrush.R
import com.velvera.cityrush.controller.Controller
import com.velvera.cityrush.databinding.ActivityGameMapBinding
import com.velvera.cityrush.databinding.ItemDrawLineConnectorBinding
import com.velvera.cityrush.dialog.DialogGameMenu
import com.velvera.cityrush.dialog.DialogWatchVideo
import com.velvera.cityrush.model.BoosterInfo
import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.CityConnector
import com.velvera.cityrush.model.GameConfig
import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.UserConfig
import com.velvera.cityrush.model.World
import com.velvera.cityrush.network.parser.RemoteCityUpgrade
import com.velvera.cityrush.network.parser.RemoteWorldInfo
import com.velvera.cityrush.network.parser.RemoteWorldNetworkInfo
import com.velvera.cityrush.ui.base.GameTimeSpentManagementActivity
import com.velvera.cityrush.utility.RewardCountDownTimer
import com.velvera.cityrush.utility.applyInsetsPadding
import com.velvera.cityrush.utility.hide
import com.velvera.cityrush.utility.isActivityAlive
import com.velvera.cityrush.utility.isTopActivity
import com.velvera.cityrush.utility.onBackPressed
import com.velvera.cityrush.utility.show
import com.velvera.cityrush.utility.vibrateIfEnabled
import com.velvera.cityrush.viewmodel.GamePlayViewModel
import com.velvera.cityrush.viewmodel.WatchVideoViewModel
import com.velvera.withdrawfunds.dialog.LibWithdrawShareWinDialog
import com.google.gson.Gson
import com.fenrinix.data.attributes.viewModel.AttributesViewModel
import com.fenrinix.data.base.view.AppOfferDialog

import adsmanager.AdsCallback
import adsmanager.AdsManager
import adsmanager.AppOfferClickHandler
import adsmanager.AppOfferCloseHandler

import app.auth.DailyRewardsManager

import utils.ViewUtils.Companion.fragmentManager as dialogHost
import utils.ViewUtils.Companion.showDialog

import app.intro.BackgroundMusic
import gameutil.GameDimensions
import app.intro.IntroCarousel as GameIntroView
import app.intro.InterstitialTimer as InterstitialAdsUtil
import gameutil.startProgressAnimation

import app.ui.GameIntroBuilder as GameIntroFactory

import kotlin.jvm.internal.j

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import listener.AlertCallback as AlertButtonListener
import listeners.DialogActionListener

import mediation.AdListener
import mediation.AdMediation
import mediation.AdProvider

import outside.GameOutSideListener

import storage.LocalStorage
import storage.UserCache
import storage.fetchUser
import storage.save
import storage.updateUser

import listener.OnButtonClickListener as WithdrawShareListener

import app.game.view.StateIdComparator as StateOrderComparator
import app.game.view.CityDragListener as WorldDragListener
import app.game.view.WorldView as WorldGenerator
import worldgen.WorldGeneratorBuilder
import app.game.view.WorldIdComparator as WorldOrderComparator

import java.util.Locale
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.view.CarMovementTask
import app.game.view.CoinGenerator
import app.game.view.StatesDataUpdate
import app.game.view.UnitCallback
import app.game.view.WorldSelectListener
import app.game.view.WorldView
import com.velvera.cityrush.ui.adapter.WorldAdapter
import com.velvera.cityrush.ui.base.BaseActivity
import session.SessionStore
import util.ScreenSize

/**
 * The activity registers itself as the listener for the world generator, ad callbacks, the
 * interstitial timer, the withdraw-share dialog and the daily reward manager, so all of those
 * events end up in the overrides below.
 */
class GameMapActivity : GameTimeSpentManagementActivity(), WorldGenerator.Listener, GameOutSideListener,
    AdListener, AdsCallback, InterstitialAdsUtil.Listener, WithdrawShareListener, DailyRewardsManager.Listener {

    /**
     * Created once by initDailyRewardManager. The null check there stops a second manager and a
     * second set of observers from being attached.
     */
    private var dailyRewardsManager: DailyRewardsManager? = null
    /**
     * Set to true only when showInterstitialAds finds an ad ready and set back to false only when
     * it does not. While it is true, onCityUpgrade skips its interstitial attempt.
     */
    private var isInterstitialAdsLoaded = false
    /**
     * Inflated in onCreate. Callbacks that may fire from other components check isInitialized
     * before touching views.
     */
    lateinit var mBinding: ActivityGameMapBinding
    /**
     * Held here so the tutorial's OK callback stays reachable while the tutorial is on screen.
     */
    private var mGameIntroView: GameIntroView? = null
    var mGamePlayViewModel: GamePlayViewModel? = null
    /**
     * Periodic interstitial timer. It is enabled, disabled, started and stopped around every
     * dialog, the tutorial and the lifecycle methods.
     */
    var mInterstitialAds: InterstitialAdsUtil? = null
    /**
     * Assigned only in the onWorldBuilt callback inside buildWorld, after loadStates has finished.
     */
    lateinit var mWorldGenerator: WorldGenerator

    /**
     * Holds 0 for nothing pending, 2 for the speed booster (booster1) or 3 for the income booster
     * (booster2). showBoosterUpdateConfirmation sets it, onRewarded and the success dialog read
     * it, and it returns to 0 after a failed attempt or a shown result.
     */
    var rewardedType: Int? = 0

    /**
     * Creates the shared LocalStorage on first use and returns the same instance on every later
     * call.
     */
    private fun localStorage(): LocalStorage {
        if (LocalStorage.instance == null) {
            LocalStorage.instance = LocalStorage()
        }
        return LocalStorage.instance!!
    }

    /**
     * cached user, loaded from the stored user details when not yet available
     */
    private fun cachedUser(): User? {
        // Parses the JSON stored under "user_details" only while UserCache holds no user. Later
        // calls return the cached object without touching preferences, which is why
        // updateUserCoins can rebind from it cheaply.
        if (UserCache.cachedUser == null) {
            UserCache.cachedUser = Gson().fromJson(
                localStorage().preferences.getString("user_details", ""),
                User::class.java
            )
        }
        return UserCache.cachedUser
    }

    /**
     * Only inflates and attaches the binding here. Map sizing, view models and ads are set up in
     * initUi.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SOFT_INPUT_ADJUST_NOTHING
        window.setSoftInputMode(48)
        mBinding = ActivityGameMapBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Forces the binding to apply now so the views are populated before initUi reads or
        // resizes them.
        mBinding.executePendingBindings()
    }

    /**
     * Wraps whatever default handler was installed before and forwards to it only when both the
     * thread and the throwable are non-null.
     */
    private fun setDefaultUncaughtExceptionHandler() {
        try {
            //forward crashes to the handler that was installed before
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                if (thread != null && e != null) {
                    previousHandler?.uncaughtException(thread, e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Setup runs in this order: crash handler, insets, user binding, container sizing, then a
     * posted block that waits for layout before starting the data chain. Back handling and banner
     * ads follow.
     */
    override fun initUi() {
        setDefaultUncaughtExceptionHandler()
        mBinding.layoutOthers.applyInsetsPadding(left = true, right = false)
        // Binds the cached user so the coin display shows stored values before any network reply
        // arrives.
        mBinding.user = cachedUser()
        mBinding.layoutLoading.layoutParent.visibility = View.GONE

        // size of city and state container
        mBinding.layoutContainer.layoutParams.height = (resources.displayMetrics.density * 1750.0f).toInt()
        mBinding.layoutContainer.layoutParams.width = (resources.displayMetrics.density * 27900.0f).toInt()

        // Posting waits until layout has applied the new size, so the width and height read inside
        // the block are real measured values rather than 0.
        mBinding.layoutContainer.post {
            setLoadingAnim(true)
            //set initial zooming
            mBinding.layoutZoom.zoomTo(0.65f, false)

            //set container width & height
            GameDimensions.containerWidth = mBinding.layoutContainer.width
            // Subtracts the top and bottom margins from the measured height. For example, 3500 −
            // 100 top − 50 bottom = 3350. Layout params that are not MarginLayoutParams count as
            // zero margin.
            val newHeight =
                mBinding.layoutContainer.height - ((mBinding.layoutContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            GameDimensions.containerHeight =
                newHeight - ((mBinding.layoutContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

            // Called last in the posted block, so GameDimensions already holds the container size
            // when the view model starts the chain that ends in buildWorld.
            initObjects()
        }

        // Back presses open the exit alert instead of closing the screen directly.
        onBackPressed {
            appExitAlert()
        }

        //init banner ads
        initBannerAds()
    }

    /**
     * Runs in this order: view model and observers, then the interstitial timer, then the daily
     * reward manager. All three run inside the posted layout block, after the container is
     * measured.
     */
    private fun initObjects() {
        /**
         * init viewmodel to talk with data layer
         */
        initViewModel()

        /**
         * init core logic utils :-
         *
         * # interstitial ads
         */
        initInterstitialAdsGeneratedUtil()

        /**
         * initialize the daily reward
         */
        initDailyRewardManager()
    }

    /**
     * initialize the viewModel and there important commands
     */
    private fun initViewModel() {
        // All LiveData observers are tied to this activity's lifecycle and are attached before
        // getMasterData is requested. The Boolean and Map forms of onApiProgress and onApiError
        // are chosen by each LiveData's value type.
        mGamePlayViewModel = ViewModelProvider(this).get(GamePlayViewModel::class.java)

        //set api progress
        mGamePlayViewModel?.apiProgressMulti?.observe(this) { onApiProgress(it) }

        //set api error
        mGamePlayViewModel?.apiErrorMulti?.observe(this) { onApiError(it) }

        //set user world response
        mGamePlayViewModel?.usersWorldInfo?.observe(this) { onWorldInfoReceived(it) }

        //for world info and state api
        mGamePlayViewModel?.worldNetworkInfo?.observe(this, onNetworkInfoReceived)

        // get city remote upgrade info
        mGamePlayViewModel?.onRemoteCityUpgrade?.observe(this, onRemoteCityUpgrade)

        // switch world api response
        mGamePlayViewModel?.switchWorldApiResponse?.observe(this, onSwitchWorldResponse)

        //get master data
        mGamePlayViewModel?.getMasterData()

        //observe master data model
        observeMasterData()
    }

    /**
     * The apply block wires the manager to this activity: its context, its state listener, a
     * 30-second countdown, ad callbacks and a WatchVideoViewModel whose results go to the
     * manager's own observers.
     */
    private fun initDailyRewardManager() {
        if (dailyRewardsManager == null) {
            dailyRewardsManager = DailyRewardsManager().apply {
                activityContext = this@GameMapActivity
                dailyRewardStateListener = this@GameMapActivity
                /**
                 * must be multiply with `1000`
                 */
                countDownTimer = RewardCountDownTimer((1000 * 30L), this)
                /**
                 * start listening
                 */
                AdsManager.addListener(this)
                // The manager is registered with AdsManager both through addListener and through
                // the public listeners collection. onDestroy removes only this activity from that
                // collection.
                AdsManager.listeners.add(this)

                // Scoped to this activity and built with the Controller application instance as
                // the AndroidViewModel factory argument.
                watchVideoViewModel = ViewModelProvider(
                    activityContext,
                    ViewModelProvider.AndroidViewModelFactory(Controller.getInstance())
                ).get(WatchVideoViewModel::class.java)
                // Progress, errors, the can-watch answer and the reward result each go to the
                // matching observer held by the manager. The can-watch answer is what the gift
                // button waits for.
                watchVideoViewModel?.apiProgress?.observe(activityContext, apiProgressObserver)
                watchVideoViewModel?.apiError?.observe(activityContext, apiErrorObserver)
                watchVideoViewModel?.onCanWatchRewardVideoAck()?.observe(activityContext, canWatchVideoObserver)
                watchVideoViewModel?.onRewardReceived?.observe(activityContext, rewardReceivedObserver)

                /**
                 * now check for reward is comes or not
                 */
                activityContext.lifecycleScope.launch {
                    // Runs in the activity's lifecycleScope, so the reward check is cancelled if
                    // the activity is destroyed first.
                    checkForReward()
                }
            }
        }
    }

    /**
     * Called by the daily reward manager. It does nothing before the binding exists. true shows
     * the gift button, while false or null hides it.
     */
    override fun onDailyRewardStateUpdates(state: Boolean?) {
        if (!::mBinding.isInitialized) {
            return
        }

        if (state == true) {
            mBinding.btnGift.show()
        } else {
            mBinding.btnGift.hide()
        }
    }

    /**
     * initialize the interstitial ads components
     */
    private fun initInterstitialAdsGeneratedUtil() {
        // Reads the interstitial period from the "user_config" JSON. A missing config or field
        // gives 61000 ms, and a stored 0 is also replaced by 61000. For example, 30000 stays 30000
        // and 0 becomes 61000.
        val config = Gson().fromJson(
            localStorage().preferences.getString("user_config", ""),
            UserConfig::class.java
        )
        val interstitialFrequency = config?.interstitialTimePeriodInMillis ?: 61000L
        val frequencyInMilliSecond =
            if (interstitialFrequency == 0L) 61000L else interstitialFrequency
        mInterstitialAds = InterstitialAdsUtil(frequencyInMilliSecond, this)
    }

    @Synchronized
    fun buildWorld() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The builder gathers everything the generator needs. Its fields are then copied onto
            // the generator one by one below.
            val builder = WorldGeneratorBuilder(this@GameMapActivity, mBinding.layoutContainer)
            builder.gameConfig = GameConfig()
            builder.gameOutSideListeners = this@GameMapActivity
            builder.lifecycleScope = this@GameMapActivity.lifecycleScope
            builder.listener = this@GameMapActivity
            // Missing master data becomes an empty list, so the generator always gets non-null
            // lists.
            builder.stateMaster = stateData ?: ArrayList()
            builder.cityMaster = cityData ?: ArrayList()

            // This is the only place mWorldGenerator is assigned. Until loadStates calls back,
            // network info, upgrades and world updates are dropped by their isInitialized checks,
            // and the loading overlay stays visible.
            val onWorldBuilt: (WorldGenerator) -> Unit = {
                mWorldGenerator = it
                setLoadingAnim(false)
            }
            val generator = WorldGenerator(builder)
            val onGenerated: () -> Unit = { onWorldBuilt(generator) }

            // World data starts from the cached user's worlds, copied into a mutable list so the
            // generator can change it without touching the cached user.
            generator.worldData = cachedUser()?.worldData?.toMutableList() ?: ArrayList()
            generator.stateMaster = builder.stateMaster
            generator.cityMaster = builder.cityMaster
            generator.gameConfig = builder.gameConfig
            generator.lifecycleScope = builder.lifecycleScope
            generator.mContext = builder.context
            generator.gameOutSideListeners = builder.gameOutSideListeners
            generator.worldView = builder.worldView
            generator.listener = builder.listener

            val worldView = generator.container()
            // The drag listener is attached only when the generator allows dragging, and it is
            // given both the generator and its container.
            if (!generator.isDragDisabled) {
                worldView.setOnDragListener(WorldDragListener(generator, worldView))
            }
            // buildStep is reset to 0 before loading starts.
            generator.buildStep = 0
            synchronized(generator) {
                // loadStates runs on the IO dispatcher and calls onGenerated when done, which
                // hands the generator to onWorldBuilt.
                generator.lifecycleScope?.launch(Dispatchers.IO) {
                    generator.loadStates(onGenerated)
                }
            }
            // keeps the generator and asks the server for the user's world
            WorldGeneratorCallback(this@GameMapActivity)(generator)

            //load sound effects once
            if (j.a == null) {
                // The sound pool is built only while j.a is null, so later world rebuilds reuse
                // the already loaded sounds. onDestroy releases the pool and sets j.a back to
                // null, so the next screen loads the sounds again. At most two sounds play at
                // once.
                val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                val pool = SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(2).build()
                j.a = pool
                // Each load call returns a sound ID stored on j. The state-unlock path in
                // onApiError plays the ID held in j.e.
                j.c = pool.load(generator.mContext, 2131886093, 1)
                j.d = pool.load(generator.mContext, 2131886094, 1)
                j.e = pool.load(generator.mContext, 2131886095, 1)
                j.f = pool.load(generator.mContext, 2131886096, 1)
                j.g = pool.load(generator.mContext, 2131886080, 1)
                pool.load(generator.mContext, 2131886083, 1)
            }

            //container for the animations above the world
            val animationContainer = ConstraintLayout(generator.mContext)
            // A ConstraintLayout sized to the world container and raised to elevation 20 holds
            // animations, so they draw above the cities and states.
            generator.mAnimationContainer = animationContainer
            animationContainer.layoutParams =
                ViewGroup.LayoutParams(generator.container().width, generator.container().height)
            ViewCompat.setElevation(generator.mAnimationContainer, 20.0f)
            generator.container().addView(generator.mAnimationContainer)

            // Worlds and states are put into comparator order after loadStates has been launched.
            generator.worldData = generator.worldData.sortedWith(WorldOrderComparator())
            generator.stateMaster = generator.states().sortedWith(StateOrderComparator())

            //connector line shown while drawing a street
            val connectorBinding = ItemDrawLineConnectorBinding.inflate(
                LayoutInflater.from(generator.mContext), null, false
            )
            // The connector line starts INVISIBLE and is added to the container. Its pivot at (10,
            // 10) sets the point that rotation and scaling turn around.
            val connectorView = connectorBinding.root
            connectorView.visibility = View.INVISIBLE
            connectorView.pivotX = 10.0f
            connectorView.pivotY = 10.0f
            generator.connectorView = connectorView
            generator.container().addView(generator.connectorView)
        }
    }

    /**
     * Kept as a field so the same Observer instance is passed to observe.
     */
    private val onNetworkInfoReceived = Observer<List<RemoteWorldNetworkInfo>> {
        onNetworkInfoReceivedLambda(it)
    }

    /**
     * on world network info received from server
     */
    private fun onNetworkInfoReceivedLambda(worldInfo: List<RemoteWorldNetworkInfo>?) {
        // A null list is ignored. Otherwise the list is copied into a new ArrayList before
        // drawing.
        worldInfo?.run {
            /**
             * draw each network which is already bought
             */
            drawEachNetwork(ArrayList(this))
        }
    }

    @Synchronized
    private fun drawEachNetwork(worldInfo: ArrayList<RemoteWorldNetworkInfo>) {
        // Network info that arrives before the world is built is dropped.
        if (!::mWorldGenerator.isInitialized) {
            return
        }

        /**
         * draw each network which is already bought
         */
        lifecycleScope.launch {
            // Draws every purchased connector first. Half a second later it checks for completed
            // worlds and connector cities, and another half second later it checks whether every
            // world is complete.
            worldInfo.forEach { worldNetworkInfo ->
                //find that world which id is matches and connect network (CityConnector)
                mWorldGenerator.drawNetwork(worldNetworkInfo)
            }

            delay(500)

            //after that check for next city and all
            mWorldGenerator.checkCompletedWorldAndConnectorCities()
            delay(500)

            mWorldGenerator.checkIfUserCompleteAllWorld()

            // then the cars, the coins and the rest of the map start
            drawEachNetworkCoroutine(ArrayList())
        }
    }

    /**
     * Kept as a field so the same Observer instance is registered for remote city upgrades.
     */
    private val onRemoteCityUpgrade = Observer<RemoteCityUpgrade?> {
        onRemoteCityUpgradeLambda(it)
    }

    /**
     * on remote city upgrade event complete
     */
    private fun onRemoteCityUpgradeLambda(it: RemoteCityUpgrade?) {
        /**
         * update city value - cost
         */
        if (it == null) {
            // A null upgrade event and an unbuilt world are both ignored.
            return
        }

        if (!::mWorldGenerator.isInitialized) {
            return
        }

        // Looks through the cities of the event's world with a case-insensitive cityId match, so
        // "ab12" matches "AB12". The first match gets the new nextUpgradeCost and a UI refresh,
        // and return@run ends the search right there.
        mWorldGenerator.run {
            synchronized(this) {
                getCitiesOfWorld(it.city.worldId.toString()).map { city ->
                    if (city.cityId.equals(
                            it.city.cityId,
                            ignoreCase = true
                        )
                    ) {
                        city.nextUpgradeCost = it.city.nextUpgradeCost
                        //update city ui
                        city.notifyChange()
                        return@run
                    }
                }
            }
        }
    }

    /**
     * on world received from server
     */
    @Synchronized
    private fun onWorldInfoReceived(it: World) {
        // World updates before the generator exists are dropped. Otherwise the update is applied
        // on the IO dispatcher.
        if (!::mWorldGenerator.isInitialized) {
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            mWorldGenerator.update(it)
        }
        worldInfoReceivedCoroutine(it)
    }

    /**
     * Plain error messages are shown as an alert with a single OK button.
     */
    private fun onApiError(message: String) {
        showAlertMessage(
            message = message,
            positiveText = getString(R.string.ok)
        )
    }

    /**
     * Only maps carrying "buyState" are handled, and only once the world is built. An exact,
     * case-sensitive "SuccessfulUnlock" opens the pending state. Any other value, for example "Not
     * enough coins", closes it again and shows that value as a toast.
     */
    private fun onApiError(it: Map<String, String>) {
        it.run {
            if (containsKey("buyState") && this@GameMapActivity::mWorldGenerator.isInitialized) {
                if (this["buyState"].equals("SuccessfulUnlock", ignoreCase = false)) {
                    synchronized(mWorldGenerator) {
                        val state = mWorldGenerator.pendingState
                        if (state != null) {
                            //vibrate the device
                            vibrateIfEnabled(mWorldGenerator.container())

                            //open covered area only if api response passed
                            state.isLoadingView = false
                            // The covered area opens only in this success branch. Its cities are
                            // fetched from the generator and built on the IO dispatcher.
                            state.isOpen = true
                            state.cities = mWorldGenerator.getCitiesOfState(state.stateId)

                            //build the cities of the state
                            state.cities?.run {
                                val cities = this
                                val worldId = state.worldId
                                synchronized(mWorldGenerator) {
                                    mWorldGenerator.lifecycleScope?.launch(Dispatchers.IO) {
                                        mWorldGenerator.buildWorld(cities, worldId) {}
                                    }
                                }
                            }

                            //apply all changes
                            state.notifyChange()

                            //play buy sound effect
                            if (j.a != null) {
                                // The unlock sound plays only when the "game_sound" preference is
                                // on, which is its default. j.b keeps the ID of the last played
                                // sound, which onDestroy stops.
                                if (localStorage().preferences.getBoolean("game_sound", true)) {
                                    j.b = j.e
                                    // Plays at 0.25 volume on both channels, priority 1, no loop
                                    // and 1.5× speed.
                                    j.a?.play(
                                        j.b,
                                        0.25f,
                                        0.25f,
                                        1,
                                        0,
                                        1.5f
                                    )
                                }
                            }

                            //sync and save state to server
                            mWorldGenerator.syncState()
                        }

                        // pendingState is cleared whether or not a state was waiting, so a
                        // repeated reply cannot reopen the same state.
                        mWorldGenerator.pendingState = null
                    }
                } else {
                    synchronized(mWorldGenerator) {
                        val state = mWorldGenerator.pendingState
                        if (state != null) {
                            // On failure the state's spinner stops, it stays closed, and
                            // notifyChange redraws it before the toast is posted on the UI thread.
                            state.isLoadingView = false
                            state.isOpen = false
                            state.notifyChange()
                        }

                        mWorldGenerator.pendingState = null
                    }

                    runOnUiThread {
                        toast(this["buyState"])
                    }
                }
            }
        }
    }

    /**
     * The Boolean form toggles the booster progress bar directly.
     */
    private fun onApiProgress(isLoading: Boolean) {
        if (isLoading) {
            mBinding.progressBarBooster.show()
        } else {
            mBinding.progressBarBooster.hide()
        }
    }

    /**
     * The Map form reacts only to the "upgradeBooster" key. A value of true shows the bar, false
     * or null hides it, and other keys are ignored.
     */
    private fun onApiProgress(it: Map<String, Boolean>) {
        it.run {
            if (containsKey("upgradeBooster")) {
                if (this["upgradeBooster"] == true) {
                    mBinding.progressBarBooster.show()
                } else {
                    mBinding.progressBarBooster.hide()
                }
            }
        }
    }

    /**
     * default click handle
     */
    fun onClick(view: View) {
        // Every clicked view vibrates except the gift button. The action itself runs 85 ms later
        // through the root view's message queue.
        if (view != mBinding.btnGift)
            vibrateIfEnabled(view)
        mBinding.root.postDelayed({ onClickLambda(view) }, 85)
    }

    /**
     * on view clicked handling
     */
    private fun onClickLambda(v: View) {
        // Dispatch is by view identity, so views not listed here do nothing.
        when (v) {
            mBinding.ivProfile, mBinding.btnProfile -> {
                openSettingActivity()
            }

            mBinding.btnInviteFriends -> {
                openInviteFriendActivity()
            }

            mBinding.btnOffers -> {
                openOffersActivity()
            }

            mBinding.btnGift -> {
                // Only asks the view model whether a daily video may be watched. The answer
                // arrives through the manager's canWatchVideoObserver.
                dailyRewardsManager?.watchVideoViewModel?.canWatchDailyVideo()
            }

            mBinding.btnSpeed -> {
                val booster1 = mBinding.booster1
                // A booster opens its confirmation only when it is bound and not at its maximum. A
                // null booster does nothing.
                if (booster1 != null && !booster1.isMaxReached) {
                    showBoosterUpdateConfirmation(getString(R.string.speed))
                }
            }

            mBinding.btnIncome -> {
                val booster2 = mBinding.booster2
                if (booster2 != null && !booster2.isMaxReached) {
                    showBoosterUpdateConfirmation(getString(R.string.income))
                }
            }

            mBinding.btnSettings -> {
                //open game settings menu
                openGameSettingMenu()
            }
        }
    }

    /**
     * The tutorial runs only while "game_show_case" is false. Ads stay disabled until its OK
     * callback passes true, and then the flag is saved so the tutorial does not show again.
     */
    @Synchronized
    private fun initGameIntroView() {
        //initialize showcase if first user visiting in dashboard
        if (!localStorage().preferences.getBoolean("game_show_case", false)) {

            /**
             * deactivate the ads
             */
            mInterstitialAds?.isEnabled = false
            mInterstitialAds?.stop()

            //show showcase
            mBinding.layoutTutorial.show()

            val builder = GameIntroView.Builder(this)
            builder.items = GameIntroFactory.buildGameIntros(this, mBinding)
            mGameIntroView = GameIntroView(builder)
            mGameIntroView?.showIntros {
                if (it) {

                    /**
                     * activate the ads
                     */
                    mInterstitialAds?.isEnabled = true
                    mInterstitialAds?.start()

                    //save status that user already learn.
                    mBinding.layoutTutorial.visibility = View.GONE
                    localStorage().save("game_show_case", true)
                }
            }
        }
    }

    /**
     * Does nothing if the activity is no longer alive. Otherwise it pauses ads and music before
     * opening the menu.
     */
    private fun openGameSettingMenu() {
        if (!isActivityAlive(this)) {
            return
        }

        mInterstitialAds?.isEnabled = false
        mInterstitialAds?.stop()

        //pause background music
        BackgroundMusic.isSuspended = true
        if (BackgroundMusic.isEnabled) {
            BackgroundMusic.player?.pause()
            // The playback position is saved so that resuming later seeks back to the same point.
            BackgroundMusic.pausedPosition = BackgroundMusic.player?.currentPosition ?: 0
        }

        DialogGameMenu().setListeners(object : DialogActionListener {
            override fun onAction(vararg args: Any?) {
                // Any menu action re-enables ads and resumes music. Music restarts only if the
                // sound preference is on and nothing else has suspended it.
                mInterstitialAds?.isEnabled = true
                mInterstitialAds?.start()

                //resume background music
                BackgroundMusic.isSuspended = false
                if (BackgroundMusic.isEnabled) {
                    BackgroundMusic.player?.seekTo(BackgroundMusic.pausedPosition)
                    if (BackgroundMusic.isEnabled) {
                        if (localStorage().preferences.getBoolean("game_sound", true) && !BackgroundMusic.isSuspended) {
                            BackgroundMusic.player?.start()
                        }
                    }
                }

                //replay the game intro if chosen in the menu
                val action = args[0]
                // When the first action argument equals a particular string resource, the tutorial
                // flag is reset and the intro is shown again.
                if (action != null && action == getString(2131951878)) {
                    localStorage().save("game_show_case", false)
                    initGameIntroView()
                }
            }
        }).show(this)
    }

    /**
     * update booster
     */
    @Synchronized
    private fun upgradeBooster(isFreeUpgrade: Boolean, boosterView: BoosterInfo?) {

        // A null booster does nothing. A free upgrade skips the coin check. For example, a paid
        // upgrade costing 500 with 300 coins shows the missing coins alert and resets
        // rewardedType.
        boosterView?.run {
            val totalCoreRequire = this.nextUpgradeCoins
            val bType = this.type.orEmpty()

            val isAck = if (isFreeUpgrade) {
                true
            } else {
                isEnoughCoinsToUpgrade(totalCoreRequire, bType)
            }

            if (isAck) {
                /**
                 * call api service
                 */
                lifecycleScope.launch(Dispatchers.IO) {
                    // The API call is launched on the IO dispatcher. The also block runs right
                    // after launching, so paid upgrades deduct coins locally without waiting for
                    // the server reply.
                    mGamePlayViewModel?.upgradeBooster(
                        boosterView,
                        isFreeUpgrade
                    )
                }.also {
                    if (!isFreeUpgrade) {
                        //minus coins from coins balance
                        minusWorldCoinsAmount(totalCoreRequire)
                    }
                }

            } else {
                rewardedType = 0
            }
        }
    }

    /**
     * Kept as a field so the same Observer instance handles switch-world replies.
     */
    private val onSwitchWorldResponse = Observer<RemoteWorldInfo?> {
        onSwitchWorldResponseLambda(this@GameMapActivity, it)
    }

    /**
     * callback after world complete and switch to another
     */
    private fun onSwitchWorldResponseLambda(activity: GameMapActivity, info: RemoteWorldInfo?) {
        // A null reply is ignored.
        if (info != null) {
            activity.resetWorldData()

            // After the scope is cancelled, no lifecycleScope coroutine can run here, so the
            // splash screen is opened through the root view's postDelayed instead, 250 ms later.
            activity.lifecycleScope.cancel()
            activity.mBinding.root.postDelayed({
                activity.openSplashActivity()
                activity.finish()
            }, 250L)

        }
    }

    /**
     * reset the world data -- reset map data as well as cached user coins
     */
    private fun resetWorldData() {
        // Marks the current world inactive under the generator's lock. Then it zeroes the cached
        // coins and coins-per-second and removes every view from the map, overlay and tutorial
        // containers.
        if (::mWorldGenerator.isInitialized) {
            synchronized(mWorldGenerator) {
                mWorldGenerator.isWorldActive = false
            }
        }

        /**
         * available coins setting to zero for further use in another screen
         */
        val user = UserCache.fetchUser()
        user?.currentWorldsCoins = 0.0
        user?.coinsPerSecond = 0.0
        UserCache.updateUser(user)

        /**
         * clear and remove all view in root container
         */
        mBinding.layoutContainer.removeAllViews()
        mBinding.layoutOthers.removeAllViews()
        mBinding.layoutTutorial.removeAllViews()

    }

    /**
     * Click callback from the withdraw-share dialog. The activity takes no action on it.
     */
    override fun onButtonClick(data: String) {

    }

    /**
     * Compares the cached coin value, or 0 when there is no user, with the cost. For example, 1200
     * against 1500.5 fails and shows an auto-dismissing alert that names the missing unit.
     */
    private fun isEnoughCoinsToUpgrade(totalRequiredCoins: Double, unit: String): Boolean {
        val coinsPresentInUserAccount = cachedUser()?.currentWorldsCoinsValue ?: 0L
        if (coinsPresentInUserAccount >= totalRequiredCoins) {
            return true
        } else {
            val title = getString(R.string.missing_coins_text)
            val insufficientCoinsMessage = getString(R.string.insufficient_coins) + " " + unit
            val positiveButtonTitle = getString(R.string.ok)
            showAlertMessage(
                iconId = R.drawable.shop_blue,
                title = title,
                message = insufficientCoinsMessage,
                positiveText = positiveButtonTitle,
                isGamePlayErrorAlert = true
            )
            return false
        }
    }

    /**
     * Reads the current coins on the IO dispatcher and subtracts the amount, for example 1000 −
     * 250 = 750. It then fetches the user again to write and save the new value. A missing user
     * skips the save.
     */
    @Synchronized
    private fun minusWorldCoinsAmount(amount: Double) {
        lifecycleScope.launch(Dispatchers.IO) {
            //get user current coins
            val oldWorldsUserCoins = UserCache.fetchUser()?.currentWorldsCoins ?: 0.0

            val newWorldsUserCoin = oldWorldsUserCoins - amount

            //save user info
            UserCache.fetchUser()?.run {
                this.currentWorldsCoins = newWorldsUserCoin
                UserCache.updateUser(this)
            }
        }
    }

    /**
     * Moving the camera to a state waits on the main dispatcher and is skipped if the world is not
     * built yet.
     */
    @Synchronized
    fun moveOnCurrentState(state: State) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (::mWorldGenerator.isInitialized) {
                mWorldGenerator.moveToState(state)
            }
        }
    }

    /**
     * Sends the upgrade on the IO dispatcher and deducts the city's current nextUpgradeCost
     * locally. The server's new cost arrives later through onRemoteCityUpgrade. It may also show
     * an interstitial and advances the app offer counter.
     */
    @Synchronized
    override fun onCityUpgrade(city: City) {
        /**
         * call update city upgrade
         */
        lifecycleScope.launch(Dispatchers.IO) {
            mGamePlayViewModel?.cityUpgradeTransmitter(city)
        }

        /**
         * After each step we minus total amount from total earn coins.
         */
        minusWorldCoinsAmount(city.nextUpgradeCost)

        //show interstitial ads
        if (!isInterstitialAdsLoaded) {
            showInterstitialAds()
        }

        //open app offer dialog
        openAppOfferDialog()
    }

    /**
     * Each call bumps Controller.numberOfActionToOpenAppOfferDialog after 500 ms. A value of 3
     * opens the app offer dialog when ads are enabled and an offer ID exists. A value of 6 opens
     * the rating dialog. For example, the fourth counted action sees 3, and other values do
     * nothing.
     */
    @Synchronized
    private fun openAppOfferDialog() {
        if (isActivityAlive(this)) {
            mBinding.root.postDelayed(
                {
                    val activity = this@GameMapActivity
                    if (Controller.numberOfActionToOpenAppOfferDialog == 3) {

                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            //open app offer dialog
                            if (isActivityAlive(activity)) {
                                if (!AdsManager.isAdsDisabled) {
                                    val offerId = AdsManager.appOfferConfig?.offerId()
                                    if (!offerId.isNullOrEmpty()) {
                                        val appOfferViewModel =
                                            ViewModelProviders.of(activity)[AttributesViewModel::class.java]
                                        AppOfferDialog(
                                            activity,
                                            AppOfferClickHandler(appOfferViewModel, activity),
                                            AppOfferCloseHandler,
                                            2131231184
                                        ).create().show()
                                    }
                                }
                            }
                        }
                    } else if (Controller.numberOfActionToOpenAppOfferDialog == 6 && isActivityAlive(activity)) {
                        activity.openRateDialog()
                    }

                    Controller.numberOfActionToOpenAppOfferDialog++
                }, 500
            )
        }
    }

    /**
     * Reward dialog visibility: true pauses interstitials and music, and false or null resumes
     * them. The work always runs on the UI thread.
     */
    @Synchronized
    override fun onShowRewardDialog(it: Boolean?) {
        runOnUiThread {
            onShowRewardDialogLambda(it, this)
        }
    }

    private fun onShowRewardDialogLambda(
        it: Boolean?, self: GameMapActivity
    ) {
        val videoState = it == true
        if (videoState) {
            self.mInterstitialAds?.isEnabled = false
            self.mInterstitialAds?.stop()

            //close background music
            BackgroundMusic.isSuspended = true
            if (BackgroundMusic.isEnabled) {
                BackgroundMusic.player?.pause()
                BackgroundMusic.pausedPosition = BackgroundMusic.player?.currentPosition ?: 0
            }
        } else {
            self.mInterstitialAds?.isEnabled = true
            self.mInterstitialAds?.start()

            //open background music
            BackgroundMusic.isSuspended = false
            if (BackgroundMusic.isEnabled) {
                BackgroundMusic.player?.seekTo(BackgroundMusic.pausedPosition)
                if (BackgroundMusic.isEnabled) {
                    // Music restarts only when the sound preference is on and isSuspended was just
                    // cleared.
                    if (localStorage().preferences.getBoolean("game_sound", true) && !BackgroundMusic.isSuspended) {
                        BackgroundMusic.player?.start()
                    }
                }
            }
        }
    }

    /**
     * Shows the booster progress bar while a reward is being processed. It does nothing before the
     * binding exists.
     */
    override fun onRewardProcessing(it: Boolean?) {
        if (!::mBinding.isInitialized) {
            return
        }
        if (it == true) {
            mBinding.progressBarBooster.show()
        } else {
            mBinding.progressBarBooster.hide()
        }
    }

    /**
     * The reward error alert cannot be cancelled and has no close icon. A null message becomes
     * empty text.
     */
    override fun onRewardError(it: String?) {
        showAlertMessage(
            iconId = R.drawable.user_plus,
            title = getString(R.string.unsuccessful),
            message = it.orEmpty(),
            isCancellable = false,
            isInternetAlert = false,
            positiveText = getString(R.string.ok)
        )
    }

    /**
     * Applies a free booster upgrade only while this activity is on top. rewardedType 2 upgrades
     * booster1, 3 upgrades booster2, and any other value does nothing.
     */
    override fun onRewarded() {
        //check both should be valid
        if (isTopActivity(GameMapActivity::class.java)) {
            when (rewardedType) {
                2 -> {
                    //upgrade booster
                    upgradeBooster(true, mBinding.booster1)
                }

                3 -> {
                    //upgrade booster 2
                    upgradeBooster(true, mBinding.booster2)
                }

            }
        }
    }

    override fun isRewardReceive() {
        updateUserCoins()
    }

    /**
     * update the amount
     */
    override fun updateUserCoins() {
        super.updateUserCoins()
        mBinding.user = cachedUser()
    }

    /**
     * These ad and survey callbacks are required by the listener interfaces, and the activity
     * takes no action on any of them.
     */
    override fun onInterstitialAdHidden() {
    }

    override fun onAdFailed(adProvider: AdProvider) {
    }

    override fun onAdClosed() {
    }

    override fun onAdLoaded() {
    }

    override fun onAdLoad() {

    }

    override fun onFirstInterstitialLoaded(startTime: Long, endTime: Long) {
    }

    /**
     * Sends the new street on the IO dispatcher, deducts the world's nextStreetCreationCost
     * locally and advances the app offer counter.
     */
    @Synchronized
    override fun onStreetConnect(connectionInfo: CityConnector, worldInfo: World) {
        lifecycleScope.launch(Dispatchers.IO) {
            mGamePlayViewModel?.createNewStreet(connectionInfo)
        }

        /**
         * After each step we minus total amount from total earn coins.
         */
        minusWorldCoinsAmount(worldInfo.nextStreetCreationCost)

        //open app offer dialog
        openAppOfferDialog()
    }

    /**
     * Only sends the purchase. No coins are deducted here. The outcome is handled by the Map form
     * of onApiError when it carries "buyState".
     */
    @Synchronized
    override fun onStatePurchase(state: State) {

        //call purchase state api
        lifecycleScope.launch(Dispatchers.IO) {
            statePurchaseCoroutine(state)
        }

        //open app offer dialog
        openAppOfferDialog()
    }

    @Synchronized
    override fun onWorldStateChange(gameId: String, currentState: World.WorldState) {
        // Only CONTINUE acts: it shows the switching loading text and asks the server to switch.
        // The reply goes to onSwitchWorldResponse. Other states are ignored.
        when (currentState) {
            World.WorldState.CONTINUE -> {
                /**
                 * invoke service to update new world information
                 * loading goes here
                 */
                setLoadingAnim(true, getString(R.string.switching_world_loading_txt))
                lifecycleScope.launch(Dispatchers.IO) {
                    mGamePlayViewModel?.switchWorld(gameId)
                }
            }

            else -> {
            }
        }
    }

    override fun onShowCostDialog(x: Float, y: Float, world: World?, isShow: Boolean) {
        // Uses a new main-dispatcher scope rather than lifecycleScope.
        CoroutineScope(Dispatchers.Main).launch {
            val layoutCostDialog = mBinding.layoutCostDialog.layoutParent
            if (isShow) {
                mBinding.layoutCostDialog.world = world

                // get the position if it is not visible
                if (layoutCostDialog.visibility != View.VISIBLE) {
                    // The popup is centred above the touch point, 20 dp higher. For example, x 500
                    // with width 200 gives 400, and y 800 with height 120 at density 2 gives 800 −
                    // 120 − 40 = 640. It is repositioned only when not already visible.
                    mBinding.layoutCostDialog.setXValueOfCostDialog(x - (layoutCostDialog.width / 2))
                    mBinding.layoutCostDialog.setYValueOfCostDialog(y - layoutCostDialog.height - 20 * resources.displayMetrics.density)
                }
                layoutCostDialog.show()
            } else {
                // Hiding uses INVISIBLE, so the popup stays in the layout.
                layoutCostDialog.visibility = View.INVISIBLE
            }
        }
    }

    fun onSurveyAvailabilityChange(isAvailable: Boolean) {
    }

    override fun onSurveyDidClose() {

    }

    /**
     * show the interstitial ads
     */
    override fun onShowInterstitialAds() {
        // Resets the countdown to its full period before trying to show an ad.
        mInterstitialAds?.let { it.remainingTime = it.period }

        //check for interstitial ads and show it
        showInterstitialAds()
    }

    /**
     * call the interstitial ads
     */
    private fun showInterstitialAds() {
        // If an ad is ready it is shown. Otherwise the timer is stopped, reset to its full period
        // and its runnable reposted after 1 s, so the countdown starts again from the top.
        runOnUiThread {
            if (AdsManager.isInterstitialReady()) {
                isInterstitialAdsLoaded = true
                AdsManager.showInterstitial()
            } else {
                isInterstitialAdsLoaded = false
                //restart the interstitial timer
                mInterstitialAds?.let {
                    it.remainingTime = it.period
                    it.stop()
                    it.timerRunnable?.run {
                        it.handler?.postDelayed(this, 1000L)
                    }
                }
            }
        }
    }

    /**
     * Registers the activity with AdsManager on every start. onDestroy removes it from the
     * listeners collection.
     */
    override fun onStart() {
        super.onStart()

        /**
         * init the ads listener
         */
        AdsManager.addListener(this)
        AdsManager.listeners.add(this)
    }

    /**
     * observer for comes observer data changes.
     */
    @Synchronized
    private fun observeMasterData() {
        // Every state master emission starts another city master collector, and every city
        // emission calls buildWorld. Emissions that arrive while the activity is finishing are
        // skipped.
        lifecycleScope.launch(Dispatchers.IO) {
            Controller.observerStateMasterDataFlowState
                .collectLatest {
                    if (isFinishing) {
                        return@collectLatest
                    }
                    observeMasterDataCoroutine(it)
                }
        }
    }

    @Synchronized
    fun observerCityMasterData() {
        lifecycleScope.launch(Dispatchers.IO) {
            Controller.observerCityMasterDataFlowState
                .collectLatest {
                    if (isFinishing) {
                        return@collectLatest
                    }
                    observeCityMasterDataCoroutine(it)
                }
        }
    }

    /**
     * The default message is the loading text. Stopping hides the overlay and cancels both
     * progress bar animations.
     */
    private fun setLoadingAnim(isStart: Boolean, message: String? = getString(R.string.loading_txt)) {
        if (isStart) {
            mBinding.layoutLoading.layoutParent.show()
            mBinding.layoutLoading.txtErrorMessage.text = message
            mBinding.layoutLoading.progressbarUp.startProgressAnimation()
            mBinding.layoutLoading.progressbarDown.startProgressAnimation()
        } else {
            mBinding.layoutLoading.layoutParent.visibility = View.GONE
            mBinding.layoutLoading.progressbarUp.animate().cancel()
            mBinding.layoutLoading.progressbarUp.clearAnimation()

            mBinding.layoutLoading.progressbarDown.animate().cancel()
            mBinding.layoutLoading.progressbarDown.clearAnimation()
        }
    }

    /**
     * Extension on a list of states that asks the view model for the matching world info.
     */
    fun getWorldByWorldInfo(states: List<State>) {
        mGamePlayViewModel?.getWorldInfo(states)
    }

    /**
     * update booster info from the current world config
     */
    @Synchronized
    fun updateBoosterInfo() {
        // Fills booster slots from the current world's boostConfig in order. For example, a list
        // of size 2 sets booster1 and booster2 and leaves booster3 unchanged. booster1's valueInt,
        // when present, becomes GameDimensions.boosterSpeed.
        lifecycleScope.launch(Dispatchers.IO) {
            if (::mWorldGenerator.isInitialized) {
                if (mWorldGenerator.getCurrentWorld().worldConfig?.boostConfig != null) {
                    mBinding.booster1 = mWorldGenerator.getCurrentWorld().worldConfig?.boostConfig?.get(0)
                    if ((mWorldGenerator.getCurrentWorld().worldConfig?.boostConfig?.size ?: 0) > 1) {
                        mBinding.booster2 = mWorldGenerator.getCurrentWorld().worldConfig?.boostConfig?.get(1)
                    }
                    if ((mWorldGenerator.getCurrentWorld().worldConfig?.boostConfig?.size ?: 0) > 2) {
                        mBinding.booster3 = mWorldGenerator.getCurrentWorld().worldConfig?.boostConfig?.get(2)
                    }
                    val speed = mBinding.booster1?.getValueInt()
                    synchronized(mWorldGenerator) {
                        if (speed != null) {
                            GameDimensions.boosterSpeed = speed
                        }
                    }
                }
            }
        }
    }

    /**
     * ask to watch a rewarded video for a free booster upgrade
     */
    private fun showBoosterUpdateConfirmation(title: String) {

        /**
         * deactivate the ads
         */
        mInterstitialAds?.isEnabled = false
        // Ads and music are paused while the watch-video dialog is open and restored on any
        // button.
        mInterstitialAds?.stop()

        //pause background music
        BackgroundMusic.isSuspended = true
        if (BackgroundMusic.isEnabled) {
            BackgroundMusic.player?.pause()
            BackgroundMusic.pausedPosition = BackgroundMusic.player?.currentPosition ?: 0
        }

        // The title and message include the booster name in lowercase, for example the speed
        // string followed by "for free" text. The dialog cannot be cancelled by tapping outside
        // it.
        DialogWatchVideo().setIcon(R.drawable.add_coins)
            .setTitle(getString(R.string.get_free) + " " + title.lowercase(Locale.ROOT))
            .setIsFromGame(true)
            .setMessage(getString(R.string.watch_a_rewarded_msg) + " " + title.lowercase(Locale.ROOT) + " " + getString(
                R.string.for_free
            )).setCancelableDialog(false)
            .setShowCloseIcon(true).setNegativeButtonText(getString(R.string.not_now))
            .setPositiveButtonText(getString(R.string.okay)).setCancelableDialog(false)
            .setListeners(object : DialogWatchVideo.ButtonClickListener {
                override fun onButtonClick(ack: Boolean?) {

                    /**
                     * activate the ads
                     */
                    mInterstitialAds?.isEnabled = true
                    mInterstitialAds?.start()

                    //resume background music
                    BackgroundMusic.isSuspended = false
                    if (BackgroundMusic.isEnabled) {
                        BackgroundMusic.player?.seekTo(BackgroundMusic.pausedPosition)
                        if (BackgroundMusic.isEnabled) {
                            if (localStorage().preferences.getBoolean("game_sound", true) && !BackgroundMusic.isSuspended) {
                                BackgroundMusic.player?.start()
                            }
                        }
                    }

                    // A null answer only restores ads and music. Otherwise the title decides
                    // rewardedType: the speed string gives 2 and the income string gives 3.
                    if (ack != null) {
                        if (title == getString(R.string.speed)) {
                            rewardedType = 2
                        } else if (title == getString(R.string.income)) {
                            rewardedType = 3
                        }
                        // true pays with coins through upgradeBooster(false, …). false tries a
                        // rewarded ad, whose reward later triggers onRewarded for a free upgrade.
                        // If no rewarded ad is loaded, a toast is shown and the pending type is
                        // cleared.
                        if (ack) {
                            when (title) {
                                getString(R.string.speed) -> {
                                    upgradeBooster(false, mBinding.booster1)
                                }

                                getString(R.string.income) -> {
                                    upgradeBooster(false, mBinding.booster2)
                                }
                            }
                        } else {
                            //check for reward is comes from ads else try after some times
                            if (AdMediation.isRewardedLoaded) {
                                /**
                                 * try to call and watch reward video ads
                                 */
                                AdsManager.showRewardedAd()
                            } else {
                                toast(getString(R.string.rewarded_not_ready))
                                rewardedType = 0
                            }
                        }

                    }
                }
            }).show(this)


    }

    /**
     * show an boost dialog which boost is currently update
     */
    fun showBoosterUpgradedSuccessfullyDialog() {
        // Always runs the dialog on the UI thread.
        runOnUiThread { showBoosterUpgradedSuccessfullyDialogLambda(this@GameMapActivity) }
    }

    private fun showBoosterUpgradedSuccessfullyDialogLambda(self: GameMapActivity) {
        // The booster name comes from rewardedType: 2 is speed, 3 is income, and anything else
        // gives an empty title.
        val title = when (self.rewardedType) {
            2 -> {
                self.getString(R.string.speed)
            }

            3 -> {
                self.getString(R.string.income)
            }

            else -> ""

        }
        val message = self.getString(R.string.booster_uograde_successful_desc) + " " + title.lowercase(
            Locale.ROOT
        ) + " " + self.getString(R.string.booster_by)

        self.apply {

            showAlertMessage(
                iconId = R.drawable.add_coins,
                title = "$title ${self.getString(R.string.upgrade_successful_txt)}",
                message = message,
                isCancellable = false,
                positiveText = self.getString(R.string.ok),
                listener = object : AlertButtonListener {
                    // Dismissing the success alert counts as one more action toward the app offer
                    // counter.
                    override fun onButtonClick(ack: Boolean) {
                        self.openAppOfferDialog()
                    }
                })

            // Cleared right after the alert is shown, before the user taps OK.
            self.rewardedType = 0
        }

    }

    /**
     * Shows the share dialog only when the cached user has the reminder flag and a withdraw
     * record. A missing amount becomes 0.0 and a missing ID becomes empty.
     */
    fun checkWithdrawShareAvailable() {
        cachedUser()?.run {
            if (!this.showWithdrawShareReminder || this.withdrawToShare == null) {
                return
            }
            setWithdrawShareDialog(
                this.withdrawToShare?.requestedMoney ?: 0.0, this.withdrawToShare?.id.orEmpty()
            )
        }
    }

    private fun setWithdrawShareDialog(price: Double, withdrawId: String) {
        val dialog = LibWithdrawShareWinDialog()
        dialog.amount = price
        dialog.withdrawId = withdrawId
        // The dialog reports its button back to this activity's onButtonClick.
        dialog.buttonClick = this
        showDialog(dialog, this@GameMapActivity, dialogHost(this@GameMapActivity))
    }

    private fun clearGlideData() {
        runOnUiThread { clearGlideDataLambda(this@GameMapActivity) }

        //the disk cache must be cleared on a background thread
        lifecycleScope.launch(Dispatchers.IO) {
            Glide.get(this@GameMapActivity).clearDiskCache()
        }
    }

    /**
     * Clears Glide's memory cache. The caller runs it on the UI thread.
     */
    private fun clearGlideDataLambda(self: GameMapActivity) {
        Glide.get(self).clearMemory()
    }

    /**
     * Music resumes from the saved position only if it is enabled, the sound preference is on and
     * nothing has suspended it. After that the interstitial timer restarts, coins are rebound and
     * the banner is added 200 ms later.
     */
    override fun onResume() {
        super.onResume()

        /**
         * start playing the bg music if active
         */
        if (BackgroundMusic.isEnabled) {
            BackgroundMusic.player?.seekTo(BackgroundMusic.pausedPosition)
            if (BackgroundMusic.isEnabled) {
                if (localStorage().preferences.getBoolean("game_sound", true) && !BackgroundMusic.isSuspended) {
                    BackgroundMusic.player?.start()
                }
            }
        }

        /**
         * start the ads timer
         */
        mInterstitialAds?.start()

        updateUserCoins()

        mBinding.layoutBanner.layoutAdContainer.postDelayed({
            addBannerAds(mBinding.layoutBanner.layoutAdContainer)
        }, 200)
    }

    /**
     * Clears Glide caches, pauses music while saving its position and stops the interstitial
     * timer. isSuspended is left unchanged, so onResume restarts music unless a dialog had
     * suspended it.
     */
    override fun onPause() {
        super.onPause()
        /**
         * clear the glide cache on background
         */
        clearGlideData()

        //for background music
        if (BackgroundMusic.isEnabled) {
            BackgroundMusic.player?.pause()
            BackgroundMusic.pausedPosition = BackgroundMusic.player?.currentPosition ?: 0
        }

        /**
         * stop the ads timer on background
         */
        mInterstitialAds?.stop()
    }

    /**
     * The music player is stopped, released and set to null. The sound pool is released and j.a
     * set to null, so the next buildWorld loads it again. Finally the activity is removed from
     * both listener collections.
     */
    override fun onDestroy() {
        super.onDestroy()
        //for stop background music
        if (BackgroundMusic.player != null) {
            BackgroundMusic.player?.stop()
            BackgroundMusic.player?.release()
            BackgroundMusic.player = null
        }

        //release the sound effects
        val soundPool = j.a
        if (soundPool != null) {
            soundPool.stop(j.b)
            soundPool.release()
            j.a = null
        }

        clearGlideData()
        AdMediation.listeners.remove(this)
        AdsManager.listeners.remove(this)
    }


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
                mWorldGenerator.lifecycleScope?.launch(Dispatchers.IO, block = CarMovementTask(mWorldGenerator))
            }
            synchronized(mWorldGenerator) {
                // Car movement always starts, but coins are generated only when animations are
                // enabled.
                if (mWorldGenerator.animationsEnabled) {
                    mWorldGenerator.lifecycleScope?.launch(Dispatchers.IO, block = CoinGenerator(mWorldGenerator))
                }
            }
            initGameIntroView()
            mInterstitialAds?.running = true
            mInterstitialAds?.let { ads ->
                // Restart the ads counter and tick it again after one second
                ads.remainingTime = ads.period
                ads.cancelCounter()
                ads.timerRunnable?.let { runnable ->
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
                stateData = data
                // City master data is requested only after the state data has been stored.
                observerCityMasterData()
            }
        }
    }

    private fun observeCityMasterDataCoroutine(it: GamePlayViewModel.CityMasterDataState) {
        if (it is GamePlayViewModel.CityMasterDataState.OnCityMasterReceived) {
            it.cityData?.let { data ->
                cityData = data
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
            mGamePlayViewModel?.updateUsersCurrentWorldCoins(it.worldCoins?.toDouble() ?: 0.0, worldKey = it.worldKey, speed = it.coinsPerSecond)
            if (mWorldGenerator.gameConfig.boostConfig == null) {
                val states = synchronized(mWorldGenerator) {
                    mWorldGenerator.states
                }
                val selecteState = states.firstOrNull { state1 ->
                    state1.stateId != null && state1.stateId == it.worldConfig?.currentIslandId
                }
                moveOnCurrentStateCoroutine(selecteState)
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
                            generator.lifecycleScope?.launch(Dispatchers.IO, block = StatesDataUpdate(generator, userWorld, callback))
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
