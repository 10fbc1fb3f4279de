/*
 * Reads ASCII lines from a stream through an 8192-byte buffer in which pos..end marks the bytes
 * not yet returned. readLine scans that window for a newline, and only when none is found does it
 * spill bytes into a growing output stream and refill until one appears. Each access is
 * synchronized on the stream, and close() nulls buf, which later calls use as the closed marker.
 */
package io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final InputStream inputStream;
    public final Charset charset;
    public byte[] buf = new byte[8192];
    public int pos;
    public int end;

    public LineReader(FileInputStream inputStream, Charset charset) {
        // A null charset ends in NullPointerException, and any charset other than US-ASCII is
        // rejected.
        if (charset == null) {
            throw null;
        } else if (!charset.equals(FileUtils.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.inputStream = inputStream;
            this.charset = charset;
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (inputStream) {
            if (buf != null) {
                buf = null;
                inputStream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // The window is empty, so the buffer is refilled from the start.
            if (pos >= end) {
                int bufferLen = buf.length;
                int size = inputStream.read(buf, 0, bufferLen);
                if (size == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = size;
            }
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // The check against pos keeps the previous line's last byte from being
                    // trimmed. For example, with "ab\r\n" at pos 0, '\n' is at 3 and buf[2] is
                    // '\r', so lineEnd is 2, "ab" is returned, and pos becomes 4.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // No complete newline in the buffer being the way it is
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (end - pos) + /* Can guess at a minimum length */
                            80) {
                // Inside this class, buf and count are the output stream's own fields, not the
                // reader's. A trailing '\r' is trimmed here because it may have ended the previous
                // chunk before the '\n' arrived.
                @Override
                public String toString() {
                    int length = count;
                    if (length > 0 && buf[length - 1] == '\r') {
                        length--;
                    }
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            while (true) {
                out.write(buf, pos, end - pos);
                // Refill the buffer
                end = -1;
                int len = buf.length;
                int bytesCopied = inputStream.read(buf, 0, len);
                // Bytes gathered for an unterminated last line are dropped and never returned.
                if (bytesCopied == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = bytesCopied;
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // The newline itself is not copied, and pos moves past it for the next
                        // call.
                        out.write(buf, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
