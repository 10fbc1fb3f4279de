/*
 * Callback that receives a log level, a message and the related completed state.
 */
package app.survey;

public interface LogListener {
    void onLog(LogLevel level, String message, PollfishState.Completed state);
}
