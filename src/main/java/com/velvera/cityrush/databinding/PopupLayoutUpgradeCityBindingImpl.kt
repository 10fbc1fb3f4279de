/*
 * Binds a City to the upgrade popup: city name, level text, car image, next cost and which of two
 * upgrade buttons is shown. setCity registers the City as observable local field 0, and
 * whole-object notifications from it set bit 0x1; invalidateAll sets 0x2. executeBindings clears
 * the flags under the lock, derives display strings from the City and, when either bit is set,
 * writes every view. The card background and the level text color both follow the world id, and
 * both buttons receive that same world id through bindUpgradeButton.
 */
package com.velvera.cityrush.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.velvera.cityrush.BR
import com.velvera.cityrush.model.City
import com.velvera.cityrush.utility.BindingAdapters
import com.google.android.material.card.MaterialCardView

import app.cityview.RoadConnectorView

class PopupLayoutUpgradeCityBindingImpl : PopupLayoutUpgradeCityBinding {
    /**
     * -1 marks everything dirty before the first pass; 0x1 means the City changed, 0x2 a full
     * invalidation.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: LinearLayout
    private val mboundView2: TextView
    private val mboundView3: TextView
    private val mboundView4: TextView
    private val mboundView5: AppCompatImageView
    private val mboundView6: TextView
    private val mboundView8: TextView

    /**
     * Ten slots; both companion tables are null, so no includes or id-only views are mapped.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds))

    /**
     * The 1 passed to super is the number of observed local fields, here only the City.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 1, bindings[9] as LinearLayout, bindings[7] as LinearLayout, bindings[1] as MaterialCardView) {
        btnMaxUpgrade.tag = null
        btnUpgrade.tag = null
        layoutParent.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as TextView
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as AppCompatImageView
        mboundView5.tag = null
        mboundView6 = bindings[6] as TextView
        mboundView6.tag = null
        mboundView8 = bindings[8] as TextView
        mboundView8.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns 0x2 rather than OR-ing it, forcing a full rebind on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeCity(`object` as City?, fieldId)
            else -> false
        }
    }

    /**
     * Only BR._all marks the popup dirty; single-property notifications return false and request
     * no rebind.
     */
    private fun onChangeCity(City: City?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 15 is the only variable id accepted; anything else returns false.
        if (15 == variableId) {
            setCity(variable as City?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers before storing so notifications from the new City arrive as local field 0; it then
     * marks the popup dirty, notifies observers and schedules a rebind.
     */
    override fun setCity(City: City?) {
        updateRegistration(0, City)
        mCity = City
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var MCityIsMaxUpgrade = false
        var MCityNotMaxUpgrade = false
        var MCityCityName: String? = null
        var MCityCurrentUpgradeLevel = 0
        var MCityGetCurrentUpgradeLevel: String? = null
        var MCityWorldId: String? = null
        var MCityXMCityGetCurrentUpgradeLevel: String? = null
        var MCityNextUpgradeCostText: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        // Read once so the whole pass uses one reference.
        val MCity = mCity
        val l = dirtyFlags and 0x3L
        if (l != 0L) {
            var MCityNextUpgradeCost = 0.0
            // With a null City: not at max upgrade, level 0, null name and world id and cost 0.0,
            // so the plain upgrade button shows with "0/3", "X 0" and "0.0".
            if (MCity != null) {
                MCityIsMaxUpgrade = MCity.isMaxUpgrade
                MCityCurrentUpgradeLevel = MCity.currentUpgradeLevel
                MCityWorldId = MCity.worldId
                MCityNextUpgradeCost = MCity.nextUpgradeCost
                MCityCityName = MCity.cityName
            }
            // The two flags are always opposite, so exactly one of the two upgrade buttons is made
            // visible.
            MCityNotMaxUpgrade = !MCityIsMaxUpgrade
            // For example, level 2 yields "2/3" here and "X 2" on the next line.
            MCityGetCurrentUpgradeLevel = MCityCurrentUpgradeLevel.toString() + "/3"
            MCityXMCityGetCurrentUpgradeLevel = "X " + MCityCurrentUpgradeLevel
            // The Double is turned into text, for example 250.0 becomes "250.0", and is then
            // handed to bindNumberPattern.
            MCityNextUpgradeCostText = "" + MCityNextUpgradeCost
        }
        if (l != 0L) {
            BindingAdapters.bindIsVisible(btnMaxUpgrade, MCityIsMaxUpgrade)
            BindingAdapters.bindUpgradeButton(btnMaxUpgrade, MCityWorldId)
            BindingAdapters.bindIsVisible(btnUpgrade, MCityNotMaxUpgrade)
            BindingAdapters.bindUpgradeButton(btnUpgrade, MCityWorldId)
            // Card background and level text are tinted by the city's world
            when (MCityWorldId) {
                "wd001" -> layoutParent.setCardBackgroundColor(ColorStateList.valueOf(ResourcesCompat.getColor(layoutParent.resources, 2131099755, null)))
                "wd002" -> layoutParent.setCardBackgroundColor(ColorStateList.valueOf(ResourcesCompat.getColor(layoutParent.resources, 2131099766, null)))
                "wd003" -> layoutParent.setCardBackgroundColor(ColorStateList.valueOf(ResourcesCompat.getColor(layoutParent.resources, 2131099742, null)))
                "wd004" -> layoutParent.setCardBackgroundColor(ColorStateList.valueOf(ResourcesCompat.getColor(layoutParent.resources, 2131099764, null)))
                "wd005" -> layoutParent.setCardBackgroundColor(ColorStateList.valueOf(ResourcesCompat.getColor(layoutParent.resources, 2131099776, null)))
                "wd006" -> layoutParent.setCardBackgroundColor(ColorStateList.valueOf(ResourcesCompat.getColor(layoutParent.resources, 2131099739, null)))
                else -> {
                }
            }
            BindingAdapters.bindValue(mboundView2, MCityCityName)
            // Uses the same world ids and color resources as the card background; unmatched ids
            // leave the current text color.
            when (MCityWorldId) {
                "wd001" -> mboundView3.setTextColor(ResourcesCompat.getColor(mboundView3.resources, 2131099755, null))
                "wd002" -> mboundView3.setTextColor(ResourcesCompat.getColor(mboundView3.resources, 2131099766, null))
                "wd003" -> mboundView3.setTextColor(ResourcesCompat.getColor(mboundView3.resources, 2131099742, null))
                "wd004" -> mboundView3.setTextColor(ResourcesCompat.getColor(mboundView3.resources, 2131099764, null))
                "wd005" -> mboundView3.setTextColor(ResourcesCompat.getColor(mboundView3.resources, 2131099776, null))
                "wd006" -> mboundView3.setTextColor(ResourcesCompat.getColor(mboundView3.resources, 2131099739, null))
                else -> {
                }
            }
            BindingAdapters.bindValue(mboundView4, MCityGetCurrentUpgradeLevel)
            // The car image is chosen from the raw level number by RoadConnectorView.
            RoadConnectorView.setCarLevelImage(mboundView5, MCityCurrentUpgradeLevel)
            BindingAdapters.bindValue(mboundView6, MCityXMCityGetCurrentUpgradeLevel)
            BindingAdapters.bindNumberPattern(mboundView8, MCityNextUpgradeCostText)
        }
    }

    companion object {
        /**
         * Both tables are null, so mapBindings fills the slots only from tagged views.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
