/*
 * Restyles the confirmation views from one config variable. setConfig stores the value, sets bit
 * 0x1 under the lock and schedules a pass, while invalidateAll sets bit 0x2 for a full bind.
 * executeBindings takes and clears the bits. It applies the text colors and the button gradient
 * when either bit is set, and adds the button's click effect only for the full-bind bit.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibBottomsheetWithdrawConfirmationBindingImpl extends LibBottomsheetWithdrawConfirmationBinding {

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
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public LibBottomsheetWithdrawConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views; the indexes read below decide which view becomes which field and must match
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibBottomsheetWithdrawConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears each view's tag once the view has been found.
        this.btnWithdraws.setTag(null);
        this.imageProvider.setTag(null);
        this.txtAmount.setTag(null);
        this.txtEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough: 0x2 is in both masks tested later (0x3 and 0x2), so a
                // full pass restyles every view.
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
        // 18 is the id setConfig passes to notifyPropertyChanged; any other id returns false and
        // changes nothing.
        if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig Config) {
        // The field is written first and the bit second, so a pass that sees 0x1 reads the new
        // config.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setConfig during the pass gets
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configMainTextColor = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configShareButtonColor = null;

        // Example: setConfig alone leaves the flags at 0x1. Since 0x1 & 0x3 is nonzero, the colors
        // and gradient are reapplied. Since 0x1 & 0x2 is zero, the click effect is not added
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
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
        if ((dirtyFlags & 0x3L) != 0) {
            ViewStyler.setTextColor(this.mboundView1, configMainTextColor);
            ViewStyler.setTextColor(this.txtAmount, configMainTextColor);
            ViewStyler.setTextColor(this.txtEmail, configMainTextColor);
            // The gradient comes from the config's start and end top colors plus four fixed 30f
            // arguments; a null config passes null colors.
            ViewStyler.setGradientBackground(this.btnWithdraws, configStartTopGradientColors, configEndTopGradientColors, 30f, 30f, 30f, 30f);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewStyler.applyClickEffect(this.btnWithdraws);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
