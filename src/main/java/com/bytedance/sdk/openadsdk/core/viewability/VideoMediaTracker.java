/*
 * Reports video playback to an open-measurement session through the media-events object created by
 * OmSessionFactory.createMediaTracker. Every event is dropped until the base tracker's loaded flag
 * is set, so setSkippable (or triggerLoaded) must run first. start then publishes duration and
 * volumes, and trackMediaEvent maps integer codes to named events or JSON payloads. The muted
 * field is shared between setMuted and the volume-change event, which derives its player volume
 * from it.
 */
package com.bytedance.sdk.openadsdk.core.viewability;

import android.view.View;

import androidx.annotation.NonNull;

import k.l_2;

import l.b;

import o.c;

import org.json.JSONObject;

import unnamed.p0$g;
import unnamed.p0$h;

public class VideoMediaTracker extends ViewabilityTracker {
    /**
     * Media event.
     */
    @NonNull
    private final b mediaEvents;
    
    /**
     * Mute.
     */
    private boolean muted;
    
    /**
     * Constructor.
     *
     * @param adSession   Session.
     * @param adContext   Session context.
     * @param adView      Ad view.
     * @param mediaEvents Media event.
     */
    public VideoMediaTracker(@NonNull k.b adSession,
                             @NonNull k.a_2 adContext,
                             @NonNull View adView,
                             @NonNull b mediaEvents) {
        super(adSession, adContext, adView);
        this.mediaEvents = mediaEvents;
    }
    
    /**
     * Set skip status.
     *
     * @param skippable  Skippable.
     * @param skipOffset Skip offset.
     */
    @Override
    public void setSkippable(boolean skippable, float skipOffset) {
        // Stores the VAST properties and sends the loaded event through state 2, so this stands in
        // for triggerLoaded on video. skipOffset is kept only when skippable is true. advanceState
        // ignores the call unless the state is still 0.
        if (skippable) {
            this.vastProperties = new l.e_2(true, skipOffset);
        } else {
            this.vastProperties = new l.e_2(false, null);
        }
        advanceState(2);
    }
    
    /**
     * AdEvents TrackEvent methods.
     *
     * @param eventType Ad event.
     */
    @Override
    public void trackMediaEvent(int eventType) {
        // Events sent before loading, or after finish clears loaded, are dropped without error.
        if (!isLoaded()) {
            return;
        }
        // Codes: 6 to 9 quartiles and completion, 0 and 1 pause and resume, 4 and 5 buffering, 10
        // and 11 fullscreen and normal player state, 2 and 14 both skipped, 12 volume change, 13
        // click. Code 3 and any other value do nothing.
        switch (eventType) {
            case 6: {
                // Each case reads the session from the media-events object and runs c.d on it
                // before publishing; plain events go to the state publisher's b method by name.
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("firstQuartile");
                break;
            }
            case 7: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("midpoint");
                break;
            }
            case 8: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("thirdQuartile");
                break;
            }
            case 9: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("complete");
                break;
            }
            case 0: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("pause");
                break;
            }
            case 1: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("resume");
                break;
            }
            case 4: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("bufferStart");
                break;
            }
            case 5: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("bufferFinish");
                break;
            }
            case 10: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                // Player state changes publish a playerStateChange media event whose JSON holds
                // only state.
                JSONObject data = new JSONObject();
                o.a_2.c(data, "state", l.c.FULLSCREEN);
                p0$g.a(adSessionImpl.e.f(), "publishMediaEvent", "playerStateChange", data);
                break;
            }
            case 11: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                JSONObject data = new JSONObject();
                o.a_2.c(data, "state", l.c.NORMAL);
                p0$g.a(adSessionImpl.e.f(), "publishMediaEvent", "playerStateChange", data);
                break;
            }
            case 2:
            case 14: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                adSessionImpl.e.b("skipped");
                break;
            }
            case 12: {
                // Player volume comes from the muted field set by setMuted; deviceVolume is read
                // from p0$h when the event is published.
                float volume = muted ? 0.0f : 1.0f;
                if (volume < 0.0f || volume > 1.0f) {
                    throw new IllegalArgumentException("Invalid Media volume");
                }
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                JSONObject data = new JSONObject();
                o.a_2.c(data, "mediaPlayerVolume", volume);
                o.a_2.c(data, "deviceVolume", p0$h.a().a);
                p0$g.a(adSessionImpl.e.f(), "publishMediaEvent", "volumeChange", data);
                break;
            }
            case 13: {
                l_2 adSessionImpl = mediaEvents.a;
                c.d(adSessionImpl);
                JSONObject data = new JSONObject();
                o.a_2.c(data, "interactionType", l.a_2.CLICK);
                p0$g.a(adSessionImpl.e.f(), "publishMediaEvent", "adUserInteraction", data);
                break;
            }
            default:
                return;
        }
        
    }
    
    /**
     * AdSession Start, video content start play.
     *
     * @param adDuration Total play length
     * @param muted      if Mute
     */
    @Override
    public void start(float adDuration, boolean muted) {
        if (!isLoaded()) {
            return;
        }
        // start takes muted as a parameter and does not update the field, so later volume events
        // still use the last setMuted value.
        float volume = muted ? 0.0f : 1.0f;
        // Duration must be positive: zero or a negative value throws even when loaded.
        if (adDuration <= 0.0f) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        if (volume < 0.0f || volume > 1.0f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        l_2 adSessionImpl = mediaEvents.a;
        c.d(adSessionImpl);
        JSONObject data = new JSONObject();
        o.a_2.c(data, "duration", adDuration);
        o.a_2.c(data, "mediaPlayerVolume", volume);
        o.a_2.c(data, "deviceVolume", p0$h.a().a);
        // The start payload holds duration, player volume and device volume, e.g. 15.0 seconds
        // unmuted gives mediaPlayerVolume 1.0.
        p0$g.a(adSessionImpl.e.f(), "publishMediaEvent", "start", data);
        
    }
    
    /**
     * Set mute status.
     *
     * @param muted Mute.
     */
    @Override
    public void setMuted(boolean muted) {
        // The field is set before the event so code 12 publishes the new value; before loading,
        // the value is kept but the event is dropped.
        this.muted = muted;
        trackMediaEvent(12);
    }
}
