/*
 * Binds the invite-friends screen's views and keeps two included layouts, a toolbar and an ad
 * container, in step with it. The constructor maps the view tree into a slot array, casts the
 * slots into fields and registers both included bindings. It ends with invalidateAll so that the
 * first executeBindings runs the one-time view setup. Dirty bits live in mDirtyFlags and are read
 * and written under synchronized(this). executeBindings snapshots and clears them, applies bounce
 * selectors and a pulse animation only on the full-invalidation bit, then always runs both
 * included bindings.
 */
package com.velvera.cityrush.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.velvera.cityrush.BR
import com.velvera.cityrush.R
import com.velvera.cityrush.ui.adapter.FriendsAdapter
import com.velvera.cityrush.utility.BindingAdapters

class ActivityInviteFriendsBindingImpl : ActivityInviteFriendsBinding {

    /**
     * Starts at -1 so every bit counts as dirty before the first pass; 0x1 marks a change reported
     * by layoutBanner, 0x4 a full invalidation.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: RelativeLayout
    /**
     * Included toolbar binding; it is checked, invalidated, given the lifecycle owner and executed
     * together with this binding.
     */
    private val mboundView1: LayoutToolbarBinding
    private val mboundView2: ImageView

    /**
     * mapBindings walks root and fills 10 slots, using sIncludes for the included layouts and
     * sViewsWithIds for views found only by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

    /**
     * Slot indices must match the companion tables: 6 and 7 are the included bindings, 8 and 9 the
     * id-only views; the 1 passed to super is the number of observed local fields, matching the
     * single layoutBanner case in onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 1, bindings[3] as TextView, bindings[4] as TextView, bindings[5] as TextView, bindings[7] as LayoutAdsContainerBinding, bindings[1] as LinearLayout, bindings[8] as NestedScrollView, bindings[9] as TextView) {
        // Tags used to locate views while mapping are cleared once each view is captured.
        this.btnCopyLink.tag = null
        this.btnFriends.tag = null
        this.btnShare.tag = null
        setContainedBinding(this.layoutBanner)
        this.layoutContainer.tag = null
        this.mboundView0 = bindings[0] as RelativeLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[6] as LayoutToolbarBinding
        setContainedBinding(this.mboundView1)
        this.mboundView2 = bindings[2] as ImageView
        this.mboundView2.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Own flags are read under the lock; the included bindings are asked outside it, and any
     * pending work in either one makes this return true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true
        }
        if (layoutBanner.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x4 rather than OR-ing it, so the next pass reruns the one-time setup; children are
     * invalidated before requestRebind schedules that pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        mboundView1.invalidateAll()
        layoutBanner.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLayoutBanner((`object` as LayoutAdsContainerBinding?), fieldId)
        }
        return false
    }

    /**
     * Only a whole-object notification (BR._all) sets bit 0x1 and returns true to request a
     * rebind; any other field id is ignored.
     */
    private fun onChangeLayoutBanner(LayoutBanner: LayoutAdsContainerBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView1.lifecycleOwner = lifecycleOwner
        layoutBanner.lifecycleOwner = lifecycleOwner
    }

    /**
     * Id 1 is the only variable handled; other ids return false so the caller knows the variable
     * was not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            1 -> setAdapterFriend(variable as FriendsAdapter?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setAdapterFriend(AdapterFriend: FriendsAdapter?) {
        this.mAdapterFriend = AdapterFriend
    }

    /**
     * Flags are copied and zeroed in one locked step, so a change that arrives mid-pass marks a
     * fresh pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L

        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }

        // Runs only after invalidateAll: a banner-only change leaves the flags at 0x1, so
        // selectors are not rebound and the pulse is not restarted.
        if ((dirtyFlags and 0x4L) != 0L) {
            BindingAdapters.bindBounceSelector(this.btnCopyLink)
            BindingAdapters.bindBounceSelector(this.btnFriends)
            BindingAdapters.bindBounceSelector(this.btnShare)
            val animation = AnimationUtils.loadAnimation(mboundView2.context, R.anim.invite_pulse)
            mboundView2.startAnimation(animation)
        }

        // Both included bindings are executed on every pass, whatever this binding's own flags
        // hold.
        ViewDataBinding.executeBindingsOn(mboundView1)
        ViewDataBinding.executeBindingsOn(layoutBanner)
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(10)
        private val sViewsWithIds: SparseIntArray

        init {
            // The layout in slot 1 hosts both includes, which are placed in slots 6 and 7.
            sIncludes.setIncludes(1,
                    arrayOf("layout_toolbar", "layout_ads_container"),
                    intArrayOf(6, 7),
                    intArrayOf(R.layout.layout_toolbar, R.layout.layout_ads_container))
            // Views that have ids but no binding expressions, kept in slots 8 and 9.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.nestedScrollView, 8)
            sViewsWithIds.put(R.id.tvI, 9)
        }
    }
}
