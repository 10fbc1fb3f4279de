package app.survey;

/**
 * Holds the shared client instance.
 */
public final class SdkHolder {

    /**
     * This static field starts null and stays null until some code assigns it.
     */
    public static ApiClient sdk;
}
