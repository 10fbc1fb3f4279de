/*
 * Holds the US-ASCII charset that LineReader requires, plus a helper that empties a directory
 * tree.
 */
package io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    public static void deleteRecursively(File directory) throws IOException {
        File [] files = directory.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        // Subdirectories are emptied first, since delete fails on a non-empty directory. The first
        // failure aborts and leaves earlier deletions in place, and the top directory itself is
        // kept.
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursively(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }
}
