package gameutil

/**
 * Sizes of the game map measured once its container is laid out, and the car speed booster.
 */
object GameDimensions {
    var containerWidth = 0
    var containerHeight = 0
    var boosterSpeed = 0
}
