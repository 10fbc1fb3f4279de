/*
 * Holds one nullable string value and is visible only inside its module.
 */
package survey2

internal data class CPXLogEntry(val value: String?)
