/*
 * Binds the withdraw screen to five variables: the user, the app config, the selected withdraw
 * option and two list adapters. Each setter stores its value, sets its own bit in mDirtyFlags
 * (user 0x1, userConfig 0x2, option adapter 0x4, history adapter 0x8, withdrawOption 0x10) and
 * asks for a rebind; bit 0x20 means a full refresh. executeBindings clears the flags, computes
 * texts only for the groups whose bit or 0x20 is set, writes them to the views and then runs the
 * included toolbar binding. The user is also observed as local field 0, so its whole-object
 * notifications set bit 0x1 without a setter call.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velvera.cityrush.BR;
import com.velvera.cityrush.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots; the toolbar layout included under the view in slot 1 is bound as its own
        // binding and stored in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {13},
            new int[] {com.velvera.cityrush.R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions fill slots 14 to 17.
        sViewsWithIds.put(R.id.layout_content, 14);
        sViewsWithIds.put(R.id.edt_amount, 15);
        sViewsWithIds.put(R.id.txt_error_history, 16);
        sViewsWithIds.put(R.id.progress_bar_history, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Included toolbar binding; invalidation, pending checks, the lifecycle owner and each binding
     * pass are all forwarded to it.
     */
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutToolbarBinding mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Bound from slot 12 only when that view exists, so it may stay null; no method in this class
     * reads it.
     */
    @Nullable
    private final com.velvera.cityrush.databinding.LayoutAnimatedLoaderBinding mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which setUser uses for the user.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.btnWithdraws.setTag(null);
        this.edtEmail.setTag(null);
        this.layoutContainer.setTag(null);
        this.listHistory.setTag(null);
        this.lstWithdrawOption.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velvera.cityrush.databinding.LayoutToolbarBinding) bindings[13];
        // Marks the toolbar binding as contained in this one.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[12] != null ? com.velvera.cityrush.databinding.LayoutAnimatedLoaderBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the full-refresh bit alone; every mask in executeBindings
                // includes 0x20, so all views are rewritten.
                mDirtyFlags = 0x20L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated on its own.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares the id against each BR constant in turn; an unknown id returns false and
        // changes nothing.
        if (BR.userConfig == variableId) {
            setUserConfig((com.velvera.cityrush.model.UserConfig) variable);
        }
        else if (BR.adapterWithDrawOption == variableId) {
            setAdapterWithDrawOption((com.velvera.cityrush.ui.adapter.WithDrawOptionAdapter) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.velvera.cityrush.model.User) variable);
        }
        else if (BR.adapterTransactionHistory == variableId) {
            setAdapterTransactionHistory((com.velvera.cityrush.ui.adapter.TransactionHistoryAdapter) variable);
        }
        else if (BR.withdrawOption == variableId) {
            setWithdrawOption((com.velvera.cityrush.model.WithdrawOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserConfig(@Nullable com.velvera.cityrush.model.UserConfig UserConfig) {
        this.mUserConfig = UserConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userConfig);
        super.requestRebind();
    }
    @Override
    public void setAdapterWithDrawOption(@Nullable com.velvera.cityrush.ui.adapter.WithDrawOptionAdapter AdapterWithDrawOption) {
        this.mAdapterWithDrawOption = AdapterWithDrawOption;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapterWithDrawOption);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.velvera.cityrush.model.User User) {
        // Moves the field-0 observer from the previous user to the new one before storing it; when
        // the argument is null, no user is observed.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setAdapterTransactionHistory(@Nullable com.velvera.cityrush.ui.adapter.TransactionHistoryAdapter AdapterTransactionHistory) {
        this.mAdapterTransactionHistory = AdapterTransactionHistory;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapterTransactionHistory);
        super.requestRebind();
    }
    @Override
    public void setWithdrawOption(@Nullable com.velvera.cityrush.model.WithdrawOption WithdrawOption) {
        this.mWithdrawOption = WithdrawOption;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.withdrawOption);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.velvera.cityrush.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.velvera.cityrush.model.User User, int fieldId) {
        // Only a whole-object change (BR._all) marks the user bit; a change reported under a
        // single property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        com.velvera.cityrush.model.UserConfig userConfig = mUserConfig;
        com.velvera.cityrush.ui.adapter.WithDrawOptionAdapter adapterWithDrawOption = mAdapterWithDrawOption;
        com.velvera.cityrush.model.User user = mUser;
        com.velvera.cityrush.ui.adapter.TransactionHistoryAdapter adapterTransactionHistory = mAdapterTransactionHistory;
        com.velvera.cityrush.model.WithdrawOption withdrawOption = mWithdrawOption;
        java.lang.String exchangeRateText = null;
        java.lang.String userBalanceWithCurrency = null;
        java.lang.String withdrawOptionPlaceholder = null;
        java.lang.String withdrawOptionCurrency = null;
        java.lang.String withdrawOptionInputNameJavaLangString = null;
        double withdrawOptionMinWithdrawAmount = 0.0;
        java.lang.String stringJavaLangString = null;

        if ((dirtyFlags & 0x22L) != 0) {

            // Runs for a new userConfig (0x2) or a full refresh; for example, a rate of 100 gives
            // "100 = USD 0.01".
            exchangeRateText = java.lang.String.valueOf(userConfig != null ? userConfig.getCoinsForCentExchangeRate() : null) + " = USD 0.01";
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // A null user leaves the balance text null, and that null is what mboundView3
                // receives.
                if (user != null) {
                    userBalanceWithCurrency = user.getBalanceWithCurrency();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Without an option, the placeholder, currency and input name stay null and the
            // minimum stays 0.0.
            if (withdrawOption != null) {
                withdrawOptionPlaceholder = withdrawOption.getPlaceholder();
                withdrawOptionCurrency = withdrawOption.getCurrency();
                withdrawOptionInputNameJavaLangString = withdrawOption.getInputName();
                withdrawOptionMinWithdrawAmount = withdrawOption.getMinWithdrawAmount();
            }

            // Label text from resources, then the minimum and the currency; for example, a minimum
            // of 5.0 with currency "USD" gives the label followed by " 5.0 USD".
            stringJavaLangString = mboundView9.getResources().getString(2131952049) + " " + withdrawOptionMinWithdrawAmount + " " + withdrawOptionCurrency;
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Done only on a full refresh, because these calls take no variable input.
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnWithdraws);
            com.velvera.cityrush.utility.BindingAdapters.bindIsSelected(this.mboundView6, true);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The hint, input name, currency and minimum text all come from the same option, so
            // they are rewritten together under mask 0x30.
            this.edtEmail.setHint(withdrawOptionPlaceholder);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView6, withdrawOptionInputNameJavaLangString);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView8, withdrawOptionCurrency);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView9, stringJavaLangString);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Mask 0x28: the adapter is set for a new history adapter or a full refresh; otherwise
            // the list keeps its current adapter.
            this.listHistory.setAdapter(adapterTransactionHistory);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Mask 0x24: a new option adapter or a full refresh puts it on the snapping list.
            this.lstWithdrawOption.setAdapter(adapterWithDrawOption);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Mask 0x21: refreshed when the user is replaced, when it reports a whole-object
            // change, or on a full refresh.
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView3, userBalanceWithCurrency);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView4, exchangeRateText);
        }
        // Runs the toolbar's own pending bindings last, after this layout's views are updated.
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
