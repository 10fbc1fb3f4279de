package app.survey;

/**
 * Session host that creates plain sessions and ignores reset and close.
 */
public final class NoOpHost implements SessionHost {
  /**
   * Reset and close are deliberate no-ops.
   */
  @Override
  public void reset() {
  }
  @Override
  public void close() {

  }
  @Override
  public Session createSession() {
    // Every call returns a new Session.
    return new Session();
  }
}
