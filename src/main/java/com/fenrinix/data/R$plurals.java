/*
 * Declares a final class with no fields or methods, leaving only the type itself.
 */
package com.fenrinix.data;

public final class R$plurals {
}
