package app.survey;

import java.util.List;
import java.util.concurrent.Callable;

import util.collections.CachedLoader;

/**
 * Loads the overlay params for the given settings.
 *
 * After the params load, the boolean flag of their configuration is loaded;
 * then the string item and the config item are loaded in parallel.
 */
public final class SurveyLoader extends nb.UseCase {

    public final CachedLoader sessionLoader;
    public final CachedLoader configLoader;
    public final CachedLoader stringLoader;
    public final CachedLoader booleanLoader;
    public final TaskExecutor taskRunner;

    public SurveyLoader(
        SurveyLoader2 sessionLoader,
        BatchLoadAction configLoader,
        StringCacheLoader stringLoader,
        BooleanLoader booleanLoader,
        TaskExecutor taskRunner
    ) {
        super(taskRunner);

        this.sessionLoader = sessionLoader;
        this.configLoader = configLoader;
        this.stringLoader = stringLoader;
        this.booleanLoader = booleanLoader;
        this.taskRunner = taskRunner;
    }

    /**
     * Loads the params, then the flag, then both items in parallel.
     *
     * @return the params on success, or the first failure of these steps
     */
    @Override
    public final Result load(Object o) {
        // Steps run strictly in order: params, then the flag, then both items in parallel. The
        // first failing step's result is returned, and the later steps are skipped.
        WalletSettings key = (WalletSettings) o;
        OverlayParams params;
        Result result;

        if (key == null) {
            result = Result.Failure.NotFound.INSTANCE;
        } else {
            // Load the params — this must succeed before continuing
            Result session = sessionLoader.load(key);

            if (!(session instanceof Result.Success)) {
                // Any non-Success from the params loader is treated as a Failure.
                result = (Result.Failure) session;
            } else {
                params = (OverlayParams) ((Result.Success) session).value;

                // Keyed by trackingEnabled: true triggers a full sync, false passes at once, and
                // null gives NotFound.
                Result booleanResult = booleanLoader.load(
                    params.configuration.trackingEnabled);

                if (booleanResult instanceof Result.Failure) {
                    result = (Result.Failure) booleanResult;
                } else {
                    List tasks = v2.b0_2.f(
                        new Callable[]{
                            new ConfigCallable(this, params),
                            new SecondaryConfigCallable(this, params)
                        }
                    );

                    // Run both tasks in parallel and check the result
                    Result parallelResult = taskRunner.host.runAll(tasks);

                    // Any non-Success from runAll, whether Cancelled, Thrown, a shared failure or
                    // an Aggregate, becomes the result. The two item values are discarded; only
                    // params are returned on success.
                    Result.Success successResult =
                        parallelResult instanceof Result.Success
                            ? (Result.Success) parallelResult
                            : null;

                    if (successResult == null) {
                        result = (Result.Failure) parallelResult;
                    } else {
                        result = new Result.Success<OverlayParams>(params);
                    }
                }
            }
        }

        return result;
    }

}
