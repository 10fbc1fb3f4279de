/*
 * Converts a byte array to lowercase hex text; null input returns null.
 */
package app.preload;

public final class HexUtils {

    // Hex-encodes the bytes, padding each one to two digits
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        String hex = "";
        for (byte b : bytes) {
            StringBuilder builder;
            // Masking with 255 turns a signed byte into 0 to 255, so -1 gives ff, and 10 gives a
            // with a leading zero added, making 0a.
            if ((b & 255) < 16) {
                builder = new StringBuilder().append(hex).append("0");
            } else {
                builder = new StringBuilder().append(hex);
            }
            hex = builder.append(Integer.toHexString(b & 255)).toString();
        }
        return hex;
    }
}
