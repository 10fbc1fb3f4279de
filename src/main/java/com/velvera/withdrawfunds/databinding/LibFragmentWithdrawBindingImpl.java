/*
 * Binds the withdraw screen: the info object supplies a balance and currency, three adapters feed
 * three RecyclerViews, and the config colors five text views and gives the withdraw button a
 * gradient. Each setter stores its value, sets its own dirty bit (0x1 to 0x10) under the object
 * lock, notifies listeners and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views whose mask overlaps them. Bit 0x20, set by invalidateAll at
 * construction, is in every mask, so it refreshes everything; it alone triggers the withdraw
 * button's click effect.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibFragmentWithdrawBindingImpl extends LibFragmentWithdrawBinding {

    /**
     * Null tables mean no included layouts and no views found only by id; every view is reached
     * through its binding tag.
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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView10;

    public LibFragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, 0 to 12: 1 is the content layout, 9 the see-all text, and 11 and 12 the
        // two buttons; the rest are held privately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LibFragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears each view's lookup tag after it has been placed in its field.
        this.btnSeeTransaction.setTag(null);
        this.btnWithdraws.setTag(null);
        this.layoutContent.setTag(null);
        this.txtSeeAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x20 set, so the first pass fills the balance, adapters and colors
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; since every mask includes 0x20, dropping them loses
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work while any of the six bits is still set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 6, 10, 18 and 22 route to the five setters. An unknown id returns false, and a
        // wrong-typed value for a known id fails its cast.
        if (5 == variableId) {
            setAdapterNumber((com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter) variable);
        }
        else if (6 == variableId) {
            setAdapterProof((com.velvera.withdrawfunds.adapter.LibPaymentProofAdapter) variable);
        }
        else if (10 == variableId) {
            setAdapterWithDrawOption((com.velvera.withdrawfunds.adapter.LibPaymentProviderAdapter) variable);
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
    public void setAdapterNumber(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter AdapterNumber) {
        this.mAdapterNumber = AdapterNumber;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x21 branch, so only the number list gets its adapter
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAdapterProof(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentProofAdapter AdapterProof) {
        this.mAdapterProof = AdapterProof;
        synchronized(this) {
            // 0x2 & 0x22 is nonzero while every other mask misses it, so only the proof list is
            // updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAdapterWithDrawOption(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentProviderAdapter AdapterWithDrawOption) {
        this.mAdapterWithDrawOption = AdapterWithDrawOption;
        synchronized(this) {
            // 0x4 matches only 0x24, which rebinds the provider list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // 0x8 matches only 0x28: all text colors and the button gradient are reapplied, and
            // the balance text keeps its content.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable com.velvera.withdrawfunds.model.LibWithdrawInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x10 matches only 0x30, so the balance text is recomputed and its color left as is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so changes inside the info or
        // config objects reach the views only when a setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block keeps bits set by a setter during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter adapterNumber = mAdapterNumber;
        com.velvera.withdrawfunds.adapter.LibPaymentProofAdapter adapterProof = mAdapterProof;
        com.velvera.withdrawfunds.adapter.LibPaymentProviderAdapter adapterWithDrawOption = mAdapterWithDrawOption;
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configMainTextColor = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configShareButtonColor = null;
        com.velvera.withdrawfunds.model.LibWithdrawInfo info = mInfo;
        java.lang.String infoUserBalance = null;
        java.lang.String infoCurrency = null;

        if ((dirtyFlags & 0x28L) != 0) {
                // With a null config the color strings stay null and are still passed to
                // ViewStyler; the same holds for a null info below.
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
        if ((dirtyFlags & 0x30L) != 0) {
                if (info != null) {
                    // read info.getUserBalance()
                    infoUserBalance = info.getUserBalance();
                    // read info.getCurrency()
                    infoCurrency = info.getCurrency();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // This view also receives the main text color in the 0x28 branch. For example, setInfo
            // followed by setConfig gives flags 0x18, so 0x18 & 0x30 and 0x18 & 0x28 are both
            // nonzero and both branches run in one pass.
            ViewStyler.setCombinedText(this.mboundView3, "", infoUserBalance, infoCurrency);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // setAdapter is called whenever the bit is set, even if the same adapter is passed
            // again; a null adapter leaves the list without one.
            this.mboundView5.setAdapter(adapterWithDrawOption);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView7.setAdapter(adapterNumber);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView10.setAdapter(adapterProof);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewStyler.setTextColor(this.mboundView2, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView3, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView4, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView6, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView8, configMainTextColor);
            // Uses the start and end gradient colors, with 30f for each of the four trailing
            // values.
            ViewStyler.setGradientBackground(this.btnWithdraws, configStartTopGradientColors, configEndTopGradientColors, 30f, 30f, 30f, 30f);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full refresh (0x20); no individual setter sets this bit.
            ViewStyler.applyClickEffect(this.btnWithdraws);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterNumber
        flag 1 (0x2L): adapterProof
        flag 2 (0x4L): adapterWithDrawOption
        flag 3 (0x8L): config
        flag 4 (0x10L): info
        flag 5 (0x20L): null
    flag mapping end*/
}
