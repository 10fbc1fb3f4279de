/*
 * Styles a sharing-reward dialog from a LibWithdrawConfig by coloring its two text views, its
 * close button and its top panel with the config's color strings. The constructor takes six mapped
 * views, clears their tags and calls invalidateAll, so the first pass runs even before a config is
 * set. setConfig stores the config, sets dirty bit 0x1 and asks for a rebind. executeBindings then
 * takes and clears the bits under the lock and applies the styling through ViewStyler. Bit 0x2 is
 * set only by invalidateAll, and it alone gates the click effects on the two close views.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import styling.ViewStyler;

public class LibDialogSharingRewardBindingImpl extends LibDialogSharingRewardBinding {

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
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public LibDialogSharingRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of six slots, indices 0 to 5, which the private constructor
        // below casts to the concrete view types; with no includes and no id map, every slot comes
        // from the layout itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibDialogSharingRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to react
        // to. Slots 4 and 5 are handed to the base class and are read back below as btnClose and
        // imgClose.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Once each view is held in a field, its tag is reset to null, so the layout's tags are
        // not left on the views.
        this.btnClose.setTag(null);
        this.imgClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This replaces the field's initial all-ones value with 0x2, so the first executeBindings
        // runs both the styling block and the click-effect block, using null colors if no config
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are dropped, and 0x2 alone is
                // enough because it also passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setConfig or invalidateAll has not yet been applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the config; any other id changes nothing and returns false, so the
        // caller can tell the variable does not belong to this layout.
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
        this.mConfig = Config;
        synchronized(this) {
            // OR keeps any bits already pending, so a config set just after invalidateAll still
            // gets the full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setConfig that arrives while styling
            // runs sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configMainTextColor = null;
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configShareButtonColor = null;
        java.lang.String configEndTopGradientColors = null;

        // 0x3 covers both a config change and a full invalidate. Example: after only setConfig,
        // dirty is 0x1, so 0x1 & 0x3 is nonzero and the colors are reapplied, while 0x1 & 0x2 is
        // zero and the click effects are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null config, all four color strings stay null and are passed to
                // ViewStyler that way.
                if (config != null) {
                    // read config.mainTextColor
                    configMainTextColor = config.getMainTextColor();
                    // read config.startTopGradientColors
                    configStartTopGradientColors = config.getStartTopGradientColors();
                    // read config.shareButtonColor
                    configShareButtonColor = config.getShareButtonColor();
                    // read config.endTopGradientColors
                    configEndTopGradientColors = config.getEndTopGradientColors();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewStyler.setTextColor(this.btnClose, configMainTextColor);
            // Passing the share button color as both gradient ends gives a single-color fill, with
            // a radius of 20 on each corner.
            ViewStyler.setGradientBackground(this.btnClose, configShareButtonColor, configShareButtonColor, 20f, 20f, 20f, 20f);
            ViewStyler.setGradientBackground(this.mboundView1, configStartTopGradientColors, configEndTopGradientColors, 80f, 80f, 80f, 80f);
            ViewStyler.setTextColor(this.mboundView2, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView3, configMainTextColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after invalidateAll, not on each config change.
            ViewStyler.applyClickEffect(this.btnClose);
            ViewStyler.applyClickEffect(this.imgClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
