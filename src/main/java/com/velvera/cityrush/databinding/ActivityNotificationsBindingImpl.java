/*
 * Concrete notifications binding. The static tables describe two included layouts, and the
 * constructor takes the seven view slots mapped from the root, registers the toolbar and banner
 * includes as child bindings and clears the binding tags. State lives in mDirtyFlags, a bit set
 * guarded by synchronized(this): the setter and invalidateAll set bits and request a rebind, and
 * executeBindings snapshots and clears the bits, sets the adapter on rvListing when needed, then
 * runs both child bindings. Invalidation, pending checks and lifecycle owners are forwarded to
 * both children so they stay in step.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; index 1, layoutContainer, hosts layout_toolbar in slot 5 and
        // layout_ads_container in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar", "layout_ads_container"},
            new int[] {5, 6},
            new int[] {com.velvera.cityrush.R.layout.layout_toolbar,
                com.velvera.cityrush.R.layout.layout_ads_container});
        // No view is located by id alone; every slot comes from a tagged view or an include.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutToolbarBinding boundView1;
    @NonNull
    private final android.widget.RelativeLayout boundView2;
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutAnimatedLoaderBinding boundView21;

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 1 and 3 become the base class's public fields; the count of 1 is the banner
        // child, reported to onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.velvera.cityrush.databinding.LayoutAdsContainerBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Registering the child makes its changes notify this binding.
        setContainedBinding(this.layoutBanner);
        // Clears the binding tags that mapBindings used to locate each view.
        this.layoutContainer.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (com.velvera.cityrush.databinding.LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.boundView1);
        this.boundView2 = (android.widget.RelativeLayout) bindings[2];
        this.boundView2.setTag(null);
        // Slot 4 may be absent, so the loader binding is built only when that view exists; it is
        // not a contained binding, so invalidateAll and executeBindings never reach it.
        this.boundView21 = (bindings[4] != null) ? com.velvera.cityrush.databinding.LayoutAnimatedLoaderBinding.bind((android.view.View) bindings[4]) : null;
        this.rvListing.setTag(null);
        // Tags the root so DataBindingUtil.getBinding can find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because executeBindings tests 0x6,
                // and 0x4 & 0x6 is nonzero, so the first pass sets the adapter.
                mDirtyFlags = 0x4L;
        }
        boundView1.invalidateAll();
        layoutBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (boundView1.hasPendingBindings()) {
            return true;
        }
        if (layoutBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only adapterNotification is recognised; any other id returns false so the caller knows
        // nothing was set.
        if (com.velvera.cityrush.BR.adapterNotification == variableId) {
            setAdapterNotification((com.velvera.cityrush.ui.adapter.NotificationAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterNotification(@Nullable com.velvera.cityrush.ui.adapter.NotificationAdapter AdapterNotification) {
        this.mAdapterNotification = AdapterNotification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the @Bindable property before the rebind is requested.
        notifyPropertyChanged(com.velvera.cityrush.BR.adapterNotification);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        boundView1.setLifecycleOwner(lifecycleOwner);
        layoutBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBanner((com.velvera.cityrush.databinding.LayoutAdsContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBanner(com.velvera.cityrush.databinding.LayoutAdsContainerBinding LayoutBanner, int fieldId) {
        // Only a BR._all change on the banner sets 0x1; returning true makes the base class
        // request a rebind, yet 0x1 alone leaves rvListing untouched.
        if (fieldId == com.velvera.cityrush.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set while binding runs is kept for the
            // next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.cityrush.ui.adapter.NotificationAdapter adapterNotification = mAdapterNotification;
        // 0x6 covers the adapter bit 0x2 and the invalidate bit 0x4; after only
        // setAdapterNotification the flags are 0x2, and 0x2 & 0x6 = 0x2, so the adapter is set,
        // while a banner-only change gives 0x1 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rvListing.setAdapter(adapterNotification);
        }
        // Child bindings run after this binding's own views.
        executeBindingsOn(boundView1);
        executeBindingsOn(layoutBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBanner
        flag 1 (0x2L): adapterNotification
        flag 2 (0x4L): null
    flag mapping end*/
}
