/*
 * Two-argument callable; operator invoke allows plain call syntax on instances.
 */
package app.function

interface Function2<in T1, in T2, out R> : Function<R> {

    operator fun invoke(

        arg1: T1,
        arg2: T2,

        ): R

}
