/*
 * Holds a value and, on each setValue, calls every registered listener synchronously in queue
 * order, even when the new value equals the old one.
 */
package app.survey;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Observable value holder. */
public final class ObservableValue<T> {

    /**
     * A concurrent queue lets listeners be added or removed while setValue iterates over it,
     * without a ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<Listener<T>> listeners = new ConcurrentLinkedQueue<>();
    public T value;

    public ObservableValue() {}

    public final void setValue(T item) {
        this.value = item;
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Object listener = iterator.next();
            ((Listener<T>) listener).onChanged(value);
        }
    }

    /**
     * The queue is still empty here, so the initial value is stored without notifying anyone.
     */
    public ObservableValue(T initialValue) {
        this();
        setValue(initialValue);
    }

    public interface Listener<T> {

        void onChanged(T value);
    }
}
