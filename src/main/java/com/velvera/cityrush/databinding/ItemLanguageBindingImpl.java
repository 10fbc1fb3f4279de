/*
 * Binds a language row by feeding the Language model's selected value and name to BindingAdapters,
 * for btnLanguage and for a TextView. setLanguage observes the model as field 0, sets the model
 * bit and requests a rebind. Property changes arrive through onFieldChange and set narrower bits.
 * executeBindings takes and clears the bits under the lock and applies only the views those bits
 * call for.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, in order: the root layout, btnLanguage and the name TextView. There are no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.btnLanguage.setTag(null);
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
                // The invalidate bit alone is enough, since every mask tested in executeBindings
                // includes 0x4.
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
            // Only variable id 23 is taken; any other id changes nothing and returns false.
            if (23 == variableId) {
                setLanguage((com.velvera.cityrush.model.Language) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(@Nullable com.velvera.cityrush.model.Language Language) {
        // Moves the property listener from the previous model to this one, so only this model's
        // changes reach onFieldChange.
        updateRegistration(0, Language);
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanguage((com.velvera.cityrush.model.Language) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguage(com.velvera.cityrush.model.Language Language, int fieldId) {
        // Field id 0 marks the whole model, so both the name and the selected value are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String languageName = null;
        boolean languageSelected = false;
        com.velvera.cityrush.model.Language language = mLanguage;

        if ((dirtyFlags & 0x7L) != 0) {

                // Example: after a selected change the flags are 0x2, and 0x2 & 0x5 is 0, so the
                // name is neither read nor rebound.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (language != null) {
                        // read language.name
                        languageName = language.getName();
                    }
                }
                if (language != null) {
                    // read language.selected
                    languageSelected = language.getSelected();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindIsSelected(this.btnLanguage, languageSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the invalidate bit, so bindBounceSelector is applied after construction
            // or invalidateAll but not on model changes.
            com.velvera.cityrush.utility.BindingAdapters.bindBounceSelector(this.btnLanguage);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindValue(this.mboundView2, languageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): language.selected
        flag 2 (0x4L): null
    flag mapping end*/
}
