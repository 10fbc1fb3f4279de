/*
 * Links activity_friends to its views and keeps rvListing's adapter in step with the adapterFriend
 * variable. The static tables tell mapBindings which slots hold includes and which hold views
 * found by id. The constructor fills the fields from the resulting array and then calls
 * invalidateAll, so the first executeBindings pass sets every value. Setters and change callbacks
 * set bits in mDirtyFlags. executeBindings takes those bits under the lock, clears them, and
 * applies only the work whose bits were set. It then forwards the pass to the toolbar and banner
 * bindings.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.BR;
import com.velvera.cityrush.R;

/**
 * Binds activity_friends. The adapter variable goes to rvListing; slot 3 is the loader and
 * slots 4 and 5 the toolbar and banner includes.
 */
public class ActivityFriendsBindingImpl extends ActivityFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 7 slots in all: root 0, container 1, list 2, loader 3, toolbar 4, banner 5 and
        // content 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes sit inside the view in slot 1. layout_toolbar takes slot 4 and
        // layout_ads_container takes slot 5, in the same order as the arrays.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar", "layout_ads_container"},
            new int[] {4, 5},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_ads_container});
        sViewsWithIds = new SparseIntArray();
        // layout_content has no binding expression, so it is found by its id and placed in slot 6.
        sViewsWithIds.put(R.id.layout_content, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutToolbarBinding mboundView4;
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutAnimatedLoaderBinding mboundView3;

    public ActivityFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the array that the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which onFieldChange maps to
        // layoutBanner.
        super(bindingComponent, root, 1
            , (com.velvera.cityrush.databinding.LayoutAdsContainerBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing these tags removes the data binding markers once the views have been mapped.
        this.layoutContainer.setTag(null);
        this.rvListing.setTag(null);
        // Registers the banner as a child binding, so this binding drives its lifecycle and
        // rebinds.
        setContainedBinding(this.layoutBanner);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.velvera.cityrush.databinding.LayoutToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        // Slot 3 may be empty, so the loader binding is made only when its view exists.
        this.mboundView3 = (bindings[3] != null) ? com.velvera.cityrush.databinding.LayoutAnimatedLoaderBinding.bind((View) bindings[3]) : null;
        setRootTag(root);
        // This call runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4, the "everything" bit, is set. The includes are invalidated on
                // their own just below.
                mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        layoutBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here, or in either include, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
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
        // An id that matches no variable returns false, so the caller can tell the variable does
        // not belong to this layout.
        if (BR.adapterFriend == variableId) {
            setAdapterFriend((com.velvera.cityrush.ui.adapter.FriendsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterFriend(@Nullable com.velvera.cityrush.ui.adapter.FriendsAdapter AdapterFriend) {
        this.mAdapterFriend = AdapterFriend;
        synchronized(this) {
            // Bit 0x2 marks the adapter as changed. notifyPropertyChanged then informs any
            // observers of this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapterFriend);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        layoutBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the banner, is observed. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBanner((com.velvera.cityrush.databinding.LayoutAdsContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBanner(com.velvera.cityrush.databinding.LayoutAdsContainerBinding LayoutBanner, int fieldId) {
        // Only a whole-object change (BR._all) marks the banner bit. Changes to single fields of
        // the banner are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change that arrives while
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.cityrush.ui.adapter.FriendsAdapter adapterFriend = mAdapterFriend;

        // 0x6 covers the adapter bit 0x2 and the full-invalidate bit 0x4. For example, after
        // setAdapterFriend the flags are 0x2, and 0x2 & 0x6 = 0x2, so the adapter is set. A banner
        // change alone gives 0x1, and 0x1 & 0x6 = 0, so the list is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rvListing.setAdapter(adapterFriend);
        }
        // The includes are rebound on every pass, whatever this binding's own flags say.
        executeBindingsOn(mboundView4);
        executeBindingsOn(layoutBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBanner
        flag 1 (0x2L): adapterFriend
        flag 2 (0x4L): null
    flag mapping end*/
}
