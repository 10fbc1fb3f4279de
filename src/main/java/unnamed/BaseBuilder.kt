package unnamed

import com.facebook.FacebookCallback

/**
 * A Facebook login callback that takes the login result untyped.
 */
interface BaseBuilder : FacebookCallback<Any?>
