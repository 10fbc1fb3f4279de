/*
 * Links activity_terms_condition to its container, its content frame and the toolbar include.
 * mapBindings fills four slots. The constructor wraps the toolbar as a contained binding and
 * invalidates everything. Invalidation, pending checks, lifecycle owner and rebinds are all passed
 * on to the toolbar, while this binding itself has no variables or expressions.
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
 * Binds activity_terms_condition. Slot 1 holds the toolbar include (slot 2).
 */
public class ActivityTermsConditionBindingImpl extends ActivityTermsConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots: root 0, container 1, toolbar 2 and content frame 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include is a child of the view in slot 1 and is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // layout_content is found by its id alone, because no expression refers to it.
        sViewsWithIds.put(R.id.layout_content, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutToolbarBinding mboundView2;

    public ActivityTermsConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the array that the private constructor casts by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTermsConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields here, unlike the settings and friends screens, so onFieldChange
        // never sees a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.layoutContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.velvera.cityrush.databinding.LayoutToolbarBinding) bindings[2];
        // Containing the toolbar lets this binding invalidate, check and rebind it as part of its
        // own passes.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-invalidate bit and then invalidates the toolbar separately.
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts, even when this binding's own flags are clear.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids belong to this layout, so every call returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because nothing is observed and no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock, so hasPendingBindings then depends only on the
        // toolbar.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of its own; the toolbar include rebinds below.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
