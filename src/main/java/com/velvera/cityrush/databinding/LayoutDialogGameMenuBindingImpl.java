/*
 * Wires layout_dialog_game_menu to its binding fields and pushes one click listener to five views.
 * mapBindings fills seven slots. Slot 0 is the RelativeLayout root, kept as mboundView0. Slots 1
 * to 5 are the close icon, the two switches and the rules and resume buttons, found by their
 * binding tags. Slot 6 is layoutVibration, found through sViewsWithIds. Dirty bit 0x1L tracks
 * listener changes and 0x2L a full pass that also applies the bounce selector. setListener and
 * invalidateAll set these bits, and executeBindings consumes them under the object lock.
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
 * Binds layout_dialog_game_menu: the listener goes to the five clickable views in slots 1 to
 * 5.
 */
public class LayoutDialogGameMenuBindingImpl extends LayoutDialogGameMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 follows the root and the five tagged views, and the constructor reads it back as
        // bindings[6].
        sViewsWithIds.put(R.id.layoutVibration, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutDialogGameMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root at index 0, the tagged views at 1 to 5 and layoutVibration
        // at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDialogGameMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: btnClose is slot 1, btnResume 5, btnRules
        // 4, switchSound 2 and switchVibrate 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views; the root's tag is
        // cleared below.
        this.btnClose.setTag(null);
        this.btnResume.setTag(null);
        this.btnRules.setTag(null);
        this.switchSound.setTag(null);
        this.switchVibrate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment can drop a pending 0x1L without loss, since the 0x3L mask in
                // executeBindings also covers the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this is true until the first
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.listener is accepted; every other id returns false so the caller can tell it was
        // not applied.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps a full pass that is still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read serves all five views, so they share the same listener, which may be null.
        android.view.View.OnClickListener listener = mListener;

        // Example: after construction the flags are 0x2L, and 0x2L & 0x3L is nonzero, so all five
        // views receive the listener. A later setListener leaves 0x1L, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnClose.setOnClickListener(listener);
            this.btnResume.setOnClickListener(listener);
            this.btnRules.setOnClickListener(listener);
            this.switchSound.setOnClickListener(listener);
            this.switchVibrate.setOnClickListener(listener);
        }
        // A listener-only change leaves 0x1L, and 0x1L & 0x2L is 0. The bounce selector is
        // therefore applied once per full pass, not on each listener change.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnClose);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnResume);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnRules);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.switchSound);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.switchVibrate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
