/*
 * Binds one State to an item card: unlock button, loading layer, lock overlay, cost text, world
 * tint and image saturation. setState registers the State as observable local field 0, stores it
 * and sets bit 0x1; whole-object change notifications from the State set the same bit through
 * onFieldChange. executeBindings clears the flags under the lock, reads each needed property once,
 * and rewrites every view when bit 0x1 or 0x2 is set. Bits 0x4 and 0x8 are set only inside that
 * pass to choose the unlocked or locked saturation branch.
 */
package com.velvera.cityrush.databinding

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.velvera.cityrush.BR
import com.velvera.cityrush.R
import com.velvera.cityrush.model.State
import com.velvera.cityrush.utility.BindingAdapters

class ItemStateViewBindingImpl : ItemStateViewBinding {
    /**
     * -1 marks everything dirty before the first pass; 0x1 means the State changed, 0x2 a full
     * invalidation.
     */
    private var mDirtyFlags = -1L
    private val mboundView3: AppCompatTextView
    private val mboundView4: AppCompatImageView
    private val mboundView5: AppCompatImageView
    private val mboundView6: AppCompatImageView

    /**
     * Nine slots; slot 8 is the id-only view listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    /**
     * The 1 passed to super is the number of observed local fields, here only the State.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 1, bindings[2] as ConstraintLayout, bindings[1] as AppCompatImageView, bindings[7] as AppCompatTextView, bindings[0] as ConstraintLayout, bindings[8] as AppCompatTextView) {
        btnUnlock.tag = null
        imageView.tag = null
        layoutLoading.tag = null
        layoutParent.tag = null
        mboundView3 = bindings[3] as AppCompatTextView
        mboundView3.tag = null
        mboundView4 = bindings[4] as AppCompatImageView
        mboundView4.tag = null
        mboundView5 = bindings[5] as AppCompatImageView
        mboundView5.tag = null
        mboundView6 = bindings[6] as AppCompatImageView
        mboundView6.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only this binding's own flags count; it has no included bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns 0x2 rather than OR-ing it, so the next pass rebinds every view even if mState is
     * unchanged.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeState(`object` as State?, fieldId)
            else -> false
        }
    }

    /**
     * Only BR._all marks the item dirty; a notification for a single property id returns false and
     * requests no rebind.
     */
    private fun onChangeState(state: State?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 28 is the only variable id accepted; anything else returns false.
        if (28 == variableId) {
            setState(variable as State?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * updateRegistration comes first so that later notifications from the new State arrive as
     * local field 0; notifyPropertyChanged(28) then informs observers of this binding, and
     * requestRebind schedules the pass.
     */
    override fun setState(State: State?) {
        updateRegistration(0, State)
        mState = State
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun executeBindings() {
        var stateCostText: String? = null
        var stateIsLoadingView = false
        var stateIsPurchasable = false
        var stateWorldId: String? = null
        var stateIsLocked = false
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        // Read once after the lock so the whole pass works from one reference.
        val state = mState
        // 0x3 covers both a State change and a full invalidation.
        val l = dirtyFlags and 0x3L
        if (l != 0L) {
            var stateOpenningKeyCost = 0
            var stateOpenCityCost = 0L
            // With a null State every value keeps its default: flags false, world id null, both
            // costs 0, so the cost text reads "0 + 0".
            if (state != null) {
                stateOpenningKeyCost = state.openningKeyCost
                stateIsLoadingView = state.isLoadingView
                stateIsPurchasable = state.isPurchasable
                stateOpenCityCost = state.openCityCost
                stateIsLocked = state.isLocked
                stateWorldId = state.worldId
            }
            // Locked adds 0x8 and unlocked adds 0x4; only the 0x4 branch consults isOpen.
            if (l != 0L) {
                if (stateIsLocked)
                    dirtyFlags = dirtyFlags or 0x8L
                else
                    dirtyFlags = dirtyFlags or 0x4L
            }
            // For example, openCityCost 1500 and openningKeyCost 3 give "1500 + 3".
            stateCostText = stateOpenCityCost.toString() + " + " + stateOpenningKeyCost
        }
        // The image is greyed out when the state is locked or not open
        var desaturate = false
        // Unlocked case: isLocked false and isOpen false set 0x4, so desaturate becomes true; a
        // null State also desaturates.
        if ((dirtyFlags and 0x4L) != 0L) {
            desaturate = !(state?.isOpen ?: false)
        }
        // A locked State forces desaturation whatever isOpen holds.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (stateIsLocked)
                desaturate = true
        } else {
            desaturate = false
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            BindingAdapters.bindIsVisible(this.btnUnlock, stateIsPurchasable)
            BindingAdapters.bindUpgradeButton(this.btnUnlock, stateWorldId)
            // A new filter is built on every pass and replaces the image's previous filter;
            // saturation 0 renders grey and 1 keeps the original colors.
            val colorMatrix = ColorMatrix()
            if (desaturate)
                colorMatrix.setSaturation(0f)
            else
                colorMatrix.setSaturation(1f)
            this.imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
            BindingAdapters.bindIsVisible(this.layoutLoading, stateIsLoadingView)
            BindingAdapters.bindValue(this.mboundView3, stateCostText)
            BindingAdapters.bindIsVisible(this.mboundView4, stateIsPurchasable)
            BindingAdapters.bindIsVisible(this.mboundView5, stateIsPurchasable)
            // Only the six listed world ids tint mboundView5; any other id, including null, leaves
            // the earlier tint in place.
            when (stateWorldId) {
                "wd001" -> mboundView5.setColorFilter(ResourcesCompat.getColor(mboundView5.resources, 2131099755, null))
                "wd002" -> mboundView5.setColorFilter(ResourcesCompat.getColor(mboundView5.resources, 2131099766, null))
                "wd003" -> mboundView5.setColorFilter(ResourcesCompat.getColor(mboundView5.resources, 2131099742, null))
                "wd004" -> mboundView5.setColorFilter(ResourcesCompat.getColor(mboundView5.resources, 2131099764, null))
                "wd005" -> mboundView5.setColorFilter(ResourcesCompat.getColor(mboundView5.resources, 2131099776, null))
                "wd006" -> mboundView5.setColorFilter(ResourcesCompat.getColor(mboundView5.resources, 2131099739, null))
                else -> {
                }
            }
            BindingAdapters.bindIsVisible(this.mboundView6, stateIsLocked)
        }
    }

    companion object {
        /**
         * No included layouts, so mapping finds only tagged views and the single id in
         * sViewsWithIds.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.view4, 8)
        }
    }
}
