/*
 * Concrete offers binding with no variables. The constructor takes four view slots, registers the
 * included toolbar as its child binding and clears the binding tags. mDirtyFlags uses one bit, set
 * by invalidateAll and cleared by executeBindings, which otherwise only runs the toolbar's
 * bindings. Invalidation, pending checks and the lifecycle owner are forwarded to the toolbar.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOffersBindingImpl extends ActivityOffersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; layoutContainer at index 1 includes layout_toolbar into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.velvera.cityrush.R.layout.layout_toolbar});
        // layoutOfferContainer has no binding tag, so mapBindings finds it by id and puts it in
        // slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velvera.cityrush.R.id.layoutOfferContainer, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutToolbarBinding boundView1;

    public ActivityOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no field changes arrive, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.layoutContainer.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (com.velvera.cityrush.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.boundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        boundView1.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, as the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        boundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag: no view in this layout takes a bound value, so the toolbar
            // holds the only work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(boundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
