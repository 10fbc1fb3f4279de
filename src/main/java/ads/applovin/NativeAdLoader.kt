package ads.applovin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import app.touch.TouchRunnable
import com.applovin.mediation.nativeAds.MaxNativeAdView
import java.util.LinkedList
import java.util.Random
import java.util.TreeSet
import java.util.UUID

abstract class NativeAdLoader : NativeAdSource {

    companion object {
        /**
         * Every constructed loader registers itself here in init.
         */
        val instances = HashSet<NativeAdLoader>()
        val initLock = Object()
        /** Per-priority counters, reset to zero whenever a loader is created. */
        val priorityCounts = HashMap<String, Int>()
    }

    // ── Lifecycle state ───────────────────────────────────────────────────────
    @Volatile var active = false
    var context: Context? = null
    var activity: Activity? = null

    // ── Pending vs. ready queues ─────────────────────────────────────────────

    val lock = Object()

    /** Requests that have been dispatched but not yet resolved. */
    val pendingAds = HashSet<NativeAdRequest>()

    /** Ads that loaded successfully and are waiting to be delivered. */
    val readyAds = TreeSet<Pair<AdPriority, MaxNativeAdView>>(PairComparator())

    /** Ads that have been handed off for display. */
    val displayedAds = HashMap<Any, CachedNativeAd>()

    // ── Flow-control state ────────────────────────────────────────────────────
    @Volatile var enabled   = true
    @Volatile var initialized = false
    @Volatile var fillLevel = 0

    val random      = Random()

    /** Set once the refresh task has been scheduled. */
    @Volatile var scheduled = false

    val loadLock = Object()

    /** Pending UI requests waiting for an ad to become available. */
    val queue = LinkedList<PendingAdRequest>()

    /**
     * The counters map is shared across loaders, so constructing any loader resets all five
     * counters to zero for every loader.
     */
    init {
        instances.add(this)
        priorityCounts.put("max", 0)
        priorityCounts.put("high", 0)
        priorityCounts.put("medium", 0)
        priorityCounts.put("low-medium", 0)
        priorityCounts.put("low", 0)
    }

    /**
     * How many ads the loader wants to have on hand right now.
     *
     *  - Active mode → one or two slots, plus one more when nothing is ready.
     *  - Inactive mode → none; requests a fill once no ads are displayed.
     */
    fun computeCapacity(): Int {
        // Inactive loaders always report zero capacity; requestFill runs only when no ads are
        // displayed.
        if (!active) {
            if (displayedAds.size > 0) return 0
            requestFill()
            return 0
        }

        // The extra slot applies only when nothing is ready and fewer than three ads are
        // displayed.
        val needsExtraSlot = readyAds.size == 0 && displayedAds.size < 3
        // Converts nanoseconds to milliseconds, e.g. 2_500_000_000 ns becomes 2500 ms.
        val elapsed = Math.round((System.nanoTime() - 0L) * 1e-6)
        if (elapsed < 1_000L) {
            // fillLevel is read before the hook runs, so the reset decision uses the pre-refresh
            // value. Returns 2 or 3 in this branch, 1 or 2 otherwise.
            val previousFill = fillLevel
            refreshSlots()
            if (previousFill >= 2) reset() else refreshSlots()
            return 2 + if (needsExtraSlot) 1 else 0
        }
        return 1 + if (needsExtraSlot) 1 else 0
    }

    /**
     * True when the loader has room to request at least one more ad
     * and is not globally disabled.
     */
    fun canLoad(): Boolean {
        val available: Int
        // Ready and pending ads both count against capacity, e.g. capacity 3 with 1 ready and 1
        // pending leaves 1.
        synchronized(lock) { available = computeCapacity() - (readyAds.size + pendingAds.size) }
        return available > 0 && enabled
    }

    /**
     * Requests as many ads as [canLoad] allows.
     */
    fun loadAds() {
        if (!canLoad()) return

        synchronized(lock) {
            // Each request is added to pendingAds before it loads. This lowers the capacity check,
            // and a request whose loadAd throws still stays pending.
            while (canLoad()) {
                val request = NativeAdRequest(this, adLimit, activity)
                pendingAds.add(request)
                try {
                    request.loader.loadAd(request.buildRequest())
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Called once a request succeeds.
     * Promotes the ad from pending → ready, drains the queue, and
     * immediately tries to load more.
     */
    fun onAdReady(request: NativeAdRequest, view: MaxNativeAdView) {
        pendingAds.remove(request)
        synchronized(lock) {
            synchronized(lock) {
                // Every loaded ad enters the ready set at AdPriority.MAX.
                readyAds.add(Pair(AdPriority.MAX, view))
            }
            drainQueue()
        }
        refreshSlots()
        // fillLevel is capped at 2.
        if (2 > fillLevel) fillLevel++
        loadAds()
    }

    /**
     * Picks a random ad from [displayedAds].
     */
    fun pickRandomAd(): CachedNativeAd {
        // Expects displayedAds to be non-empty; drainQueue checks this before calling.
        var pool: List<CachedNativeAd> = ArrayList(displayedAds.values)

        // Single-item shortcut
        val allItems = pool.filterNotNull()
        if (allItems.size == 1) return allItems[0]

        val undisplayed = pool.filterNotNull()
        if (undisplayed.isNotEmpty()) pool = undisplayed

        val frequent = pool.filterNotNull()
        if (frequent.size >= 3) pool = frequent

        val indices = ArrayList<Int>()
        for (i in pool.indices) indices.add(i)
        random.nextInt(pool.size)
        val chosenIndex = if (indices.isEmpty()) -1 else indices[random.nextInt(indices.size)]
        return pool[if (chosenIndex == -1) 0 else chosenIndex]
    }

    /**
     * Dispatches as many pending requests as we have ads for.
     * Preferentially delivers a fresh ad from [readyAds]; falls back
     * to re-using a displayed ad once more than 25 seconds have passed.
     */
    fun drainQueue() {
        synchronized(lock) {
            while (true) {
                // Stops when there is nothing to hand out or no request is waiting.
                if (readyAds.size == 0 && displayedAds.size == 0) break
                val item = queue.poll() ?: break

                var ad: com.applovin.mediation.nativeAds.MaxNativeAdView? = null
                // adId is always empty, so every delivered ad is keyed by a fresh random UUID.
                val adId = ""

                try {
                    val entry = synchronized(lock) { readyAds.pollFirst() }
                    if (entry != null) {
                        ad = entry.second
                        val uniqueId = if (TextUtils.isEmpty(adId)) UUID.randomUUID().toString() else adId
                        displayedAds[uniqueId] = CachedNativeAd(entry.second)
                    } else {
                        val waitMs = Math.round((System.nanoTime() - 0L) * 1e-6)
                        // A displayed ad is reused only after more than 25_000 ms. It stays in
                        // displayedAds, so it can be delivered again.
                        if (displayedAds.size > 0 && waitMs > 25_000L) {
                            val cached = pickRandomAd()
                            ad = cached.view
                        }
                    }
                } catch (t: Throwable) {
                    // The request goes back to the head so queue order is kept when lookup throws.
                    queue.addFirst(item)
                    throw t
                }

                // With no ad available the request is put back first and draining stops until the
                // next call.
                if (ad == null) {
                    queue.addFirst(item)
                    return
                }

                try {
                    val task = NativeAdDeliveryTask(this, ad, item)
                    val action = TouchRunnable(task, 2)
                    // Runs inline on the main thread, otherwise posts there; if the looper check
                    // throws, it counts as off-main.
                    val onMainThread = runCatching { Looper.myLooper() == Looper.getMainLooper() }.getOrDefault(false)
                    if (onMainThread) {
                        action.run()
                    } else {
                        Handler(Looper.getMainLooper()).post(action)
                    }
                } catch (t: Throwable) {
                    throw t
                }
            }
        }
    }

    /**
     * One-time start; no-op on subsequent calls.
     * Kicks off the first batch of ad requests and schedules a
     * [LoaderRefreshTask].
     */
    fun start() {
        if (initialized) return

        // Only the first caller through the lock flips initialized.
        synchronized(initLock) {
            if (!initialized) initialized = true
        }

        if (!initialized) return

        synchronized(loadLock) {
            loadAds()
            // scheduled is checked under loadLock so the refresh task is scheduled once.
            if (!scheduled) {
                DelayedTaskScheduler.scheduleTask(LoaderRefreshTask(this))
                scheduled = true
            }
        }
    }

    // ── Abstract capacity hooks (implemented by concrete loaders) ─────────────

    /**
     * Called while computing capacity and after each loaded ad.
     */
    abstract fun refreshSlots()

    /**
     * Called while computing capacity once [fillLevel] has reached 2.
     */
    abstract fun reset()

    /**
     * Called when the loader is inactive and no ads are displayed.
     */
    abstract fun requestFill()

    /**
     * Value passed to each new [NativeAdRequest].
     */
    abstract val adLimit: Int
}
