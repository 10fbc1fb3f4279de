package app.survey;

/**
 * Source that returns information on the identifier of this app instance
 */
public interface IdentifierSource {

    /**
     * Returns the advertising id of the device
     */
    LoadState<String> getAdvertisingId();

    /**
     * Returns true if the user has limited ad tracking
     */
    LoadState<Boolean> isTrackingLimited();
}
