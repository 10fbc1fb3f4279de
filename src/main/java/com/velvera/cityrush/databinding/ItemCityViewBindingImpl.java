/*
 * Keeps imageView's selected look in step with one observable City. setCity registers the city in
 * observable slot 0, stores it, sets bit 0x1 and asks for a rebind, and a change reported by the
 * city sets the same bit through onFieldChange. executeBindings later takes and clears the flags
 * under the lock, reads isSelected and passes it to BindingAdapters.bindIsSelected, so several
 * changes before the next pass end in one view update.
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
 * Binds one City into item_city_view: its selected state goes to imageView. The city is
 * observed, so a change of selected rebinds.
 */
public class ItemCityViewBindingImpl extends ItemCityViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCityViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCityViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the city registered in setCity.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the image even if setCity is never
        // called, in which case citySelected falls back to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 is the full-rebind bit, and assigning it also replaces
                // the all-ones starting value of mDirtyFlags.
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
        if (BR.city == variableId) {
            setCity((com.velvera.cityrush.model.City) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCity(@Nullable com.velvera.cityrush.model.City City) {
        // Moves the property listener from any previous city to the new one; passing null only
        // drops the old listener.
        updateRegistration(0, City);
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.city);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCity((com.velvera.cityrush.model.City) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCity(com.velvera.cityrush.model.City City, int fieldId) {
        // Both a whole-object notice and a change of selected set 0x1. Any other property of the
        // city returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvera.cityrush.model.City city = mCity;
        boolean citySelected = false;

        // Mask 0x3 covers the city bit and the full-rebind bit. For example, after setCity alone
        // the flags are 0x1, and 0x1 & 0x3 is nonzero, so the new selected state is pushed.
        if ((dirtyFlags & 0x3L) != 0) {

            if (city != null) {
                citySelected = city.isSelected();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindIsSelected(this.imageView, citySelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): null
    flag mapping end*/
}
