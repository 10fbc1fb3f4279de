/*
 * Declares an empty generic type that the list scroll listener takes as its constructor argument.
 */
package com.velvera.withdrawfunds.pagination

class PaginationHelper<T>
