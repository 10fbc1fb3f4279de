package app.di

/**
 * Builds one component from the dependencies the container holds.
 */
interface DependencyFactory<T> {
    fun register(container: DependencyContainer): T
}
