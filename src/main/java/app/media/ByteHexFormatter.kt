package app.media

/**
 * Simple function for formatting byte values to hexadecimal string.
 */
object ByteHexFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String {
        // Gives two lowercase digits, zero-padded. 10 gives "0a", and -1 gives "ff" because the
        // byte is read as unsigned.
        return "%02x".format(value)
    }
}
