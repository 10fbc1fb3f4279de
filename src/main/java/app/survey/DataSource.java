package app.survey;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Data source for syncing items and for downloading and uploading assets.
 */
public interface DataSource {

    public abstract Result<byte[]> downloadFile(AssetKey cfg);
    public abstract Result<Uri> uploadFile(AssetKey cfg, byte[] content);
    public abstract Result<tc.j> syncAll();
    public abstract Result<tc.j> syncItem(String name);
    /**
     * Raw ArrayList and Result types, so element and value types go unchecked.
     */
    public abstract Result syncList(ArrayList names);
}
