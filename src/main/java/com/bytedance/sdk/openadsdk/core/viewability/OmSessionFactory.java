/*
 * Builds open-measurement ad sessions and wraps them in trackers. The HTML path pairs the OmSdk
 * partner with the WebView in an HTML_DISPLAY configuration with impression type NONE, and returns
 * a plain ViewabilityTracker. The media path runs createAdSession, which turns the verification
 * set into script resources and combines them with the partner and the OmSdk script content in a
 * NATIVE context for a VIDEO session with NATIVE impressions. createMediaTracker then requires
 * that session to be unstarted and to have no media-events object yet. It stores a new one on the
 * session's state publisher and returns a VideoMediaTracker.
 */
package com.bytedance.sdk.openadsdk.core.viewability;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.Logger;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import k.b;
import k.k_2;
import k.l_2;

import o.c;

import unnamed.x0$f;

/**
 * AdSession, AdSessionContext creation factory.
 */
public class OmSessionFactory {
    
    /**
     * Create a new session object.
     *
     * @param adSessionType Ad session type.
     * @param verifications Verification information collection.
     * @return Session.
     */
    private static b createAdSession(k.f_2 adSessionType,
                                     Set<ViewabilityVerification> verifications, k.i impressionType) {
        // An empty resource list is only logged, so a session can still be built with no
        // verification scripts.
        List<k_2> verificationScriptResources = buildVerificationResources(verifications);
        if (verificationScriptResources.isEmpty()) {
            Logger.d("verificationScriptResources is empty");
        }
        k.j partner = OmSdk.getPartner();
        // Without a partner, null is returned rather than thrown, unlike createHtmlDisplayTracker.
        if (partner == null) {
            return null;
        }

        String vendorKey = OmSdk.getScriptContent();
        c.a(vendorKey, "OM SDK JS script content is null");

        // The native context carries no WebView (the second argument, where the HTML path passes
        // adView), the OM script content and NATIVE content type.
        k.d_2 contextData = new k.d_2(partner, null, vendorKey,
                verificationScriptResources, k.e_2.NATIVE);
        // AdSessionConfiguration
        k.c adSessionConfiguration = k.c
                .a(adSessionType, impressionType);
        return b.a(adSessionConfiguration, contextData);
    }
    
    /**
     * Build Verification resources.
     *
     * @param verifications Verification information collection.
     * @return Verification collection.
     */
    private static List<k_2> buildVerificationResources(
            Set<ViewabilityVerification> verifications) {
        // Each verification adds at most one resource; one that throws while being read or checked
        // is dropped silently and the loop continues.
        List<k_2> verificationScriptResources = new ArrayList<>();
        for (ViewabilityVerification verification : verifications) {
            try {
                // A full resource needs both a non-empty vendor key and non-empty parameters;
                // otherwise only the URL is kept, e.g. a vendor key with empty parameters still
                // yields a URL-only entry.
                if (!TextUtils.isEmpty(verification.getVendorKey())
                        && !TextUtils.isEmpty(verification.getVerificationParameters())) {
                    String vendor = verification.getVendorKey();
                    URL resourceURL = verification.getResourceUrl();
                    String verificationParameters = verification.getVerificationParameters();

                    c.b(vendor, "VendorKey is null or empty");
                    c.a(resourceURL, "ResourceURL is null");
                    c.b(verificationParameters, "VerificationParameters is null or empty");

                    verificationScriptResources.add(new k_2(vendor,
                            resourceURL, verificationParameters));
                } else {
                    URL resourceURL = verification.getResourceUrl();
                    c.a(resourceURL, "ResourceURL is null");

                    verificationScriptResources.add(new k_2(null, resourceURL, null));
                }
            } catch (Throwable e) {
            }
        }
        return verificationScriptResources;
    }
    
    /**
     * Create viewability session tracker for HTML display ads.
     *
     * @param adView Ad view.
     */
    public static ViewabilityTracker createHtmlDisplayTracker(WebView adView) {
        k.j partner = OmSdk.getPartner();
        if (partner == null) {
            throw new IllegalArgumentException("Parameter 'partner' may not be null.");
        }
        c.a(adView, "WebView is null");
        // The HTML context carries the WebView but no script content and no verification
        // resources.
        k.d_2 adSessionContextData =
                new k.d_2(partner, adView, null, null, k.e_2.HTML);
        k.c adSessionConfiguration = k.c
                .a(k.f_2.HTML_DISPLAY, k.i.NONE);
        b adSession = b.a(adSessionConfiguration, adSessionContextData);
        // The context is derived from the session, and the tracker constructor attaches adView to
        // that session.
        k.a_2 adSessionContext = k.a_2.a(adSession);
        return new ViewabilityTracker(adSession, adSessionContext, adView);
    }
    
    /**
     * Create viewability session tracker for video ads.
     *
     * @param adView        Ad view.
     * @param verifications Verification information collection.
     * @return {@link VideoMediaTracker}.
     */
    @NonNull
    public static ViewabilityTracker createMediaTracker(@NonNull View adView,
                                                        @NonNull Set<ViewabilityVerification> verifications) {
        k.i impressionType = k.i.NATIVE;
        b adSession = createAdSession(k.f_2.VIDEO, verifications, impressionType);
        k.a_2 adSessionContext = k.a_2.a(adSession);
        l_2 adSessionImpl = (l_2) adSession;
        c.a(adSession, "AdSession is null");
        // The session's b_4.b must equal the NATIVE impression type chosen above, or creation
        // stops with an exception.
        if (impressionType != adSessionImpl.b_4.b) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        }
        // Media events must be attached before the session's f flag is set.
        if (adSessionImpl.f) {
            throw new IllegalStateException("AdSession is started");
        }
        c.c(adSessionImpl);
        x0$f statePublisher = adSessionImpl.e;
        // A session's state publisher holds one media-events object; a second call for the same
        // session throws.
        if (statePublisher.c != null) {
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        }
        // The same object is stored on the publisher and handed to the tracker, which reads the
        // session back from its field a for every event.
        l.b mediaEvents = statePublisher.c = new l.b(adSessionImpl);
        return new VideoMediaTracker(adSession, adSessionContext, adView, mediaEvents);
    }
}
