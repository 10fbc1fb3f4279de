/*
 * Passes clicks to the wrapped action only while the shared isActionUp flag is true, and any
 * holder of that Ref can change the flag.
 */
package com.velvera.cityrush.utility

import android.view.View
import app.cityview.CityClickAction
import kotlin.jvm.internal.Ref

class ActionUpTapListener(private val isActionUp: Ref.BooleanRef, onViewTap: CityClickAction) : View.OnClickListener {

    private val onViewTap: (View) -> Unit = onViewTap

    override fun onClick(v: View) {
        if (isActionUp.element) {
            onViewTap.invoke(v);
        }
    }
}
