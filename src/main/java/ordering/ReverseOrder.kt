/*
 * Compares with the arguments to compareTo swapped, which gives descending order. Its reversed()
 * returns NaturalOrder.
 */
package ordering

internal object ReverseOrder : Comparator<Comparable<Any>> {
    // Not type safe.
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
