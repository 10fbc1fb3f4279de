/*
 * Builds and holds one shared object graph. The init block constructs each dependency once, in an
 * order where every local exists before it is passed on, around one coroutine scope, one thread
 * asserter and one jsEvaluator that most objects share. The getters then hand out these same
 * instances. The b(...), c(...) and d(...) overloads that take arguments create new objects on
 * each call, wired to this instance's scope and dependencies. The only mutable state is y, which
 * stays null until a(v8.c) sets it.
 */
package app.draratix.core

import android.content.Context
import android.os.PowerManager
import com.draratix.android.sdk.assert_.DefaultThreadAssert
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.consent.ConsentStatus
import com.draratix.android.sdk.powersavemode.DefaultPowerSaveModeListener
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.plus

class b(
    context: Context,
    distributorId: String,
    userId: String,
    consentStatus: ConsentStatus
) : a_2 {
    @JvmField val b: Context
    @JvmField val c: String
    @JvmField val d: String
    @JvmField val e: CoroutineScope
    @JvmField val f: ThreadAssert
    @JvmField val g: u8.k_2
    @JvmField val h: r8.c
    @JvmField val i: i8.a_2
    @JvmField val j_3: a8.g
    @JvmField val k: com.draratix.android.sdk.powersavemode.a_2
    @JvmField val l: z8.o_2
    @JvmField val m: r8.f_2
    @JvmField val n: o8.d_2
    @JvmField val o: z8.v
    @JvmField val p: y8.f_2
    @JvmField val q: ConsentStatus
    @JvmField val r: g8.c
    @JvmField val s: a0_2
    @JvmField val t: a8.j
    @JvmField val u: x8.a_2
    @JvmField val v: c9.g
    @JvmField val w: z8.y_2
    @JvmField val x: o8.i
    @JvmField var y: v8.i? = null
    @JvmField val z: c9.a0_2
    @JvmField val A: c9.m
    @JvmField val B: d8.a_2
    @JvmField val C: z8.z_2
    @JvmField val D: e8.f_2
    @JvmField val E: a9.m

    init {
        // MainScope runs on Dispatchers.Main with a SupervisorJob, so one failing child does not
        // cancel the others. Every object given this scope shares its lifetime, so cancelling e
        // would stop all their coroutines.
        val scope = MainScope() + CoroutineName("DraraTixController")
        val threadAssert = DefaultThreadAssert()
        val networkController = u8.f_2(context)
        val platformHelper = c9.q(context)
        val deviceInfo = r8.c(context, distributorId, userId, platformHelper)
        // The jsEvaluator is the only object given an explicit dispatcher, Dispatchers.Default,
        // instead of the main-thread scope.
        val jsEvaluator = i8.b(Dispatchers.Default)
        val errorReporter = a8.f_2(deviceInfo, jsEvaluator, networkController, threadAssert, scope)
        // errorReporter needs threadAssert in its constructor, so the link back from threadAssert
        // can only be set here, after both exist.
        threadAssert.clientErrorController = errorReporter
        // "power" is the value of Context.POWER_SERVICE; the non-null cast throws if no service is
        // returned.
        val powerManager = context.getSystemService("power") as PowerManager
        val powerSaveModeListener = DefaultPowerSaveModeListener(context, powerManager, scope)
        val closableResource = z8.a_2(errorReporter, context, networkController, scope, threadAssert)
        // The same preloadedVastData instance later reaches dataProviders, two parameter slots of
        // a8.l_2 and getter t().
        val preloadedVastData = r8.i(closableResource)
        val initializationListener = o8.b(jsEvaluator, deviceInfo, errorReporter, context, scope, threadAssert)
        val mraidController = z8.v(context, errorReporter, scope)
        val sharedDataBridge = y8.d_2(context, jsEvaluator, scope, threadAssert)
        val consentController = g8.b(jsEvaluator, consentStatus, scope)
        val storage = h8.v(context)
        // Created only for the side effects of its construction
        y8.b(context, jsEvaluator)
        val mraidDataProvider = r8.e_2(mraidController)
        val eventController = a8.i(
            jsEvaluator,
            distributorId,
            userId,
            deviceInfo,
            errorReporter,
            networkController,
            threadAssert
        )
        // Combines deviceInfo, preloadedVastData and mraidDataProvider for placementController, so
        // placement reads go through these shared instances.
        val dataProviders = r8.j(deviceInfo, preloadedVastData, mraidDataProvider)
        val placementController = x8.b(jsEvaluator, dataProviders)
        // Created only for the side effects of its construction
        a8.l_2(
            context,
            jsEvaluator,
            deviceInfo,
            preloadedVastData,
            mraidDataProvider,
            preloadedVastData,
            powerSaveModeListener,
            platformHelper,
            scope
        )
        // Shared by preloadController and getter c(), so preloading and later readers use one
        // cache.
        val imageCacheManager = c9.w0_2(context, networkController)
        // Gets the same closableResource and mraidController that a() and O() return.
        val preloadController = z8.y_2(
            jsEvaluator,
            errorReporter,
            closableResource,
            mraidController,
            imageCacheManager,
            context,
            scope
        )
        val initializationController = o8.h(networkController, storage, errorReporter)
        val photoSaver = c9.c0()
        val jsLoggerBridge = c9.m(jsEvaluator)
        // Created only for the side effects of their construction
        c9.o0_2(jsEvaluator, scope)
        u8.g(networkController, jsEvaluator, scope)
        val bidBridge = d8.c(jsEvaluator)
        val preloadedStore = z8.p_2(jsEvaluator)
        val eventBus = e8.l_2(jsEvaluator, scope)
        val browserFactory = a9.f_2(eventBus, jsEvaluator, scope)

        // No constructor above receives this, so no dependency can observe the fields while they
        // are still unset.
        b = context
        c = distributorId
        d = userId
        e = scope
        f = threadAssert
        g = networkController
        h = deviceInfo
        i = jsEvaluator
        j_3 = errorReporter
        k = powerSaveModeListener
        l = closableResource
        m = preloadedVastData
        n = initializationListener
        o = mraidController
        p = sharedDataBridge
        q = consentStatus
        r = consentController
        s = storage
        t = eventController
        u = placementController
        v = imageCacheManager
        w = preloadController
        x = initializationController
        z = photoSaver
        A = jsLoggerBridge
        B = bidBridge
        C = preloadedStore
        D = eventBus
        E = browserFactory
    }

    /**
     * Each getter returns the single instance built in init; getter and field letters do not
     * match, so A() returns w and L() returns z.
     */
    override fun A(): z8.y_2 = w

    override fun B(): g8.c = r

    override fun C(): com.draratix.android.sdk.powersavemode.a_2 = k

    override fun D(): x8.a_2 = u

    override fun G(): o8.i = x

    override fun H(): a9.m = E

    override fun I(): z8.z_2 = C

    override fun J(): ConsentStatus = q

    override fun L(): c9.a0_2 = z

    override fun M(): o8.d_2 = n

    override fun N(): e8.f_2 = D

    override fun O(): z8.v = o

    override fun P(): CoroutineScope = e

    override fun a(): z8.o_2 = l

    /**
     * Null until a(v8.c) has been called; callers must handle the null case.
     */
    override fun b(): v8.i? = y

    override fun c(): c9.g = v

    /**
     * Unlike the getters, this builds a new z7.t_2 on every call, bound to the shared scope e.
     */
    override fun d(adPresenter: a9.d_2?, adInfo: b8.q?): z7.t_2 = z7.t_2(adPresenter, adInfo, e)

    override fun h(): String = d

    override fun i(): c9.m = A

    override fun j(): Context = b

    override fun k(): i8.a_2 = i

    override fun l(): u8.k_2 = g

    override fun n(): a0_2 = s

    override fun p(): r8.c = h

    override fun q(): a8.g = j_3

    override fun r(): ThreadAssert = f

    override fun s(): y8.f_2 = p

    override fun t(): r8.f_2 = m

    override fun w(): a8.j = t

    override fun y(): String = c

    /**
     * A later call replaces the stored value; the v8.c argument is kept as the wider v8.i type.
     */
    override fun a(value: v8.c) {
        y = value
    }

    /**
     * Also builds a new object on each call. Platform data, cache and VAST data come from the
     * caller, not from this instance's fields, and scope e is always appended.
     */
    override fun b(
        adPresenter: a9.d_2?,
        imageCacheManager: c9.g,
        platformData: r8.c,
        preloadedVastData: r8.f_2,
        adInfo: b8.q?,
        requiredInformation: List<*>
    ): z7.v = z7.v(adPresenter, imageCacheManager, platformData, preloadedVastData, adInfo, requiredInformation, e)

    override fun c(
        applicationModule: a_2,
        ad: b8.a_2,
        activityResultListener: a9.a_2,
        adId: String?,
        placementName: String,
        catalogFrameParams: String,
        eventFlow: MutableSharedFlow<d9.b>?,
        progressTracker: a8.h?,
        adStateTracker: a9.c
    ): z7.s_2 {
        // The distributor id comes from applicationModule, while jsEvaluator i and userId d come
        // from this instance. An a_2 other than this one changes only the parts read through it.
        val distributorId = applicationModule.y()
        val adProgressTracker = a8.d_2.b(i, distributorId, d, ad.type)
        // viewingState is built from the passed module's w() and P(), not from this instance's t
        // and e.
        val viewingState = b9.a_2(applicationModule.w(), applicationModule.P())
        val timers = c9.t_2()
        val networkClient = u8.b(applicationModule.j())
        val rewardHandler = b9.g()
        // The delegator receives applicationModule, which it also uses as its a_2 delegate, plus
        // the per-ad objects just built.
        val delegator = d_2(
            applicationModule,
            ad,
            activityResultListener,
            adId,
            placementName,
            catalogFrameParams,
            viewingState,
            eventFlow,
            adProgressTracker,
            timers,
            networkClient,
            rewardHandler,
            adStateTracker
        )
        return z7.s_2(delegator)
    }

}
