package app.survey;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import unnamed.FileUtils;

/**
 * Stores assets as files under a subdirectory of the app cache directory.
 */
public final class FileAssetStore implements AssetStore {

    /**
     * Weak, so every operation returns Unavailable once the context has been collected.
     */
    public WeakReference<Context> contextRef;

    public FileAssetStore(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * Maps an asset name to a path under the cache subdirectory; an empty name gives the
     * subdirectory itself with a trailing slash.
     */
    public static String pollfishDir(Context context, String path) {
        // Check if the path is empty
        boolean isEmptyPath = path.length() == 0;

        if (isEmptyPath) {
            // Return the cache directory path with "/pollfish/" directory
            return context.getCacheDir().getPath() + "/pollfish/";
        } else {
            // Check if the first character of the path is '.'
            char firstChar = nd.r_2.Q(path);
            String normalizedPath;

            // A name whose first character is '.' is normalised before being joined to the base.
            if (firstChar == '.') {
                // Remove the leading '.' from the path
                normalizedPath = nd.q.D(".", path);
            } else {
                normalizedPath = path;
            }

            // Determine if "/" needs to be prepended to the path
            boolean isAbsolutePath = false;
            if (normalizedPath.length() > 0) {
                char leadingChar = normalizedPath.charAt(0);
                if (com.unity3d.scar.adapter.common.i.b(leadingChar, '/', false)) {
                    isAbsolutePath = true;
                }
            }

            // A '/' is inserted only when the first-character check fails, so the joined path
            // always has a separator after the base directory.
            boolean needsPrefixSlash = !isAbsolutePath;
            String prefixSlash;

            if (needsPrefixSlash) {
                // Add "/" if needed
                prefixSlash = "/";
            } else {
                prefixSlash = "";
            }

            // Return the full directory path
            return context.getCacheDir().getPath() + "/pollfish" + prefixSlash + normalizedPath;
        }
    }

    /**
     * Writes the bytes under the name's directory, creating it as needed, and returns the file's
     * Uri.
     */
    @Override
    public PollfishState<Uri> saveFile( String name, byte[] data) {
        // Get the context from the WeakReference
        Context context = contextRef.get();

        // Check if the context is null
        if (context == null) {
            // Return a predefined unavailable state if context is not available
            return PollfishState.Completed.Unavailable.instance;
        }

        // Take the file name after the last '/'
        String filePath = nd.q.L('/', name, name);

        // Get the directory path
        String dirPath = pollfishDir(context, name);

        // Create a File object for the directory
        File directory = new File(nd.q.O(dirPath, '/'));

        // Create a File object for the specific file
        File file = new File(directory, filePath);

        // Checked before mkdirs, so a name resolving outside the base creates no directories and
        // writes nothing.
        if (!isInPollfishDir(context, file)) {
            return new PollfishState.Completed.WriteFailure(name, new IOException("Invalid asset path: " + name));
        }

        directory.mkdirs();

        try {
            FileUtils.writeBytes(file, data);

            Uri uri = Uri.fromFile(file);

            return new PollfishState.Success<>(uri);
        } catch (Exception e) {
            return new PollfishState.Completed.WriteFailure(name, e);
        }
    }

    /**
     * A missing file gives NotFound, which AssetLoadCallable uses to fall back to its secondary
     * store.
     */
    @Override
    public PollfishState<byte[]>  readFile( String name) {
        // Get the context from the WeakReference
        Context context = contextRef.get();

        // Check if the context is null
        if (context == null) {
            // Return a predefined unavailable state if context is not available
            return PollfishState.Completed.Unavailable.instance;
        }

        // Names whose canonical path leaves the base directory are refused as ReadFailure before
        // any existence check.
        if (!isInPollfishDir(context, new File(pollfishDir(context, name)))) {
            return new PollfishState.Completed.ReadFailure(name, new IOException("Invalid asset path: " + name));
        }

        // Get the context again and check if the file exists
        Context currentContext = contextRef.get();
        // The context is read again; if it has been collected by now the file is reported as
        // NotFound.
        if (!(currentContext != null ? new File(pollfishDir(currentContext, name)).exists() : false)) {
            // Return a predefined NOT_FOUND state if the file does not exist
            return PollfishState.Completed.NotFound.instance;
        }

        // Take the file name after the last '/'
        String filePath = nd.q.L('/', name, name);

        // Get the directory path
        String dirPath = pollfishDir(context, name);

        // Create a File object for the directory
        File directory = new File(nd.q.O(dirPath, '/'));

        // Create a File object for the specific file
        File file = new File(directory, filePath);

        try {
            // Read the file into a byte array
            byte[] data = FileUtils.readBytes(file);

            // Return a success state with the file data
            return new PollfishState.Success<>(data);
        } catch (Exception e) {
            // Return a failure state if an exception occurs
            return new PollfishState.Completed.ReadFailure(name, e);
        }
    }

    /**
     * Always writes to "index.html" in the base directory, using the given text's bytes.
     */
    @Override
    public PollfishState saveIndex(String content) {
        // Save the file with a predefined name and content
        PollfishState<Uri> result = saveFile("index.html", content.getBytes(nd.a_2.b));

        PollfishState parsedResult;

        // Handle the result based on its type
        if (result instanceof PollfishState.Success) {
            // If the save operation was successful, return a success state
            parsedResult = new PollfishState.Success<>(tc.j.a);
        } else if (result instanceof PollfishState.Completed) {
            // If the save operation failed, return a failure state with an exception
            PollfishState.Completed failResult = (PollfishState.Completed) result;
            // Any failed save, including Unavailable, is reported as WriteFailure on "index.html"
            // with the original cause.
            parsedResult = new PollfishState.Completed.WriteFailure("index.html", failResult.cause);
        } else {
            // Reached only if the save returned neither Success nor Completed.
            throw new NoWhenBranchMatchedException();
        }

        return parsedResult;
    }

    /**
     * Removes the base directory's entries but not the directory itself.
     */
    @Override
    public PollfishState<tc.j> clear() {
        PollfishState result;

        // Get the context from the WeakReference
        Context context = contextRef.get();

        // Check if the context is null
        if (context == null) {
            // Return a defined unavailable state if context is not available
            return PollfishState.Completed.Unavailable.instance;
        }

        try {
            // Get the path to the pollfish directory
            String dirPath = pollfishDir(context, "");
            File dir = new File(dirPath);

            File[] files = dir.listFiles();

            // listFiles returns null when the directory does not exist, which still counts as
            // Success.
            if (files != null) {
                for (File file : files) {
                    dd.c.f(file);  // Delete each file
                }
            }

            result = new PollfishState.Success<>(tc.j.a);
        } catch (Exception e) {
            result = new PollfishState.Completed.IoFailure(e);
        }

        return result;
    }

    /**
     * Deletes every file under the base directory whose path is not in keep, then prunes empty
     * subdirectories.
     */
    @Override
    public PollfishState retainFiles(ArrayList<String> keep) {

        PollfishState result;

        Context context = contextRef.get();

        // Check if the context is null
        if (context == null) {
            // Return a defined unavailable state if context is not available
            return PollfishState.Completed.Unavailable.instance;
        }

        try {
            // Get the path to the pollfish directory
            String dirPath = pollfishDir(context, "");
            File dir = new File(dirPath);

            // Map the paths of files to keep into a list of Strings
            ArrayList<String> keepPaths = new ArrayList<>(uc.q.k(keep, 10));
            for (String item : keep) {
                if (nd.m.o(item, "/", false)) {
                    nd.q.D("/", item);
                }

                // Strip a leading slash from the item
                String cleanedItem;
                // A leading '/' is dropped so "/img/a.png" and "img/a.png" name the same kept
                // file.
                if (nd.m.o(item, "/", false)) {
                    cleanedItem = nd.q.D("/", item);
                } else {
                    cleanedItem = item;
                }

                // Append item to the directory path
                String finalPath = pollfishDir(context, "") + cleanedItem;
                keepPaths.add(finalPath);
            }

            // Recursively list all files in the directory
            ArrayList<File> allFiles = listFilesRecursive(dir);

            // Filter out files that are not in keepPaths and mark them for deletion
            ArrayList<File> filesToDelete = new ArrayList<File>();
            for (Object fileObject : allFiles) {
                File file = (File) fileObject;
                // Matching is by exact path string, so differing case or extra separators cause
                // deletion.
                if (!keepPaths.contains(file.getPath())) {
                    filesToDelete.add(file);
                }
            }

            // Delete the files marked for deletion
            for (File file : filesToDelete) {
                file.delete();
            }

            // Recursively list all directories and remove empty ones
            ArrayList<File> allDirs = listDirsRecursive(dir);

            // Directories come deepest first, so a parent left empty by removing its children is
            // removed in the same pass.
            for (File subDir : allDirs) {
                if (subDir.isDirectory()) {
                    // Check if the directory is empty
                    File[] dirFiles = subDir.listFiles();
                    // The base directory itself is never in this list and is never removed.
                    boolean isEmptyDir = dirFiles != null && dirFiles.length == 0;

                    // Delete the directory if it is empty
                    if (isEmptyDir) {
                        subDir.delete();
                    }
                }
            }

            // Return a success state
            result = new PollfishState.Success<>(tc.j.a);
        } catch (Exception e) {
            // Return a failure state on any exception
            result = new PollfishState.Completed.IoFailure(e);
        }

        return result;
    }

    /**
     * True only when the file resolves to the base directory or somewhere inside it.
     */
    private static boolean isInPollfishDir(Context context, File file) {
        try {
            // Canonical paths resolve ".." segments and symbolic links before the comparison.
            String base = new File(pollfishDir(context, "")).getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator stops a sibling whose name merely starts with the base name
            // from matching.
            return path.equals(base) || path.startsWith(base + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside.
            return false;
        }
    }

    /**
     * Returns every subdirectory below dir, children before their parent, excluding dir itself.
     */
    public static ArrayList<File> listDirsRecursive(File dir) {
        ArrayList<File> results = new ArrayList<>();
        File[] files = dir.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Recursively list directories
                    results.addAll(listDirsRecursive(file));
                    // Added after its descendants so callers can delete bottom-up.
                    results.add(file); // Add the directory itself
                }
            }
        }

        return results;
    }

    /**
     * Returns regular files at any depth; an unreadable or missing directory contributes nothing.
     */
    public static ArrayList<File> listFilesRecursive(File dir) {
        ArrayList<File> results = new ArrayList<>();
        File[] files = dir.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Recursively list files in subdirectories
                    results.addAll(listFilesRecursive(file));
                } else {
                    // Add files to the results list
                    results.add(file);
                }
            }
        }

        return results;
    }
}
