/*
 * Seven-argument callable type; operator invoke permits plain call syntax, taking contravariant
 * inputs and producing a covariant result.
 */
package app.function

interface Function7<in T1, in T2, in T3, in T4, in T5, in T6, in T7, out R> : Function<R> {

    operator fun invoke(

        arg1: T1,
        arg2: T2,
        arg3: T3,
        arg4: T4,
        arg5: T5,
        arg6: T6,
        arg7: T7,

        ): R

}
