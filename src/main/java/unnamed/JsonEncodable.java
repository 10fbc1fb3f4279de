/*
 * Gives subclasses a toString that renders the object as lenient JSON through the JSON_ELEMENT
 * adapter; since StringWriter does not throw IOException, any such exception is rethrown as an
 * AssertionError.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonEncodable {
    @Override
    public final String toString() {
        try {
            final StringWriter stringWriter = new StringWriter();
            final JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.lenient = true;

            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
