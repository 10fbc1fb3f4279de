/*
 * Adapts an AssetStore to the DataSource interface by forwarding each call. Item operations pass
 * only the item's name. syncItem saves its string as the index, syncAll clears the store, and
 * syncList keeps only the files named by the given items.
 */
package app.survey;

import android.net.Uri;

import java.util.ArrayList;

public final class AssetStoreAdapter implements DataSource {

    public final AssetStore delegate;

    public AssetStoreAdapter(AssetStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public PollfishState<tc.j> syncItem(String path) {
        return delegate.saveIndex(path);
    }

    @Override
    public PollfishState<Uri> uploadFile(AssetItem item, byte[] content) {
        return delegate.saveFile(item.name, content);
    }

    @Override
    public PollfishState<byte[]> downloadFile(AssetItem item) {
        return delegate.readFile(item.name);
    }

    @Override
    public PollfishState<tc.j> syncAll() {
        return delegate.clear();
    }

    @Override
    public PollfishState syncList(ArrayList<AssetItem> items) {
        // An empty items list yields an empty keep list, which is still handed to retainFiles.
        ArrayList<String> keep = new ArrayList<String>(
                uc.q.k(items, 10)
        );

        for (AssetItem item : items) {
            keep.add(item.name);
        }

        return delegate.retainFiles(keep);
    }
}
