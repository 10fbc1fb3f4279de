/*
 * Chains several loaders to produce OverlayParams for the given wallet settings. It first resolves
 * the device identifier and then loads the survey request params. It posts those params as one
 * JSON body through the API client and parses the returned text into a configuration for the
 * requested position. Finally it pairs that configuration with separately loaded survey data. Each
 * stage stops the chain at its first non-Success state and returns that state as a Completed
 * result, so later loaders are not invoked.
 */
package app.survey;

import org.json.JSONObject;

import unnamed.EnumCodes;
import unnamed.JsonObjects;

import util.collections.Loader;

/**
 * Loads the survey configuration for the given wallet settings and combines it
 * with the survey data.
 */
public final class SurveyLoader2 extends Loader {

    public final ServiceHolder config;
    public final Loader surveyLoader;
    public final Loader deviceLoader;
    public final Loader profileLoader;

    public SurveyLoader2(
            ServiceHolder config,
            SurveyDataLoader surveyLoader,
            IdentifierLoader deviceLoader,
            SurveyParamsLoader profileLoader) {
        super(4);
        this.config = config;
        this.surveyLoader = surveyLoader;
        this.deviceLoader = deviceLoader;
        this.profileLoader = profileLoader;
    }

    @Override
    public final LoadState load(Object input) {
        WalletSettings value = (WalletSettings) input;
        LoadState result;
        // Without wallet settings nothing is loaded and the Idle state is returned.
        if (value == null) {
            result = LoadState.Completed.Idle.INSTANCE;
        } else {
            // The identifier has to resolve before any request is built; any Completed outcome
            // from it is returned as the final result.
            result = Loader.resolve(deviceLoader);
            if (!(result instanceof LoadState.Completed)) {
                LoadState paramsResult = profileLoader.load(value);
                if (paramsResult instanceof LoadState.Success) {
                    SurveyRequestParams params = (SurveyRequestParams) ((LoadState.Success) paramsResult).value;
                    ApiHolder service = config.service;
                    LoadState configResult;
                    LoadState requestResult = null;
                    // These are declared outside the try so the parsing step below can reuse
                    // position and can tell a build or network failure apart from a parse failure.
                    int position = 0;
                    Exception failure = null;
                    try {
                        boolean offerwall = params.offerwall;
                        position = params.position;
                        // a position of 0 stands for a missing value
                        if (position == 0) {
                            throw new NullPointerException();
                        }
                        boolean rewardMode = params.rewardMode;
                        // The platform enum goes into the body as its numeric code.
                        int platform = EnumCodes.code(params.platform);
                        RequestParams request = params.params;
                        Integer surveyFormat = request.surveyFormat;
                        Integer surveyId = request.surveyId;
                        String requestUuid = request.requestUuid;
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("api_key", request.apiKey);
                        requestJson.put("device_id", request.deviceId);
                        // The three optional request fields are only written when non-null, so
                        // absent values are left out of the JSON.
                        if (surveyFormat != null) {
                            requestJson.put("survey_format", surveyFormat);
                        }
                        if (surveyId != null) {
                            requestJson.put("survey_id", surveyId);
                        }
                        if (requestUuid != null) {
                            requestJson.put("request_uuid", requestUuid);
                        }
                        requestJson.put("version", request.version);
                        requestJson.put("debug", request.debug);
                        requestJson.put("timestamp", request.timestamp);
                        requestJson.put("click_id", request.clickId);
                        requestJson.put("encryption", request.encryption);
                        // The opt-out flag is sent as text via String.valueOf rather than as a raw
                        // JSON value.
                        requestJson.put("opt_out", String.valueOf(request.optOut));
                        JSONObject specsJson = new DeviceSpecsSerializer(params.deviceSpecs).toJson();
                        // the request body holds the survey flags, the request params and the device specs
                        JSONObject body = new JSONObject();
                        body.put("offerwall", offerwall);
                        // Position is stored 1-based with 0 as missing, so the body carries it
                        // 0-based: a position of 3 is sent as 2.
                        body.put("position", position - 1);
                        body.put("reward_mode", rewardMode);
                        body.put("platform", platform);
                        // Request params and device specs are merged into the same top-level
                        // object after the survey flags rather than nested.
                        JsonObjects.merge(body, requestJson);
                        JsonObjects.merge(body, specsJson);
                        final String requestData = body.toString(0);
                        requestResult = service.apiClient.fetchText(requestData);
                    } catch (Exception ex) {
                        failure = ex;
                    }
                    if (failure != null) {
                        configResult = new LoadState.Completed.Crashed(failure);
                    } else {
                        try {
                            if (requestResult instanceof LoadState.Success) {
                                String response = (String) ((LoadState.Success) requestResult).value;
                                // The unshifted 1-based position selects the configuration from
                                // the parsed response.
                                SurveyConfiguration configuration = SurveyResponse.ConfigParser.parse(response)
                                        .forKind(position);
                                configResult = new LoadState.Success<>(configuration);
                            } else {
                                configResult = (LoadState.Completed) requestResult;
                            }
                        } catch (Exception ex) {
                            // A parse error becomes ParseFailed, with the fetched text when the
                            // request succeeded and otherwise with an empty string.
                            String response = null;
                            if (requestResult instanceof LoadState.Success) {
                                response = (String) ((LoadState.Success) requestResult).value;
                            }
                            if (response == null) {
                                response = "";
                            }
                            configResult = new LoadState.Completed.ParseFailed(response, ex);
                        }
                    }
                    if (configResult instanceof LoadState.Success) {
                        SurveyConfiguration configuration = (SurveyConfiguration) ((LoadState.Success) configResult).value;
                        // Survey data is loaded from the same wallet settings, and only after a
                        // configuration was obtained.
                        LoadState dataResult = surveyLoader.load(value);
                        if (dataResult instanceof LoadState.Success) {
                            SurveyData data = (SurveyData) ((LoadState.Success) dataResult).value;
                            OverlayParams overlayParams = new OverlayParams(configuration, data);
                            result = new LoadState.Success<>(overlayParams);
                        } else {
                            result = (LoadState.Completed) dataResult;
                        }
                    } else {
                        result = (LoadState.Completed) configResult;
                    }
                } else {
                    // A params load that ends in any Completed state ends the chain with that
                    // state.
                    result = (LoadState.Completed) paramsResult;
                }
            }
        }
        return result;
    }
}
