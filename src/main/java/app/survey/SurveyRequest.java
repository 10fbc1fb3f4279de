/*
 * Getters for an API key, version, device id, device specs and request UUID.
 */
package app.survey;

public interface SurveyRequest {

    String getApiKey();

    int getVersion();

    String getDeviceId();

    DeviceSpecs getSession();

    String getRequestUuid();
}
