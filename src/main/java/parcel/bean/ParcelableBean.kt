/*
 * Wraps one nullable string as a Parcelable data class. writeToParcel and CREATOR.createFromParcel
 * each handle that single string, and they must stay in step for the object to round-trip through
 * a Parcel.
 */
package parcel.bean

import android.os.Parcel
import android.os.Parcelable

/** data class 使用parcel实现 */
data class ParcelableBean(val text: String?): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<ParcelableBean> {
            override fun createFromParcel(source: Parcel): ParcelableBean {
                return ParcelableBean(source.readString())
            }

            override fun newArray(size: Int): Array<ParcelableBean?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "TestParcelableBean(x=$text)"
}
