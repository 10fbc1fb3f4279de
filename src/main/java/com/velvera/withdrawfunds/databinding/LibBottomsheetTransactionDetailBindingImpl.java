/*
 * Concrete binding for the transaction detail sheet. The constructor spreads a 9-slot bindings
 * array over the base fields and three private text views, clears their tags and queues a full
 * bind. Setters store a value, set one dirty bit, notify listeners and request a rebind.
 * executeBindings copies and clears the bits, then reads config colours and history text only for
 * the masks that hit. Bit 0x8 is the full-bind bit and belongs to both masks.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibBottomsheetTransactionDetailBindingImpl extends LibBottomsheetTransactionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view held comes from a tagged slot, so no lookup by id is needed and the map is
        // null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;

    public LibBottomsheetTransactionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root LinearLayout, 1 to 4 and 8 feed the base fields, and 5 to 7 are
        // the three text views that show history data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LibBottomsheetTransactionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.imgBack.setTag(null);
        this.ivStatus.setTag(null);
        this.llView.setTag(null);
        this.relShareAndWin.setTag(null);
        this.txtStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it from the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0x9 and 0xa, so the first pass runs every branch.
                mDirtyFlags = 0x8L;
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
        // 18, 21 and 22 pick config, history and info by the setter each calls; any other id
        // returns false.
        if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else if (21 == variableId) {
            setHistory((com.velvera.withdrawfunds.model.LibTransactionHistory) variable);
        }
        else if (22 == variableId) {
            setInfo((com.velvera.withdrawfunds.model.LibWithdrawInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setHistory(@Nullable com.velvera.withdrawfunds.model.LibTransactionHistory History) {
        this.mHistory = History;
        synchronized(this) {
            // Bit 0x2 is the history bit in mask 0xa, which both history branches test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable com.velvera.withdrawfunds.model.LibWithdrawInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a bit set by a concurrent setter survives to the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configMainTextColor = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configShareButtonColor = null;
        com.velvera.withdrawfunds.model.LibTransactionHistory history = mHistory;
        java.lang.String stringValueOfHistoryAmount = null;
        java.lang.String historyCurrency = null;
        java.lang.String historyEmail = null;
        java.lang.String historyFormattedDate = null;
        com.velvera.withdrawfunds.model.LibWithdrawInfo info = mInfo;

        // 0x9 is config (0x1) plus the full-bind bit (0x8); with a null config every colour stays
        // null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (config != null) {
                    // read config.getMainTextColor()
                    configMainTextColor = config.getMainTextColor();
                    // read config.getStartTopGradientColors()
                    configStartTopGradientColors = config.getStartTopGradientColors();
                    // read config.getEndTopGradientColors()
                    configEndTopGradientColors = config.getEndTopGradientColors();
                    // read config.getShareButtonColor()
                    configShareButtonColor = config.getShareButtonColor();
                }
        }
        // 0xa is history (0x2) plus the full-bind bit (0x8); with a null history all four strings
        // stay null and the views receive nulls.
        if ((dirtyFlags & 0xaL) != 0) {
                // amount + "" turns the amount into its string form, as String.valueOf would.
                if (history != null) {
                    // read history.getAmount() + ""
                    stringValueOfHistoryAmount = history.getAmount() + "";
                    // read history.getCurrency()
                    historyCurrency = history.getCurrency();
                    // read history.getEmail()
                    historyEmail = history.getEmail();
                    // read history.getFormattedDate()
                    historyFormattedDate = history.getFormattedDate();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setCombinedText gets an empty first part followed by amount and currency; how they
            // are joined is up to ViewStyler.
            ViewStyler.setCombinedText(this.mboundView5, "", stringValueOfHistoryAmount, historyCurrency);
            ViewStyler.setText(this.mboundView6, historyEmail);
            ViewStyler.setText(this.mboundView7, historyFormattedDate);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only txtStatus and the amount view take the config colour; the email and date views
            // get none from config here.
            ViewStyler.setTextColor(this.txtStatus, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView5, configMainTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): history
        flag 2 (0x4L): info
        flag 3 (0x8L): null
    flag mapping end*/
}
