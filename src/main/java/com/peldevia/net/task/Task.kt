/*
 * Parcelable holder of a task id, title and MissionTask list. writeToParcel writes id, title, list
 * size, then each mission, and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package com.peldevia.net.task

import android.os.Parcel
import android.os.Parcelable
import com.normevo.kwhttp.data.task.MissionTask

data class Task(val id: Int, val title: String?, val mission: List<MissionTask>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        // The count is written first so the reader knows how many missions follow.
        dest.writeInt(mission.size)
        mission.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Task> {
            override fun createFromParcel(source: Parcel): Task {
                val id = source.readInt()
                val title = source.readString()
                var size = source.readInt()
                val mission = ArrayList<MissionTask>(size)
                // Counts down from the stored size, so a size of 3 reads exactly three missions.
                while (size != 0) {
                    // Task's class loader resolves the MissionTask class; a null read throws
                    // through the non-null assertion.
                    mission.add(source.readParcelable<MissionTask>(Task::class.java.classLoader)!!)
                    size--
                }
                return Task(id, title, mission)
            }

            override fun newArray(size: Int) = arrayOfNulls<Task>(size)
        }
    }
}
