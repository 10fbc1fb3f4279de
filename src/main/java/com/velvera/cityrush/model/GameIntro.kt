/*
 * Pairs an intro title and description with a target View and two colour resource IDs. The colours
 * default to the accent and medium-opacity grey colours unless the five-argument constructor
 * supplies others.
 */
package com.velvera.cityrush.model

import android.view.View
import com.velvera.cityrush.R

class GameIntro(
    var title: String?,
    var description: String?,
    var introView: View?
) {
    var focalColour = R.color.colorAccent
    var backgroundColour = R.color.greyMediumOpacity

    constructor(
        title: String?,
        description: String?,
        introView: View?,
        focalColour: Int,
        backgroundColour: Int
    ) : this(
        title,
        description,
        introView
    ) {
        this.focalColour = focalColour
        this.backgroundColour = backgroundColour
    }
}
