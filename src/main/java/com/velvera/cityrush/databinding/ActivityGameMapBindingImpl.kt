/*
 * Binds the game map screen to a User and up to three BoosterInfo objects. The user drives the
 * balance, coin and key text, a progress bar and the profile image. Each booster drives its
 * button's visibility, its current value, its next-upgrade value and its upgrade cost. Every input
 * has its own local field id and dirty bit; setters and field callbacks set that bit and request a
 * rebind. executeBindings snapshots the bits, updates only the affected view groups, then runs the
 * cost dialog, ad container and loading bindings. Bit 0x80 marks a full rebind and is part of
 * every update mask.
 */
package com.velvera.cityrush.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.velvera.cityrush.BR
import com.velvera.cityrush.R
import com.velvera.cityrush.model.BoosterInfo
import com.velvera.cityrush.model.User
import com.velvera.cityrush.utility.BindingAdapters
import com.velvera.cityrush.utility.ImageTintTouchListener
import com.otaliastudios.zoom.ZoomLayout

class ActivityGameMapBindingImpl : ActivityGameMapBinding{

    /**
     * Each bit is 1 shl the local field id: user 0x1, booster1 0x2, ad container 0x4, booster2
     * 0x8, loading layout 0x10, booster3 0x20 and cost dialog 0x40, plus 0x80 for a full rebind.
     * The field starts at -1 until invalidateAll sets 0x80, and it is only touched under
     * synchronized(this).
     */
    private var mDirtyFlags: Long = -1
    /**
     * Each mboundViewN is held only by this class and is read from slot N of the binding array.
     */
    private val mboundView0: ConstraintLayout
    private val mboundView10: TextView
    private val mboundView11: ImageView
    private val mboundView12: TextView
    private val mboundView13: TextView
    private val mboundView14: TextView
    private val mboundView16: TextView
    private val mboundView17: ImageView
    private val mboundView18: TextView
    private val mboundView19: TextView
    private val mboundView2: TextView
    private val mboundView20: TextView
    private val mboundView22: TextView
    private val mboundView3: TextView
    private val mboundView4: ProgressBar
    private val mboundView6: TextView
    private val mboundView7: TextView
    private val mboundView8: RelativeLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            41,
            sIncludes,
            sViewsWithIds
        )
    ) {
    }

    /**
     * Slots 0–22 are this layout's views, 23–25 included layouts, and 26–40 id-only views from
     * sViewsWithIds. The 7 passed to super is the count of local field ids handled in
     * onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 7,
        bindings[32] as RelativeLayout?,
        bindings[33] as ImageView?,
        bindings[15] as LinearLayout?,
        bindings[30] as ImageView?,
        bindings[21] as LinearLayout?,
        bindings[29] as RelativeLayout?,
        bindings[31] as ImageView?,
        bindings[9] as LinearLayout?,
        bindings[40] as ImageView?,
        bindings[38] as ImageView?,
        bindings[37] as ImageView?,
        bindings[39] as ImageView?,
        bindings[26] as ImageView?,
        bindings[5] as ImageView?,
        bindings[24] as LayoutAdsContainerBinding?,
        bindings[34] as LinearLayout?,
        bindings[28] as ConstraintLayout?,
        bindings[23] as ItemConnectionCostDialogBinding?,
        bindings[25] as ActivitySplashBinding?,
        bindings[1] as RelativeLayout?,
        bindings[36] as ConstraintLayout?,
        bindings[27] as ZoomLayout?,
        bindings[35] as ProgressBar?
    ) {
        this.btnIncome.tag = null
        this.btnOffers.tag = null
        this.btnSpeed.tag = null
        this.ivProfile.tag = null
        // Links the included bindings as children so their rebinds follow this one.
        setContainedBinding(this.layoutBanner)
        setContainedBinding(this.layoutCostDialog)
        setContainedBinding(this.layoutLoading)
        this.layoutOthers.tag = null
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.mboundView10 = bindings[10] as TextView
        this.mboundView10.tag = null
        this.mboundView11 = bindings[11] as ImageView
        this.mboundView11.tag = null
        this.mboundView12 = bindings[12] as TextView
        this.mboundView12.tag = null
        this.mboundView13 = bindings[13] as TextView
        this.mboundView13.tag = null
        this.mboundView14 = bindings[14] as TextView
        this.mboundView14.tag = null
        this.mboundView16 = bindings[16] as TextView
        this.mboundView16.tag = null
        this.mboundView17 = bindings[17] as ImageView
        this.mboundView17.tag = null
        this.mboundView18 = bindings[18] as TextView
        this.mboundView18.tag = null
        this.mboundView19 = bindings[19] as TextView
        this.mboundView19.tag = null
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.tag = null
        this.mboundView20 = bindings[20] as TextView
        this.mboundView20.tag = null
        this.mboundView22 = bindings[22] as TextView
        this.mboundView22.tag = null
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.tag = null
        this.mboundView4 = bindings[4] as ProgressBar
        this.mboundView4.tag = null
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.tag = null
        this.mboundView7 = bindings[7] as TextView
        this.mboundView7.tag = null
        this.mboundView8 = bindings[8] as RelativeLayout
        this.mboundView8.tag = null
        setRootTag(root)
        // The first pass then takes every branch in executeBindings, because 0x80 is in each mask.
        invalidateAll()
    }


    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x80 alone is enough, since every update mask contains it.
            mDirtyFlags = 0x80
        }
        layoutCostDialog.invalidateAll()
        layoutBanner.invalidateAll()
        layoutLoading.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutCostDialog.hasPendingBindings()) {
            return true
        }
        if (layoutBanner.hasPendingBindings()) {
            return true
        }
        if (layoutLoading.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Each known id goes to its setter, and unknown ids return false. booster3 is matched by the
     * literal 14, the same value setBooster3 passes to notifyPropertyChanged, so the two must stay
     * equal.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (com.velvera.cityrush.BR.user == variableId) {
            setUser(variable as User?)
        } else if (com.velvera.cityrush.BR.booster1 == variableId) {
            setBooster1(variable as BoosterInfo?)
        } else if (com.velvera.cityrush.BR.booster2 == variableId) {
            setBooster2(variable as BoosterInfo?)
        } else if (14 == variableId) {
            setBooster3(variable as BoosterInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutCostDialog.lifecycleOwner = lifecycleOwner
        layoutBanner.lifecycleOwner = lifecycleOwner
        layoutLoading.lifecycleOwner = lifecycleOwner
    }

    /**
     * Local field id n maps to dirty bit 1 shl n. For example, a BR._all change on booster2 (id 3)
     * sets 0x8 through onChangeBooster2.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeUser(`object` as User?, fieldId)
            }
            1 -> {
                return onChangeBooster1(`object` as BoosterInfo?, fieldId)
            }
            2 -> {
                return onChangeLayoutBanner(`object` as LayoutAdsContainerBinding?, fieldId)
            }
            3 -> {
                return onChangeBooster2(`object` as BoosterInfo?, fieldId)
            }
            4 -> {
                return onChangeLayoutLoading(`object` as ActivitySplashBinding?, fieldId)
            }
            5 -> {
                return onChangeBooster3(`object` as BoosterInfo?, fieldId)
            }
            6 -> {
                return onChangeLayoutCostDialog(`object` as ItemConnectionCostDialogBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks the user dirty; any other fieldId returns false
     * and schedules nothing.
     */
    private fun onChangeUser(Target: User?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeBooster1(Target: BoosterInfo?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeLayoutBanner(
        Target: LayoutAdsContainerBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeBooster2(Target: BoosterInfo?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeLayoutLoading(Target: ActivitySplashBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeBooster3(Target: BoosterInfo?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeLayoutCostDialog(
        Target: ItemConnectionCostDialogBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun setUser(user: User?) {
        updateRegistration(0, user)
        this.mUser = user
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(com.velvera.cityrush.BR.user)
        super.requestRebind()
    }

    override fun setBooster1(booster1: BoosterInfo?) {
        updateRegistration(1, booster1)
        this.mBooster1 = booster1
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(com.velvera.cityrush.BR.booster1)
        super.requestRebind()
    }

    override fun setBooster2(booster2: BoosterInfo?) {
        // Registers under id 3, matching case 3 in onFieldChange and bit 0x8, so later
        // notifications from this booster refresh only its views.
        updateRegistration(3, booster2)
        this.mBooster2 = booster2
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(com.velvera.cityrush.BR.booster2)
        super.requestRebind()
    }

    override fun setBooster3(booster3: BoosterInfo?) {
        // Id 5 and bit 0x20 pair up the same way for booster3.
        updateRegistration(5, booster3)
        this.mBooster3 = booster3
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun executeBindings() {
        // Snapshots and clears the bits under the lock, so anything set during the pass schedules
        // a new one.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Locals keep these defaults (0, false, null) when their input is null. A missing user
        // therefore binds zeros and nulls instead of skipping its views.
        var UserCurrentWorldsKeys = 0
        var UserCurrentWorldsCoinsValue = 0L
        var UserBalanceWithDollar: String? = null
        var booster2Boolean0 = false
        var UserImage: String? = null
        var booster1NextUpGradeValue: String? = null
        var booster3NextUpgradeCoinsValue = 0.0
        var UserMaxAmount = 0
        var UserCurrentWorldsCostStringBuilderCurrentWorldsCostInt: String? = null
        var UserCoinAmount = 0
        var booster2Double0 = 0.0
        var UserCurrentCoinsValue = 0L

        var booster1Value: String? = null
        var booster1Boolean0 = false
        var booster1Boolean1 = false
        var booster1Boolean = false
        var booster1Double0 = 0.0

        var booster1NextUpGradeValue1: String? = null
        var booster2NextUpGradeValue: String? = null
        var booster2ValueString: String? = null
        var booster2Boolean1 = false
        var booster2Boolean = false
        var booster3Boolean0 = false
        val UserValue = mUser
        val booster1Value1 = mBooster1
        val booster2Value = mBooster2
        val booster3Value = mBooster3
        var UserCurrentWorldsCostInt: String? = null
        // 0x81 means user change or full rebind. The keys line is the key count, a space and a
        // string resource; with 3 keys it is "3 " followed by that text.
        if (dirtyFlags and 0x81L != 0L) {
            if (UserValue != null) {
                UserCurrentWorldsKeys = UserValue.currentWorldsKeys
                UserCurrentWorldsCoinsValue = UserValue.currentWorldsCoinsValue
                UserCurrentCoinsValue = UserValue.currentCoinsValue
                UserMaxAmount = UserValue.maxAmount
                UserBalanceWithDollar = UserValue.balanceWithDollar
                UserImage = UserValue.image
                UserCoinAmount = UserValue.coinAmount
            }
            // mboundView2 receives currentCoinsValue as text, so 1500 becomes "1500" before it
            // goes to bindNumberPattern.
            UserCurrentWorldsCostInt = "" + UserCurrentCoinsValue
            UserCurrentWorldsCostStringBuilderCurrentWorldsCostInt =
                UserCurrentWorldsKeys.toString() + " " + mboundView7.resources.getString(2131951923)
        }
        if (dirtyFlags and 0x82L != 0L) {
            if (booster1Value1 != null) {
                booster1Boolean1 = booster1Value1.isMaxReached
                booster1NextUpGradeValue = booster1Value1.nextUpGradeValue
                booster1Double0 = booster1Value1.nextUpgradeCoins
                booster1Value = booster1Value1.value
            }
            // booster1Boolean0 records whether a booster is set and is passed to bindIsVisible for
            // both btnSpeed and mboundView8.
            if (booster1Value1 != null) {
                booster1Boolean0 = true
            } else {
                booster1Boolean0 = false
            }
            // bindIsGone gets isMaxReached for mboundView11–13 and this inverse for mboundView14,
            // so the two groups always receive opposite flags.
            booster1Boolean = !booster1Boolean1
            // A percent sign is appended, so a next-upgrade value of "20" binds as "20%".
            booster1NextUpGradeValue1 = booster1NextUpGradeValue + "%"
            booster1Value = booster1Value + "%"
        }
        // Booster2 follows the same pattern under mask 0x88. Its presence goes to btnIncome, its
        // value strings get "%", and its max-reached flag splits mboundView17–19 from
        // mboundView20.
        if (dirtyFlags and 0x88L != 0L) {
            if (booster2Value != null) {
                booster2Boolean0 = true
            } else {
                booster2Boolean0 = false
            }
            if (booster2Value != null) {
                booster2NextUpGradeValue = booster2Value.nextUpGradeValue
                booster2Boolean1 = booster2Value.isMaxReached
                booster2Double0 = booster2Value.nextUpgradeCoins
                booster2ValueString = booster2Value.value
            }
            booster2NextUpGradeValue = booster2NextUpGradeValue + "%"
            booster2Boolean = !booster2Boolean1
            booster2ValueString = booster2ValueString + "%"
        }
        // Booster3 supplies only presence and upgrade cost, with no max-reached or percent
        // handling.
        if (dirtyFlags and 0xA0L != 0L) {
            booster3Boolean0 = booster3Value != null
            if (booster3Value != null) {
                booster3NextUpgradeCoinsValue = booster3Value.nextUpgradeCoins
            }
        }
        // View updates run per input group after all values are computed. Groups whose bits are
        // clear leave their views unchanged.
        if (dirtyFlags and 0x88L != 0L) {
            BindingAdapters.bindIsVisible(btnIncome, booster2Boolean0)
            BindingAdapters.bindValue(mboundView16, booster2ValueString)
            BindingAdapters.bindIsGone(mboundView17, booster2Boolean1)
            BindingAdapters.bindIsGone(mboundView18, booster2Boolean1)
            BindingAdapters.bindValue(mboundView18, booster2NextUpGradeValue)
            BindingAdapters.bindIsGone(mboundView19, booster2Boolean1)
            BindingAdapters.bindNumericAdverb(mboundView19, booster2Double0)
            BindingAdapters.bindIsGone(mboundView20, booster2Boolean)
        }
        if (dirtyFlags and 0xA0L != 0L) {
            BindingAdapters.bindIsVisible(btnOffers, booster3Boolean0)
            BindingAdapters.bindNumericAdverb(mboundView22, booster3NextUpgradeCoinsValue)
        }
        if (dirtyFlags and 0x82L != 0L) {
            BindingAdapters.bindIsVisible(btnSpeed, booster1Boolean0)
            BindingAdapters.bindValue(mboundView10, booster1Value)
            BindingAdapters.bindIsGone(mboundView11, booster1Boolean1)
            BindingAdapters.bindIsGone(mboundView12, booster1Boolean1)
            BindingAdapters.bindValue(mboundView12, booster1NextUpGradeValue1)
            BindingAdapters.bindIsGone(mboundView13, booster1Boolean1)
            BindingAdapters.bindNumericAdverb(mboundView13, booster1Double0)
            BindingAdapters.bindIsGone(mboundView14, booster1Boolean)
            BindingAdapters.bindIsVisible(mboundView8, booster1Boolean0)
        }

        // Only a full rebind attaches the touch listener, so user updates do not replace it.
        if (dirtyFlags and 0x80L != 0L) {
            ivProfile.setOnTouchListener(ImageTintTouchListener(ivProfile))
        }
        if (dirtyFlags and 0x81L != 0L) {
            BindingAdapters.bindImageUrl(
                AppCompatResources.getDrawable(ivProfile.context, 2131231613),
                ivProfile,
                true,
                null,
                UserImage
            )
            BindingAdapters.bindNumberPattern(mboundView2, UserCurrentWorldsCostInt)
            BindingAdapters.bindValue(mboundView3, UserBalanceWithDollar)
            // Max is set before progress because ProgressBar clamps progress to its current max.
            // For example, max 500 with 120 coins shows 120 of 500; setting 120 first against a
            // smaller old max would clip it.
            mboundView4.setMax(UserMaxAmount)
            mboundView4.setProgress(UserCoinAmount)
            // The Long coin value is widened to Double for bindNumericAdverb.
            BindingAdapters.bindNumericAdverb(mboundView6, UserCurrentWorldsCoinsValue.toDouble())
            BindingAdapters.bindValue(mboundView7, UserCurrentWorldsCostStringBuilderCurrentWorldsCostInt)
        }
        // Included bindings run on every pass, after this layout's own views.
        executeBindingsOn(layoutCostDialog)
        executeBindingsOn(layoutBanner)
        executeBindingsOn(layoutLoading)
    }

    companion object {
        private val sIncludes: IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // 41 slots match the mapBindings call. The root (slot 0) includes the cost dialog into
            // slot 23 and activity_splash into slot 25.
            sIncludes = IncludedLayouts(41)
            sIncludes.setIncludes(
                0, arrayOf(
                    "item_connection_cost_dialog",
                    "activity_splash"
                ), intArrayOf(
                    23,
                    25
                ), intArrayOf(
                    R.layout.item_connection_cost_dialog,
                    R.layout.activity_splash
                )
            )
            // The view in slot 1 includes the ad container into slot 24.
            sIncludes.setIncludes(
                1,
                arrayOf("layout_ads_container"),
                intArrayOf(24),
                intArrayOf(R.layout.layout_ads_container)
            )
            // Id-only views map to slots 26–40. The constructor passes these slots to super as the
            // remaining buttons, images, containers, zoom layout and progress bar.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362436, 26)
            sViewsWithIds.put(2131362490, 27)
            sViewsWithIds.put(2131362477, 28)
            sViewsWithIds.put(2131362050, 29)
            sViewsWithIds.put(2131362040, 30)
            sViewsWithIds.put(2131362056, 31)
            sViewsWithIds.put(2131362032, 32)
            sViewsWithIds.put(2131362035, 33)
            sViewsWithIds.put(2131362476, 34)
            sViewsWithIds.put(2131362863, 35)
            sViewsWithIds.put(2131362487, 36)
            sViewsWithIds.put(2131362429, 37)
            sViewsWithIds.put(2131362428, 38)
            sViewsWithIds.put(2131362430, 39)
            sViewsWithIds.put(2131362427, 40)

         }
    }
}
