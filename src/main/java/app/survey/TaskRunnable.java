/*
 * Runs a use case with its stored input, then posts the result through the executor host's main
 * handler so the callback is invoked on that handler's thread.
 */
package app.survey;

import usecase.UseCase;

/** Runnable that executes the use case and posts the result to the main thread. */
public final class TaskRunnable implements Runnable {

    public final TaskExecutor executor;
    public final fd.l_2 callback;
    public final UseCase action;
    public final Object input;

    public TaskRunnable(UseCase action, Object input, TaskExecutor executor, fd.l_2 callback) {
        this.action = action;
        this.input = input;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void run() {
        // execute runs synchronously on the worker thread; result is final so the posted inner
        // Runnable can capture it.
        final PollfishState result = action.execute(input);

        executor.host.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.invoke(result);
            }
        });
    }
}
