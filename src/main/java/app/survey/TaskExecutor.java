package app.survey;

import usecase.UseCase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Executor that runs use cases off the main thread and posts completion back on main. */
public final class TaskExecutor {

    /** Shared task runner. */
    public static TaskRunner defaultHost;
    /** Shared executor instance. */
    public static TaskExecutor shared;
    public final TaskRunner host;

    public TaskExecutor(TaskRunner host) {
        this.host = host;
    }

    /**
     * Executes a use case asynchronously.
     *
     * @param action   The use case to execute.
     * @param input    Optional input passed to the action.
     * @param callback Receives the action result on the main thread.
     * @param <P>      Input type.
     * @param <R>      Result type.
     */
    public <P, R> void execute(
            final UseCase action,
            P input,
            final fd.l_2<? super PollfishState<? extends R>, tc.j> callback
    ) {
        // The callback is posted to the main thread by the runnable after the action finishes.
        TaskRunnable runnable = new TaskRunnable(action, input, this, callback);
        try {
            // Create a single-threaded executor and run the task.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Each call creates a fresh single-thread executor and replaces the one stored on the
            // host.
            host.executor = executor;
            if (executor != null) {
                executor.execute(runnable);
            }
        } catch (Exception ignored) {
            // Ignored.
        }
    }
}
