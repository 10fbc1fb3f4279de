/*
 * Concrete binding for the payment proof sheet. The constructor maps the inflated tree into a
 * 10-slot array, hands the named views to the base class, clears their tags and queues a first
 * full bind. Each variable setter stores its value, sets one dirty bit, notifies property
 * listeners and requests a rebind. executeBindings then takes and clears the bits under the lock.
 * It updates only the views tied to the bits that were set. Bit 0x10, set by invalidateAll, is
 * part of every mask, so it makes every branch run.
 */
package com.velvera.withdrawfunds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.withdrawfunds.R;

import styling.ViewStyler;

public class LibBottomsheetPaymentProofBindingImpl extends LibBottomsheetPaymentProofBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // errorView is found by its id and stored in slot 9 of the bindings array.
        sViewsWithIds.put(R.id.errorView, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    public LibBottomsheetPaymentProofBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: slots 0 to 8 come from the layout's tagged views
        // and slot 9 from errorView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LibBottomsheetPaymentProofBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 may be null, and then no error view binding is built and null is passed on.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (bindings[9] != null) ? com.velvera.withdrawfunds.databinding.LibLayoutErrorViewBinding.bind((View) bindings[9]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Clears the tags the views were located by, leaving them untagged for app code.
        this.btnSeeTransaction.setTag(null);
        this.imgBack.setTag(null);
        this.lbRvPaymentProof.setTag(null);
        this.nestedScroll.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the root
        // view.
        setRootTag(root);
        // Queues a first bind of every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough: every mask in executeBindings (0x11, 0x12, 0x14) includes
                // it, so all branches run with whatever values are stored.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts with
            // all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 5, 6, 18 and 22 select adapterNumber, adapterProof, config and info by the
        // setter each calls. Any other id returns false, telling the caller this layout lacks that
        // variable.
        if (5 == variableId) {
            setAdapterNumber((com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter) variable);
        }
        else if (6 == variableId) {
            setAdapterProof((com.velvera.withdrawfunds.adapter.LibPaymentProofDetailAdapter) variable);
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
            // Bit 0x1 feeds only mask 0x11, so setting this adapter rebinds the number list and
            // nothing else.
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for id 5 to property listeners before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAdapterProof(@Nullable com.velvera.withdrawfunds.adapter.LibPaymentProofDetailAdapter AdapterProof) {
        this.mAdapterProof = AdapterProof;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable com.velvera.withdrawfunds.model.LibWithdrawConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable com.velvera.withdrawfunds.model.LibWithdrawInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable object is registered (local field count 0), so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running meanwhile sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the branches below work on one set of values.
        com.velvera.withdrawfunds.adapter.LibPaymentNumberAdapter adapterNumber = mAdapterNumber;
        com.velvera.withdrawfunds.adapter.LibPaymentProofDetailAdapter adapterProof = mAdapterProof;
        com.velvera.withdrawfunds.model.LibWithdrawConfig config = mConfig;
        java.lang.String configMainTextColor = null;
        java.lang.String configStartTopGradientColors = null;
        java.lang.String configEndTopGradientColors = null;
        java.lang.String configShareButtonColor = null;
        com.velvera.withdrawfunds.model.LibWithdrawInfo info = mInfo;

        // 0x14 is config (0x4) plus the full-bind bit (0x10). For example, after only setConfig,
        // 0x4 & 0x14 is non-zero and the colours are read.
        if ((dirtyFlags & 0x14L) != 0) {
                // A null config leaves every colour null, and that null is what reaches ViewStyler
                // below.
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
        if ((dirtyFlags & 0x11L) != 0) {
            // mboundView5 is the number list, which has no id and is reached only through its
            // binding slot.
            this.mboundView5.setAdapter(adapterNumber);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.lbRvPaymentProof.setAdapter(adapterProof);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Both text views get the same main text colour; a null colour is passed on as is,
            // leaving its handling to ViewStyler.setTextColor.
            ViewStyler.setTextColor(this.mboundView3, configMainTextColor);
            ViewStyler.setTextColor(this.mboundView4, configMainTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterNumber
        flag 1 (0x2L): adapterProof
        flag 2 (0x4L): config
        flag 3 (0x8L): info
        flag 4 (0x10L): null
    flag mapping end*/
}
