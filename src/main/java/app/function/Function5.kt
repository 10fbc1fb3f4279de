/*
 * Five-argument callable type; operator invoke permits plain call syntax on any instance.
 */
package app.function

interface Function5<in T1, in T2, in T3, in T4, in T5, out R> : Function<R> {

    operator fun invoke(

        arg1: T1,
        arg2: T2,
        arg3: T3,
        arg4: T4,
        arg5: T5,

        ): R

}
