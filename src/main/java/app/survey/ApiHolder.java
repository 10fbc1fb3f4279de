/*
 * Wraps one ApiClient reference that is set once in the constructor and never reassigned.
 */
package app.survey;

/** Holds the API client. */
public final class ApiHolder {

        public final ApiClient apiClient;

        public ApiHolder(ApiClient apiClient) {
            this.apiClient = apiClient;
        }
    }
