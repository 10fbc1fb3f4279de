package app.survey;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs multiple tasks in parallel and waits for all to complete before continuing.
 *
 * Each task gets a thread of its own pool. If any task returns [Cancelled], or the
 * waiting is interrupted, the whole batch returns [Cancelled].
 *
 * Results are aggregated: if the failed tasks share one failure, the batch fails with
 * that failure; otherwise their failures are combined into an [Aggregate] failure.
 */
public final class TaskRunner {

    public ExecutorService secondaryExecutor;
    public ExecutorService executor;
    public final Handler mainHandler;

    public TaskRunner() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Runs [tasks] in parallel and waits for all to complete.
     *
     * @param tasks the tasks to execute, each returning a [Result]
     * @return aggregated [Result] — [Cancelled] if a task was cancelled or the wait was
     *         interrupted, [Unit] if every task succeeded with a value, the common
     *         [Failure] if the failures are all equal, [Aggregate] otherwise, or
     *         [Thrown] if waiting for a task failed
     */
    public final <R> Result<tc.j> runAll(List<? extends Callable<Result<R>>> tasks) {
        // An empty task list makes newFixedThreadPool throw IllegalArgumentException, which the
        // catch below turns into a Thrown result.
        ExecutorService activeExecutor = Executors.newFixedThreadPool(tasks.size());
        this.executor = activeExecutor;
        Result aggregated;

        try {
            ExecutorService pool = activeExecutor;
            aggregated = null;

            if (pool != null) {
                // Blocks until every task has finished; an interrupt here ends in Cancelled.
                List<Future<Result<R>>> futures = pool.invokeAll(tasks);

                int cancelledCount = 0;
                // get() does not block after invokeAll. A task that threw counts as a null result,
                // not a cancel. The loop stops at the first Cancelled, so the count is only 0 or
                // 1.
                for (Future future : futures) {
                    Result completedResult = null;
                    try {
                        completedResult = (Result) future.get();
                    } catch (Exception ignored) {
                    }
                    if (completedResult instanceof Result.Failure.Cancelled) {
                        cancelledCount++;
                        break;
                    }
                }

                if (cancelledCount != 0) {
                    aggregated = Result.Failure.Cancelled.INSTANCE;
                } else {
                    // Check if every future completed with a successful (non-null value) result
                    boolean completedOk = futures.isEmpty();
                    if (!completedOk) {
                        for (Future future : futures) {
                            Result checkResult = null;
                            try {
                                checkResult = (Result) future.get();
                            } catch (Exception e) {
                            }
                            boolean valid = false;
                            if (checkResult instanceof Result.Success) {
                                Object succ = ((Result.Success) checkResult).value;
                                valid = succ != null;
                            }
                            // A Success with a null value counts as not ok and falls through to
                            // failure aggregation.
                            if (!valid) {
                                completedOk = false;
                                break;
                            }
                            completedOk = true;
                        }
                    }

                    if (completedOk) {
                        aggregated = new Result.Success(tc.j.a);
                    } else {
                        // Partition failed futures
                        ArrayList<Future> failedFutures = new ArrayList<Future>();
                        Iterator<Future<Result<R>>> it = futures.iterator();
                        while (it.hasNext()) {
                            Future element = it.next();
                            // get() rethrows a task's exception here as ExecutionException, so the
                            // batch becomes Thrown.
                            Object resultRaw = (Result) element.get();
                            if (resultRaw instanceof Result.Failure) {
                                failedFutures.add(element);
                            }
                        }

                        ArrayList failureErrors = new ArrayList();
                        for (Future f : failedFutures) {
                            Object res = f.get();
                            if (res instanceof Result.Failure) {
                                failureErrors.add(res);
                            } else {
                                failureErrors.add(null);
                            }
                        }

                        ArrayList nonNull = new ArrayList();
                        Iterator it2 = failureErrors.iterator();
                        while (it2.hasNext()) {
                            Result.Failure item = (Result.Failure) it2.next();
                            if (item != null) {
                                nonNull.add(item);
                            }
                        }

                        // Distinctness uses Failure.equals. For example, [NotFound, NotFound]
                        // gives NotFound, while [NotFound, NotFound, X] gives an Aggregate of all
                        // three, because duplicates stay in nonNull.
                        HashSet distinct = new HashSet(nonNull);
                        if (distinct.size() == 1) {
                            aggregated = (Result.Failure) uc.v.z(distinct);
                        } else {
                            aggregated = new Result.Failure.Aggregate(nonNull);
                        }
                    }
                }
            }

            // Null only if no pool was available; that case is reported as Cancelled.
            if (aggregated == null) {
                throw new InterruptedException();
            }
        } catch (InterruptedException e) {
            aggregated = Result.Failure.Cancelled.INSTANCE;
            // The executor field is cleared on every exit path.
            this.executor = null;
            return aggregated;
        } catch (Exception e) {
            aggregated = new Result.Failure.Thrown(e);
            this.executor = null;
            return aggregated;
        }
        this.executor = null;
        return aggregated;
    }
}
