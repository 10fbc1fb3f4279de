/*
 * Binds the withdraw dialog layout. The constructor maps the inflated views into an array, hands
 * them to the generated base class, and wraps two click sources in ClickCallback objects tagged 1
 * and 2. A dirty-flag word records what must be rebound: invalidateAll and setListener set bits
 * and request a rebind. executeBindings clears the word and, when bit 0x2 is set, attaches the
 * callbacks and the bounce selector to the close and positive buttons. Clicks come back through
 * _internalCallbackOnClick, which forwards them to whatever listener is stored at that moment.
 */
package com.velvera.cityrush.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickCallback;

public class LayoutWithdrawDialogBindingImpl extends LayoutWithdrawDialogBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout view IDs to slots 3 to 8 of the array that mapBindings fills; these views
        // have IDs but no binding expressions of their own.
        sViewsWithIds.put(2131362478, 3);
        sViewsWithIds.put(2131362394, 4);
        sViewsWithIds.put(2131363407, 5);
        sViewsWithIds.put(2131363404, 6);
        sViewsWithIds.put(2131363406, 7);
        sViewsWithIds.put(2131363402, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public LayoutWithdrawDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 9-element array; slots 0 to 2
        // hold the tagged views and slots 3 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutWithdrawDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these three views.
        this.btnClose.setTag(null);
        this.btnPositive.setTag(null);
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Source IDs 1 and 2 are the values _internalCallbackOnClick switches on; executeBindings
        // attaches 1 to btnPositive and 2 to btnClose.
        mCallback18 = new ClickCallback(this, 1);
        mCallback19 = new ClickCallback(this, 2);
        // Leaves the dirty word at 0x2, so the first executeBindings attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2, which is the
                // only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the listener bit 0x1 that
            // executeBindings never acts on by itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 24 is accepted; for any other ID this returns false, so the caller
        // knows this binding does not hold that variable.
        if (24 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // The button listeners are not reattached here, because the ClickCallbacks read mListener
        // on each click; a new listener takes effect on the next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 leads to work. A listener change (0x1) on its own rebinds nothing, because
        // the callbacks look up mListener when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnClose.setOnClickListener(mCallback19);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnClose);
            this.btnPositive.setOnClickListener(mCallback18);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnPositive);
        }
    }
    /**
     * Starts with all bits set; the constructor's call to invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 2 behave the same way. Each reads mListener once into a local and does
        // nothing when it is null, so a click that happens before setListener is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
