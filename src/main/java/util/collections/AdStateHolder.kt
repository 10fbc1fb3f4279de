/*
 * Holds one mutable state: an a9.b for type 1, otherwise a SparseArray of seven v2 objects at keys
 * 0 to 6, until a(...) replaces it with a given a9.b and logs its a.
 */
package util.collections

import android.util.SparseArray
import com.draratix.android.sdk.utility.DraraTixLog

class AdStateHolder(type: Int) : a9.c {
    @JvmField
    var state: Any

    init {
        // any type other than 1 holds a lookup table instead of an ad state
        if (type != 1) {
            val array = SparseArray<Any>(10)
            state = array
            array.put(0, v2.k_2())
            array.put(1, v2.c0())
            array.put(2, v2.v())
            array.put(3, v2.h())
            array.put(4, v2.d0_2())
            array.put(5, v2.t_2())
            array.put(6, v2.s_2())
        } else {
            state = a9.b.b_2.b
        }
    }

    /**
     * Throws ClassCastException while the SparseArray is held.
     */
    override val presentationStatus: String
        get() = (state as a9.b).a

    override fun a(adState: a9.b) {
        state = adState
        DraraTixLog.d("Ad State set to:  ${adState.a}")
    }
}
