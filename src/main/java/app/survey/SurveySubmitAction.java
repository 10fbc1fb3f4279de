package app.survey;

import org.json.JSONObject;

import app.preload.ServiceHolder;
import unnamed.JsonUtils;
import usecase.UseCase;
import util.collections.SyncUseCase;

/**
 * Use case to submit a survey response to the API and return the server response.
 */
public final class SurveySubmitAction extends UseCase {

    public final ServiceHolder apiClient;
    public final SyncUseCase mapper;

    public SurveySubmitAction(ServiceHolder apiClient, SurveyDataMapper mapper, TaskExecutor taskManager) {
        super(taskManager);
        this.apiClient = apiClient;
        this.mapper = mapper;
    }

    /**
     * Null input yields NullInput; otherwise the input must be a SessionProvider or the cast
     * throws.
     */
    @Override
    public PollfishState execute( Object rawParams) {
        // Check for null parameters
        if (rawParams == null) {
            return PollfishState.Completed.NullInput.instance;
        }

        // Cast parameters to SessionProvider
        SessionProvider params = (SessionProvider) rawParams;

        // Map parameters to a state
        PollfishState state = mapper.apply(params.getSession());
        // A Completed result from the mapper is returned unchanged; anything else is treated as
        // Success holding SurveyData.
        if (state instanceof PollfishState.Completed) {
            return state;
        }

        // Extract data from the state
        SurveyData data = (SurveyData) ((PollfishState.Success) state).value;
        String appId = params.getAppId();
        String adjustId = params.getToken();

        try {
            SurveyApi api = (SurveyApi) apiClient.service;

            // Build the request parameters from the extracted data
            JSONObject object = new JSONObject();
            object.put("api_key", data.apiKey);
            object.put("device_id", data.deviceId);
            // Optional identifiers are only added when present, so absent ones are left out of the
            // request.
            if (data.surveyFormat != null) {
                object.put("survey_format", data.surveyFormat);
            }
            if (data.surveyId != null) {
                object.put("survey_id", data.surveyId);
            }
            if (data.requestUuid != null) {
                object.put("request_uuid", data.requestUuid);
            }
            object.put("version", data.version);
            object.put("debug", data.debug);
            object.put("timestamp", data.timestamp);
            object.put("click_id", data.clickId);
            object.put("encryption", data.encryption);
            // opt_out is sent as the string "true" or "false", unlike the other flags.
            object.put("opt_out", String.valueOf(data.optOut));

            // Merge the parameters into the request body, if one was given
            JSONObject body;
            // A non-empty token must be a JSON object; the built fields are merged into it. A
            // malformed or null token throws inside the try and becomes ApiFailure.
            if (adjustId.length() > 0) {
                body = new JSONObject(adjustId);
            } else {
                body = new JSONObject();
            }
            JsonUtils.merge(body, object);

            // Call API with the extracted data
            return api.post(appId, body.toString());
        } catch (Exception e) {
            // Handle exceptions and return the error state
            return new PollfishState.Completed.ApiFailure(appId, adjustId, e);
        }
    }
}
