package app.di

/**
 * Hands a component factory its dependencies: one instance, every registered instance, or a
 * provider that resolves the instance when it is first asked for.
 */
interface DependencyContainer {
    fun <T> get(type: Class<T>): T
    fun <T> getSet(type: Class<T>): Set<T>
    fun <T> getProvider(type: Class<T>): () -> T
}
