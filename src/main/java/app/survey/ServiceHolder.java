/*
 * Wraps one ApiHolder so loaders can reach its API client.
 */
package app.survey;

public final class ServiceHolder {
    public final ApiHolder service;

    public ServiceHolder(ApiHolder service) {
        this.service = service;
    }
}
