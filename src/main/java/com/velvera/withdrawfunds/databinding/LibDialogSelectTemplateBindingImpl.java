/*
 * Binds the select-template dialog layout to three variables (an adapter, a config and a click
 * listener) and pushes their values onto the views that the base class holds. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and reruns only the blocks
 * whose mask matches. Config strings become text colours, image tints, gradient backgrounds and
 * one text through ViewStyler, and the adapter goes to the RecyclerView. Clicks on the share
 * button and the close image both go to the one stored click listener.
 */
package com.velvera.withdrawfunds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import styling.ViewStyler;

public class LibDialogSelectTemplateBindingImpl extends LibDialogSelectTemplateBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the progress bar needs an id lookup; its slot 13 matches the
        // ContentLoadingProgressBar that the constructor casts from bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvera.withdrawfunds.R.id.contentProgressBar, 13);
    }
    /**
     * Bit 0x1 is the adapter, 0x2 the config, 0x4 the click listener and 0x8 a full rebind.
     * Starting at -1 keeps every bit set until the constructor's invalidateAll narrows the value
     * to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding mboundView01;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public LibDialogSelectTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 14 view slots, indices 0 to 13, from the root; the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LibDialogSelectTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Each bound view's tag is set to null once mapping has found the view.
        this.btnShare.setTag(null);
        this.headerTitle.setTag(null);
        this.imageHeader.setTag(null);
        this.imgClose.setTag(null);
        this.layoutContent.setTag(null);
        this.lbRvPaymentProof.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = bindings[12] != null ? com.velvera.withdrawfunds.databinding.LibLayoutAnimatedLoaderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtUserId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallback(this, 1);
        // The ids 1 and 2 given to these callbacks are the sourceId values that
        // _internalCallbackOnClick switches on: mCallback11 is attached to btnShare and
        // mCallback12 to imgClose.
        mCallback12 = new ClickCallback(this, 2);
        // Schedules the first full bind, so the listeners, styling and adapter are all applied at
        // least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending single-variable bits are
                // dropped. 0x8 on its own passes every mask that executeBindings tests (0xa, 0x8
                // and 0x9), so nothing is skipped.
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
        // Ids 8, 18 and 17 are the ids that the matching setters pass to notifyPropertyChanged.
        // Any other id leaves the binding untouched and returns false, and a value of the wrong
        // type fails the cast with a ClassCastException.
        if (8 == variableId) {
            setAdapterTemplate((com.velvera.withdrawfunds.adapter.LibSelectTemplateAdapter) variable);
        }
        else if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else if (17 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterTemplate(@Nullable com.velvera.withdrawfunds.adapter.LibSelectTemplateAdapter AdapterTemplate) {
        this.mAdapterTemplate = AdapterTemplate;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x4. A new listener still takes effect because the
            // click handler reads mClickListener when the click happens, not at bind time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared inside the lock, so a setter called during
            // this pass sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.adapter.LibSelectTemplateAdapter adapterTemplate = mAdapterTemplate;
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;

        java.lang.String configStartTopGradientColors = null;
        java.lang.String configMainTextColor = null;
        java.lang.String configShareButtonColor = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configShareRewardText = null;

        // Mask 0xa means config (0x2) or full rebind (0x8). Example: after setConfig on an already
        // bound view the flags are 0x2, so 0x2 & 0xa runs the styling, while 0x2 & 0x8 and 0x2 &
        // 0x9 are both zero, so the listeners and the adapter are skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null config every string stays null, and those nulls are still passed to
                // ViewStyler below.
                if (config != null) {
                    // read config.startTopGradientColors
                    configStartTopGradientColors = config.getStartTopGradientColors();
                    // read config.mainTextColor
                    configMainTextColor = config.getMainTextColor();
                    // read config.shareButtonColor
                    configShareButtonColor = config.getShareButtonColor();
                    // read config.endTopGradientColors
                    configEndTopGradientColors = config.getEndTopGradientColors();
                    // read config.shareRewardText
                    configShareRewardText = config.getShareRewardText();
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and click effects depend on no variable, so they are attached only on a
            // full rebind.
            this.btnShare.setOnClickListener(mCallback11);
            ViewStyler.applyClickEffect(this.btnShare);
            this.imgClose.setOnClickListener(mCallback12);
            ViewStyler.applyClickEffect(this.imgClose);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewStyler.setTextColor(this.btnShare, configMainTextColor);
            // The share button passes the same colour as both gradient ends and 40 for all four
            // radius arguments; the content layout below uses 80.
            ViewStyler.setGradientBackground(this.btnShare, configShareButtonColor, configShareButtonColor, 40.000000F, 40.000000F, 40.000000F, 40.000000F);
            ViewStyler.setTextColor(this.headerTitle, configMainTextColor);
            ViewStyler.setImageTint(this.imageHeader, configMainTextColor);
            ViewStyler.setImageTint(this.imgClose, configMainTextColor);
            ViewStyler.setGradientBackground(this.layoutContent, configStartTopGradientColors, configEndTopGradientColors, 80.000000F, 80.000000F, 80.000000F, 80.000000F);
            ViewStyler.setTextColor(this.mboundView4, configMainTextColor);
            ViewStyler.setText(this.mboundView5, configShareRewardText);
            ViewStyler.setTextColor(this.mboundView5, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView6, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView8, configMainTextColor);
            ViewStyler.setTextColor(this.txtUserId, configMainTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Mask 0x9 covers a new adapter (0x1) or a full rebind (0x8); a null adapter is passed
            // as it is.
            this.lbRvPaymentProof.setAdapter(adapterTemplate);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources forward to the one stored listener with the clicked View, so that View is
        // the only thing that tells a share click from a close click.
        switch(sourceId) {
            case 1: {
                // btnShare
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // The field was copied to a local first, so a concurrent setClickListener cannot
                // change it between the null check and the call. A null listener makes the click
                // do nothing.
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // imgClose
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
