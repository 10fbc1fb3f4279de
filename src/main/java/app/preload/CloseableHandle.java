/*
 * Interface that extends Closeable without adding members; close is all it requires.
 */
package app.preload;

import java.io.Closeable;

public interface CloseableHandle extends Closeable {
}
