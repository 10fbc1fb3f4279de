package unnamed;

/**
 * Joins a message and a value into one text, as the data-binding mappers build their errors.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String text, Object value) {
        return text + value;
    }
}
