/*
 * Copies five string properties of a ReferralUser into the row's views each time the binding is
 * told to rebind. setUser stores the user, sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, reads all five getters once and hands each value to a
 * BindingAdapters method. The user is never registered for observation, so changes inside the same
 * ReferralUser object show only after setUser, invalidateAll or a new binding.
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
 * Binds one ReferralUser into item_friend. Slots 1 to 5 are the rank, image, name, credits and
 * cash-out views.
 */
public class ItemFriendBindingImpl extends ItemFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views at indexes 0 to 5, none of them reached by id; the root is the
        // LinearLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches an onFieldChange that never reports a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Forces the first pass even if no user is ever set, so every view is bound once with null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind; assigning it rather than OR-ing it also clears the
                // all-ones starting value.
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
        if (BR.user == variableId) {
            setUser((com.velvera.cityrush.model.ReferralUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.velvera.cityrush.model.ReferralUser User) {
        // There is no updateRegistration here, so property changes on this user never reach
        // onFieldChange.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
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
            mDirtyFlags = 0;
        }
        com.velvera.cityrush.model.ReferralUser user = mUser;
        String userRank = null;
        String userImage = null;
        String userName = null;
        String userCredits = null;
        String userCashout = null;

        // Mask 0x3 matches either a new user or a full rebind, and both lead to the same five
        // updates. No finer split exists because only one variable feeds all of them.
        if ((dirtyFlags & 0x3L) != 0) {

            if (user != null) {
                userRank = user.getRank();
                userImage = user.getImage();
                userName = user.getName();
                userCredits = user.getCredits();
                userCashout = user.getCashout();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView1, userRank);
            // The placeholder drawable is resolved from the image view's context on every pass. It
            // goes to the adapter together with the true flag, a null argument and the image URL,
            // which may be null.
            com.velvera.cityrush.utility.BindingAdapters.bindImageUrl(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_profile_placeholder), this.mboundView2, true, null, userImage);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView3, userName);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView4, userCredits);
            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView5, userCashout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
