/*
 * Binds the edit-profile views to a User: the user's name fills the username field and the user's
 * image feeds the profile view, while the save button and profile image get touch handling only on
 * a full rebind. Setters and observed-field callbacks set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later snapshots and clears those bits, updates only the views
 * the set bits cover, then runs the toolbar and ad-container bindings.
 */
package com.velvera.cityrush.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.velvera.cityrush.BR
import com.velvera.cityrush.R
import com.velvera.cityrush.model.User
import com.velvera.cityrush.utility.BindingAdapters
import com.velvera.cityrush.utility.ImageTintTouchListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText

class ActivityEditProfileBindingImpl : ActivityEditProfileBinding{

    /**
     * Bits: 0x1 user changed, 0x2 ad container changed, 0x4 full rebind. Starts at -1 (every bit)
     * until the constructor's invalidateAll narrows it to 0x4; it is only read or written inside
     * synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: RelativeLayout
    private val mboundView1: LayoutToolbarBinding?
    private val mboundView2: RelativeLayout
    private val mboundView21: LayoutAnimatedLoaderBinding?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 11, sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Receives the 11-slot array from mapBindings: slots 0–5 are this layout's views, 6–8 included
     * layouts, and 9–10 id-only views. The 2 passed to super is the number of local field ids,
     * matching the two cases in onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 2,
        bindings[5] as MaterialButton?,
        bindings[4] as TextInputEditText?,
        bindings[3] as ShapeableImageView?,
        bindings[8] as LayoutAdsContainerBinding?,
        bindings[1] as LinearLayout?,
        bindings[9] as NestedScrollView?,
        bindings[10] as ProgressBar?
    ) {
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.btnSave.tag = null
        this.edtUsername.tag = null
        this.ivProfile.tag = null
        setContainedBinding(this.layoutBanner)
        this.layoutContainer.tag = null
        this.mboundView0 = bindings[0] as RelativeLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[7] as LayoutToolbarBinding?
        setContainedBinding(this.mboundView1)
        this.mboundView2 = bindings[2] as RelativeLayout
        this.mboundView2.tag = null
        // Slot 6 holds a plain View, so it is wrapped with bind(); a missing view leaves the field
        // null.
        this.mboundView21 = bindings[6].let { if (it != null) LayoutAnimatedLoaderBinding.bind(it as View) else null }
        setRootTag(root)
        // Sets 0x4 so the first pass installs listeners and binds user data even before setUser is
        // called.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 alone passes both the 0x4 and 0x5 tests in
            // executeBindings.
            mDirtyFlags = 0x4
        }
        mboundView1!!.invalidateAll()
        layoutBanner.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView1?.hasPendingBindings()!!) {
            return true
        }
        if (layoutBanner.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only BR.user is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (com.velvera.cityrush.BR.user == variableId) {
            setUser(variable as User?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView1!!.setLifecycleOwner(lifecycleOwner)
        layoutBanner.lifecycleOwner = lifecycleOwner
    }

    /**
     * localFieldId is the slot given to updateRegistration (0 user, 1 ad container). Any other
     * slot, or a change not reported as BR._all, returns false and schedules nothing.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeUser(`object` as User?, fieldId)
            }
            1 -> {
                return onChangeLayoutBanner(`object` as LayoutAdsContainerBinding?, fieldId)
            }
        }
        return false
    }
    private fun onChangeUser(Target: User?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeLayoutBanner(LayoutBanner: LayoutAdsContainerBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setUser(user: User?) {
        // Registers the new user under local field 0 so its later BR._all notifications reach
        // onChangeUser.
        updateRegistration(0, user)
        this.mUser = user
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.user)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Copies and clears the flags under the lock, so changes made during this pass set fresh
        // bits for another pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var ImageValue: String? = null
        var UserUsername: String? = null
        val UserValue = mUser
        // 0x5 means user change (0x1) or full rebind (0x4); with a null user both strings stay
        // null and are bound as null.
        if (dirtyFlags and 0x5L != 0L) {
            if (UserValue != null) {
                UserUsername = UserValue.name
                ImageValue = UserValue.image
            }
        }
        // Only on a full rebind, so a user change does not replace the touch listener.
        if (dirtyFlags and 0x4L != 0L) {
            BindingAdapters.bindBounceSelector(btnSave)
            ivProfile.setOnTouchListener(ImageTintTouchListener(ivProfile))
        }
        if (dirtyFlags and 0x5L != 0L) {
            BindingAdapters.bindValue(edtUsername, UserUsername)
            BindingAdapters.bindImageUrl(
                AppCompatResources.getDrawable(ivProfile.context, 2131231613),
                ivProfile,
                null,
                256,
                ImageValue
            )
        }
        // Included bindings run after this layout's own views on every pass.
        executeBindingsOn(mboundView1)
        executeBindingsOn(layoutBanner)
    }

    companion object {

        private val sIncludes: IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        init {
            // setIncludes(1, ...) says the view in slot 1 includes layout_toolbar into slot 7 and
            // layout_ads_container into slot 8.
            sIncludes = IncludedLayouts(11)
            sIncludes.setIncludes(1,
                arrayOf(
                    "layout_toolbar",
                    "layout_ads_container"
                ), intArrayOf(
                    7,
                    8
                ), intArrayOf(
                    R.layout.layout_toolbar,
                    R.layout.layout_ads_container
                )
            )
            // These id-only views land in slots 9 and 10, which the constructor passes to super as
            // the scroll view and progress bar.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362478, 9)
            sViewsWithIds.put(2131362865, 10)
        }
    }
}
