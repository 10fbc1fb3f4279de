/*
 * Stand-in for the download part of the PDF viewer library (es.voghdev.pdfviewpager), which no
 * registry serves: fetches a URL over HTTP into a file on a background thread and reports the
 * progress and the result to the listener on the main thread.
 */
package pdf;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each call to download starts its own thread. The body is first written to the destination path
 * plus ".part" and reaches the destination only by a rename once it has all been read. Any answer
 * but 200 ends in onFailure, and the connection is disconnected in every case. Progress is posted
 * after every buffer read; total is -1 when the server sends no length.
 */
public class RemoteFileLoader {
    public interface DownloadListener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final DownloadListener listener;

    public RemoteFileLoader(DownloadListener listener) {
        this.listener = listener;
    }

    public void download(final String url, final String destinationPath) {
        new Thread(() -> {
            try {
                fetch(url, new File(destinationPath));
                mainThread.post(() -> listener.onSuccess(url, destinationPath));
            } catch (Exception e) {
                mainThread.post(() -> listener.onFailure(e));
            }
        }, "pdf-download").start();
    }

    private void fetch(String url, File destination) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            final int total = connection.getContentLength();
            File partial = new File(destination.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int progress = done;
                    mainThread.post(() -> listener.onProgressUpdate(progress, total));
                }
            }
            if (!partial.renameTo(destination)) {
                throw new IOException("cannot write " + destination);
            }
        } finally {
            connection.disconnect();
        }
    }
}
