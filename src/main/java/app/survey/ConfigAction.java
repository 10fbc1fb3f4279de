package app.survey;

import util.collections.SyncUseCase;

/**
 * Use case that returns the session of the survey request.
 */
public final class ConfigAction extends SyncUseCase {
    public final SurveyRequest provider;

    public ConfigAction(SurveyRequest provider) {
        super(4);
        this.provider = provider;
    }

    /**
     * Input is cast to Void, so callers pass null; any other object throws ClassCastException.
     */
    @Override
    public PollfishState apply(Object input) {
        Void ignored = (Void) input;

        // Always succeeds with the request's current session.
        return new PollfishState.Success<>(provider.getSession());
    }
}
