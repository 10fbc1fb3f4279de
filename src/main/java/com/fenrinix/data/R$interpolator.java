/*
 * Declares a final class with no members, so only its type name is available.
 */
package com.fenrinix.data;

public final class R$interpolator {
}
