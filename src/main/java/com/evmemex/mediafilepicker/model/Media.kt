/*
 * Media is a Parcelable record of one media item, holding its path, thumbnail, size, type,
 * progress and picker state. The Parcel constructor reads fields in exactly the order that
 * writeToParcel writes them, so any field added or moved must be changed in both places. CREATOR
 * rebuilds instances from a Parcel. fromPickResult builds one from a PickResult and marks it as
 * coming from a file.
 */
package com.evmemex.mediafilepicker.model

import android.os.Parcel
import android.os.Parcelable
import com.evmemex.mediafilepicker.enumeration.ActionState
import com.evmemex.mediafilepicker.enumeration.MediaType
import picker.PickResult
import java.util.Objects

class Media() : Parcelable {

    var duration: Long = 0
    var path: String? = null
    var thumbnailPath: String? = null
    var name: String? = null
    var bucketName: String? = null
    var thumbnail: ByteArray? = null
    var size: Long = 0
    var dateModified: Long = 0

    var mediaType: MediaType = MediaType.IMAGE

    var actionState: ActionState = ActionState.NONE

    /**
     * Defaults to the creation time and is one of the two fields equals compares.
     */
    var lastModified: Long = System.currentTimeMillis()
    var progress: Float = 0F
    var position: Int = 0

    var fromFile: Boolean = false

    var mimeType: String? = null
    var extension: String? = null
    var title: String? = null

    /**
     * Each read must match the type and position of the matching write in writeToParcel, or every
     * later field is misread.
     */
    constructor(`in`: Parcel) : this() {
        lastModified = `in`.readLong()
        duration = `in`.readLong()
        path = `in`.readString()
        thumbnailPath = `in`.readString()
        name = `in`.readString()
        bucketName = `in`.readString()
        thumbnail = `in`.createByteArray()
        size = `in`.readLong()
        dateModified = `in`.readLong()
        // The type travels as its enum name and is looked up in MediaType.byName; a null or
        // unknown name falls back to TEXT, not to the IMAGE default.
        mediaType = `in`.readString()?.let { MediaType.byName[it] } ?: MediaType.TEXT
        progress = `in`.readFloat()
        // Missing or empty values fall back to NONE
        actionState = `in`.readString().let {
            if (it.isNullOrEmpty()) ActionState.NONE else ActionState.byName[it] ?: ActionState.NONE
        }
        position = `in`.readInt()
        // Written as byte 1 or 0, so any non-zero byte reads back as true.
        fromFile = `in`.readByte().toInt() != 0
        mimeType = `in`.readString()
        extension = `in`.readString()
        title = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two distinct instances count as equal when lastModified and duration match, whatever their
     * paths or names.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Media
        if (lastModified != other.lastModified) return false
        if (duration != other.duration) return false
        return true
    }

    /**
     * Hashes name and path, so two items with null name and path share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(name, path)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lastModified)
        parcel.writeLong(duration)
        parcel.writeString(path)
        parcel.writeString(thumbnailPath)
        parcel.writeString(name)
        parcel.writeString(bucketName)
        parcel.writeByteArray(thumbnail)
        parcel.writeLong(size)
        parcel.writeLong(dateModified)
        parcel.writeString(mediaType.name)
        parcel.writeFloat(progress)
        // Stored as actionState.value rather than the enum name, and read back through
        // ActionState.byName.
        parcel.writeString(actionState.value)
        parcel.writeInt(position)
        parcel.writeByte((if (fromFile) 1 else 0).toByte())
        parcel.writeString(mimeType)
        parcel.writeString(extension)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(parcel)
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }

        /**
         * Throws NullPointerException if pickResult.mediaType is null; every other field not set
         * here keeps its default.
         */
        fun fromPickResult(pickResult: PickResult): Media {
            return Media().apply {
                mediaType = pickResult.mediaType!!
                path = pickResult.file.path
                // Store the file size
                size = pickResult.file.length()
                fromFile = true

                // Did we attach a thumbnail?
                if (pickResult.thumbnailFile != null) {
                    // Override the thumbnail path
                    thumbnailPath = pickResult.thumbnailFile!!.path
                    // The thumbnail path and bytes are set only when a thumbnail file exists;
                    // otherwise both stay null.
                    thumbnail = pickResult.thumbnailBytes
                }
            }
        }
    }
}
