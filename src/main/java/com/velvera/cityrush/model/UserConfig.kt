/*
 * Holds a user's settings (ad pacing counters, referral credit amounts, splash delays, feature
 * switches and several text fields) and moves them between Android components as a Parcelable. The
 * only constructor takes a Parcel, so the init block fills the fields from it in a fixed sequence,
 * and writeToParcel must emit exactly that sequence. The CREATOR companion sends Parcel reads back
 * into that constructor. Gson annotations map some JSON keys onto fields, and welcomeMessage turns
 * welcomeTextInfo into styled text each time it is read.
 */
package com.velvera.cityrush.model

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import com.google.gson.annotations.SerializedName

open class UserConfig(parcel: Parcel) : Parcelable{
    /**
     * Not written to or read from the parcel, so a copy rebuilt through CREATOR holds the
     * empty-string initial value.
     */
    var welcomeTextInfo: String? = ""

    /**
     * Computed on every access rather than stored, so it follows later changes to welcomeTextInfo.
     * A null text is parsed as an empty string, giving an empty Spanned.
     */
    val welcomeMessage: Spanned
        get() =
            Html.fromHtml(
                welcomeTextInfo ?: "",
                Html.FROM_HTML_MODE_LEGACY
            )

    /**
     * These private vals have no initializer, so Kotlin requires the init block to assign each
     * one, which it does from the parcel.
     */
    private val firstAdIndex: Int
    private val nextAdIndex: Int
    private val maxAds: Int
    private val interstitialCreditsEarnedIndex: Int
    /**
     * Like countries and timeForCallApiInSeconds, this is outside the parcel layout, so an
     * instance rebuilt from a Parcel keeps its initial value of 61000.
     */
    var interstitialTimePeriodInMillis: Long? = 61000

    private val serverTimezone: Int

    var winUpToReferral: Int? = null

    var referralInitialCredits: Int? = null

    var referralAdditionalCredits: Int? = null

    var isReferralPromo: Boolean = false

    var referralCreditsNeededForAdditionalPrize = 0

    var winUpToReferralPromo: Int? = null

    var referralInitialCreditsPromo: Int? = null

    var referralAdditionalCreditsPromo: Int? = null

    private val facebookDelaySplashMillis: Long

    private val mopubDelaySplashMillis: Long

    private val shouldUseMopubAndroid: Boolean

    private val shouldShowAdsAndroid: Boolean

    @SerializedName("shouldUsePollfishAsOfferwall")
    private val shouldUsePollFishAsOfferWall: Boolean

    private val timeForBoxPrize: Long

    @SerializedName("timeForCallApiInSeconds")
    var timeForCallApiInSeconds: Int = 0

    private val interstitialHourlyPeriod: Long

    var countries: ArrayList<String>? = null

    var offersMaxWin: String? = null

    var coinsForCentExchangeRate: Int? = null

    var firstInterstitialSpins = 0

    var nextInterstitialSpins = 0


    @SerializedName("lockIsland")
    var lockIsland = ""

    @SerializedName("unlockIsland")
    var unlockIsland = ""

    /**
     * The JSON key is spelled connectCitiies, and Gson fills connectCities only from that exact
     * key.
     */
    @SerializedName("connectCitiies")
    var connectCities = ""

    @SerializedName("upgradeCity")
    var upgradeCity = ""

    @SerializedName("earnedCoins")
    var earnedCoins = ""

    @SerializedName("withdrawCoins")
    var withdrawCoins = ""

    var serverTimestamp: Long = 0

    var canShowRatingDialog = false

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format, because a Parcel carries no field names. Each write here
     * must line up one for one with a read in the init block, and a write added or moved without
     * its matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(firstAdIndex)
        dest.writeInt(nextAdIndex)
        dest.writeInt(maxAds)
        dest.writeInt(interstitialCreditsEarnedIndex)
        dest.writeLong(interstitialHourlyPeriod)
        dest.writeLong(serverTimestamp)
        dest.writeByte((if (canShowRatingDialog) 1 else 0).toByte())
        dest.writeInt(serverTimezone)
        // Nullable Ints use a presence byte. For referral credits of 5 the parcel gets byte 1 then
        // int 5, while null writes only byte 0 and no int, so the reader must check the byte
        // before reading an int.
        if (winUpToReferral == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(winUpToReferral!!)
        }
        if (referralInitialCredits == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(referralInitialCredits!!)
        }
        if (referralAdditionalCredits == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(referralAdditionalCredits!!)
        }
        dest.writeByte((if (isReferralPromo) 1 else 0).toByte())
        dest.writeInt(referralCreditsNeededForAdditionalPrize)
        if (winUpToReferralPromo == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(winUpToReferralPromo!!)
        }
        if (referralInitialCreditsPromo == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(referralInitialCreditsPromo!!)
        }
        if (referralAdditionalCreditsPromo == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(referralAdditionalCreditsPromo!!)
        }
        dest.writeLong(facebookDelaySplashMillis)
        dest.writeLong(mopubDelaySplashMillis)
        dest.writeByte((if (shouldUseMopubAndroid) 1 else 0).toByte())
        dest.writeByte((if (shouldShowAdsAndroid) 1 else 0).toByte())
        dest.writeByte((if (shouldUsePollFishAsOfferWall) 1 else 0).toByte())
        dest.writeLong(timeForBoxPrize)
        // offersMaxWin may be written as null and is read back as null, unlike the six strings
        // below, which the reader turns from null into empty strings.
        dest.writeString(offersMaxWin)
        if (coinsForCentExchangeRate == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(coinsForCentExchangeRate!!)
        }
        dest.writeInt(firstInterstitialSpins)
        dest.writeInt(nextInterstitialSpins)
        dest.writeString(lockIsland)
        dest.writeString(unlockIsland)
        dest.writeString(connectCities)
        dest.writeString(upgradeCity)
        dest.writeString(earnedCoins)
        dest.writeString(withdrawCoins)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when reading this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserConfig> {
        override fun createFromParcel(parcel: Parcel): UserConfig {
            return UserConfig(parcel)
        }

        override fun newArray(size: Int): Array<UserConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Runs as part of the Parcel constructor after the property initializers above, so the values
     * read here replace those defaults.
     */
    init {
        firstAdIndex = parcel.readInt()
        nextAdIndex = parcel.readInt()
        maxAds = parcel.readInt()
        interstitialCreditsEarnedIndex = parcel.readInt()
        interstitialHourlyPeriod = parcel.readLong()
        serverTimestamp = parcel.readLong()
        // Booleans come back from bytes: any non-zero byte means true, matching the 1 or 0
        // written.
        canShowRatingDialog = parcel.readByte().toInt() != 0
        serverTimezone = parcel.readInt()
        // The presence byte is read first, and 0 yields null without reading an int, which keeps
        // the read position aligned with writeToParcel.
        winUpToReferral = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        referralInitialCredits = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        referralAdditionalCredits = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        isReferralPromo = parcel.readByte().toInt() != 0
        referralCreditsNeededForAdditionalPrize = parcel.readInt()
        winUpToReferralPromo = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        referralInitialCreditsPromo =
            if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        referralAdditionalCreditsPromo =
            if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        facebookDelaySplashMillis = parcel.readLong()
        mopubDelaySplashMillis = parcel.readLong()
        shouldUseMopubAndroid = parcel.readByte().toInt() != 0
        shouldShowAdsAndroid = parcel.readByte().toInt() != 0
        shouldUsePollFishAsOfferWall = parcel.readByte().toInt() != 0
        timeForBoxPrize = parcel.readLong()
        offersMaxWin = parcel.readString()
        coinsForCentExchangeRate =
            if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        firstInterstitialSpins = parcel.readInt()
        nextInterstitialSpins = parcel.readInt()

        // The elvis fallback keeps these non-null String properties from receiving null when the
        // parcel held a null string.
        lockIsland = parcel.readString() ?: ""
        unlockIsland = parcel.readString() ?: ""
        connectCities = parcel.readString() ?: ""
        upgradeCity = parcel.readString() ?: ""
        earnedCoins = parcel.readString() ?: ""
        withdrawCoins = parcel.readString() ?: ""
    }
}
