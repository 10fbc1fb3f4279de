/*
 * Log severities, each mapped to the lowercase string held in value.
 */
package app.survey;

public enum LogLevel {

    INFO("info"),
    DEBUG("debug"),
    ERROR("error"),
    FATAL("fatal"),
    WARNING("warning");

    public final String value;

    LogLevel(String value) { this.value = value; }
}
