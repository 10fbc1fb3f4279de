/*
 * Interface with two boolean status checks: active and finished.
 */
package unnamed;

public interface NavigationState {
    boolean isActive();
    boolean isFinished();
}
