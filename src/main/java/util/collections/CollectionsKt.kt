/*
 * Gathers list-building helpers backed by uc and vc types, plus three nullable z7 slots exposed as
 * static JVM fields.
 */
package util.collections

import vc.a_2

object CollectionsKt {

    @JvmField
    var firstInstance: z7.s_2? = null

    @JvmField
    var secondInstance: z7.v? = null

    @JvmField
    var thirdInstance: z7.t_2? = null

    fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) java.util.ArrayList<T>() else java.util.ArrayList<T>(uc.j(elements, true))

    fun arrayOfNulls(size: Int): Array<Any?> {
        // Zero is allowed and gives an empty array; -1 throws.
        if (size < 0) throw IllegalArgumentException("capacity must be non-negative.")
        return kotlin.arrayOfNulls<Any?>(size)
    }

    fun <T> build(builder: List<T>): a_2<T> {
        // Any List that is not an a_2 throws ClassCastException here.
        val listBuilder = builder as a_2<T>
        // a list builder that is backed by another one cannot be built
        if (listBuilder.f != null) throw IllegalStateException()
        // Calls e() and then sets field e to true, returning the same object rather than a copy.
        listBuilder.e()
        listBuilder.e = true
        return listBuilder
    }

    /**
     * Returns -1 for an empty list.
     */
    fun lastIndex(list: List<*>): Int = list.size - 1

    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    fun <T> listOf(vararg elements: T): List<T> =
            if (elements.size > 0) uc.m.b(elements) else uc.x_2.b_4

    fun <T> mutableListOf(vararg elements: T): ArrayList<T> =
            if (elements.size == 0) java.util.ArrayList<T>() else java.util.ArrayList<T>(uc.j(elements, true))

    /**
     * Sizes 0 and 1 become the shared uc.x_2.b_4 or a singleton; larger lists are returned as they
     * are, not copied.
     */
    fun <T> optimizeReadOnlyList(list: List<T>): List<T> = when (list.size) {
        0  -> uc.x_2.b_4
        1  -> singletonList(list[0])
        else -> list
    }

    // clears the slots from fromIndex (inclusive) to toIndex (exclusive)
    fun fill(a: Array<Any?>, fromIndex: Int, toIndex: Int) {
        // Example: fromIndex 2, toIndex 5 nulls indices 2, 3 and 4; fromIndex >= toIndex changes
        // nothing.
        for (index in fromIndex until toIndex) {
            a[index] = null
        }
    }

    fun throwIndexOverflow() { throw ArithmeticException("Index overflow has happened."); }

}
