/*
 * Turns a logged failure into a JSON error report and passes it to ApiClient.sendReport. The
 * constructor copies display settings from WalletSettings into RenderParams. onLog then gathers
 * build info, device session data, the advertising id and a stack trace, and replaces missing
 * device and app fields with "unknown". It nests the data into device, os, app, parameters and
 * exception contexts, plus tags, user and exception values. A call with a null failure sends
 * nothing.
 */
package app.survey;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds an error report as JSON and sends it through the {@link ApiClient}.
 */
public final class ErrorReporter implements LogListener {

    public final WalletSettings config;
    public final SurveyRequest deviceInfo;
    public final BuildInfoSource buildInfo;
    public final IdentifierSource userIdProvider;
    public final ApiClient apiClient;

    /**
     * Built from config once, in the constructor; onLog writes this copy into the parameters
     * context and does not read those config fields again.
     */
    public final RenderParams parameters;

    public ErrorReporter(
        WalletSettings config,
        SurveyRequest deviceInfo,
        BuildInfoSource buildInfo,
        IdentifierSource userIdProvider,
        ApiClient apiClient
    ) {
        this.config = config;
        this.deviceInfo = deviceInfo;
        this.buildInfo = buildInfo;
        this.userIdProvider = userIdProvider;
        this.apiClient = apiClient;
        // hasContainer is the negation of hideContainer, so hideContainer true is reported as
        // container false.
        this.parameters = new RenderParams(
            config.releaseMode,
            config.rewardMode,
            config.offerwall,
            config.position,
            config.padding,
            !config.hideContainer,
            config.platform
        );
    }

    @Override
    public final void onLog(LogLevel level, String message, Result.Failure error) {
        try {
            // Only calls that carry a failure produce a report; a call without one returns before
            // any lookup or request.
            if (error == null) return;

            BuildInfo build = buildInfo.getBuildInfo();
            SurveyRequest device = deviceInfo;
            DeviceSpecs deviceSession = device.getSession();

            String location = "";
            try {
                // Frame 3 of the failure's exception becomes the culprit, e.g.
                // "Loader.java:42:load". If the trace has fewer than four frames, the exception is
                // swallowed and the culprit stays the empty string.
                StackTraceElement element = error.error.getStackTrace()[3];
                String fileName = element.getFileName();
                location =
                    fileName + ":" + element.getLineNumber() + ":" + element.getMethodName();
            } catch (Exception ignored) {
            }

            String release = build.release;
            String timestamp = device.getTimestamp();
            String deviceName = deviceSession.deviceDescription;
            String deviceModel = deviceSession.board;
            // A missing board, architecture, app name, id, version or build is sent as "unknown".
            // Manufacturer, orientation and emulator are put as they are, and org.json drops a key
            // whose value is null.
            if (deviceModel == null) deviceModel = "unknown";
            String deviceArch = deviceSession.architecture;
            if (deviceArch == null) deviceArch = "unknown";
            // The OS version as text, written as os.version below.
            String deviceOrientation = String.valueOf(deviceSession.operatingSystemVersion);
            String appName = deviceSession.applicationName;
            if (appName == null) appName = "unknown";
            String appId = deviceSession.applicationId;
            if (appId == null) appId = "unknown";
            String appVersion = deviceSession.applicationVersion;
            if (appVersion == null) appVersion = "unknown";
            String appBuild = deviceSession.applicationBuild;
            if (appBuild == null) appBuild = "unknown";

            String stacktrace = formatStackTrace(error);
            String apiKey = config.apiKey;
            String appRelease = String.valueOf(build.buildNumber);
            // Only a Success carries a user id; a Failure, or a Success with a null value, is
            // reported as "unknown".
            Result<String> advertisingId = userIdProvider.getAdvertisingId();
            Result.Success<String> successId = advertisingId instanceof Result.Success ? (Result.Success<String>) advertisingId : null;
            String userId = successId == null ? null : successId.value;
            if (userId == null) userId = "unknown";

            // The exception values list holds one ErrorEntry, built from the failure's own type
            // and value.
            List<ErrorEntry> errors = v2.b0_2.e(new ErrorEntry(error.errorType(), error.errorValue()));

            boolean developmentMode = this.parameters.releaseMode;
            // Position and platform are converted by their mappers into the int and string forms
            // that the parameters context stores.
            int widgetPosition = unnamed.PositionMapper.toInt(this.parameters.position);
            String orientation = pb.PlatformMapper.map(this.parameters.platform);

            JSONObject device_json = new JSONObject();
            device_json.put("name", deviceName);
            device_json.put("model", deviceModel);
            device_json.put("manufacturer", deviceSession.manufacturer);
            device_json.put("arch", deviceArch);
            device_json.put("orientation", deviceSession.orientation);
            device_json.put("simulator", deviceSession.emulator);

            JSONObject os_json = new JSONObject();
            os_json.put("name", "Android");
            os_json.put("version", deviceOrientation);

            JSONObject app_json = new JSONObject();
            app_json.put("app_name", appName);
            app_json.put("app_identifier", appId);
            app_json.put("app_version", appVersion);
            app_json.put("app_build", appBuild);

            JSONObject parameters_json = new JSONObject();
            parameters_json.put("release", developmentMode);
            parameters_json.put("reward", this.parameters.rewardMode);
            parameters_json.put("offerwall", this.parameters.offerwall);
            parameters_json.put("position", widgetPosition);
            parameters_json.put("padding", this.parameters.padding);
            parameters_json.put("container", this.parameters.hasContainer);
            parameters_json.put("platform", orientation);

            JSONObject exception2 = new JSONObject();
            exception2.put("stacktrace", stacktrace);

            JSONObject contexts = new JSONObject();
            contexts.put("device", device_json);
            contexts.put("os", os_json);
            contexts.put("app", app_json);
            contexts.put("parameters", parameters_json);
            contexts.put("exception", exception2);

            JSONObject tags = new JSONObject();
            tags.put("api_key", apiKey);
            tags.put("build", appRelease);
            tags.put("flavour", build.flavour);

            JSONObject user = new JSONObject();
            user.put("id", userId);
            user.put("ip_address", "{{auto}}");

            JSONObject exception = new JSONObject();
            JSONArray json_array = new JSONArray();
            for (ErrorEntry e : errors) {
                JSONObject exception3 = new JSONObject();
                exception3.put("type", e.type);
                exception3.put("value", e.value);
                json_array.put(exception3);
            }
            exception.put("values", json_array);

            JSONObject payload = new JSONObject();
            payload.put("culprit", location);
            payload.put("message", message);
            payload.put("environment", "production");
            // LogRouter passes ERROR for error, fatal and critical calls alike, so those three
            // reach this field with the same level.
            payload.put("level", level.value);
            payload.put("release", release);
            payload.put("dist", build.dist);
            payload.put("timestamp", timestamp);
            payload.put("contexts", contexts);
            payload.put("tags", tags);
            payload.put("user", user);
            payload.put("exception", exception);

            String json = payload.toString();
            // The Result from sendReport is discarded; onLog neither retries nor logs a failed
            // send.
            this.apiClient.sendReport(json);
        } catch (Throwable thrown) {
            // Any throwable from building or sending the report escapes onLog unwrapped, including
            // checked ones such as JSONException.
            throw rethrow(thrown);
        }
    }

    /**
     * Recurses into Aggregate failures, including nested ones, and concatenates each member's
     * text. For a plain failure, it prints the exception's trace, passes it through nd.m.m with a
     * tab and a space, and appends a newline. An Aggregate of two plain failures thus yields two
     * traces, each ending in a newline.
     */
    public static String formatStackTrace(Result.Failure error) {
        StringBuilder sb = new StringBuilder();
        if (error instanceof Result.Failure.Aggregate) {
            for (Result.Failure e : ((Result.Failure.Aggregate) error).failures) {
                sb.append(formatStackTrace(e));
            }
        } else {
            StringWriter sw = new StringWriter();
            error.error.printStackTrace(new PrintWriter(sw));
            String stack = sw.toString();
            stack = nd.m.m(stack, "\t", " ");
            sb.append(stack);
            sb.append("\n");
        }
        return sb.toString();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked, so the original throwable itself is
        // thrown. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
