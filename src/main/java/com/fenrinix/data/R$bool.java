/*
 * Declares a final class with no members, so it provides only a type name.
 */
package com.fenrinix.data;

public final class R$bool {
}
