/*
 * Binds the rate layout's views to their typed fields and sends taps on btnNo, btnYes and btnClose
 * to one shared click listener. The public constructor has mapBindings fill a six-slot view array;
 * the private one passes the slots to the base class, clears their tags, creates three click
 * callbacks with source ids 1 to 3 and calls invalidateAll. The first executeBindings pass
 * attaches those callbacks, and each later tap reaches _internalCallbackOnClick, which forwards it
 * to whatever listener is stored at that moment. Setters and binding passes coordinate through
 * mDirtyFlags, accessed under a lock on this.
 */
package com.velvera.cityrush.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetRateBindingImpl extends BottomSheetRateBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // layoutContent and layoutAction are found by id and put in slots 4 and 5; slots 0 to 3
        // hold the root and the three buttons.
        sViewsWithIds.put(com.velvera.cityrush.R.id.layoutContent, 4);
        sViewsWithIds.put(com.velvera.cityrush.R.id.layoutAction, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public BottomSheetRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, cover the root, three buttons and two containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field order: 3 is btnClose, 1 btnNo, 2 btnYes, 5 layoutAction, 4 layoutContent;
        // changing an index here hands the wrong view to a field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        this.btnClose.setTag(null);
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new callback.ClickCallback(this, 3);
        mCallback5 = new callback.ClickCallback(this, 1);
        mCallback6 = new callback.ClickCallback(this, 2);
        // Called after the callbacks exist so the first pass attaches non-null callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 1 only, the bit that triggers
                // attaching the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after a setClickListener call sets bit 0, until the next executeBindings
            // clears all bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is handled; for any other id nothing is stored and false is returned.
        if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets only bit 0, which executeBindings does not act on; no re-wiring is needed
            // because each tap reads mClickListener afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change made while views are updated sets a
            // bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass after construction or after invalidateAll; a pass triggered only
        // by setClickListener skips all of it.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each button gets its own callback and then has bindBounceSelector applied.
            this.btnClose.setOnClickListener(mCallback7);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnClose);
            this.btnNo.setOnClickListener(mCallback5);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnNo);
            this.btnYes.setOnClickListener(mCallback6);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnYes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on btnYes arrives as source 2 and calls mClickListener.onClick with
        // btnYes; all three cases do the same, so the listener must branch on the view it gets.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // A null listener means the tap is dropped.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
