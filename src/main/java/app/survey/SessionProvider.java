package app.survey;

/**
 * Provides session state and access tokens.
 */
public interface SessionProvider {

    public abstract String getAppId();
    /**
     * Returns WalletSettings directly rather than wrapped in a Result.
     */
    public abstract WalletSettings getSession();
    public abstract String getToken();
}
