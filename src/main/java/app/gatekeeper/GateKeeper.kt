/*
 * Immutable pair of a name and a flag; equality compares both fields.
 */
package app.gatekeeper

data class GateKeeper constructor(
    val name: String,
    val value: Boolean
)
