package com.velvera.withdrawfunds.bottomsheet

/**
 * Asks for the page that starts at the given offset.
 */
fun interface PageCallFunction {
    fun invoke(offset: Int)
}
