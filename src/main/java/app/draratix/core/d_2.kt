/*
 * Holds the objects for one ad display. Through Kotlin's by delegation, every a_2 member it does
 * not override is forwarded to applicationModule, so shared services remain those of that module.
 * Its own getters return the per-ad constructor arguments, and b.c(...) creates a new instance per
 * call.
 */
package app.draratix.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class d_2(
    applicationModule: a_2,
    ad: b8.a_2,
    activityResultListener: a9.a_2,
    adId: String?,
    placementName: String,
    catalogFrameParams: String,
    viewingState: b9.a_2,
    eventFlow: MutableSharedFlow<d9.b>?,
    adProgressTracker: a8.h,
    timers: c9.t_2,
    networkClient: u8.b,
    rewardHandler: b9.g,
    adStateTracker: a9.c
) : b0_2, a_2 by applicationModule {

    /**
     * The same module the delegation forwards to, kept as a field as well.
     */
    @JvmField val b: a_2 = applicationModule
    @JvmField val c: b8.a_2 = ad
    @JvmField val d: a9.a_2 = activityResultListener
    @JvmField val e: String? = adId
    @JvmField val f: String = placementName
    @JvmField val g: String = catalogFrameParams
    /**
     * Several fields use a wider type than their argument: viewingState as b9.b and
     * adProgressTracker as a8.c. eventFlow is kept only as a read-only SharedFlow.
     */
    @JvmField val h: b9.b = viewingState
    @JvmField val i: SharedFlow<d9.b>? = eventFlow
    @JvmField val j: a8.c = adProgressTracker
    @JvmField val k: c9.o_2 = timers
    @JvmField val l: u8.j = networkClient
    @JvmField val m: b9.h = rewardHandler
    @JvmField val n: a9.c = adStateTracker

    override fun F(): a9.c = n

    override fun K(): b8.a_2 = c

    override fun e(): u8.j = l

    override fun g(): b9.h = m

    override val placementName: String
        get() = f

    override fun m(): a9.a_2 = d

    override fun o(): SharedFlow<d9.b>? = i

    override fun u(): c9.o_2 = k

    override fun v(): b9.b = h

    override fun x(): String? = e

    override fun z(): String = g

    /**
     * A separate overload from a_2's d(adPresenter, adInfo), which is not overridden here and
     * still forwards to applicationModule.
     */
    override fun d(): a8.c = j

}
