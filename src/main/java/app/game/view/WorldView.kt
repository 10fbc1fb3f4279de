/*
 * Builds and runs the interactive world map: state views, city views and road connectors are
 * created and added to a ConstraintLayout, and state purchases are forwarded to a
 * WorldInteractionCallback. mContext, worldView, mAnimationContainer, the data lists,
 * usersWorldInfo, gameConfig and worldInteractionCallback are lateinit and must be assigned before
 * any handler or loader runs. lifecycleScope may be null, in which case every launch through it is
 * skipped. Loading goes world by world: loadWorlds picks out the user's current world, and
 * loadStates binds its first state and hands the rest to loadStatesDelay. Later, update builds the
 * cities of newly opened states, and builtStates keeps each state from being built twice.
 */
package app.game.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.callback.CostDialogListener
import app.callback.ViewClickListener
import app.cityview.CityView
import app.cityview.RoadAngleRunnable
import app.cityview.RoadConnectorRunnable
import app.cityview.RoadConnectorView
import app.cityview.StateViewHolder
import listener.AlertCallback
import com.velvera.cityrush.R
import com.velvera.cityrush.databinding.ItemRoadConnectorBinding
import com.velvera.cityrush.databinding.PopupLayoutUpgradeCityBinding
import com.velvera.cityrush.model.City
import com.velvera.cityrush.model.CityConnector
import com.velvera.cityrush.model.GameConfig
import com.velvera.cityrush.model.State
import com.velvera.cityrush.model.User
import com.velvera.cityrush.model.World
import com.velvera.cityrush.network.parser.RemoteWorldNetworkInfo
import com.velvera.cityrush.ui.base.BaseActivity
import com.velvera.cityrush.utility.ViewUtils
import worldgen.WorldGeneratorBuilder
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.PrefsHolder
import session.SessionStore
import kotlin.jvm.internal.j
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Draws the game world: its states, cities and the roads connecting them.
 */
class WorldView() : NodeData(), StateViewHolder.Listener {

    /**
     * Takes only the callback from the builder; the other lateinit fields still have to be
     * assigned by the caller.
     */
    constructor(builder: WorldGeneratorBuilder) : this() {
        worldInteractionCallback = builder.listener
    }

    /**
     * Within this class only onStatePurchase is called, from onStateUnlock and
     * runMasterStateUnlock; the other three methods are never called here.
     */
    interface WorldInteractionCallback {
        fun onStatePurchase(state: State)
        fun onCityUpgrade(city: City)
        fun onStreetConnect(connector: CityConnector, world: World)
        fun onWorldStateChange(worldId: String, worldState: World.WorldState)
    }

    lateinit var mContext: Context
    lateinit var worldView: ConstraintLayout
    lateinit var mAnimationContainer: ConstraintLayout
    /**
     * Backs the overridden states2 and cities, and is replaced wholesale through stateMaster and
     * cityMaster.
     */
    lateinit var stateData: List<State>
    lateinit var cityData: List<City>
    lateinit var worldData: List<World>
    lateinit var usersWorldInfo: World
    lateinit var gameConfig: GameConfig
    lateinit var worldInteractionCallback: WorldInteractionCallback

    /**
     * Every road connectCities creates, in insertion order; each entry's isAdded flag records
     * whether its view is already in worldView.
     */
    val connectors = ArrayList<CityConnector>()
    /**
     * True while the city upgrade popup is open; the popup's dismiss listener clears it, so only
     * one popup can be open at a time.
     */
    var busy = false
    /**
     * Index into the list given to loadStates of the state bound first; also exposed as buildStep.
     */
    var stateBuilderIndex = 0
    /**
     * Set once a purchase has been sent to the callback; while it is non-null, onStateUnlock
     * returns at once.
     */
    var pendingState: State? = null
    /**
     * A single RoadConnectorView is reused for every connector; createConnectorView rebinds it and
     * inflates a new binding on each call.
     */
    private var roadConnectorView: RoadConnectorView? = null
    var animationsEnabled = true
    var lifecycleScope: LifecycleCoroutineScope? = null

    var costDialogListener: CostDialogListener? = null
    /**
     * One StateViewHolder is reused across loadStates calls and rebound to each state.
     */
    private var holder: StateViewHolder? = null

    // STATE UNLOCK HANDLER
    override fun onStateUnlock(state: State) {
        synchronized(this) {
            // Returns at once while an earlier purchase is pending.
            if (pendingState != null) return
            lifecycleScope?.launch {
                // Taps on states that are not purchasable do nothing.
                if (state.isPurchasable) {
                    // Coins are checked before keys, and each shortfall shows its own dialog;
                    // canUnlock is true only when both coins and keys are sufficient.
                    val canUnlock = if (!state.isEnoughCoinsToUnlockState()) {
                        showDialog(
                            R.drawable.ic_flag,
                            mContext.getString(R.string.not_enough_coins),
                            mContext.getString(R.string.not_enough_coins_to_unlock_your_island),
                            positiveBtnLabel = mContext.getString(R.string.ok)
                        )
                        false
                    } else if (state.isEnoughKeysToUnlockState()) {
                        true
                    } else {
                        showDialog(
                            R.drawable.ic_flag,
                            mContext.getString(R.string.not_enough_keys),
                            mContext.getString(R.string.not_enough_keys_to_unlock_your_island),
                            positiveBtnLabel = mContext.getString(R.string.ok)
                        )
                        false
                    }

                    if (canUnlock) {
                        // pendingState is set before the callback so further taps are ignored;
                        // isLoadingView plus notifyChange lets the bound state view show that it
                        // is loading.
                        pendingState = state
                        ViewUtils.vibrateIfEnabled(worldView)
                        state.isLoadingView = true
                        state.notifyChange()
                        worldInteractionCallback.onStatePurchase(state)
                    }
                }
            }
        }
    }

    // CITY BIND HANDLER
    override fun onCityBound(cityView: View, city: City) {
        synchronized(this) {
            // Clears earlier animation views first, then posts CityAnimationRunnable so it runs
            // after the current layout pass.
            mAnimationContainer.removeAllViews()
            mAnimationContainer.post(CityAnimationRunnable(this, city, cityView))
        }
    }

    // CITY UPGRADE HANDLER
    override fun onCityUnlock(cityView: CityView, city: City) {
        synchronized(this) {
            if (busy) return
            // Any street being dragged is reset before the popup opens.
            resetConnector(lifecycleScope)
            busy = true

            // Without a binding, a new detached View is used as the anchor; its location and size
            // are zero, so the popup is placed from the screen origin.
            val view = cityView.mBinding?.root ?: View(cityView.context)
            val popupWindow = PopupWindow(mContext)

            val b = PopupLayoutUpgradeCityBinding.inflate(LayoutInflater.from(mContext), null, false).apply {
                this.city = city
            }

            val popupContentView = b.root
            // Measured with UNSPECIFIED specs so measuredWidth and measuredHeight hold the
            // content's natural size, which the placement below needs before the popup is shown.
            popupContentView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            popupWindow.contentView = popupContentView

            popupWindow.animationStyle = R.style.PopupWindowAnimation
            activity.window.setDimAmount(0.0f)

            // Together with the null background, a touch outside closes the popup, and the dismiss
            // listener then clears busy.
            popupWindow.isOutsideTouchable = true
            popupWindow.setBackgroundDrawable(null)

            b.btnMaxUpgrade.setOnClickListener {
                popupWindow.dismiss()
            }
            // The upgrade is checked against the coins and sent by CityUpgradeRunnable.
            b.btnUpgrade.setOnClickListener(CityPopupClickListener(this, popupWindow, city, cityView))

            // busy is reset on every dismissal path: the max-upgrade button, an outside touch, or
            // a dismiss from CityPopupClickListener.
            popupWindow.setOnDismissListener {
                busy = false
            }

            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val popupWidth = popupWindow.contentView.measuredWidth
            val popupHeight = popupWindow.contentView.measuredHeight
            val xOffset = 0
            val yOffset = 60

            // Centers the popup on the city horizontally: a view at x=300 with width 100 and a
            // popup of width 200 gives 300 - 50 = 250.
            val centeredX = location[0] - (popupWidth - view.width) / 2 + xOffset
            // Puts the popup's bottom edge 60 px below the view's bottom edge: a view at y=800
            // with height 100 and a popup of height 250 gives 800 - (250 - 160) = 710, and 710 +
            // 250 = 960 = 900 + 60.
            val centeredY = location[1] - (popupHeight - (view.height + yOffset))

            popupWindow.showAtLocation(
                view,
                Gravity.TOP or Gravity.START,
                centeredX,
                centeredY
            )
        }
    }

    /**
     * These overrides are what NodeData's lookup helpers read.
     */
    override val cities: List<City> get() = cityData
    override val states2: List<State> get() = stateData

    // SHOW ALERT DIALOG
    fun showDialog(icon: Int = 0, title: String = "", message: String = "",
                   cancellable: Boolean = true, positiveBtnLabel: String = "",
                   negativeText: String = "", callback: AlertCallback? = null) {
        // The dialog always goes through runOnUiThread, so this can be called from coroutines on
        // any dispatcher; any exception, including a failed BaseActivity cast in activity, is only
        // printed.
        try {
            activity.runOnUiThread(
                AlertDialogRunnable(
                    this@WorldView, icon, title, message, cancellable,
                    false, positiveBtnLabel, negativeText, callback
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // CONNECT CITIES (road drawing)
    fun connectCities(city1: String?, city2: String?, isConnector: Boolean) {
        // Returns without effect when either city id is null or empty.
        if(city1.isNullOrEmpty() || city2.isNullOrEmpty()) return

        val c1 = findCity(city1)
        val c2 = findCity(city2)

        if(isConnector) {
            // Every connector gets the id "1", so duplicates are found by comparing city ids, not
            // connector ids.
            val newConnector = CityConnector("1", c1, c2)

            val alreadyExists = synchronized(this) {
                // A road counts as existing in either direction: a new A–B matches an existing
                // B–A.
                connectors.any { conn ->
                    (conn.city1?.cityId == newConnector.city1?.cityId &&
                     conn.city2?.cityId == newConnector.city2?.cityId) ||
                    (conn.city1?.cityId == newConnector.city2?.cityId &&
                     conn.city2?.cityId == newConnector.city1?.cityId)
                }
            }

            if(!alreadyExists) {
                val sameStateCount = synchronized(this) {
                    // Roads inside one state are never limited; between two states, the existing
                    // roads joining that same pair of states are counted in either direction. With
                    // 5 roads already joining S1 and S2, the count is 5 and the next one is
                    // refused.
                    if(newConnector.city1?.stateId != newConnector.city2?.stateId) {
                        connectors.count { conn ->
                            (conn.city1?.stateId == newConnector.city1?.stateId &&
                             conn.city2?.stateId == newConnector.city2?.stateId) ||
                            (conn.city1?.stateId == newConnector.city2?.stateId &&
                             conn.city2?.stateId == newConnector.city1?.stateId)
                        }
                    } else 0
                }

                // At most five roads may join any two different states; a sixth shows the
                // cannot-connect dialog instead.
                if(sameStateCount < 5) {
                    ViewUtils.vibrateIfEnabled(worldView)
                    // play the click sound if game sound is on
                    if (j.a != null) {
                        // PrefsHolder is created lazily, and game_sound defaults to true when it
                        // was never stored.
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = PrefsHolder()
                        }
                        if (PrefsHolder.instance!!.prefs.getBoolean("game_sound", true)) {
                            j.b = j.c
                            j.a.play(j.b, 0.15f, 0.15f, 1, 0, 1.0f)
                        }
                    }
                    // Appended before addConnectorViews(true), which draws only the last entry of
                    // connectors.
                    connectors.add(newConnector)
                    addConnectorViews(true)
                    // ConnectorRunnable is posted 50 ms later, after the new view has been added
                    // to worldView.
                    worldView.postDelayed(ConnectorRunnable(this, newConnector), 50)
                } else {
                    val title = mContext.getString(R.string.street_cant_connect_title)
                    val msg = mContext.getString(R.string.street_cant_connect_message)
                    val ok = mContext.getString(R.string.ok)
                    showDialog(R.drawable.ic_lock, title, msg, positiveBtnLabel = ok)
                }
            } else {
                // road already exists
                val errorMsg = mContext.getString(R.string.already_connected_with_this_city)
                // The message goes through the UI thread, and the drag is reset so the user can
                // start another road.
                activity.runOnUiThread(MessageRunnable(this, errorMsg))
                resetConnector(lifecycleScope)
            }
        } else {
            // creating default connector
            val connector = CityConnector("1", c1, c2)
            // Roads that are already owned skip the duplicate and per-state checks and are drawn
            // without animation, together with any other undrawn connectors.
            connectors.add(connector)
            addConnectorViews(false)
        }
    }

    /**
     * Throws ClassCastException if mContext is not a BaseActivity.
     */
    val activity get() = mContext as BaseActivity

    /**
     * Rebinds the shared RoadConnectorView to this connector, inflates a fresh binding, and sets
     * its position, width and angle. onProposeClick runs at the end of the call through the
     * listener, not on a user tap. Returns the new binding's root.
     */
    fun createConnectorView(cityConnector: CityConnector, animated: Boolean, onProposeClick: () -> Unit): View {
        if (roadConnectorView == null) {
            roadConnectorView = RoadConnectorView(mContext)
        }

        roadConnectorView?.let { cv ->
            cv.animated = animated
            cv.connector = cityConnector
            cv.listener = object : ViewClickListener {
                override fun onClick(view: View) {
                    onProposeClick()
                }
            }
            ItemRoadConnectorBinding.inflate(LayoutInflater.from(cv.context), null, false).also { cb ->
                cv.mBinding = cb
                val conn = cv.connector
                conn?.let { connector ->
                    cb.cityConnector = connector
                    // Orders the cities so that city1 has the smaller Y, with a missing coordinate
                    // counted as 1f. For Y values 200 and 100 the two are swapped, and both are
                    // replaced by clones.
                    val city1Y = connector.city1?.cityYCoordinate ?: 1f
                    val city2Y = connector.city2?.cityYCoordinate ?: 1f
                    if(city1Y > city2Y) {
                        val tmp = connector.city2?.clone()
                        connector.city2 = connector.city1?.clone()
                        connector.city1 = tmp
                    }

                    val density = cv.context.resources.displayMetrics.density
                    val x1 = (connector.city1?.cityXCoordinate ?: 1f) * density
                    val y1 = (connector.city1?.cityYCoordinate ?: 1f) * density
                    val x2 = (connector.city2?.cityXCoordinate ?: 1f) * density
                    val y2 = (connector.city2?.cityYCoordinate ?: 1f) * density
                    // Angle in degrees from city1 to city2. atan2 returns values between -180 and
                    // 180, and a negative angle is shifted into 0..360, so -30 becomes 330.
                    val angle = Math.toDegrees(Math.atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat()
                    val dx = if(angle < 0) angle + 360 else angle

                    // calculate distance
                    val ox = (connector.city1?.cityXCoordinate ?: 1f) * density
                    val oy = (connector.city1?.cityYCoordinate ?: 1f) * density
                    val ox2 = (connector.city2?.cityXCoordinate ?: 1f) * density
                    val oy2 = (connector.city2?.cityYCoordinate ?: 1f) * density
                    // Straight-line length in pixels: cities at (0,0) and (30,40) with density 2
                    // are at (60,80) px from each other, which gives 100.
                    val disOriginal = sqrt((ox2.toDouble() - ox).pow(2.0) + (oy2.toDouble() - oy).pow(2.0)).toFloat()

                    // A road drawn without animation gets a random xCarValue in [0, distance),
                    // where the upper bound is excluded. An animated new road starts at 0.
                    if(!cv.animated && disOriginal > 0) {
                        connector.xCarValue = Random.nextInt(0, disOriginal.toInt()).toFloat()
                    } else {
                        connector.xCarValue = 0f
                    }

                    // The root is placed 20 units right of and 15 below city1's coordinates,
                    // scaled by density. It is 1f if city1 is null.
                    cb.root.x = connector.city1?.let { (it.cityXCoordinate + 20) * density } ?: 1f
                    cb.root.y = connector.city1?.let { (it.cityYCoordinate + 15) * density } ?: 1f
                    // Both layouts are as wide as the road's pixel length; RoadAngleRunnable then
                    // rotates them by dx.
                    cb.layoutToCity.layoutParams.width = disOriginal.toInt()
                    cb.layoutFromCity.layoutParams.width = disOriginal.toInt()
                    // Kept invisible here; showing it is left to the posted runnables.
                    cb.root.visibility = View.INVISIBLE
                    cb.layoutFromCity.post(RoadAngleRunnable(cv, dx))

                    connector.totalDistance = disOriginal
                    cb.root.post(RoadConnectorRunnable(cv, 0))
                    cv.listener?.onClick(cb.root)
                }
            }
        }

        // Falls back to blank views only when the binding or the shared view is missing.
        return roadConnectorView?.let { it.mBinding?.root ?: View(it.context) } ?: View(mContext)
    }

    // BIND CITY
    fun bindCity(cityInstance: City, callbackInstance: (View) -> Unit) {
        // Each call makes a new CityView with this class as its listener. setDefaultValue runs
        // before the city is assigned, and the callback reaches the caller through
        // DragViewListener.
        synchronized(this) {
            val city = cityInstance
            val callback = callbackInstance
            val cv = CityView(mContext)
            cv.cityListener = this@WorldView
            city.setDefaultValue()
            cv.city = city
            cv.bind(DragViewListener(this@WorldView, callback))
        }
    }

    fun getUserWorld(): World = usersWorldInfo

    // checked if user has enough coins
    fun hasEnoughCoinsForStreet(): Boolean {
        val userWorldLocal = getUserWorld()
        // Returns true with no other effect when the user's world has enough coins.
        if (userWorldLocal.isEnoughCoinsToCreateStreet()) {
            return true
        }

        // play the denied sound if game sound is on
        if (j.a != null) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            if (PrefsHolder.instance!!.prefs.getBoolean("game_sound", true)) {
                j.b = j.d
                j.a.play(j.b, 0.5f, 0.5f, 1, 0, 1.0f)
            }
        }
        // not enough coins
        val title = mContext.getString(R.string.not_enough_coins)
        val msg = mContext.getString(R.string.not_enough_coins_to_create_your_road)
        val ok = mContext.getString(R.string.ok)
        showDialog(R.drawable.ic_lock, title, msg, positiveBtnLabel = ok)
        // Otherwise a denied cue is played if game_sound is on, a dialog is shown, and false is
        // returned.
        return false
    }

    // LOAD STATES FOR WORLD
    @Synchronized
    fun loadStates(worldId: String, statesList: ArrayList<State>, sc: (Boolean) -> Unit) {
        // An empty list reports success straight away without adding any view.
        if (statesList.isNotEmpty()) {
            lifecycleScope?.launch(Dispatchers.Main) {
                // stateBuilderIndex must be a valid index into statesList; the state at that index
                // is tagged with worldId and bound first.
                val firstState = statesList[stateBuilderIndex]
                firstState.mainWorldId = worldId
                // sc is reached through loadStatesDelay once the last state view is added; the
                // master state unlock runs on the IO dispatcher beside it.
                val updateUi: (View) -> Unit = { view: View ->
                    worldView.addView(view)
                    lifecycleScope?.launch(Dispatchers.IO) {
                        // The callback passed here is empty, so the result of the master unlock is
                        // not used on this path.
                        unlockMasterState(statesList) { }
                    }
                    // each state of the world is drawn in turn, then sc reports the world loaded
                    lifecycleScope?.launch { loadStatesDelay(this@WorldView, worldId, statesList, sc) }
                }
                // The holder is created once, with this class as listener, and then rebound to
                // each first state.
                synchronized(this@WorldView) {
                    if(holder == null) {
                        holder = StateViewHolder(mContext)
                        holder?.listener = this@WorldView
                    }
                    holder?.state = firstState
                    holder?.bind(ViewInvokeListener(updateUi))
                }
            }
        } else {
            sc.invoke(true)
        }
    }

    @Synchronized
    fun loadWorlds(worldList: ArrayList<World>, sc: (Boolean) -> Unit) {
        // An empty list is the only case that reports false.
        if (worldList.isEmpty()) {
            sc.invoke(false)
            return
        }

        // Takes the head of the list and fills its states, substituting an empty list when there
        // are none, so the states!! below cannot fail.
        var currentWorld = worldList.iterator().next()
        currentWorld.states = getStatesByWorld(currentWorld.worldId)

        if (currentWorld.states.isNullOrEmpty()) {
            currentWorld.states = ArrayList()
        }
        val worldId = currentWorld.worldId

        // The user is restored from the stored user_details JSON only when none is held in memory.
        if (SessionStore.currentUser == null) {
            val gson = Gson()
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
            }
            SessionStore.currentUser = gson.fromJson(PrefsHolder.instance!!.prefs.getString("user_details", ""), User::class.java)
        }

        // Only the world matching the user's currentWorldId gets its states drawn, and it is
        // passed its id field rather than worldId. Other worlds are dropped and the next one is
        // tried.
        if(worldId == SessionStore.currentUser?.currentWorldId) {
            loadStates(currentWorld.id.orEmpty(), currentWorld.states!!) { _ ->
                worldList.removeFirst()
                if (worldList.iterator().hasNext()) {
                    currentWorld = worldList.iterator().next()
                    currentWorld.states = getStatesByWorld(currentWorld.worldId)
                    if (currentWorld.states.isNullOrEmpty()) {
                        currentWorld.states = ArrayList()
                    }
                    // The nested call always gets a non-empty list here, so it cannot report
                    // false; only success is passed on.
                    loadWorlds(worldList) { success -> if (success) sc.invoke(true) }
                } else {
                    sc.invoke(true)
                }
            }
        } else {
            // Worlds that are not current are dropped without drawing anything.
            worldList.removeFirst()
            if (worldList.iterator().hasNext()) {
                currentWorld = worldList.iterator().next()
                loadWorlds(worldList) { success -> if (success) sc.invoke(true) }
            } else {
                sc.invoke(true)
            }
        }
    }

    fun checkWorldUnlock() {
        synchronized(this) {
            // gameConfig.currentWorldLevel is used as the world id. An empty result leaves
            // allUnlocked true, so the dialog is shown.
            val statesInWorld = getStatesByWorld(gameConfig.currentWorldLevel)
            var allUnlocked = true
            for (state in statesInWorld) {
                if (state.isLocked || !state.isOpen) {
                    allUnlocked = false
                    break
                }
            }

            if (allUnlocked) {
                // every state of the current world is open
                val title = mContext.getString(R.string.what_why_you_so_good)
                val msg = mContext.getString(R.string.world_unlock_message)
                val ok = mContext.getString(R.string.ok)
                // Not cancellable. On the button click the first locked world in worldData is
                // unlocked and notified, whatever value success has.
                showDialog(R.drawable.ic_banner, title, msg, false, ok, callback = object : AlertCallback {
                    override fun onButtonClick(success: Boolean) {
                        worldData.find { it.isLocked }?.let { w ->
                            w.isLocked = false
                            w.notifyChange()
                        }
                    }
                })
            }
        }
    }

    fun addConnectorViews(anim: Boolean) {
        // In the animated case only the newest connector is drawn; otherwise every connector not
        // yet drawn is, and isAdded stops any view from being added twice.
        if (anim) {
            connectors.lastOrNull()?.let {
                if (!it.isAdded) {
                    it.isAdded = true
                    worldView.addView(createConnectorView(it, true) { })
                }
            }
        } else {
            for (item in connectors) {
                if (!item.isAdded) {
                    item.isAdded = true
                    worldView.addView(createConnectorView(item, false) { })
                }
            }
        }
    }

    private fun runMasterStateUnlock(masterState: State, callback: (Boolean) -> Unit) {
        // Runs on the IO dispatcher, so onStatePurchase may be called off the main thread. An open
        // state reports true; a locked state with enough keys is sent for purchase; in every other
        // case the callback is never called.
        lifecycleScope?.launch(Dispatchers.IO) {
            synchronized(this@WorldView) {
                if (masterState.isOpen) {
                    callback(true)
                } else if (masterState.isEnoughKeysToUnlockState() && masterState.isLocked) {
                    pendingState = masterState
                    worldInteractionCallback.onStatePurchase(masterState)
                }
            }
        }
    }

    fun unlockMasterState(statesList: ArrayList<State>, callback: (Boolean) -> Unit) {
        synchronized(this) {
            if (statesList.iterator().hasNext()) {
                // The first state of the list is treated as the master state, and the wrapper
                // always passes true to the callback.
                val master = statesList.first()
                val local = { _: Boolean -> callback(true) }
                runMasterStateUnlock(master, local)
            } else {
                callback(true)
            }
        }
    }

    // The names the game map screen (GameMapActivity) reads and sets
    // what the game map screen implements
    interface Listener : WorldInteractionCallback

    /**
     * The listener, gameOutSideListeners, roadAdapter and the getters that follow are aliases for
     * the fields above and share storage with them.
     */
    var listener: WorldInteractionCallback
        get() = worldInteractionCallback
        set(value) { worldInteractionCallback = value }
    var gameOutSideListeners: CostDialogListener?
        get() = costDialogListener
        set(value) { costDialogListener = value }
    val roadAdapter: CostDialogListener? get() = costDialogListener
    val context: Context get() = mContext
    val animationContainer: ConstraintLayout get() = mAnimationContainer
    val coroutineScope: LifecycleCoroutineScope? get() = lifecycleScope
    var stateMaster: List<State>
        get() = stateData
        set(value) { stateData = value }
    var cityMaster: List<City>
        get() = cityData
        set(value) { cityData = value }
    val states: List<State> get() = stateData
    fun states(): List<State> = stateData
    /**
     * The JVM name keeps this getter apart from the getUserWorld() function, whose signature it
     * would otherwise duplicate.
     */
    @get:JvmName("userWorldValue")
    var userWorld: World
        get() = usersWorldInfo
        set(value) { usersWorldInfo = value }
    var buildStep: Int
        get() = stateBuilderIndex
        set(value) { stateBuilderIndex = value }
    var isDragDisabled = false
    var isWorldActive = true

    // the line drawn while a street is dragged from one city to another
    var connectorView: View?
        get() = dragView
        set(value) { dragView = value }

    fun container(): ConstraintLayout = worldView
    fun getCurrentWorld(): World = usersWorldInfo
    /**
     * Thin wrappers over NodeData's city lookups.
     */
    fun getCitiesOfState(stateId: String?): ArrayList<City> = getCitiesByState(stateId)
    fun getCitiesOfWorld(worldId: String?): ArrayList<City> = getCitiesByWorld(worldId)

    // draws the states of the user's current world, then calls success
    fun loadStates(success: () -> Unit) = loadWorldStates(this, success)

    // states whose cities are drawn already
    private val builtStates = java.util.Collections.synchronizedSet(HashSet<String?>())

    /**
     * Records each city's state id before building, so update will not build those states again;
     * the cities are then drawn by loadCities, which calls success.
     */
    suspend fun buildWorld(cities: List<City>, worldId: String?, success: () -> Unit) {
        cities.forEach { builtStates.add(it.stateId) }
        loadCities(this, cities, worldId.orEmpty(), success)
    }

    // a street the user already owns is drawn without animation
    fun drawNetwork(info: RemoteWorldNetworkInfo) = connectCities(info.cityIdFrom, info.cityIdTo, false)

    fun checkCompletedWorldAndConnectorCities() = addConnectorViews(false)

    fun checkIfUserCompleteAllWorld() = checkWorldUnlock()

    fun syncState() = checkWorldUnlock()

    /**
     * Marks exactly the states whose id matches as current; only the state passed in is notified.
     */
    fun moveToState(state: State) {
        stateData.forEach { it.isCurrentState = it.stateId == state.stateId }
        state.notifyChange()
    }

    /**
     * Takes the user's world from the server and builds the cities of its open states that are
     * not drawn yet.
     */
    fun update(world: World) {
        // The world is replaced under the lock; the state scan below runs outside it.
        synchronized(this) {
            usersWorldInfo = world
        }
        // builtStates.add returns true only the first time for an id, so the filter both selects
        // new open states and records them. Calling update again with the same open states builds
        // nothing.
        getStatesByWorld(world.worldId).filter { it.isOpen && builtStates.add(it.stateId) }.forEach { state ->
            // the server's levels and costs of the state's cities go onto the drawn cities
            CityMasterUpdateTask(this, state) { }.run()
            // Cities are read after CityMasterUpdateTask has run synchronously, so the list
            // carries its updates.
            val cities = getCitiesOfState(state.stateId)
            state.cities = cities
            // buildWorld runs on the IO dispatcher; adding the state ids again there has no
            // effect.
            lifecycleScope?.launch(Dispatchers.IO) {
                buildWorld(cities, state.worldId) {}
            }
        }
    }
}
