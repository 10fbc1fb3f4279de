/*
 * Applies a fetched UserProfile to the app's shared ad, survey and offerwall state, acting as a
 * one-argument callback. invoke copies profile values into the AdsBootstrap object and fills in
 * missing ad unit ids. It then starts, in a fixed order, AppLovin, the survey SDKs, each enabled
 * offerwall, the survey host, the survey wall and a background attributes load. Most SDKs are
 * reached through process-wide singletons created lazily with double-checked locking, so a later
 * invoke reuses them, and an existing survey host is torn down and reconfigured rather than
 * replaced. An empty pollfishKey stops the sequence at the require check: offerwalls are already
 * set up by then, but the survey host and survey wall never start.
 */
package app.ads

import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import api.UserProfile
import com.applovin.sdk.AppLovinSdk
import com.ironsource.mediationsdk.IronSource
import com.fenrinix.data.attributes.viewModel.AttributesViewModel
import com.offertoro.sdk.exception.OTException
import com.tapjoy.Tapjoy
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mediation.AdLoadState
import ads.applovin.AdsInitializerManager
import ads.applovin.AppLovinInitListener
import offerwallcore.OfferwallApiHolder
import offerwallcore.OfferwallController
import offerwallcore.OfferwallInitCallback
import offerwallnet.OfferwallApi
import offerwalls.AyetOfferwall
import offerwalls.IronSourceOfferwall
import offerwalls.IronSourceOfferwallListener
import offerwalls.OffertoroOfferwall
import offerwalls.OffertoroOfferwallListener
import offerwalls.OfferwallRegistry
import offerwalls.TapjoyOfferwall
import offerwalls.TapjoyPlacementListener
import offerwalls.UserOfferwall
import offerwallsettings.OfferwallCredentials
import offerwallutils.OfferwallUtils
import rewards.ApplicationStartTask
import rewards.ContextStartTask
import rewards.RewardSdk
import surveyapi.SurveyCallbacks
import surveyapi.SurveyClient
import surveyapi.SurveyCredentials
import surveycore.ExecutorProvider
import surveycore.RequestIdentity
import surveycore.SessionFactory
import surveycore.SurveyListenerBridge
import surveyhost.SurveyHost
import surveyparams.SurveyParams
import surveysettings.SettingsFactory
import survey.SurveyManager
import surveywall.SurveyWallErrorHandler
import surveywall.SurveyWallState
import surveywall.SurveyWallSuccessHandler
import surveywall.SurveyWallWarmup
import unnamed.RetentionTracker
import unnamed.SurveyWallService

/**
 * Callback run with the UserProfile returned by the config fetch. The three ad id arguments are
 * only tested for null, which decides which unit ids get the default fallback. activity, userId
 * and testDevicesIds are handed on to the SDKs started in invoke. Lambda<Unit>(1) records an arity
 * of one, matching the (UserProfile) -> Unit function type.
 */
class RemoteConfigHandler(
        adId: Int?,
        @JvmField val primaryAdId: Int?,
        @JvmField val secondaryAdId: Int?,
        @JvmField val tertiaryAdId: Int?,
        @JvmField val activity: FragmentActivity,
        @JvmField val userId: String,
        @JvmField val showConsent: () -> Unit,
        @JvmField val testDevicesIds: ArrayList<String>,
        @JvmField val viewModel: Ref.ObjectRef<AttributesViewModel>,
) : Lambda<Unit>(1), (UserProfile) -> Unit {
    /**
     * Points at the AdsBootstrap object itself, so every write through this field changes state
     * shared across the process.
     */
    @JvmField
    val bootstrap: AdsBootstrap = AdsBootstrap

    /**
     * Runs once per successful config fetch, on whatever thread calls it. Shared state is written
     * first so that the SDKs started below can read it.
     */
    override fun invoke(userProfile: UserProfile) {
        AdsBootstrap.logDebug("getConfig is fetched successfully")
        bootstrap.session = userProfile
        bootstrap.viewCache = userProfile.viewCache
        // A null apiKey falls back to the fixed string "20-1000"; an empty string is kept as is.
        bootstrap.apiKey = userProfile.apiKey ?: "20-1000"
        bootstrap.loggingEnabled = userProfile.loggingEnabled
        // The comparison with true turns a null flag into false.
        bootstrap.consentShown = userProfile.consentShown == true
        AdLoadState.flushing = false
        // A null adsDisabled counts as enabled; only an explicit true skips the unit id fallbacks
        // and the AppLovin start.
        if (userProfile.adsDisabled != true) {
            val adConfig = userProfile.adConfig
            // Requested ad slots without their own unit id fall back to the default unit id
            if (primaryAdId != null) {
                val primaryUnitId = adConfig.primaryUnitId
                // Example: with primaryAdId = 5 and primaryUnitId = "", primaryUnitId takes
                // defaultUnitId. With primaryAdId = null the slot is left untouched, even if it is
                // empty.
                if (primaryUnitId == null || primaryUnitId.isEmpty()) {
                    adConfig.primaryUnitId = adConfig.defaultUnitId
                }
            }
            if (secondaryAdId != null) {
                val secondaryUnitId = adConfig.secondaryUnitId
                if (secondaryUnitId == null || secondaryUnitId.isEmpty()) {
                    adConfig.secondaryUnitId = adConfig.defaultUnitId
                }
            }
            if (tertiaryAdId != null) {
                val tertiaryUnitId = adConfig.tertiaryUnitId
                if (tertiaryUnitId == null || tertiaryUnitId.isEmpty()) {
                    adConfig.tertiaryUnitId = adConfig.defaultUnitId
                }
            }
        }
        // Assigned whether or not ads are disabled, so AdsBootstrap always holds the latest
        // adConfig.
        bootstrap.adManager = userProfile.adConfig
        if (userProfile.adsDisabled != true) {
            // Double-checked locking: the second null test inside synchronized stops two threads
            // from both creating a manager.
            if (AdsInitializerManager.instance == null) {
                synchronized(AdsInitializerManager::class.java) {
                    if (AdsInitializerManager.instance == null) {
                        AdsInitializerManager.instance = AdsInitializerManager(activity)
                    }
                }
            }

            val adsInitializerManager = AdsInitializerManager.instance
            if (adsInitializerManager != null) {
                AdsBootstrap.logDebug("AdsInitializerManager initialize method is called successfully")
                // The mediation provider is set before initializeSdk so that initialisation runs
                // under MAX. The listener receives showConsent along with the test devices,
                // manager and user id.
                AppLovinSdk.getInstance(activity).setMediationProvider("max")
                AppLovinSdk.initializeSdk(activity, AppLovinInitListener(testDevicesIds, adsInitializerManager, activity, userId, showConsent))
            }
        }
        val pollfishKey = userProfile.pollfishKey
        val bitlabsKey = userProfile.bitlabsKey
        // A null key becomes "", which makes the isNotEmpty check in the IronSource block skip
        // initialisation.
        val ironSourceKey = userProfile.ironSourceKey ?: ""
        val offertoroAppKey = userProfile.offertoroAppKey
        val offertoroSecret = userProfile.offertoroSecret
        val theoremReachKey = userProfile.theoremReachKey
        val barText = userProfile.barText
        val barColorHex = userProfile.barColorHex
        val tapjoyEnabled = userProfile.tapjoyEnabled
        val offertoroEnabled = userProfile.offertoroEnabled
        val ironSourceEnabled = userProfile.ironSourceEnabled
        val attributionEnabled = userProfile.attributionEnabled
        val surveyAppId = userProfile.surveyAppId
        val surveyAppSecret = userProfile.surveyAppSecret
        val ayetKey = userProfile.ayetKey
        val ayetEnabled = userProfile.ayetEnabled
        val userOfferwallEnabled = userProfile.userOfferwallEnabled

        AdsBootstrap.logDebug("SurveysInitUtil initSurveys method is called successfully")
        val theoremReach = theoremreach.com.theoremreach.b.c()
        theoremreach.com.theoremreach.b.c()
        theoremreach.com.theoremreach.b.c().d = WeakReference(activity)
        theoremreach.com.theoremreach.b.c().b_4 = userId
        theoremreach.com.theoremreach.b.c().a = theoremReachKey
        val carrierTarget = theoremreach.com.theoremreach.b.c()
        try {
            // getSystemService may return null or throw. Every failure path stores an empty
            // carrier name, so the field is never left unset by this block.
            val telephonyManager = activity.getSystemService("phone") as TelephonyManager?
            if (telephonyManager != null && telephonyManager.simOperatorName != null) {
                carrierTarget.f = telephonyManager.simOperatorName
            } else {
                carrierTarget.f = ""
            }
        } catch (e: Exception) {
            carrierTarget.f = ""
        }
        theoremreach.com.theoremreach.b.c().h(activity)
        // Example: a device reporting brand "google" and model "Pixel 7" yields "google Pixel 7".
        theoremreach.com.theoremreach.b.c().h = Build.BRAND + " " + Build.MODEL
        // The API level is stored as text, for example "34".
        theoremreach.com.theoremreach.b.c().g = Build.VERSION.SDK_INT.toString()
        theoremreach.com.theoremreach.b.c().i()
        theoremreach.com.theoremreach.b.c().o = "TheoremReach"
        theoremreach.com.theoremreach.b.c()
        theoremReach.o = barText
        theoremReach.n = barColorHex

        // Runs only when the app id, the secret and userId are all non-empty. Otherwise this
        // survey manager is not created and SurveyContext is left as it was.
        if (!surveyAppId.isNullOrEmpty() && !surveyAppSecret.isNullOrEmpty() && userId.isNotEmpty()) {
            SurveyContext.activity = activity
            val surveyCallbacks = SurveyCallbacks()
            val surveyCredentials = SurveyCredentials(surveyAppId ?: "YOUR_SURVEY_APP_ID", userId, surveyAppSecret ?: "YOUR_SURVEY_APP_SECRET", surveyCallbacks)
            val surveyClient = SurveyClient(surveyCredentials)
            val surveyManager = SurveyManager(surveyClient)
            // The null-handler guard posts startTask to the main looper only once per manager.
            if (surveyManager.handler == null) {
                val handler = Handler(Looper.getMainLooper())
                surveyManager.handler = handler
                handler.post(surveyManager.startTask)
            }
            SurveyContext.manager = surveyManager
            surveyManager.addListener(SurveyManagerListener())
            val currentManager = SurveyContext.manager
            // Applies the same guard to whatever manager SurveyContext now holds, so a manager
            // stored there without a handler still gets started.
            if (currentManager != null && currentManager.handler == null) {
                val handler = Handler(Looper.getMainLooper())
                currentManager.handler = handler
                handler.post(currentManager.startTask)
            }
        }

        // The registry is process-wide. Providers are appended in the order Tapjoy, user
        // offerwall, Ayet, Offertoro, IronSource, and each is added only when its enabled flag is
        // set.
        if (OfferwallRegistry.instance == null) {
            synchronized(OfferwallRegistry::class.java) {
                if (OfferwallRegistry.instance == null) {
                    OfferwallRegistry.instance = OfferwallRegistry()
                }
            }
        }
        val registry = OfferwallRegistry.instance
        if (registry != null) {
            // A null ayetKey falls back to "YOUR_AYET_API_KEY", which is then used for every
            // RewardSdk call below.
            val ayetApiKey = ayetKey ?: "YOUR_AYET_API_KEY"
            if (tapjoyEnabled) {
                if (TapjoyOfferwall.instance == null) {
                    synchronized(TapjoyOfferwall::class.java) {
                        if (TapjoyOfferwall.instance == null) {
                            TapjoyOfferwall.instance = TapjoyOfferwall()
                        }
                    }
                }
                val tapjoyOfferwall = TapjoyOfferwall.instance
                if (tapjoyOfferwall != null) {
                    Tapjoy.setUserID(userId)
                    // The user id is set before the "OFFERWALL" placement is requested so content
                    // loads for this user. The placement may be null, in which case no content is
                    // requested.
                    val placement = Tapjoy.getPlacement("OFFERWALL", TapjoyPlacementListener(tapjoyOfferwall))
                    tapjoyOfferwall.placement = placement
                    placement?.requestContent()
                }
                if (tapjoyOfferwall != null) {
                    registry.providers.add(tapjoyOfferwall)
                }
            }
            if (attributionEnabled) {
                AdsBootstrap.startAttribution(activity)
            }
            if (userOfferwallEnabled) {
                if (UserOfferwall.instance == null) {
                    synchronized(UserOfferwall::class.java) {
                        if (UserOfferwall.instance == null) {
                            UserOfferwall.instance = UserOfferwall()
                        }
                    }
                }
                val userOfferwall = UserOfferwall.instance
                if (userOfferwall != null) {
                    // setup runs before registration so the provider holds the activity and user
                    // id by the time it is registered.
                    userOfferwall.setup(activity, userId)
                }
                if (UserOfferwall.instance == null) {
                    synchronized(UserOfferwall::class.java) {
                        if (UserOfferwall.instance == null) {
                            UserOfferwall.instance = UserOfferwall()
                        }
                    }
                }
                val registeredUserOfferwall = UserOfferwall.instance
                if (registeredUserOfferwall != null) {
                    registry.providers.add(registeredUserOfferwall)
                }
            }
            if (ayetEnabled) {
                if (AyetOfferwall.instance == null) {
                    synchronized(AyetOfferwall::class.java) {
                        if (AyetOfferwall.instance == null) {
                            AyetOfferwall.instance = AyetOfferwall()
                        }
                    }
                }
                if (AyetOfferwall.instance != null) {
                    val application = activity.application
                    val callback = kotlin.jvm.internal.j()
                    // getInstance is called between the static assignments. The fields it reads
                    // (context, application, userId, callback) are in place before register uses
                    // apiKey and userId.
                    RewardSdk.getInstance(application, ayetApiKey)
                    val applicationContext = application.applicationContext
                    RewardSdk.context = applicationContext
                    RewardSdk.getInstance(application, ayetApiKey)
                    RewardSdk.application = application
                    RewardSdk.getInstance(application, ayetApiKey)
                    RewardSdk.userId = userId
                    RewardSdk.getInstance(application, ayetApiKey)
                    RewardSdk.callback = callback
                    RewardSdk.getInstance(application, ayetApiKey)
                    val lifecycleCallbacks = RewardSdk.LifecycleCallbacks()
                    RewardSdk.lifecycleCallbacks = lifecycleCallbacks
                    // Registered on the application, so the callbacks see every activity from then
                    // on, not only this one.
                    RewardSdk.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                    RewardSdk.register(application, RewardSdk.apiKey, RewardSdk.userId, null)
                    val retentionTracker = RetentionTracker()
                    val lastRetentionCheck = PreferenceManager.getDefaultSharedPreferences(application)
                            .getLong("ayet_last_retention_check", 0L)
                    // Retention is reported at most once every three hours
                    if (System.currentTimeMillis() - lastRetentionCheck >= 10800000L) {
                        val editor = PreferenceManager.getDefaultSharedPreferences(application)
                                .edit()
                        // The new timestamp is saved with a synchronous commit before the task
                        // runs, so a task that fails still waits the full interval before the next
                        // attempt.
                        editor.putLong("ayet_last_retention_check", System.currentTimeMillis())
                        editor.commit()
                        val task = retentionTracker.RetentionTask(application)
                        task.execute()
                    }
                    // Both start tasks run on every invoke with Ayet enabled, whatever the outcome
                    // of the retention check.
                    ApplicationStartTask(application).execute()
                    val context = RewardSdk.context
                    ContextStartTask(context).execute()
                }
                if (AyetOfferwall.instance == null) {
                    synchronized(AyetOfferwall::class.java) {
                        if (AyetOfferwall.instance == null) {
                            AyetOfferwall.instance = AyetOfferwall()
                        }
                    }
                }
                val ayetOfferwall = AyetOfferwall.instance
                if (ayetOfferwall != null) {
                    registry.providers.add(ayetOfferwall)
                }
            }
            if (offertoroEnabled) {
                if (OffertoroOfferwall.instance == null) {
                    synchronized(OffertoroOfferwall::class.java) {
                        if (OffertoroOfferwall.instance == null) {
                            OffertoroOfferwall.instance = OffertoroOfferwall()
                        }
                    }
                }
                val offertoroOfferwall = OffertoroOfferwall.instance
                if (offertoroOfferwall != null) {
                    // Credentials are written into the shared singleton before the completeness
                    // check. A null app key, secret or user id leads to notifyError with code 2
                    // instead of an API init.
                    val credentials = OfferwallCredentials.getInstance()
                    credentials.appId = offertoroAppKey
                    credentials.secretKey = offertoroSecret
                    credentials.userId = userId
                    val controller = OfferwallController.getInstance()
                    OfferwallUtils.init(activity)
                    val currentCredentials = OfferwallCredentials.getInstance()
                    if (currentCredentials.appId != null && currentCredentials.secretKey != null && currentCredentials.userId != null) {
                        val apiHolder = OfferwallApiHolder.getInstance()
                        // The API object is created once and reused on later calls.
                        if (apiHolder.api == null) {
                            apiHolder.api = OfferwallApi()
                        }
                        val appId = OfferwallCredentials.getInstance().appId
                        val secretKey = OfferwallCredentials.getInstance().secretKey
                        try {
                            val api = apiHolder.api
                            val initCallback = OfferwallInitCallback()
                            api.initialize(appId, secretKey, initCallback)
                        } catch (e: OTException) {
                            // An OTException is only printed; the listener below is still
                            // installed.
                            e.printStackTrace()
                        }
                    } else {
                        controller.notifyError(2, "OfferWall SDK not initialized")
                    }
                    // Installed on both the success and the error path, so the offerwall receives
                    // controller events either way.
                    OfferwallController.getInstance().listener = OffertoroOfferwallListener(offertoroOfferwall)
                }
                if (OffertoroOfferwall.instance == null) {
                    synchronized(OffertoroOfferwall::class.java) {
                        if (OffertoroOfferwall.instance == null) {
                            OffertoroOfferwall.instance = OffertoroOfferwall()
                        }
                    }
                }
                val registeredOffertoroOfferwall = OffertoroOfferwall.instance
                if (registeredOffertoroOfferwall != null) {
                    registry.providers.add(registeredOffertoroOfferwall)
                }
            }
            if (ironSourceEnabled) {
                if (IronSourceOfferwall.instance == null) {
                    synchronized(IronSourceOfferwall::class.java) {
                        if (IronSourceOfferwall.instance == null) {
                            IronSourceOfferwall.instance = IronSourceOfferwall()
                        }
                    }
                }
                val ironSourceOfferwall = IronSourceOfferwall.instance
                // IronSource is initialised only with a non-empty key and user id, but the
                // offerwall is still registered below when they are missing.
                if (ironSourceOfferwall != null && ironSourceKey.isNotEmpty() && userId.isNotEmpty()) {
                    IronSource.setUserId(userId)
                    IronSource.init(activity, ironSourceKey)
                    IronSource.setOfferwallListener(IronSourceOfferwallListener(ironSourceOfferwall))
                }
                if (IronSourceOfferwall.instance == null) {
                    synchronized(IronSourceOfferwall::class.java) {
                        if (IronSourceOfferwall.instance == null) {
                            IronSourceOfferwall.instance = IronSourceOfferwall()
                        }
                    }
                }
                val registeredIronSourceOfferwall = IronSourceOfferwall.instance
                if (registeredIronSourceOfferwall != null) {
                    registry.providers.add(registeredIronSourceOfferwall)
                }
            }
        }

        // The same SurveyEventListener object fills every listener slot in both the params and the
        // bridge below.
        val eventListener = SurveyEventListener
        val condition = pollfishKey.isEmpty().not()

        // An empty userId is passed as null, not "".
        val uid = if (userId.isEmpty()) null else userId

        // An empty pollfishKey makes require throw IllegalArgumentException, ending invoke here.
        require(condition) { "`API KEY should not be empty`" }
        val options =
                SurveyParams(
                        pollfishKey,
                        uid,
                        true,
                        true,
                        true,
                        eventListener,
                        eventListener,
                        eventListener,
                        eventListener,
                        eventListener,
                        eventListener,
                )

        // The first call creates the host. Later calls keep the existing host and rebuild its
        // session with the new options.
        if (SurveyHost.instance == null) {
            SurveyHost.instance = SurveyHost(options, activity)
        } else {
            val currentHost = SurveyHost.instance
            if (currentHost != null) {
                // Tear down the running session before re-initialising with the new options
                currentHost.listeners = null
                currentHost.core.presenter().dismiss()
                val watcher = currentHost.core.watcher
                // The connectivity listener and observer are removed so the old watcher stops
                // reacting before a new one replaces it.
                val notifier = watcher.source.connectivity()
                val watcherListener = watcher.listener
                notifier.listeners.remove(watcherListener)
                watcher.registry.unregister(watcher.observer)
                // The provider is created lazily. Its background and network executors are stopped
                // with shutdownNow, which interrupts running tasks rather than waiting for them.
                var executorProvider = ExecutorProvider.instance
                if (executorProvider == null) {
                    executorProvider = ExecutorProvider(ExecutorProvider.defaultExecutors)
                    ExecutorProvider.instance = executorProvider
                }
                val executors = executorProvider.executors
                val backgroundExecutor = executors.backgroundExecutor
                if (backgroundExecutor != null) {
                    backgroundExecutor.shutdownNow()
                }
                val networkExecutor = executors.networkExecutor
                if (networkExecutor != null) {
                    networkExecutor.shutdownNow()
                }
                currentHost.activityRef = WeakReference(activity)
                val core = currentHost.core
                // The second argument is true when FLAG_DEBUGGABLE is clear. For example, a
                // release build without the flag passes true, and a debuggable build passes false.
                val settings = SettingsFactory.create(options, (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0)
                core.settingsStore.value.update(settings)
                core.presenter().configure(settings)
                val identity = RequestIdentity(settings.identityKey, settings.identitySecret)
                val presenter = core.presenter()
                // The static identity and presenter must be set before SessionFactory.create,
                // which builds the new watcher assigned just below.
                SessionFactory.identity = identity
                SessionFactory.presenter = presenter
                core.attach(activity)
                core.watcher = SessionFactory.create(activity)
                // The listener bridge is reinstalled last, once the new session is fully
                // configured.
                currentHost.listeners = SurveyListenerBridge(eventListener, null, eventListener, eventListener, eventListener, eventListener, eventListener)
            }
        }
        val host = SurveyHost.instance
        if (host != null) {
            // Starts the presenter on either the new or the reconfigured host.
            host.core.presenter().start()
        }
        SurveyWallState.token = bitlabsKey
        SurveyWallState.uid = userId
        // The client is built from bitlabsKey and userId. Token and uid are also stored for later
        // reads.
        SurveyWallState.client = SurveyWallService.Client(bitlabsKey, userId)
        // Warmup runs on its own thread so invoke does not block on it.
        Thread(SurveyWallWarmup(activity)).start()
        val surveyWallClient = SurveyWallState.client
        if (surveyWallClient != null) {
            val onSuccess = SurveyWallSuccessHandler()
            val onError = SurveyWallErrorHandler()
            // enqueue is asynchronous, so the success and error handlers run later and invoke
            // returns first.
            surveyWallClient.api.request().enqueue(SurveyWallService.ResponseCallback(onSuccess, onError))
        }
        // Launched in GlobalScope, so the attributes load is not cancelled with the activity's
        // lifecycle.
        GlobalScope.launch(block = AttributesLoadJob(activity, viewModel))
    }
}
