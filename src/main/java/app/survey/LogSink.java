package app.survey;

/**
 * Provides an enabled flag and a user id.
 */
public interface LogSink {

    /**
     * Both answers come as a Result, so callers must handle failure.
     */
    public abstract Result<Boolean> isEnabled();
    public abstract Result<String> getUserId();
}
