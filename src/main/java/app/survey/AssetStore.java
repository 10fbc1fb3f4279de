/*
 * Contract for a named-asset store whose read, save, index-save, retain and clear operations each
 * report a PollfishState.
 */
package app.survey;

import android.net.Uri;

import java.util.ArrayList;

public interface AssetStore {

    PollfishState<tc.j> clear();

    PollfishState   retainFiles(ArrayList<String> name);

    PollfishState<byte[]> readFile(String name);

    PollfishState<Uri> saveFile(String name, byte[] content);

    PollfishState saveIndex(String content);
}
