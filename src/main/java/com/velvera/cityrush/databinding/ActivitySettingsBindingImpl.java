/*
 * Links activity_settings to its views and drives three things from two variables: rvListing gets
 * the SettingAdapter, the user's login type decides the two bindIsGone calls on the login buttons,
 * and the bounce selector is attached once to all three buttons. The user, the toolbar and the
 * banner occupy the observable slots. setUser registers the user, so a later whole-object change
 * on it marks the user bit again. Every setter and callback only sets bits in mDirtyFlags.
 * executeBindings clears them under the lock and picks its work by testing masks against the bits
 * it took.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.BR;
import com.velvera.cityrush.R;

/**
 * Binds activity_settings. The setting adapter goes to rvListing and the user is observed;
 * the login buttons show only for the sign-in the user does not have yet.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots: root 0, container 1, list 2, the three buttons 3 to 5, loader 6,
        // toolbar 7, banner 8 and layoutAssociation 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar and ads includes are children of slot 1 and are stored in slots 7 and 8.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar", "layout_ads_container"},
            new int[] {7, 8},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_ads_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutAssociation, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 reserves observable slots for the toolbar (0), the banner (1) and the
        // user (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (bindings[6] != null) ? com.velvera.cityrush.databinding.LayoutAnimatedLoaderBinding.bind((View) bindings[6]) : null
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.velvera.cityrush.databinding.LayoutAdsContainerBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.velvera.cityrush.databinding.LayoutToolbarBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.btnFacebookLogin.setTag(null);
        this.btnGoogleLogin.setTag(null);
        this.btnWithdraw.setTag(null);
        this.layoutContainer.setTag(null);
        this.rvListing.setTag(null);
        setContainedBinding(this.layoutBanner);
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // invalidateAll runs only after the tags are cleared and the children are contained, so
        // the first pass sees a complete binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit. Every mask in executeBindings includes it, so
                // each binding step runs.
                mDirtyFlags = 0x10L;
        }
        layoutBanner.invalidateAll();
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two variable ids are checked in turn. An unknown id leaves variableSet false.
        if (BR.adapterSetting == variableId) {
            setAdapterSetting((com.velvera.cityrush.ui.adapter.SettingAdapter) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.velvera.cityrush.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterSetting(@Nullable com.velvera.cityrush.ui.adapter.SettingAdapter AdapterSetting) {
        this.mAdapterSetting = AdapterSetting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapterSetting);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.velvera.cityrush.model.User User) {
        // Registering the user in observable slot 2 moves observation from the previous user to
        // this one. A null user simply ends the observation.
        updateRegistration(2, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBanner.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.velvera.cityrush.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBanner((com.velvera.cityrush.databinding.LayoutAdsContainerBinding) object, fieldId);
            case 2 :
                // Slot 2 is the user registered in setUser. Slots 0 and 1 are the contained
                // toolbar and banner.
                return onChangeUser((com.velvera.cityrush.model.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.velvera.cityrush.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        // A change to a single field (any id other than BR._all) returns false, so it does not
        // trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBanner(com.velvera.cityrush.databinding.LayoutAdsContainerBinding LayoutBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.velvera.cityrush.model.User User, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This shares bit 0x8 with setUser, so swapping the user and changing the
                    // current user both recompute the login flags.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change made during binding
        // leaves bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.cityrush.ui.adapter.SettingAdapter adapterSetting = mAdapterSetting;
        com.velvera.cityrush.model.User user = mUser;
        String userLoginType = null;
        boolean userLoginTypeFacebook = false;
        boolean userLoginTypeGoogle = false;

        // 0x18 is the user bit 0x8 plus the invalidate bit 0x10. For example, after setUser the
        // flags are 0x8, and 0x8 & 0x18 = 0x8, so the login type is read again.
        if ((dirtyFlags & 0x18L) != 0) {

            if (user != null) {
                userLoginType = user.getLoginType();
            }
            // Calling equals on the constant means that a null user or a null login type yields
            // false instead of throwing.
            userLoginTypeFacebook = com.velvera.cityrush.model.User.LOGIN_FACEBOOK.equals(userLoginType);
            userLoginTypeGoogle = com.velvera.cityrush.model.User.LOGIN_GOOGLE.equals(userLoginType);
        }
        // Only the full-invalidate bit reaches this block, so the selectors are attached on the
        // first pass and after invalidateAll, not on every user change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnFacebookLogin);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnGoogleLogin);
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnWithdraw);
        }
        // The same 0x18 mask as the computation above, so each button receives the match result
        // just computed for its login type.
        if ((dirtyFlags & 0x18L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindIsGone(this.btnFacebookLogin, userLoginTypeFacebook);
            com.velvera.cityrush.utility.BindingAdapters.bindIsGone(this.btnGoogleLogin, userLoginTypeGoogle);
        }
        // 0x14 is the adapter bit 0x4 plus the invalidate bit 0x10. A user change alone (0x8) does
        // not reset the adapter.
        if ((dirtyFlags & 0x14L) != 0) {

            this.rvListing.setAdapter(adapterSetting);
        }
        // The includes rebind on every pass, whether or not this binding's own bits were set.
        executeBindingsOn(layoutBanner);
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): layoutBanner
        flag 2 (0x4L): adapterSetting
        flag 3 (0x8L): user
        flag 4 (0x10L): null
    flag mapping end*/
}
