/*
 * Binds the share-payment dialog layout to a single config variable and turns its colour and text
 * strings into backgrounds, gradients, tints and text colours through ViewStyler. setConfig stores
 * the config and sets a dirty bit under the object lock. executeBindings takes a snapshot of the
 * bits, clears them and reapplies the styling, while click effects are applied only on a full
 * rebind. No click listeners are attached in this class.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import styling.ViewStyler;

public class LibDialogSharePaymentBindingImpl extends LibDialogSharePaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookup table is used; the constructor reads all 17 mapped slots by index.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 is the config and 0x2 a full rebind. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    public LibDialogSharePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 17 slots, indices 0 to 16, and the constructor below casts and stores every one of
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LibDialogSharePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 16 and 4 go to the base class as imgClose and llBottom; this class holds every
        // other slot privately.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.imgClose.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the click effects and styling are applied at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending config bit, but 0x2 on its own still passes
                // both masks used later, 0x2 and 0x3.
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
        // Id 18 matches the notifyPropertyChanged call in setConfig. Other ids return false, and a
        // value of another type fails the cast with a ClassCastException.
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
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; the local field count passed to
        // the base constructor is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and then cleared inside the lock, so a setConfig call made
            // during this pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;

        java.lang.String configMainTextColor = null;
        java.lang.String configInstagramButtonColor = null;
        java.lang.String configEndTopProofGradientColors = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configFacebookButtonColor = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configStartProofTopGradientColors = null;
        java.lang.String configShareRewardText = null;

        // Mask 0x3 means config (0x1) or full rebind (0x2). Example: setConfig after the first
        // bind leaves the flags at 0x1, so 0x1 & 0x3 reapplies the styling, while 0x1 & 0x2 is
        // zero and the click effects are not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null config every string stays null, and those nulls are still passed to
                // ViewStyler below.
                if (config != null) {
                    // read config.mainTextColor
                    configMainTextColor = config.getMainTextColor();
                    // read config.instagramButtonColor
                    configInstagramButtonColor = config.getInstagramButtonColor();
                    // read config.endTopProofGradientColors
                    configEndTopProofGradientColors = config.getEndTopProofGradientColors();
                    // read config.startTopGradientColors
                    configStartTopGradientColors = config.getStartTopGradientColors();
                    // read config.facebookButtonColor
                    configFacebookButtonColor = config.getFacebookButtonColor();
                    // read config.endTopGradientColors
                    configEndTopGradientColors = config.getEndTopGradientColors();
                    // read config.startProofTopGradientColors
                    configStartProofTopGradientColors = config.getStartProofTopGradientColors();
                    // read config.shareRewardText
                    configShareRewardText = config.getShareRewardText();
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Click effects depend on no variable, so they run once per full rebind; none of these
            // views gets a click listener in this class.
            ViewStyler.applyClickEffect(this.imgClose);
            ViewStyler.applyClickEffect(this.mboundView10);
            ViewStyler.applyClickEffect(this.mboundView13);
            ViewStyler.applyClickEffect(this.mboundView5);
            ViewStyler.applyClickEffect(this.mboundView7);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The bottom layout uses the proof gradient pair and mboundView1 uses the top gradient
            // pair, both with 80 for all four radius arguments.
            ViewStyler.setGradientBackground(this.llBottom, configStartProofTopGradientColors, configEndTopProofGradientColors, 80.000000F, 80.000000F, 80.000000F, 80.000000F);
            ViewStyler.setGradientBackground(this.mboundView1, configStartTopGradientColors, configEndTopGradientColors, 80.000000F, 80.000000F, 80.000000F, 80.000000F);
            // mboundView10 and mboundView13 both receive the Facebook button colour as their
            // background.
            ViewStyler.setBackgroundColor(this.mboundView10, configFacebookButtonColor);
            ViewStyler.setImageTint(this.mboundView11, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView12, configMainTextColor);
            ViewStyler.setBackgroundColor(this.mboundView13, configFacebookButtonColor);
            ViewStyler.setImageTint(this.mboundView14, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView15, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView2, configMainTextColor);
            // The reward text is the only config value set as text; with a null config, null is
            // passed here.
            ViewStyler.setText(this.mboundView3, configShareRewardText);
            ViewStyler.setTextColor(this.mboundView3, configMainTextColor);
            // The Instagram colour is used twice: as the tint of mboundView5 and as the background
            // of mboundView7.
            ViewStyler.setImageTint(this.mboundView5, configInstagramButtonColor);
            ViewStyler.setTextColor(this.mboundView6, configMainTextColor);
            ViewStyler.setBackgroundColor(this.mboundView7, configInstagramButtonColor);
            ViewStyler.setImageTint(this.mboundView8, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView9, configMainTextColor);
        }
    }
}
