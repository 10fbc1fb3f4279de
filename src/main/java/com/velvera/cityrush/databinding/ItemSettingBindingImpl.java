/*
 * Binds a setting row by passing the Setting's name to a TextView through bindValue, and applying
 * bindBounceSelector to btnItem. No fields are observed, so only setSetting or setVariable marks
 * the model bit and requests a rebind. executeBindings takes and clears the flags under the lock
 * and runs only the branches whose bits are set.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSettingBindingImpl extends ItemSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, in order: the root layout, btnItem and the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed field slots, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.btnItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit alone is enough, since both apply masks in executeBindings
                // include 0x2.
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
            // Only variable id 27 is taken; any other id returns false and is ignored.
            if (27 == variableId) {
                setSetting((com.velvera.cityrush.model.Setting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable com.velvera.cityrush.model.Setting Setting) {
        // Any call, even with the same object, marks the model bit and rebinds the name.
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingName = null;
        com.velvera.cityrush.model.Setting setting = mSetting;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null setting leaves the name null, and it is still passed to bindValue.
                if (setting != null) {
                    // read setting.name
                    settingName = setting.getName();
                }
        }
        // Runs only on invalidation: with flags 0x1, 0x1 & 0x2 is 0, so setting a new model does
        // not apply bindBounceSelector again.
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnItem);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView2, settingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/
}
