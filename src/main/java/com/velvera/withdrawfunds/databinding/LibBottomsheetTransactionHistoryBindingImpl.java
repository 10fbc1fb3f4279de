/*
 * Turns the three variables of the transaction binding into view updates. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock and schedules a pass: 0x1 for the
 * adapter, 0x2 for the config and 0x4 for the info. invalidateAll sets 0x8 for a full bind.
 * executeBindings later takes and clears the bits and refreshes only the views whose mask matches.
 * Every access to mDirtyFlags is synchronized on this, so bits set while a pass runs are not lost.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibBottomsheetTransactionHistoryBindingImpl extends LibBottomsheetTransactionHistoryBinding {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    /**
     * Collects the six views of the layout into an array; the indexes read below decide which view
     * becomes which field and must match the layout.
     */
    public LibBottomsheetTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibBottomsheetTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears each view's tag once the view has been found.
        this.imgBack.setTag(null);
        this.layoutContent.setTag(null);
        this.txtErrorHistory.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-bind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so pending variable bits are dropped. This does no
                // harm, because 0x8 is in every mask that executeBindings tests (0xa, 0x9, 0x8),
                // so all bound views refresh.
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
        // The ids are the ones the setters pass to notifyPropertyChanged. An unknown id changes
        // nothing and returns false, and a value of the wrong type fails at the cast.
        if (2 == variableId) {
            setAdapterHistory((com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter) variable);
        }
        else if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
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
    public void setAdapterHistory(@Nullable com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter AdapterHistory) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // adapter.
        this.mAdapterHistory = AdapterHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules a pass instead of binding now; bits from several setter calls accumulate and
        // are handled together.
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
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs during this
            // pass sets its bit anew and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.adapter.LibTransactionHistoryAdapter adapterHistory = mAdapterHistory;
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configMainTextColor = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configShareButtonColor = null;
        com.velvera.withdrawfunds.model.LibWithdrawInfo info = mInfo;

        // Example: after setConfig alone the flags are 0x2. Since 0x2 & 0xa is nonzero, the colors
        // are read and applied. Since 0x2 & 0x9 and 0x2 & 0x8 are zero, the adapter and the click
        // effect are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null config leaves every color null, and those nulls are still handed to
                // ViewStyler.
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
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView5.setAdapter(adapterHistory);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewStyler.setTextColor(this.mboundView3, configMainTextColor);
            ViewStyler.setTextColor(this.txtErrorHistory, configMainTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Reached only on the first pass or after invalidateAll, never on a plain variable
            // change.
            ViewStyler.applyClickEffect(this.imgBack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterHistory
        flag 1 (0x2L): config
        flag 2 (0x4L): info
        flag 3 (0x8L): null
    flag mapping end*/
}
