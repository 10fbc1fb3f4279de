/*
 * Cached loader that builds a DeviceInfo from a WalletSettings key. The device code and id come
 * from the SurveyRequest, and appId and token come from the key. A null key yields NotFound.
 */
package app.survey;

import util.collections.CachedLoader;

/**
 * Builds the {@link DeviceInfo} for the given settings.
 */
public final class SurveyRequestLoader extends CachedLoader {

    public final SurveyRequest deviceInfoProvider;
    public final BuildInfoSource buildInfoProvider;

    public SurveyRequestLoader(
            SurveyRequest deviceInfoProvider,
            BuildInfoSource buildInfoProvider
    ) {
        super(4);
        this.deviceInfoProvider = deviceInfoProvider;
        this.buildInfoProvider = buildInfoProvider;
    }

    @Override
    public final Result load(Object o) {
        WalletSettings key = (WalletSettings) o;
        Result result;
        if (key == null) {
            result = Result.Failure.NotFound.INSTANCE;
        } else {
            int code = deviceInfoProvider.getCode();
            String adId = deviceInfoProvider.getDeviceId();
            String sessionId = key.appId;
            int token = key.token;

            // Called on every non-null load before the result is built; nothing it returns goes
            // into the DeviceInfo.
            buildInfoProvider.prepare();

            // The last constructor argument is the constant 117, the same for every key.
            result = new Result.Success<DeviceInfo>(
                    new DeviceInfo(adId, code, sessionId, token, 117)
            );
        }
        return result;
    }
}
