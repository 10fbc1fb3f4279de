/*
 * Implements the transaction-history row by recording which variables changed in a bit mask and
 * redrawing only the affected views. setHistory and setConfig store the new object, set their bit,
 * notify listeners for that variable id and request a rebind. executeBindings then copies and
 * clears the mask under the lock and reads only the inputs whose bits are set. The history object
 * drives the provider image, amount, currency, email and date. The config object drives the cell
 * background and the text colours. All view updates go through static ViewStyler helpers.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import styling.ViewStyler;

public class LibItemTransactionHistoryBindingImpl extends LibItemTransactionHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fixes the slots that mapBindings uses for llView (7) and ivStatus (8); the other bound
        // views take slots 0 to 6, which the private constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.withdrawfunds.R.id.llView, 7);
        sViewsWithIds.put(com.velvera.withdrawfunds.R.id.ivStatus, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public LibItemTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count, covering indexes 0 to 8 as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LibItemTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        // Once mapBindings has located the bound views, their tags are cleared.
        this.ivProvider.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The root is linked to this binding, and then a full first bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, and both masks tested in executeBindings include it
                // (0x5 and 0x6). A full invalidation therefore refreshes the history views and the
                // config views even while both variables are still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll narrows it to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 and 18 are the same ids that setHistory and setConfig pass to notifyPropertyChanged.
        // Any other id returns false without touching state.
        if (21 == variableId) {
            setHistory((com.velvera.withdrawfunds.model.LibTransactionHistory) variable);
        }
        else if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable com.velvera.withdrawfunds.model.LibTransactionHistory History) {
        // The field is written before the dirty bit is set, so a bind that sees the bit also sees
        // the new object.
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String historyEmail = null;
        com.velvera.withdrawfunds.model.LibTransactionHistory history = mHistory;
        double historyAmount = 0.0;
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String historyImage = null;
        java.lang.String lastTransactionSecondColorConfig = null;
        java.lang.String stringValueOfHistoryAmount = null;
        java.lang.String historyFormattedDate = null;
        java.lang.String seeTransactionCellBackgroundColorConfig = null;
        java.lang.String historyCurrency = null;
        java.lang.String lastTransactionMainColorConfig = null;

        // For example, after setHistory alone the mask is 0x1: 0x1 & 0x5 is nonzero, so this block
        // runs, while 0x1 & 0x6 is 0, so the config block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null history the strings stay null and the amount stays 0.0, so the
                // amount text becomes "0.0". String.valueOf renders 100 as "100.0" and 12.5 as
                // "12.5".
                if (history != null) {
                    // read history.email
                    historyEmail = history.getEmail();
                    // read history.amount
                    historyAmount = history.getAmount();
                    // read history.image
                    historyImage = history.getImage();
                    // read history.currency
                    historyCurrency = history.getCurrency();
                    // read history.formattedDate
                    historyFormattedDate = history.getFormattedDate();
                }


                // read String.valueOf(history.amount)
                stringValueOfHistoryAmount = java.lang.String.valueOf(historyAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null config every colour stays null and is passed to ViewStyler as null.
                if (config != null) {
                    // read config.lastTransactionSecondColor
                    lastTransactionSecondColorConfig = config.getLastTransactionSecondColor();
                    // read config.seeTransactionCellBackgroundColor
                    seeTransactionCellBackgroundColorConfig = config.getSeeTransactionCellBackgroundColor();
                    // read config.lastTransactionMainColor
                    lastTransactionMainColorConfig = config.getLastTransactionMainColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewStyler.loadImage(this.ivProvider, historyImage);
            ViewStyler.setAmountText(this.mboundView2, stringValueOfHistoryAmount);
            ViewStyler.setText(this.mboundView3, historyCurrency);
            ViewStyler.setText(this.mboundView4, historyEmail);
            ViewStyler.setText(this.mboundView5, historyFormattedDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The cell background colour is passed twice, along with four equal 60f values.
            ViewStyler.setRoundedBackground(this.mboundView1, seeTransactionCellBackgroundColorConfig, seeTransactionCellBackgroundColorConfig, 60f, 60f, 60f, 60f);
            // Amount, currency and date use the main colour; only the email text (mboundView4)
            // uses the second colour.
            ViewStyler.setTextColor(this.mboundView2, lastTransactionMainColorConfig);
            ViewStyler.setTextColor(this.mboundView3, lastTransactionMainColorConfig);
            ViewStyler.setTextColor(this.mboundView4, lastTransactionSecondColorConfig);
            ViewStyler.setTextColor(this.mboundView5, lastTransactionMainColorConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
}
