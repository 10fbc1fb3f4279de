/*
 * Assembles SurveyRequestParams from wallet settings by loading session request params, then
 * device specs, and combining them with wallet fields and a fixed platform string. The first
 * Completed state from either loader is returned unchanged, and a null wallet yields Idle.
 */
package app.survey;

import util.collections.Loader;

/**
 * Loads the request params for the survey API
 */
public final class SurveyParamsLoader extends Loader {

    public final Loader deviceSpecsLoader;
    public final Loader sessionLoader;
    public final TokenSource sessionTracker;

    public SurveyParamsLoader(
            DeviceSpecsLoader deviceSpecsLoader,
            RequestParamsLoader sessionLoader, TokenSource sessionTracker) {
        super(4);
        this.deviceSpecsLoader = deviceSpecsLoader;
        this.sessionLoader = sessionLoader;
        this.sessionTracker = sessionTracker;
    }

    @Override
    public final LoadState load(Object input) {
        WalletSettings wallet = (WalletSettings) input;
        LoadState result;
        if (wallet == null) {
            result = LoadState.Completed.Idle.INSTANCE;
        } else {
            LoadState profileResult = sessionLoader.load(wallet);
            // Any state other than Completed is taken to be a Success and cast as one.
            if (!(profileResult instanceof LoadState.Completed)) {
                RequestParams profile = (RequestParams) ((LoadState.Success) profileResult).value;
                // Device specs are loaded with null input, independent of the wallet.
                LoadState specsResult = deviceSpecsLoader.load(null);
                if (!(specsResult instanceof LoadState.Completed)) {
                    DeviceSpecs specs = (DeviceSpecs) ((LoadState.Success) specsResult).value;
                    // The token source is initialized only after both loads succeed, just before
                    // the params object is built.
                    sessionTracker.initialize();
                    final SurveyRequestParams params = new SurveyRequestParams(wallet.walletIdentityId,
                            specs,
                            profile,
                            wallet.rewardMode,
                            wallet.offerwall,
                            wallet.category,
                            "googleplay",
                            wallet.kind);
                    result = new LoadState.Success<>(params);
                } else {
                    result = (LoadState.Completed) specsResult;
                }
            } else {
                result = (LoadState.Completed) profileResult;
            }
        }
        return result;
    }
}
