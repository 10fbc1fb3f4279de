package app.network

/**
 * Where the monetization API is served (the base URL the shared Retrofit client was built on).
 */
class ServiceConfig(val baseUrl: String)
