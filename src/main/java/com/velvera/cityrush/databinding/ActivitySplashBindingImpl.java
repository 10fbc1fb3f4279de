/*
 * Makes the splash binding concrete by mapping its four views. The root is in slot 0 and three
 * views are found by id in slots 1 to 3. With no variables, no observed fields and no expressions,
 * setVariable always rejects, onFieldChange never asks for a rebind, and executeBindings only
 * consumes the dirty flag. The constructor still calls invalidateAll, so hasPendingBindings
 * reports true until that first empty pass runs.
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
 * Binds activity_splash. It has no variables; the root is layoutParent and the other views are
 * found by id.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot order follows the constructor arguments: down arrow 1, up arrow 2, error text 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbarDown, 1);
        sViewsWithIds.put(R.id.progressbarUp, 2);
        sViewsWithIds.put(R.id.txtErrorMessage, 3);
    }

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 is the root plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so no changes are ever registered for this binding.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag on the root once it is mapped, then marks the whole binding
        // dirty.
        this.layoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit is the full-invalidate flag, and clearing it in executeBindings is
                // all that pass does.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag matters, since it has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variable id is rejected, so a caller trying to set a variable always gets false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are still read and cleared under the lock, which makes hasPendingBindings
        // return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions: the views are only located.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
