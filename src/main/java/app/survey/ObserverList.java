/*
 * Keeps overlay-event listeners in one ObservableValue. addListener and removeListener edit its
 * observer collection directly, push hands the event to its set method, and accept reports whether
 * a listener is already in that collection.
 */
package app.survey;

/**
 * Listener registry backed by an observable overlay event.
 */
public final class ObserverList implements ListenerRegistry {
    public final ObservableValue<OverlayEvent> listeners = new ObservableValue<OverlayEvent>();

    @Override
    public boolean accept(EventListener2 value) {
      return listeners.observers.contains(value);
    }

    @Override
    public void push(OverlayEvent value) {
      listeners.set(value);
    }

    @Override
    public void addListener(ObservableValue.Listener<OverlayEvent> listener) {
      listeners.observers.add(listener);
    }

    @Override
    public void removeListener(ObservableValue.Listener<OverlayEvent> listener) {
      listeners.observers.remove(listener);
    }
}
