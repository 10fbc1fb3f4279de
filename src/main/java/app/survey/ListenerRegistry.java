/*
 * Declares how OverlayEvent listeners are added and removed, how a single event is pushed, and an
 * accept check for an EventListener2.
 */
package app.survey;

/**
 * Publishes overlay events and manages their listeners.
 */
public interface ListenerRegistry {

    public abstract boolean accept(EventListener2 listener);
    public abstract void addListener(ObservableValue.Listener<OverlayEvent> listener);
    public abstract void push(OverlayEvent value);
    public abstract void removeListener(ObservableValue.Listener<OverlayEvent> listener);
}
