/*
 * Binds a TransactionHistory to a row: email, formatted date and amount text go into three
 * TextViews held privately, while the status icon and text are only exposed to callers. setHistory
 * stores the value, sets dirty flag 0x1 and asks for a rebind; executeBindings later takes and
 * clears the flags under the object lock, reads the getters once and passes each string to
 * BindingAdapters.bindValue. Flag 0x2 forces the same pass after construction or invalidateAll.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.BR;
import com.velvera.cityrush.R;

public class ItemTransactionHistoryBindingImpl extends ItemTransactionHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id follow the tagged views in the array: ivStatus at slot 4 and txtStatus
        // at slot 5, which is why the mapped array has six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStatus, 4);
        sViewsWithIds.put(R.id.txtStatus, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag once the view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass fills every view even if setHistory is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: a pending 0x1 flag is absorbed because 0x2 also
                // passes the 0x3 mask in executeBindings.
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
        // Returns false for any id other than BR.history, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.history == variableId) {
            setHistory((com.velvera.cityrush.model.TransactionHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable com.velvera.cityrush.model.TransactionHistory History) {
        this.mHistory = History;
        synchronized(this) {
            // The field is written before the flag, so the pass requested below reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count is zero), so the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setHistory arriving during
            // binding sets a fresh flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyEmail = null;
        java.lang.String androidxConcurrentFuturesAFormatHistoryDollarDollarDollarHistoryTransactionAmountWithCurrencyHistoryFormattedDate = null;
        java.lang.String historyFormattedDate = null;
        com.velvera.cityrush.model.TransactionHistory history = mHistory;
        java.lang.String historyTransactionAmountWithCurrency = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (history != null) {
                    // read history.transactionAmountWithCurrency
                    historyTransactionAmountWithCurrency = history.getTransactionAmountWithCurrency();
                    // read history.email
                    historyEmail = history.getEmail();
                    // read history.formattedDate
                    historyFormattedDate = history.getFormattedDate();
                }


                // Concatenation with an empty string turns a null amount into the text "null",
                // which happens whenever history itself is null.
                androidxConcurrentFuturesAFormatHistoryDollarDollarDollarHistoryTransactionAmountWithCurrencyHistoryFormattedDate = historyTransactionAmountWithCurrency + "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView1, historyEmail);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView2, historyFormattedDate);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView3, androidxConcurrentFuturesAFormatHistoryDollarDollarDollarHistoryTransactionAmountWithCurrencyHistoryFormattedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
