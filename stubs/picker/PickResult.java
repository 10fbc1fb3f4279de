/*
 * Stand-in for the media file picker library: a file picked, with its thumbnail if one was made.
 */
package picker;

import com.evmemex.mediafilepicker.enumeration.MediaType;

import java.io.File;

public class PickResult {
    private final MediaType mediaType;
    private final File file;
    private final File thumbnailFile;
    private final byte[] thumbnailBytes;

    public PickResult(MediaType mediaType, File file, File thumbnailFile, byte[] thumbnailBytes) {
        this.mediaType = mediaType;
        this.file = file;
        this.thumbnailFile = thumbnailFile;
        this.thumbnailBytes = thumbnailBytes;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public File getFile() {
        return file;
    }

    public File getThumbnailFile() {
        return thumbnailFile;
    }

    public byte[] getThumbnailBytes() {
        return thumbnailBytes;
    }
}
