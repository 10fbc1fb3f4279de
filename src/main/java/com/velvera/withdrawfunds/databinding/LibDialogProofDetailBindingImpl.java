/*
 * Binds a proof-of-payment detail dialog: a config object styles its close button, and a payment
 * record fills an image and three text views. Each setter stores its value, sets one bit in a
 * shared dirty-flag word under the object lock, and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose inputs changed. The third bit stands
 * for a full refresh, which invalidateAll sets from the constructor; it is also the only case in
 * which the close button gets its click effect.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibDialogProofDetailBindingImpl extends LibDialogProofDetailBinding {

    /**
     * Both lookup tables stay null: the layout has no included layouts and no views found only by
     * id, so every bound view is located through its binding tag.
     */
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
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public LibDialogProofDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves six slots, indices 0 to 5. Index 5 holds the close button, and 0 to 4 hold the
        // root layout, the image and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibDialogProofDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        // Each setTag(null) drops the tag that mapBindings used to locate the view, once the view
        // is held in a field.
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links the root view to this binding, so a later binding lookup on that root
        // finds this object.
        setRootTag(root);
        // Starts with every view pending, so the first executeBindings pass fills and styles all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the word. 0x4 alone is enough because every mask below
                // (0x5, 0x6, 0x4) contains it; for example 0x4 & 0x6 = 0x4, so every branch runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter that has not been
            // flushed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 20 are the numeric ids this layout uses for config and data. Any other id returns
        // false so a caller can tell the variable does not belong here. A value of the wrong type
        // for a matching id fails the cast.
        if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else if (20 == variableId) {
            setData((com.velvera.withdrawfunds.model.LibProofOfPayment) variable);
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
            // Bit 0x1 marks config only; 0x1 & 0x6 = 0, so a config change leaves the image and
            // texts untouched.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners under id 18 before scheduling the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.velvera.withdrawfunds.model.LibProofOfPayment Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks data; 0x2 & 0x5 = 0, so the close button is not restyled when only the
            // payment record changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a local field count of 0),
        // so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called while binding
            // runs sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configMainTextColor = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configShareButtonColor = null;
        com.velvera.withdrawfunds.model.LibProofOfPayment data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataName = null;
        java.lang.String dataAmount = null;
        java.lang.String dataCurrency = null;
        java.lang.String dataDate = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null config the color strings stay null and are still passed to
                // ViewStyler below.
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
        if ((dirtyFlags & 0x6L) != 0) {
                // With null data all five strings stay null and are handed on as such.
                if (data != null) {
                    // read data.getImage()
                    dataImage = data.getImage();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.getAmount()
                    dataAmount = data.getAmount();
                    // read data.getCurrency()
                    dataCurrency = data.getCurrency();
                    // read data.getDate()
                    dataDate = data.getDate();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewStyler.loadImage(this.mboundView1, dataImage);
            ViewStyler.setText(this.mboundView2, dataName);
            // Passes an empty first string together with amount and currency for a single view.
            ViewStyler.setCombinedText(this.mboundView3, "", dataAmount, dataCurrency);
            ViewStyler.setText(this.mboundView4, dataDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The share button color is used as both gradient ends, with 20f for each of the four
            // trailing values.
            ViewStyler.setGradientBackground(this.btnClose, configShareButtonColor, configShareButtonColor, 20f, 20f, 20f, 20f);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when bit 0x4 is set, which means after invalidateAll; a later setConfig
            // (0x1) or setData (0x2) does not reapply the effect.
            ViewStyler.applyClickEffect(this.btnClose);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
