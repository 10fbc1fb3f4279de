package app.survey;

import util.collections.SyncUseCase;

/**
 * Use case that creates a new session from the session host.
 */
public final class SessionCheckAction extends SyncUseCase {
    public final SessionHost host;

    public SessionCheckAction(SessionHost host) {
        super(4);
        this.host = host;
    }

    /**
     * Input is cast to Void, so callers pass null; any other object throws ClassCastException.
     */
    @Override
    public PollfishState apply(Object input) {
        Void ignored = (Void) input;

        // Always succeeds with a session newly created by the host.
        return new PollfishState.Success<>(host.createSession());
    }
}
