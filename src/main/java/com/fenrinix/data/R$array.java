/*
 * Declares a final class with no fields or methods, leaving nothing to reference except the type.
 */
package com.fenrinix.data;

public final class R$array {
}
