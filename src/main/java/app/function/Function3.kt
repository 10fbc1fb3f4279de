/*
 * Three-argument callable; operator invoke allows plain call syntax on instances.
 */
package app.function

interface Function3<in T1, in T2, in T3, out R> : Function<R> {

    operator fun invoke(

        arg1: T1,
        arg2: T2,
        arg3: T3,

        ): R

}
