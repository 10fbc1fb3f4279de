/*
 * Drives the withdraw share-win dialog: it styles the dialog from a LibWithdrawConfig, writes the
 * withdraw amount into a title, and sends clicks from five views to one shared click listener. The
 * constructor maps 24 slots and assigns the views. If slot 21 is present, it wraps that view in an
 * included loader binding. It then creates five ClickCallback objects with source ids 1 to 5 and
 * calls invalidateAll. Each setter stores its value, ORs in its own dirty bit, notifies the
 * property id and requests a rebind. executeBindings takes and clears the bits under the lock and
 * reruns only the groups whose bits are set. Clicks reach _internalCallbackOnClick, which reads
 * mClickListener at click time.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import callback.ClickCallback;
import styling.ViewStyler;

public class LibDialogWithdrawShareWinBindingImpl extends LibDialogWithdrawShareWinBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two share rows are found by resource id and placed in slots 22 and 23. Unlike the
        // other views, they get no setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutInstagramShare, 22);
        sViewsWithIds.put(R.id.layoutFacebookShare, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nullable because slot 21 may be empty, in which case the constructor leaves this null.
     */
    @Nullable
    private final com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding mboundView01;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Each listener field wraps this binding with a source id set in the constructor: mCallback6
     * is 1, mCallback7 is 2, mCallback8 is 3, mCallback9 is 4 and mCallback10 is 5. That id is
     * what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback7;

    public LibDialogWithdrawShareWinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 24 slots, indices 0 to 23; slots 22 and 23 are filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LibDialogWithdrawShareWinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 20 is imgClose, 1 is layoutContent, 17 is
        // layoutFBPost, 14 is layoutFBStory, 23 is layoutFacebookShare, 11 is layoutInstaPost, 8
        // is layoutInstaStory, 22 is layoutInstagramShare, 6 is llBottom, 7 is txtDescription and
        // 5 is txtRewardAmount.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.imgClose.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutFBPost.setTag(null);
        this.layoutFBStory.setTag(null);
        this.layoutInstaPost.setTag(null);
        this.layoutInstaStory.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 21 is the root of an included loader layout, bound through that layout's own static
        // bind. This view gets no setTag(null) here.
        this.mboundView01 = (bindings[21] != null) ? com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding.bind((android.view.View) bindings[21]) : null;
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtDescription.setTag(null);
        this.txtRewardAmount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 1);
        mCallback9 = new ClickCallback(this, 4);
        mCallback8 = new ClickCallback(this, 3);
        mCallback10 = new ClickCallback(this, 5);
        mCallback7 = new ClickCallback(this, 2);
        // Called after the callbacks exist, because the full pass that 0x8 triggers attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8, which passes the 0x9, 0x8 and 0xc tests,
                // so the next pass reruns every group.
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
        // Variable ids: 18 is config, 17 is clickListener and 32 is withdrawAmount; any other id
        // returns false and changes nothing.
        if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setWithdrawAmount((java.lang.String) variable);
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
            // Bit 0x1 drives the config-dependent styling and text group.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2. A new listener takes effect without a
            // rebind, because clicks read mClickListener when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setWithdrawAmount(@Nullable java.lang.String WithdrawAmount) {
        this.mWithdrawAmount = WithdrawAmount;
        synchronized(this) {
            // Bit 0x4 reruns only the title built from the withdraw amount.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configInstagramButtonColor = null;
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configEndTopProofGradientColors = null;
        java.lang.String configShareRewardText = null;
        java.lang.String configRewardAmount = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String withdrawAmount = mWithdrawAmount;
        java.lang.String configMainTextColor = null;
        java.lang.String configFacebookButtonColor = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configStartProofTopGradientColors = null;

        // 0x9 means a config change or a full invalidate. Example: after only setWithdrawAmount,
        // dirty is 0x4, and 0x4 & 0x9, 0x4 & 0x8 are both zero, so only the 0xc block runs.
        if ((dirtyFlags & 0x9L) != 0) {
                    // With a null config, every config string stays null and is passed to
                    // ViewStyler that way, including the description text.
                    if (config != null) {
                        // read config.instagramButtonColor
                        configInstagramButtonColor = config.getInstagramButtonColor();
                        // read config.endTopProofGradientColors
                        configEndTopProofGradientColors = config.getEndTopProofGradientColors();
                        // read config.shareRewardText
                        configShareRewardText = config.getShareRewardText();
                        // read config.rewardAmount
                        configRewardAmount = config.getRewardAmount();
                        // read config.startTopGradientColors
                        configStartTopGradientColors = config.getStartTopGradientColors();
                        // read config.mainTextColor
                        configMainTextColor = config.getMainTextColor();
                        // read config.facebookButtonColor
                        configFacebookButtonColor = config.getFacebookButtonColor();
                        // read config.endTopGradientColors
                        configEndTopGradientColors = config.getEndTopGradientColors();
                        // read config.startProofTopGradientColors
                        configStartProofTopGradientColors = config.getStartProofTopGradientColors();
                    }
        }
        // Listeners and click effects are attached only on a full invalidate; the setters never
        // reattach them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imgClose.setOnClickListener(mCallback10);
            ViewStyler.applyClickEffect(this.imgClose);
            this.layoutFBPost.setOnClickListener(mCallback9);
            ViewStyler.applyClickEffect(this.layoutFBPost);
            this.layoutFBStory.setOnClickListener(mCallback8);
            ViewStyler.applyClickEffect(this.layoutFBStory);
            this.layoutInstaPost.setOnClickListener(mCallback7);
            ViewStyler.applyClickEffect(this.layoutInstaPost);
            this.layoutInstaStory.setOnClickListener(mCallback6);
            ViewStyler.applyClickEffect(this.layoutInstaStory);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewStyler.setImageTint(this.imgClose, configMainTextColor);
            ViewStyler.setGradientBackground(this.layoutContent, configStartTopGradientColors, configEndTopGradientColors, 80f, 80f, 80f, 80f);
            // Using the Facebook color for both gradient ends gives a single-color fill with a
            // radius of 50 on each corner; the Instagram rows below do the same with their own
            // color.
            ViewStyler.setGradientBackground(this.layoutFBPost, configFacebookButtonColor, configFacebookButtonColor, 50f, 50f, 50f, 50f);
            ViewStyler.setGradientBackground(this.layoutFBStory, configFacebookButtonColor, configFacebookButtonColor, 50f, 50f, 50f, 50f);
            ViewStyler.applyBackgroundColor(this.layoutInstaPost, configInstagramButtonColor);
            ViewStyler.setGradientBackground(this.layoutInstaPost, configInstagramButtonColor, configInstagramButtonColor, 50f, 50f, 50f, 50f);
            ViewStyler.setGradientBackground(this.layoutInstaStory, configInstagramButtonColor, configInstagramButtonColor, 50f, 50f, 50f, 50f);
            // The bottom panel uses the separate proof gradient pair, while layoutContent above
            // uses the top gradient pair.
            ViewStyler.setGradientBackground(this.llBottom, configStartProofTopGradientColors, configEndTopProofGradientColors, 80f, 80f, 80f, 80f);
            ViewStyler.setTextColor(this.mboundView10, configMainTextColor);
            ViewStyler.setImageTint(this.mboundView12, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView13, configMainTextColor);
            ViewStyler.setImageTint(this.mboundView15, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView16, configMainTextColor);
            ViewStyler.setImageTint(this.mboundView18, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView19, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView2, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView3, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView4, configMainTextColor);
            ViewStyler.setImageTint(this.mboundView9, configMainTextColor);
            // The description text comes from the config's share reward text, and its color is set
            // on the next line.
            ViewStyler.bindText(this.txtDescription, configShareRewardText);
            ViewStyler.setTextColor(this.txtDescription, configMainTextColor);
            ViewStyler.setTextColor(this.txtRewardAmount, configMainTextColor);
                    // The reward line is built from an empty prefix, the config reward amount and
                    // the lib_reward_suffix string. Because it lives in the 0x9 group, it is
                    // redone on each config change.
                    ViewStyler.setCombinedText(this.txtRewardAmount,
                                "",
                                configRewardAmount,
                                txtRewardAmount.getResources().getString(R.string.lib_reward_suffix));
        }
        // 0xc is the withdraw amount bit or the full invalidate bit. Example: a config change
        // alone gives dirty 0x1, and 0x1 & 0xc is zero, so the title is not rebuilt.
        if ((dirtyFlags & 0xcL) != 0) {
                    ViewStyler.setCombinedText(this.mboundView4,
                                this.mboundView4.getResources().getString(R.string.lib_share_win_title_prefix),
                                withdrawAmount,
                                mboundView4.getResources().getString(R.string.lib_share_win_title_suffix));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read once, at click time, so whichever listener was set last handles the
        // click.
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Source ids map to views: 1 is layoutInstaStory, 2 is layoutInstaPost, 3 is
        // layoutFBStory, 4 is layoutFBPost and 5 is imgClose. Every case passes the clicked view
        // to the listener when one is set and does nothing otherwise, so the listener tells the
        // sources apart by the view it receives.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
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
        flag 0 (0x1L): config
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): withdrawAmount
        flag 3 (0x8L): null
    flag mapping end*/
}
