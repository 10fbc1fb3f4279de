package ui

import utils.ViewUtils

/**
 * The digit cells of the paid-withdrawals counter: one item per digit of the count.
 */
fun buildNumberItems(count: String): ArrayList<String> = ViewUtils.splitToList(count)
