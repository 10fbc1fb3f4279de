/*
 * Declares a final class with no members, so only its type name exists.
 */
package com.fenrinix.data;

public final class R$xml {
}
