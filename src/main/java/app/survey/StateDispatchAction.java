/*
 * Routes a StateEvent to a StateStore callback chosen by the ordinal of the event's kind, passing
 * the completed state and its key. Null input returns NullInput, and every other input returns
 * Success whether or not a callback ran.
 */
package app.survey;

import usecase.UseCase;

/**
 * Use case that forwards a state event to the state store according to its kind.
 */
public final class StateDispatchAction extends UseCase {
    public final StateStore store;

    public StateDispatchAction(StateStore store, TaskExecutor taskManager) {
        super(taskManager);
        this.store = store;
    }

    @Override
    public PollfishState execute(Object input) {
        if (input == null) {
            return PollfishState.Completed.NullInput.instance;
        }

        StateEvent params = (StateEvent) input;

        // Ordinals 0 to 4 map to load, clear, update, remove and fail; any other ordinal
        // dispatches nothing.
        switch (params.kind.ordinal()) {
            case 0:
                store.onLoad(params.completed.key(), params.completed);
                break;
            case 1:
                // onClear takes no arguments, so this key() result is discarded.
                params.completed.key();
                store.onClear();
                break;
            case 2:
                store.onUpdate(params.completed.key(), params.completed);
                break;
            case 3:
                store.onRemove(params.completed.key(), params.completed);
                break;
            case 4:
                store.onFail(params.completed.key(), params.completed);
                break;
        }

        return new PollfishState.Success<>(tc.j.a);
    }
}
