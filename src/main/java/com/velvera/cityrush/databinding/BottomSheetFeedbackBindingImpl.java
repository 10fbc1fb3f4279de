/*
 * Connects an inflated layout to its typed view fields and routes taps on btnSend and btnClose to
 * one shared click listener. The public constructor has mapBindings collect the views into a
 * six-slot array. The private constructor hands those slots to the base class, creates one click
 * callback per button and calls invalidateAll to schedule a first pass. That pass attaches the
 * callbacks to the buttons, and each later tap goes through _internalCallbackOnClick to whatever
 * listener setClickListener last stored. mDirtyFlags, read and written while synchronized on this,
 * carries pending changes from the setters to executeBindings.
 */
package com.velvera.cityrush.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.cityrush.R;

public class BottomSheetFeedbackBindingImpl extends BottomSheetFeedbackBinding implements callback.ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views listed here are matched by id into fixed slots: slot 0 is the root and slots 1 and
        // 2 are the buttons, as the private constructor casts them, while slots 3 to 5 come from
        // this table.
        sViewsWithIds.put(com.velvera.cityrush.R.id.layoutContent, 3);
        sViewsWithIds.put(2131362200, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public BottomSheetFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 to 5, which must cover the highest index used in the
        // table and in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has no cases; the
        // slots must follow the base constructor's parameter order, so slot 2 becomes btnClose and
        // slot 1 btnSend.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        // Clears the tags mapBindings read to place these views in their slots.
        this.btnClose.setTag(null);
        this.btnSend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickCallback(this, 2);
        mCallback1 = new callback.ClickCallback(this, 1);
        // Comes after the callbacks are created so the first pass has non-null callbacks to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set; this narrows it to bit 1 alone, the bit
                // executeBindings checks before attaching listeners, so a full invalidation
                // re-wires both buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 0 from setClickListener, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id handled; any other id leaves state untouched and returns
        // false so the caller knows it was not taken.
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
            // Bit 0 marks the listener as changed, but executeBindings acts only on bit 1: the
            // callbacks read mClickListener at click time, so a new listener takes effect without
            // re-attaching anything.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under id 17, the same id setVariable routes here.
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
            // Copies and clears the flags in one locked step, so a setter running during this pass
            // sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so this branch runs; a later
        // setClickListener leaves only 0x1, which skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnClose.setOnClickListener(mCallback2);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnClose);
            this.btnSend.setOnClickListener(mCallback1);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnSend);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view to the same listener, so the listener has to tell
        // btnSend (source 1) from btnClose (source 2) by the view it receives.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // With no listener stored, the tap is dropped.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
