/*
 * Drives one open-measurement session through its lifecycle via advanceState, which each lifecycle
 * method calls with a target state. Loading is allowed only from idle, and it sets the loaded flag
 * that VideoMediaTracker checks before sending media events. Impression needs a loaded state and
 * fires once per tracker. Finish works from any non-idle, unfinished state, tears the session down
 * and clears loaded. The constructor attaches the ad view, and friendly obstructions go into the
 * session's own list without duplicates; the empty media methods are overridden by
 * VideoMediaTracker.
 */
package com.bytedance.sdk.openadsdk.core.viewability;

import android.os.Handler;
import android.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import k.a_2;
import k.b;
import k.g;
import k.l_2;

import o.c;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.i0$d;
import unnamed.p0$b;
import unnamed.p0$c;
import unnamed.p0$d;
import unnamed.p0$g;
import unnamed.p0$h;
import unnamed.x0$f;

/**
 * Base tracker providing ad session and session context state management logic.
 */
public class ViewabilityTracker {
    /**
     * Session.
     */
    private final b adSession;

    /**
     * Session context.
     */
    private final a_2 sessionContext;

    /**
     * Session identifier.
     */
    protected String sessionId;

    /**
     * ImpressionEvent sent flag.
     */
    private boolean impressionFired = false;

    /**
     * State: loaded event sent.
     */
    protected boolean loaded = false;

    /**
     * Current state: 0 idle, 1 loaded, 2 loaded with VAST properties, 3 impression, 4 finished.
     */
    protected int state = 0;

    /**
     * Video properties.
     */
    protected l.e_2 vastProperties;

    /**
     * Constructor.
     *
     * @param adSession  Session.
     * @param adContext  Session context.
     * @param adView     Ad view.
     */
    public ViewabilityTracker(b adSession,
                              a_2 adContext, View adView) {
        this.adSession = adSession;
        this.sessionContext = adContext;
        // sessionId is copied once from the session's h_3 field at construction.
        this.sessionId = ((l_2) adSession).h_3;
        attachView(adView);
    }

    /**
     * AdSession Start, video content start play
     *
     * @param duration Total play length
     * @param muted    Mute
     */
    public void start(float duration, boolean muted) {

    }

    /**
     * AdEvents TrackEvent methods.
     *
     * @param eventType Ad event.
     */
    public void trackMediaEvent(int eventType) {

    }

    /**
     * AdSession Finish.
     */
    public void finish() {
        advanceState(4);
    }

    /**
     * Impression Event.
     */
    public void impression() {
        advanceState(3);
    }

    /**
     * Set mute status.
     *
     * @param muted Mute.
     */
    public void setMuted(boolean muted) {

    }

    /**
     * Trigger AdEvents Loaded.
     */
    public void triggerLoaded() {
        advanceState(1);
    }

    /**
     * Set skip status.
     *
     * @param skippable Skippable.
     * @param skipOffset Skip offset.
     */
    public void setSkippable(boolean skippable, float skipOffset) {

    }
    
    /**
     * Attach ad view.
     *
     * @param adView Ad view.
     */
    public void attachView(View adView) {
        // A null view or session is ignored, as is a session whose g_3 flag is set; finish sets
        // that flag, so no view can be attached afterwards.
        if (adView == null || adSession == null) {
            return;
        }
        l_2 adSessionImpl = (l_2) adSession;
        if (adSessionImpl.g_3) {
            return;
        }
        // Re-attaching the same view does nothing; a new view replaces the holder, and the state
        // publisher gets a fresh nanosecond timestamp and d set to 1.
        if (adSessionImpl.d.get() != adView) {
            adSessionImpl.d = new p.a_2(adView);
            x0$f statePublisher = adSessionImpl.e;
            statePublisher.e_4 = System.nanoTime();
            statePublisher.d = 1;
            // Detach the view from any other session that still references it.
            Collection<l_2> adSessions = Collections.unmodifiableCollection(p0$b.c.a);
            // The scan covers p0$b.c.a, the collection finish removes sessions from; a null or
            // empty collection skips it.
            if (adSessions != null && !adSessions.isEmpty()) {
                for (l_2 internalSession : adSessions) {
                    if (internalSession != adSessionImpl && internalSession.d.get() == adView) {
                        internalSession.d.clear();
                    }
                }
            }
        }
    }

    /**
     * Add friendly obstructions.
     */
    public void addFriendlyObstruction(View friendlyObstruction,
                               g friendlyObstructionPurpose) {
        // Ignored without a session or after finish; a null view throws only while the session is
        // still open.
        if (adSession == null) {
            return;
        }
        l_2 adSessionImpl = (l_2) adSession;
        if (adSessionImpl.g_3) {
            return;
        }
        if (friendlyObstruction == null) {
            throw new IllegalArgumentException("FriendlyObstruction is null");
        }
        ArrayList<p0$d> friendlyObstructionList = adSessionImpl.c_3;
        p0$d existingFriendlyObstruction = null;
        // Matching is by view identity, so adding the same view again, even with a different
        // purpose, keeps the first entry and its purpose.
        for (p0$d entry : friendlyObstructionList) {
            if (entry.a.get() == friendlyObstruction) {
                existingFriendlyObstruction = entry;
                break;
            }
        }
        if (existingFriendlyObstruction == null) {
            friendlyObstructionList.add(new p0$d(friendlyObstruction, friendlyObstructionPurpose));
        }

    }
    
    /**
     * Whether the loaded event has been sent.
     *
     * @return loaded.
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Advance current state.
     *
     * @param nextState Next state.
     */
    public void advanceState(int nextState) {
        if (adSession == null || sessionContext == null) {
            return;
        }
        // state moves only when a branch sets doAdvance; a failed guard, such as impression from
        // idle, leaves state unchanged without error.
        boolean doAdvance = false;
        switch (nextState) {
            // Loaded
            case 1:
                // Needs the SDK active and the tracker idle. The session's b() runs first, then
                // the loaded event is published once. A repeat triggerLoaded is skipped by the
                // state guard, but a session whose j flag is already set throws.
                if (OmSdk.isActive() && state == 0) {
                    adSession.b();
                    l_2 adSessionImpl = sessionContext.a;
                    c.d(adSessionImpl);
                    c.e(adSessionImpl);
                    if (!adSessionImpl.j) {
                        p0$g.a(adSessionImpl.e.f(), "publishLoadedEvent");
                        adSessionImpl.j = true;
                        loaded = true;
                        doAdvance = true;
                    } else {
                        throw new IllegalStateException("Loaded event can only be sent once");
                    }
                }
                break;

            // Loaded with VAST properties
            case 2:
                // Like state 1 but with a payload. Missing properties default to not skippable,
                // and skipOffset is included only when skippable, e.g. setSkippable(true, 5.0)
                // gives skippable true, skipOffset 5.0, plus autoPlay and position.
                if (OmSdk.isActive() && state == 0) {
                    adSession.b();
                    if (vastProperties == null) {
                        vastProperties = new l.e_2(false, null);
                    }

                    a_2 adSessionContext = sessionContext;
                    l.e_2 vastProperties = this.vastProperties;
                    c.a(vastProperties, "VastProperties is null");
                    l_2 adSessionImpl = adSessionContext.a;
                    c.d(adSessionImpl);
                    c.e(adSessionImpl);
                    boolean isSkippable = vastProperties.a;

                    JSONObject data = new JSONObject();
                    try {
                        data.put("skippable", isSkippable);
                        if (isSkippable) {
                            data.put("skipOffset", vastProperties.b);
                        }
                        data.put("autoPlay", vastProperties.c);
                        data.put("position", vastProperties.d);
                    } catch (JSONException e) {
                        o.b.a("VastProperties: JSON error", e);
                    }

                    if (!adSessionImpl.j) {
                        p0$g.a(adSessionImpl.e.f(), "publishLoadedEvent", data);
                        adSessionImpl.j = true;
                        loaded = true;
                        doAdvance = true;
                    } else {
                        throw new IllegalStateException("Loaded event can only be sent once");
                    }
                    this.vastProperties = null;
                }
                break;

            // Impression
            case 3:
                // Allowed only after a loaded state and only once per tracker; impressionFired
                // stays set even after finish.
                if (OmSdk.isActive() && !impressionFired
                        && (state == 1 || state == 2)) {
                    l_2 adSessionImpl = sessionContext.a;
                    c.c(adSessionImpl);
                    c.e(adSessionImpl);
                    // If the session is not running (f set and g_3 clear), b() is tried and any
                    // exception swallowed; the impression is published only if the session runs
                    // afterwards.
                    boolean running = adSessionImpl.f && !adSessionImpl.g_3;
                    if (!running) {
                        try {
                            adSessionImpl.b();
                        } catch (Exception e) {
                        }
                    }
                    running = adSessionImpl.f && !adSessionImpl.g_3;
                    if (running) {
                        if (adSessionImpl.i) {
                            throw new IllegalStateException("Impression event can only be sent once");
                        }
                        p0$g.a(adSessionImpl.e.f(), "publishImpressionEvent");
                        adSessionImpl.i = true;
                    }

                    // The impression counts as done even when nothing was published, so later
                    // impression calls do nothing.
                    impressionFired = true;
                    doAdvance = true;
                }
                break;

            // Finish
            case 4:
                // Finishing before loading or a second time is ignored.
                if (OmSdk.isActive()
                        && state != 0
                        && state != 4) {
                    l_2 adSessionImpl = (l_2) adSession;
                    // Teardown runs once per session: view and obstruction list are cleared, g_3
                    // is set, finishSession is published, and the session leaves both registry
                    // collections.
                    if (!adSessionImpl.g_3) {
                        adSessionImpl.d.clear();
                        if (!adSessionImpl.g_3) {
                            adSessionImpl.c_3.clear();
                        }
                        adSessionImpl.g_3 = true;
                        p0$g.a(adSessionImpl.e.f(), "finishSession");
                        p0$b registry = p0$b.c;
                        // The size is read before removal so global teardown runs only when this
                        // call empties a non-empty active list, e.g. 1 active session before and 0
                        // after.
                        boolean hadActiveSessions = registry.b.size() > 0;
                        registry.a.remove(adSessionImpl);
                        ArrayList<l_2> activeSessions = registry.b;
                        activeSessions.remove(adSessionImpl);
                        // The last active session is gone: stop processing and observing.
                        if (hadActiveSessions && activeSessions.size() == 0) {
                            p0$h volumeHolder = p0$h.a();
                            r.b walker = r.b.h;
                            Handler handler = r.b.j;
                            if (handler != null) {
                                handler.removeCallbacks(r.b.l);
                                r.b.j = null;
                            }
                            walker.a.clear();
                            r.b.i.post(new r.a_2(walker));
                            p0$c sdkState = p0$c.e;
                            sdkState.b_4 = false;
                            sdkState.c = false;
                            sdkState.d = null;
                            i0$d volumeObserver = volumeHolder.d;
                            volumeObserver.a.getContentResolver().unregisterContentObserver(volumeObserver);
                        }
                        // The state publisher is released last and nulled, so later events on this
                        // session find no publisher.
                        adSessionImpl.e.e();
                        adSessionImpl.e = null;
                    }
                    // loaded is cleared even if the session was already finished, which stops
                    // VideoMediaTracker from sending further events.
                    loaded = false;
                    doAdvance = true;
                }
                break;
        }

        // Values of nextState outside 1 to 4 match no case and leave state unchanged.
        if (doAdvance) {
            state = nextState;
        }
    }

    /**
     * Add all friendly overlays.
     *
     * @param friendlyObstructionSet FriendlyObstruction collection,
     *                               pair=(view object, view type)
     */
    public void addFriendlyObstructions(Set<Pair<View, g>> friendlyObstructionSet) {
        // Each pair goes through addFriendlyObstruction, so duplicates are skipped, and a null
        // view throws partway through with earlier pairs already added.
        for (Pair<View, g> friendlyObstruction : friendlyObstructionSet) {
            addFriendlyObstruction(friendlyObstruction.first, friendlyObstruction.second);
        }
    }
}
