package api.response

/**
 * The data of a reply that carries none.
 */
class EmptyResponse
