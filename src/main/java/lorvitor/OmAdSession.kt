/*
 * Defines the session contract for Open Measurement tracking, with OmAdSessionDefaults holding
 * shared implementations that work on the OM SDK session object directly. Each helper reads
 * session.adSession and skips the OM work when it is null. The finish, register and remove helpers
 * also cast it to l_2 and act only while its g_3 flag is false, which finishSession sets to true.
 */
package lorvitor

import android.os.Handler
import android.view.View
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.g
import com.iab.omid.library.jungroup.adsession.l_2
import java.util.Collections

interface OmAdSession {
    fun createTracker(value: Float): b9.f_2

    fun release()

    fun registerAdView(view: View?)

    fun addFriendlyObstruction(view: View?, purpose: g)

    fun finishSession()

    /**
     * Nullable: every default helper treats null as no session to act on.
     */
    val adSession: com.iab.omid.library.jungroup.adsession.b?

    fun startSession()
}

object OmAdSessionDefaults {
    /**
     * The g_3 check and assignment make the OM steps run once per session; later calls go straight
     * to release.
     */
    fun finishSession(session: OmAdSession) {
        val adSession = session.adSession
        if (adSession != null) {
            val omidSession = adSession as l_2
            if (!omidSession.g_3) {
                omidSession.d.clear()
                if (!omidSession.g_3) {
                    omidSession.c.clear()
                }
                omidSession.g_3 = true
                val publisher = omidSession.e
                com.iab.omid.library.jungroup.b.f_2.a.a(publisher.c(), "finishSession")
                val registry = com.iab.omid.library.jungroup.b.a_2.c
                // Read before and after removing this session, so the teardown below runs only
                // when this removal turns b() from true to false.
                val hadActiveSessions = registry.b()
                registry.a.remove(omidSession)
                registry.b.remove(omidSession)
                // stop the OM SDK machinery once the last active session is gone
                if (hadActiveSessions && !registry.b()) {
                    val manager = com.iab.omid.library.jungroup.b.g.a()
                    val walker = com.iab.omid.library.jungroup.walking.b.g
                    val handler: Handler? = com.iab.omid.library.jungroup.walking.b.i
                    // Removing k before nulling i stops its pending callbacks; when i is already
                    // null that step is skipped.
                    if (handler != null) {
                        handler.removeCallbacks(com.iab.omid.library.jungroup.walking.b.k)
                        com.iab.omid.library.jungroup.walking.b.i = null
                    }
                    walker.a.clear()
                    com.iab.omid.library.jungroup.walking.b.h.post(com.iab.omid.library.jungroup.walking.a_2(walker))
                    val state = com.iab.omid.library.jungroup.b.b.d
                    state.a = false
                    state.b_4 = false
                    state.c = null
                    val observer = manager.d
                    observer.a.contentResolver.unregisterContentObserver(observer)
                }
                omidSession.e.b()
                omidSession.e = null
            }
        }
        // Reached even when adSession is null or already finished, so release can run more than
        // once per session.
        session.release()
    }

    fun registerAdView(session: OmAdSession, view: View?) {
        val adSession = session.adSession
        if (adSession != null) {
            val omidSession = adSession as l_2
            if (!omidSession.g_3) {
                com.iab.omid.library.jungroup.d.c.a(view, "AdView is null")
                // Identity check: registering the same view again keeps the current timestamp and
                // state, while any other view resets both.
                if (omidSession.b() !== view) {
                    omidSession.d = com.iab.omid.library.jungroup.e.a_2(view)
                    val publisher = omidSession.e
                    publisher.e = System.nanoTime()
                    publisher.d = com.iab.omid.library.jungroup.publisher.a_2.a_3.AD_STATE_IDLE
                    // detach the view from any other session that still tracks it
                    val collection = Collections.unmodifiableCollection(com.iab.omid.library.jungroup.b.a_2.c.a)
                    if (collection != null && !collection.isEmpty()) {
                        for (other in collection as Collection<l_2>) {
                            // Example: registering view V on S1 while S2 also tracks V clears S2's
                            // d but leaves S1's new d in place.
                            if (other !== omidSession && other.b() === view) {
                                other.d.clear()
                            }
                        }
                    }
                }
            }
        }
    }

    fun addFriendlyObstruction(session: OmAdSession, view: View?, type: g) {
        try {
            // Unlike the other helpers this does not check g_3 and passes a null third argument;
            // an IllegalArgumentException is logged and swallowed, so callers get no failure
            // signal.
            session.adSession?.a(view, type, null)
        } catch (iae : IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with error msg - ${iae.localizedMessage}")
        }
    }

    fun removeFriendlyObstruction(session: OmAdSession, view: View?) {
        try {
            val adSession = session.adSession
            if (adSession != null) {
                val omidSession = adSession as l_2
                if (!omidSession.g_3) {
                    val obstruction = omidSession.a(view)
                    // A null from a(view) leaves c unchanged.
                    if (obstruction != null) {
                        omidSession.c.remove(obstruction)
                    }
                }
            }
        } catch (iae : IllegalArgumentException) {
            DraraTixLog.e("Error removing registered obstruction with error msg - ${iae.localizedMessage}")
        }
    }
}
