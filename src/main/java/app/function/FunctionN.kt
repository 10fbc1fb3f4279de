/*
 * Callable that takes any number of nullable, untyped arguments as one vararg array.
 */
package app.function

interface FunctionN<out R> : Function<R>, kotlin.jvm.internal.g<R> {
    operator fun invoke(vararg args: Any?): R
}
