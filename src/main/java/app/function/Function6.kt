/*
 * Six-argument callable type; operator invoke permits plain call syntax, with contravariant inputs
 * and covariant result.
 */
package app.function

interface Function6<in T1, in T2, in T3, in T4, in T5, in T6, out R> : Function<R> {

    operator fun invoke(

        arg1: T1,
        arg2: T2,
        arg3: T3,
        arg4: T4,
        arg5: T5,
        arg6: T6,

        ): R

}
