/*
 * Concrete binding for a payment provider row. The option supplies the logo image, the name and
 * the minimum balance text, and the config supplies one text colour applied to both texts. Setters
 * set dirty bit 0x1 for config and 0x2 for data; invalidateAll sets 0x4. executeBindings takes the
 * bits under the lock and checks separate masks. A config change recolours without reloading the
 * image, a data change refills without recolouring, and only a full refresh applies the click
 * effect to the main layout.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibItemPaymentProviderBindingImpl extends LibItemPaymentProviderBinding {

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
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public LibItemPaymentProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots come from the layout: 0 is the RelativeLayout root, 1 the main layout, 2 the
        // logo, 3 and 4 the two texts, and 5 the check image. Slots 1 and 5 are handed to the
        // parent as its public fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibItemPaymentProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The public-field views have their tags cleared too, the same as the private ones.
        this.imgChecked.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, so pending config or data bits are replaced. Both masks include
                // 0x4, so every view is still written, and the click effect is applied as well.
                mDirtyFlags = 0x4L;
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
        // Ids 18 and 20 select config and data. Any other id returns false without storing
        // anything.
        if (18 == variableId) {
            setConfig((com.velvera.withdrawfunds.model.LibWithdrawConfig) variable);
        }
        else if (20 == variableId) {
            setData((com.velvera.withdrawfunds.model.LibWithdrawOption) variable);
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
    public void setData(@Nullable com.velvera.withdrawfunds.model.LibWithdrawOption Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while holding the lock means a setter that runs during this pass
            // sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configMainTextColor = null;
        com.velvera.withdrawfunds.model.LibWithdrawOption data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataName = null;
        java.lang.String dataMinimumBalance = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null config leaves the colour null, and that null is applied to both texts.
                if (config != null) {
                    // read config.getMainTextColor()
                    configMainTextColor = config.getMainTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null option leaves image, name and minimum null; they are still passed to
                // ViewStyler.
                if (data != null) {
                    // read data.getImage()
                    dataImage = data.getImage();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.getMinimumBalance()
                    dataMinimumBalance = data.getMinimumBalance();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewStyler.loadImage(this.mboundView2, dataImage);
            ViewStyler.setText(this.mboundView3, dataName);
            ViewStyler.setText(this.mboundView4, dataMinimumBalance);
        }
        // Example: after setConfig the flags are 0x1. 0x5 matches, so both texts are recoloured;
        // 0x6 and 0x4 miss, so the content and the click effect are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewStyler.setTextColor(this.mboundView3, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView4, configMainTextColor);
        }
        // Only the full-refresh bit reaches this branch, so the click effect is applied once per
        // invalidateAll, not on each setter call.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewStyler.applyClickEffect(this.mainLayout);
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
