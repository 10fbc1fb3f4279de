/*
 * Compares values through each one's own compareTo. Its reversed() returns the ReverseOrder
 * singleton.
 */
package ordering

internal object NaturalOrder : Comparator<Comparable<Any>> {
    // Not type safe.
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
