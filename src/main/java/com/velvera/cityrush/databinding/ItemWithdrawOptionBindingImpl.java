/*
 * Binds a WithdrawOption to a selectable card row: image URL, amount with currency, time period, a
 * selected-state container and a marker image. setWithdraw stores the option, sets dirty flag 0x1
 * and requests a rebind; executeBindings snapshots and clears the flags under the lock, reads the
 * getters once and hands the results to BindingAdapters. Flag 0x2, set by the constructor and
 * invalidateAll, also triggers a setup call on the marker image that later option changes skip.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.BR;
import com.velvera.cityrush.R;

public class ItemWithdrawOptionBindingImpl extends ItemWithdrawOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layoutContent is found by id; it follows the six tagged views, so it sits at slot 6
        // and the mapped array holds seven entries.
        sViewsWithIds.put(R.id.layoutContent, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView5;

    public ItemWithdrawOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.imageview.ShapeableImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so both the data pass and the 0x2-only image setup run on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough, since 0x2 satisfies both the 0x3 and the
                // 0x2 checks in executeBindings.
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
        // Only BR.withdraw is accepted; other ids return false so the caller can tell the variable
        // is not part of this layout.
        boolean variableSet = true;
        if (BR.withdraw == variableId) {
            setWithdraw((com.velvera.cityrush.model.WithdrawOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdraw(@Nullable com.velvera.cityrush.model.WithdrawOption Withdraw) {
        this.mWithdraw = Withdraw;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withdraw);
        // Notifies listeners of BR.withdraw first, then schedules the pass that reads mWithdraw.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setWithdraw during binding raises a new flag and
            // another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String withdrawImage = null;
        java.lang.String withdrawCurrency = null;
        boolean withdrawIsSelected = false;
        java.lang.String androidxConcurrentFuturesAFormatWithdrawMinWithdrawAmountDoubleValueOfWithdrawCurrency = null;
        com.velvera.cityrush.model.WithdrawOption withdraw = mWithdraw;
        java.lang.String withdrawTimePeriod = null;
        boolean IsInvisibleWithdrawIsSelected = false;
        double withdrawMinWithdrawAmount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null option every value keeps its default: image, currency and period
                // stay null, amount 0 and isSelected false.
                if (withdraw != null) {
                    // read withdraw.image
                    withdrawImage = withdraw.getImage();
                    // read withdraw.currency
                    withdrawCurrency = withdraw.getCurrency();
                    // read withdraw.timePeriod
                    withdrawTimePeriod = withdraw.getTimePeriod();
                    // read withdraw.minWithdrawAmount
                    withdrawMinWithdrawAmount = withdraw.getMinWithdrawAmount();
                    // read withdraw.isSelected
                    withdrawIsSelected = withdraw.isSelected();
                }
                // read !withdraw.isSelected
                IsInvisibleWithdrawIsSelected = !withdrawIsSelected;
                // read withdraw.minWithdrawAmount + " "
                androidxConcurrentFuturesAFormatWithdrawMinWithdrawAmountDoubleValueOfWithdrawCurrency = withdrawMinWithdrawAmount + " ";
                // The amount text starts as the double plus a space: 10.5 gives "10.5 " and a null
                // withdraw gives "0.0 ". That text and the currency are then joined.
                androidxConcurrentFuturesAFormatWithdrawMinWithdrawAmountDoubleValueOfWithdrawCurrency = androidxConcurrentFuturesAFormatWithdrawMinWithdrawAmountDoubleValueOfWithdrawCurrency + withdrawCurrency;
        }
        // With a null option the amount text becomes "0.0 null", because string concatenation
        // writes a null currency as "null".
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindIsSelected(this.mboundView1, withdrawIsSelected);
            // A drawable resolved by resource id from the view's own context is passed first and
            // the URL last; the drawable is looked up again on every pass.
            com.velvera.cityrush.utility.BindingAdapters.bindImageUrl(androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), 2131230942), this.mboundView2, null, null, withdrawImage);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView3, androidxConcurrentFuturesAFormatWithdrawMinWithdrawAmountDoubleValueOfWithdrawCurrency);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView4, withdrawTimePeriod);
            // The adapter receives the negation of isSelected, so it gets true when the option is
            // not selected and also when the option is null.
            com.velvera.cityrush.utility.BindingAdapters.bindIsInvisible(this.mboundView5, IsInvisibleWithdrawIsSelected);
        }
        // Runs only when 0x2 is set, after construction or invalidateAll; a setWithdraw alone sets
        // 0x1 and skips this call.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindImageUrl(null, this.mboundView5, null, 256, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdraw
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
