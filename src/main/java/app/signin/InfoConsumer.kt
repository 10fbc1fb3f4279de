package app.signin

/**
 * Registered with the container to receive what InfoController collects.
 */
interface InfoConsumer
