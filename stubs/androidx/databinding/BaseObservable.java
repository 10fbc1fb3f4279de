/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
 * an Observable that keeps its property-change callbacks and tells them of each change.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
    // transient and made on first use, as the library's registry: models that Gson builds or
    // writes (City, State, User...) carry no callbacks
    private transient List<OnPropertyChangedCallback> callbacks;

    private synchronized List<OnPropertyChangedCallback> callbacks() {
        if (callbacks == null) callbacks = new ArrayList<>();
        return callbacks;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        List<OnPropertyChangedCallback> callbacks = callbacks();
        synchronized (callbacks) {
            if (!callbacks.contains(callback)) callbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        List<OnPropertyChangedCallback> callbacks = callbacks();
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }

    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> copy;
        List<OnPropertyChangedCallback> callbacks = callbacks();
        synchronized (callbacks) {
            copy = new ArrayList<>(callbacks);
        }
        for (OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
