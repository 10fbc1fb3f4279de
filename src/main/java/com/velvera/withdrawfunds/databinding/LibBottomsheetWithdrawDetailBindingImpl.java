/*
 * Fills the detail views from three variables. Each setter stores its value, sets one bit under
 * the lock (0x1 config, 0x2 info, 0x4 option) and schedules a pass, while invalidateAll sets 0x8
 * for a full bind. executeBindings takes and clears the bits, then re-reads only the variables
 * whose mask matches. The option gives the label and the two hints, the info gives the balance
 * text, and the config gives the text colors and the button gradient.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibBottomsheetWithdrawDetailBindingImpl extends LibBottomsheetWithdrawDetailBinding {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public LibBottomsheetWithdrawDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views; the indexes read below decide which view becomes which field and must match
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LibBottomsheetWithdrawDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears each view's tag once the view has been found.
        this.btnWithdraws.setTag(null);
        this.edtAmount.setTag(null);
        this.edtEmail.setTag(null);
        this.edtSecondaryName.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutSecondaryName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough: 0x8 is in each mask tested later (0x9, 0xa, 0xc), so a
                // full pass refreshes every bound view.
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
        // The ids are the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a wrong-typed value fails at the cast.
        if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else if (22 == variableId) {
            setInfo((com.velvera.withdrawfunds.model.LibWithdrawInfo) variable);
        }
        else if (33 == variableId) {
            setWithdrawOption((com.velvera.withdrawfunds.model.LibWithdrawOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig Config) {
        // The field is written first and bit 0x1 second, so a pass that sees the bit reads the new
        // config.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable com.velvera.withdrawfunds.model.LibWithdrawInfo Info) {
        // Bit 0x2 makes the next pass rebuild only the balance text.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setWithdrawOption(@Nullable com.velvera.withdrawfunds.model.LibWithdrawOption WithdrawOption) {
        // Bit 0x4 makes the next pass reset the label and both hints.
        this.mWithdrawOption = WithdrawOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to act on.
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
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configMainTextColor = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configShareButtonColor = null;
        com.velvera.withdrawfunds.model.LibWithdrawInfo info = mInfo;
        java.lang.String infoUserBalance = null;
        java.lang.String infoCurrency = null;
        com.velvera.withdrawfunds.model.LibWithdrawOption withdrawOption = mWithdrawOption;
        java.lang.String withdrawOptionName = null;
        java.lang.String withdrawOptionPlaceholder = null;
        java.lang.String withdrawOptionSecondaryPlaceholder = null;

        // Each mask is one variable's bit plus the full-bind bit 0x8. Example: after setInfo alone
        // the flags are 0x2. Then 0x2 & 0xa is nonzero while 0x2 & 0x9 and 0x2 & 0xc are zero, so
        // only the balance text is rebuilt.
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
        if ((dirtyFlags & 0xaL) != 0) {
                // A null info leaves balance and currency null, and they are still passed to
                // setCombinedText.
                if (info != null) {
                    // read info.getUserBalance()
                    infoUserBalance = info.getUserBalance();
                    // read info.getCurrency()
                    infoCurrency = info.getCurrency();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null option leaves the name and both placeholders null, so the label gets null
                // text and both hints are set to null.
                if (withdrawOption != null) {
                    // read withdrawOption.getName()
                    withdrawOptionName = withdrawOption.getName();
                    // read withdrawOption.getPlaceholder()
                    withdrawOptionPlaceholder = withdrawOption.getPlaceholder();
                    // read withdrawOption.getSecondaryPlaceholder()
                    withdrawOptionSecondaryPlaceholder = withdrawOption.getSecondaryPlaceholder();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewStyler.setText(this.mboundView2, withdrawOptionName);
            this.edtEmail.setHint(withdrawOptionPlaceholder);
            this.edtSecondaryName.setHint(withdrawOptionSecondaryPlaceholder);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Combines the balance and currency into one text through ViewStyler.
            ViewStyler.setCombinedText(this.mboundView3, "", infoUserBalance, infoCurrency);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs on config changes and on the first pass; a null config hands null colors to
            // ViewStyler.
            ViewStyler.setGradientBackground(this.btnWithdraws, configStartTopGradientColors, configEndTopGradientColors, 30f, 30f, 30f, 30f);
            ViewStyler.setTextColor(this.mboundView2, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView3, configMainTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): info
        flag 2 (0x4L): withdrawOption
        flag 3 (0x8L): null
    flag mapping end*/
}
