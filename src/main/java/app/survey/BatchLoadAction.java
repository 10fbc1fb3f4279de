package app.survey;

import java.util.ArrayList;
import java.util.List;

import util.collections.SyncUseCase;

/**
 * Use case to load a batch of assets.
 * It splits the batch into individual asset operations and runs them through the task runner.
 */
public final class BatchLoadAction extends SyncUseCase {

    public final ParamPair source; // Input parameters (asset source)
    public final TaskExecutor taskExecutor; // Task manager to run tasks
    public final SyncUseCase fallback; // Fallback use case to run in case of success

    public BatchLoadAction(ParamPair source, FallbackAction deleteUnusedAction, TaskExecutor taskManager) {
        super(4);

        this.source = source;
        this.fallback = deleteUnusedAction;
        this.taskExecutor = taskManager; // Initialize task executor
    }

    /**
     * Null input yields NullInput; otherwise the input must be a List of AssetItem.
     */
    @Override
    public PollfishState apply(Object rawAssets) {
        // Check for null input
        if (rawAssets == null) {
            return PollfishState.Completed.NullInput.instance;
        }

        // Cast the raw parameter to a list of AssetItem
        List<AssetItem> assets = (List<AssetItem>) rawAssets;

        // Create individual AssetLoadCallable for each asset
        List<AssetLoadCallable> tasks = new ArrayList<>(uc.q.k(assets, 10));
        // One task per asset; an empty list still goes through runAll and then the fallback.
        for (AssetItem asset : assets) {
            tasks.add(new AssetLoadCallable(this, asset));
        }

        // Run tasks using the task manager
        PollfishState states = taskExecutor.host.runAll(tasks);

        PollfishState result;

        // The fallback receives the same asset list and runs only when runAll reports Success; any
        // other state is returned as is.
        if (states instanceof PollfishState.Success) {
            PollfishState.Success<tc.j> success = (PollfishState.Success<tc.j>) states;

            if (success != null) {
                // If the task is successful, run the fallback use case
                result = fallback.apply(assets);
            } else {
                result = (PollfishState.Completed) states;
            }
        } else {
            result = (PollfishState.Completed) states;
        }

        return result;
    }
}
