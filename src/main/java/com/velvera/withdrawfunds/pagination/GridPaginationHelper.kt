/*
 * Declares an empty generic type that the grid scroll listener takes as its constructor argument.
 */
package com.velvera.withdrawfunds.pagination

class GridPaginationHelper<T>
