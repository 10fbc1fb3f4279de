package app.survey;

import android.net.Uri;

import java.util.concurrent.Callable;

/** Reads an asset from the primary store, falling back to the secondary store and copying it into the primary one. */
public final class AssetLoadCallable implements Callable<PollfishState<tc.j>> {

    public final BatchLoadAction loader;
    public final AssetItem item;

    public AssetLoadCallable(BatchLoadAction loader, AssetItem item) {
        this.loader = loader;
        this.item = item;
    }

    /**
     * The primary store is tried first; only a NotFound there triggers the secondary store.
     */
    @Override
    public PollfishState<tc.j> call() {
        PollfishState result = loader.source.first.downloadFile(item);

        // Handle NotFound case
        if (result instanceof PollfishState.Completed.NotFound) {
            result = loader.source.second.downloadFile(item);

            // Handle success from the source
            if (result instanceof PollfishState.Success) {
                byte[] data = ((PollfishState.Success<byte[]>) result).value;
                // A successful secondary read is copied into the primary store, and only a
                // successful copy counts as success.
                result = loader.source.first.uploadFile(item, data);

                // Handle success from the upload
                if (result instanceof PollfishState.Success) {
                    return new PollfishState.Success<>(tc.j.a);
                }
            }
        } else if (result instanceof PollfishState.Success) {
            return new PollfishState.Success<>(tc.j.a);
        }

        // Return the completed state
        return (PollfishState.Completed) result;
    }
}
