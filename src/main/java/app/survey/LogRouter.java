package app.survey;

/**
 * Routes log calls by severity.
 *
 * Info logs go to the info listener; error, fatal and critical logs are
 * forwarded to the {@link ErrorReporter} at error level.
 */
public final class LogRouter implements LogChannel {

    public final LogListener infoLogger;
    /**
     * Typed as LogListener, but the constructor only accepts an ErrorReporter.
     */
    public final LogListener errorReporter;

    public LogRouter(InfoLogListener infoLogger, ErrorReporter errorReporter) {
        this.infoLogger = infoLogger;
        this.errorReporter = errorReporter;
    }

    @Override
    public final void flush() {
        // Nothing to flush.
    }

    @Override
    public final void logInfo(String message, Result.Failure error) {
        // Info logs go only to the info listener, never to the reporter.
        LogLevel level = LogLevel.INFO;
        infoLogger.onLog(level, message, error);
    }

    @Override
    public final void logError(String message, Result.Failure error) {
        LogLevel level = LogLevel.ERROR;
        errorReporter.onLog(level, message, error);
    }

    @Override
    public final void logFatal(String message, Result.Failure error) {
        // Fatal and critical both report at ERROR, so a report cannot tell them apart from
        // logError.
        LogLevel level = LogLevel.ERROR;
        errorReporter.onLog(level, message, error);
    }

    @Override
    public final void logCritical(String message, Result.Failure error) {
        LogLevel level = LogLevel.ERROR;
        errorReporter.onLog(level, message, error);
    }
}
