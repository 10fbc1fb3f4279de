/*
 * Maps the dialog's views into an eight-slot array and tracks two dirty bits that decide what
 * executeBindings redoes. setListener raises 0x1, invalidateAll sets 0x2, and both request a
 * rebind. executeBindings copies and clears the flags under the lock, then applies the listener
 * and the bounce selector to the two buttons. The constructor calls invalidateAll, so the first
 * pass installs both.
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
 * Binds layout_welcome_back_dialog: the listener goes to btnWatch and btnClose.
 */
public class LayoutWelcomeBackDialogBindingImpl extends LayoutWelcomeBackDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array; slots 0 to 2 are the root and the two buttons, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_message, 4);
        sViewsWithIds.put(R.id.txtAwayTime, 5);
        sViewsWithIds.put(R.id.txtEarnedCoins, 6);
        sViewsWithIds.put(R.id.txtDoubleCoins, 7);
    }

    public LayoutWelcomeBackDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 to 7, matching the indices cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutWelcomeBackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnClose.setTag(null);
        this.btnWatch.setTag(null);
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Sets only 0x2, but executeBindings tests 0x3 for the listener, so the first pass also
        // attaches the listener, or null if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, but 0x2 alone already triggers
                // everything executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener variable is known; any other id returns false so the caller can tell
        // it was not applied, and a value of the wrong type fails at the cast.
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
            // Only bit 0x1, so a new listener rebinds the click listeners but does not reapply the
            // bounce selector.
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
            // Flags are read and zeroed under the lock, so a setListener call racing with this
            // pass raises its bit again for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a listener set just before this pass is the one
        // applied.
        android.view.View.OnClickListener listener = mListener;

        // 0x3 matches either bit. Example: flags of 0x1 after setListener apply the listener here
        // but skip the bounce block below.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnClose.setOnClickListener(listener);
            this.btnWatch.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnClose);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnWatch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
