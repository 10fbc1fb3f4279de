/*
 * Concrete binding for the language selection screen. It maps the inflated view tree into an
 * array, hands the typed views to the parent constructor and keeps a bit mask of pending work.
 * Setting the adapter marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes and clears the mask under the lock. It applies the bounce selector to the
 * continue button only for a full invalidation, and sets the adapter on the list for either bit.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvera.cityrush.BR;
import com.velvera.cityrush.R;
import com.velvera.cityrush.ui.adapter.LanguageAdapter;
import com.velvera.cityrush.utility.BindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class ActivityLanguageSelectionBindingImpl extends ActivityLanguageSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are found by id and stored at array slots 4 to 6;
        // mapBindings fills the remaining slots from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LayoutAnimatedLoaderBinding mboundView01;

    public ActivityLanguageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 is the root, 1 the list, 2 the continue button, 3 the
        // loader include, and 4 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (ShapeableImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (NestedScrollView) bindings[6]
            , (RecyclerView) bindings[1]
            );
        // Clears the tag that was used to locate this view while mapping.
        this.btnContinue.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the loader include is bound straight from its view, when present
        Object loaderView = bindings[3];
        this.mboundView01 = loaderView != null ? LayoutAnimatedLoaderBinding.bind((View) loaderView) : null;
        this.rvListing.setTag(null);
        // Stores this binding as the root view's tag so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so that the first binding pass applies both the selector and the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; executeBindings matches it in both of its
                // checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the adapter bit or the full bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the adapterLanguage id is accepted, and any other id returns false. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (BR.adapterLanguage == variableId) {
            setAdapterLanguage((LanguageAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterLanguage(@Nullable LanguageAdapter AdapterLanguage) {
        this.mAdapterLanguage = AdapterLanguage;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a full invalidation is not lost when the adapter
            // is set before the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapterLanguage);
        // Schedules executeBindings rather than running it here, so several sets before a frame
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a set arriving mid-pass marks a new bit
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageAdapter adapterLanguage = mAdapterLanguage;

        // After the constructor the flags are 0x2, so both branches run; a later
        // setAdapterLanguage gives 0x1, so only the adapter line runs and the selector is not
        // reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindBounceSelector(this.btnContinue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A 0x3 mask: either the adapter bit or a full invalidation resets the adapter on the
            // list.
            this.rvListing.setAdapter(adapterLanguage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterLanguage
        flag 1 (0x2L): null
    flag mapping end*/
}
