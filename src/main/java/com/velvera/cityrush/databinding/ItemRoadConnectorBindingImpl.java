/*
 * Binds a road connector row. setCityConnector observes the connector as field 0. Passes that
 * reread city2 or city1 register those objects as fields 1 and 2, so a change on either city marks
 * only its own bit. The selected value goes to bindIsSelected for both city layouts, and xCarValue
 * sets the translationX of both image views. Each city's upgrade level goes to
 * RoadConnectorView.setCarLevelImage: city1's for mboundView2, city2's for mboundView4. Each of
 * the four apply branches in executeBindings tests only its own bit plus the model bit and the
 * invalidate bit, so a single property change updates only its own views.
 */
package com.velvera.cityrush.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvera.cityrush.R;

import app.cityview.RoadConnectorView;

public class ItemRoadConnectorBindingImpl extends ItemRoadConnectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBaFromCity, 5);
        sViewsWithIds.put(R.id.progressBarToCity, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;

    public ItemRoadConnectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 hold the root, the two city layouts and the two image views, and 5
        // and 6 hold the progress bars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRoadConnectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed field slots: 0 for the connector, 1 for city2 and 2 for city1.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.layoutFromCity.setTag(null);
        this.layoutToCity.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit 0x20 alone is enough, since every mask in executeBindings
                // includes it, so the next pass rereads and applies everything.
                mDirtyFlags = 0x20L;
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
            if (16 == variableId) {
                setCityConnector((com.velvera.cityrush.model.CityConnector) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCityConnector(@Nullable com.velvera.cityrush.model.CityConnector CityConnector) {
        // Moves the listener to this connector; the two cities are registered later, in
        // executeBindings, when they are read.
        updateRegistration(0, CityConnector);
        this.mCityConnector = CityConnector;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCityConnector((com.velvera.cityrush.model.CityConnector) object, fieldId);
            case 1 :
                return onChangeCityConnectorCity2((com.velvera.cityrush.model.City) object, fieldId);
            case 2 :
                return onChangeCityConnectorCity1((com.velvera.cityrush.model.City) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCityConnector(com.velvera.cityrush.model.CityConnector CityConnector, int fieldId) {
        // Field id 0 marks the whole connector, which by the masks below rereads the selection,
        // both cities and xCarValue.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 on a city is handled; it marks that city's bit, and any other field id
     * returns false.
     */
    private boolean onChangeCityConnectorCity2(com.velvera.cityrush.model.City CityConnectorCity2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCityConnectorCity1(com.velvera.cityrush.model.City CityConnectorCity1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        float connectorXCarValue = 0f;
        int cityConnectorCity2CurrentUpgradeLevel = 0;
        int cityConnectorCity1CurrentUpgradeLevel = 0;
        // Snapshot of the model for this pass; the locals keep their defaults of 0, false and null
        // when the connector or a city is null.
        com.velvera.cityrush.model.CityConnector cityConnector = mCityConnector;
        boolean connectorSelected = false;
        com.velvera.cityrush.model.City cityConnectorCity2 = null;
        com.velvera.cityrush.model.City cityConnectorCity1 = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (cityConnector != null) {
                        // read cityConnector.selected
                        connectorSelected = cityConnector.getSelected();
                    }
            }
            // Example: when only city2 reports a change the flags are 0x2, so only 0x2 & 0x23 is
            // nonzero; city2 is read and re-registered, and only mboundView4 is updated below.
            if ((dirtyFlags & 0x23L) != 0) {


                // read cityConnector.city2
                cityConnectorCity2 = (cityConnector != null) ? cityConnector.getCity2() : null;
                // Re-registering on each reread moves slot 1's listener to whichever city2 the
                // connector now returns, and drops it when that city is null.
                updateRegistration(1, cityConnectorCity2);


                if (cityConnectorCity2 != null) {
                    // read cityConnector.city2.currentUpgradeLevel
                    cityConnectorCity2CurrentUpgradeLevel = cityConnectorCity2.getCurrentUpgradeLevel();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (cityConnector != null) {
                        // read cityConnector.xCarValue
                        connectorXCarValue = cityConnector.getXCarValue();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {


                    // read cityConnector.city1
                    cityConnectorCity1 = (cityConnector != null) ? cityConnector.getCity1() : null;
                    // Keeps slot 2 listening to whichever city1 the connector currently returns.
                    updateRegistration(2, cityConnectorCity1);


                if (cityConnectorCity1 != null) {
                    // read cityConnector.city1.currentUpgradeLevel
                    cityConnectorCity1CurrentUpgradeLevel = cityConnectorCity1.getCurrentUpgradeLevel();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.velvera.cityrush.utility.BindingAdapters.bindIsSelected(this.layoutFromCity, connectorSelected);
            com.velvera.cityrush.utility.BindingAdapters.bindIsSelected(this.layoutToCity, connectorSelected);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // city1's upgrade level picks the image for mboundView2.
            RoadConnectorView.setCarLevelImage(this.mboundView2, cityConnectorCity1CurrentUpgradeLevel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            if (getBuildSdkInt() >= 11) {
                // Both image views get the same offset, so they move together.
                this.mboundView2.setTranslationX(connectorXCarValue);
                this.mboundView4.setTranslationX(connectorXCarValue);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // city2's upgrade level picks the image for mboundView4.
            RoadConnectorView.setCarLevelImage(this.mboundView4, cityConnectorCity2CurrentUpgradeLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cityConnector
        flag 1 (0x2L): cityConnector.city2
        flag 2 (0x4L): cityConnector.city1
        flag 3 (0x8L): cityConnector.selected
        flag 4 (0x10L): cityConnector.xCarValue
        flag 5 (0x20L): null
    flag mapping end*/
}
