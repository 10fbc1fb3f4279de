/*
 * Maps one withdrawal method from Gson JSON and carries it between Android components as a
 * Parcelable. Each @c annotation is the imported SerializedName alias and names the JSON key for
 * its field. writeToParcel and the Parcel constructor must stay in the same order. Only eleven
 * fields travel through a parcel, so isAvailable, secondaryInputName, secondaryPlaceholder,
 * providerInfo and borderStyle come back with their initializer defaults. The companion also holds
 * a data-binding adapter that sets a rounded shadow on a ComplexView from a colour string.
 */
package com.velvera.withdrawfunds.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter
import com.blure.complexview.ComplexView
import com.blure.complexview.Shadow
import com.google.gson.annotations.SerializedName as c

@Keep
class LibWithdrawOption : Parcelable {

    @c("image")
    var image: String? = ""

    @c("currency")
    var currency: String? = "USD"

    @c("isAvailable")
    var isAvailable: Boolean = false

    /**
     * Built by string template, so minWithdrawAmount "10" with currency "USD" gives "min 10 USD",
     * and a null currency prints as "null".
     */
    fun getMinimumBalance() = "min $minWithdrawAmount $currency"

    /**
     * Non-null, so the Parcel constructor turns a null read into "".
     */
    @c("minWithdrawAmount")
    var minWithdrawAmount: String = ""

    @c("name")
    var name: String? = ""


    @c("timePeriod")
    var timePeriod: String? = ""

    @c("backgroundColor")
    var backgroundColor: String? = ""

    @c("inputName")
    var inputName: String? = ""

    @c("placeholder")
    var placeholder: String? = ""

    @c("secondaryInputName")
    var secondaryInputName: String? = ""

    @c("secondaryPlaceholder")
    var secondaryPlaceholder: String? = ""

    /**
     * A val with only a getter has no backing field, so Gson neither reads nor writes it. It is
     * true only for a non-null, non-empty secondaryInputName.
     */
    val isSecondaryFieldNeeded: Boolean get() =
        !secondaryInputName.isNullOrEmpty()

    @c("providerInfo")
    var providerInfo: String? = ""

    @c("type")
    var type: Int = 0

    @c("borderStyle")
    var borderStyle: String? = null

    @c("isSelected")
    var isSelected: Boolean = false

    @c("isEmail")
    var isEmail: Boolean = false

    /**
     * Fields that are not parameters keep their initializer values, for example isAvailable false
     * and isSelected false.
     */
    constructor(
        type: Int,
        name: String?,
        image: String?,
        minWithdrawAmount: String,
        currency: String?,
        timePeriod: String?,
        backgroundColor: String?
    ) {
        this.type = type
        this.name = name
        this.image = image
        this.minWithdrawAmount = minWithdrawAmount
        this.currency = currency
        this.timePeriod = timePeriod
        this.backgroundColor = backgroundColor

    }

    /**
     * Booleans are written as a single byte, 1 or 0, and read back as true for any non-zero byte.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(minWithdrawAmount)
        dest.writeString(currency)
        dest.writeString(timePeriod)
        dest.writeString(backgroundColor)
        dest.writeByte((if (isSelected) 1 else 0).toByte())
        dest.writeByte((if (isEmail) 1 else 0).toByte())
        dest.writeString(inputName)
        dest.writeString(placeholder)
    }

    /**
     * Reads the same eleven values in the order writeToParcel wrote them. Any change to one side
     * must be mirrored here.
     */
    constructor(`in`: Parcel) {
        type = `in`.readInt()
        name = `in`.readString()
        image = `in`.readString()
        minWithdrawAmount = `in`.readString() ?: ""
        currency = `in`.readString()
        timePeriod = `in`.readString()
        backgroundColor = `in`.readString()
        isSelected = `in`.readByte().toInt() != 0
        isEmail = `in`.readByte().toInt() != 0
        inputName = `in`.readString()
        placeholder = `in`.readString()
    }

    companion object {

        /**
         * With requireAll = false, the adapter runs for any view that sets app:setShadowColor, and
         * a null value takes the fallback branch.
         */
        @BindingAdapter(value = ["app:setShadowColor"], requireAll = false)
        @JvmStatic
        fun setShadowColor(view: ComplexView, shadowColor: String?) {
            // Eight equal values of 50 are passed as the Shadow corner argument.
            val corners = floatArrayOf(
                50f, 50f,
                50f, 50f,
                50f, 50f,
                50f, 50f
            )

            // only a "#RRGGBB" colour gets a visible shadow
            var shadows = if (shadowColor.isNullOrEmpty() ||
                !(shadowColor.startsWith("#") && shadowColor.trim().length == 7)
            ) {
                // The fallback differs from the accepted branch only by 0 in place of 255 and a
                // fixed white colour. For example, "#FFF" (length 4) and "FF00AA" (no '#') both
                // end up here.
                Shadow(2, 0, "#ffffff", 0, corners, 1)
            } else {
                if (shadowColor != null) {
                    // The prefix is checked on the untrimmed value and the length after trim, so
                    // "#FF00AA " passes and is handed on with its trailing space.
                    Shadow(2, 255, shadowColor, 0, corners, 1)
                } else {
                    Shadow(2, 255, "#FFFFFF", 0, corners, 1)
                }
            }
            view.setShadow(shadows)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LibWithdrawOption> = object : Parcelable.Creator<LibWithdrawOption> {
            override fun createFromParcel(`in`: Parcel): LibWithdrawOption {
                return LibWithdrawOption(`in`)
            }

            override fun newArray(size: Int): Array<LibWithdrawOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A no-argument constructor lets Gson run the field initializers, so a missing "currency" key
     * leaves "USD".
     */
    constructor()
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
