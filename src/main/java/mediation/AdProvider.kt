package mediation

/**
 * The ad unit whose load or display failed, with the network's error text.
 */
class AdProvider(val adUnitId: String, val message: String?)
