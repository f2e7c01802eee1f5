/*
 * An app or game entry that parcels itself by hand: writeToParcel and the Parcel constructor must
 * keep the same sixteen fields in the same order, with matching write and read calls, or every
 * later field reads the wrong bytes. The live ticked state goes into the isChecked slot, so an
 * unparcelled copy starts with the value checked had when it was written.
 */
package com.normevo.box.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.normevo.kwhttp.data.task.MissionTask
import com.normevo.kwhttp.data.task.Wallet

/**
 * 应用|游戏
 *
 * isChecked is only the starting state of [checked], which is client-side (the recommend and
 * splash lists tick apps with it) and never read from or written to JSON.
 */
class MarketInfo(
    val android: AndroidInfo?,
    val category: List<CategoryInfo>?,
    val id: Long,
    val cover: List<String>?,           //截图
    val icon: String?,
    isChecked: Boolean = false,
    val memo: String?,
    val mission: List<MissionTask>?,    //试玩任务
    val orientation: String?,           //portrait|landscape|unspecified
    var rank: Int?,
    val score: Float?,
    val title: String?,
    val tag: List<MarketTag>?,
    val type: String?,
    val wallet: List<Wallet>? = null,   //游戏代金券
    val web: WebInfo? = null
) : Parcelable {

    /**
     * Observable so bound list rows redraw when the tick changes.
     */
    val checked = ObservableBoolean(isChecked)

    /**
     * readArrayList returns an untyped list, hence the unchecked casts for category and tag.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AndroidInfo::class.java.classLoader),
        parcel.readArrayList(CategoryInfo::class.java.classLoader) as List<CategoryInfo>?,
        parcel.readLong(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createTypedArrayList(MissionTask.CREATOR),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readString(),
        parcel.readArrayList(MarketTag::class.java.classLoader) as List<MarketTag>?,
        parcel.readString(),
        parcel.createTypedArrayList(Wallet.CREATOR),
        parcel.readParcelable(WebInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null AndroidInfo or WebInfo is written as a null marker that readParcelable turns back
        // into null.
        parcel.writeParcelable(android, flags)
        parcel.writeList(category)
        parcel.writeLong(id)
        parcel.writeStringList(cover)
        parcel.writeString(icon)
        // The boolean goes in as 1 or 0 and is read back with != 0.
        parcel.writeInt(if (checked.get()) 1 else 0)
        parcel.writeString(memo)
        // writeTypedList writes a -1 count for a null list, which createTypedArrayList reads back
        // as null.
        parcel.writeTypedList(mission)
        parcel.writeString(orientation)
        // writeValue rather than writeInt, so a null rank or score survives.
        parcel.writeValue(rank)
        parcel.writeValue(score)
        parcel.writeString(title)
        parcel.writeList(tag)
        parcel.writeString(type)
        parcel.writeTypedList(wallet)
        parcel.writeParcelable(web, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarketInfo> {
        override fun createFromParcel(parcel: Parcel): MarketInfo {
            return MarketInfo(parcel)
        }

        override fun newArray(size: Int): Array<MarketInfo?> {
            return arrayOfNulls(size)
        }
    }
}
