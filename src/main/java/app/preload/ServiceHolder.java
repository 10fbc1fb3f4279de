/*
 * Wraps one delegate chosen by the constructor used: a new AppUtils, a given API client or a given
 * script engine, held as Object, so readers must cast it.
 */
package app.preload;

import com.velvera.cityrush.utility.AppUtils;

import app.survey.ApiClient;
import scripting.QuickJsEngine;

public final class ServiceHolder implements ServiceProvider {

    public final Object delegate;

    public ServiceHolder() {
        this.delegate = new AppUtils();
    }

    public ServiceHolder(ApiClient apiClient) {
        this.delegate = apiClient;
    }

    public ServiceHolder(QuickJsEngine quickJsEngine) {
        this.delegate = quickJsEngine;
    }
}
