/*
 * Concrete binding for a proof in the detail layout. It draws the same four fields from the model
 * as the row binding: image, name, amount and currency. Dirty bit 0x1 follows setData and 0x2
 * follows invalidateAll. executeBindings snapshots these bits under the instance lock. One 0x3
 * mask guards every view, so a single change refreshes the image and both texts together.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibItemPaymentProofDetailBindingImpl extends LibItemPaymentProofDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public LibItemPaymentProofDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: the LinearLayout root at 0, the image at 1, and the name
        // and amount texts at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibItemPaymentProofDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which matches an onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone; the 0x3 mask still makes the next pass
                // rewrite every view.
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
        // 20 is the data variable id. For any other id this returns false and nothing is stored.
        if (20 == variableId) {
            setData((com.velvera.withdrawfunds.model.LibProofOfPayment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velvera.withdrawfunds.model.LibProofOfPayment Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the lock before the property-change notice and the rebind
            // request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // Snapshots and resets the flags in one locked step, so a concurrent setData leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.model.LibProofOfPayment data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataName = null;
        java.lang.String dataAmount = null;
        java.lang.String dataCurrency = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves image, name, amount and currency all null, and those nulls
                // are passed to ViewStyler.
                if (data != null) {
                    // read data.getImage()
                    dataImage = data.getImage();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.getAmount()
                    dataAmount = data.getAmount();
                    // read data.getCurrency()
                    dataCurrency = data.getCurrency();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewStyler.loadImage(this.mboundView1, dataImage);
            ViewStyler.setText(this.mboundView2, dataName);
            // Amount and currency are passed as separate values after an empty first string;
            // ViewStyler builds the text that is shown.
            ViewStyler.setCombinedText(this.mboundView3, "", dataAmount, dataCurrency);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
