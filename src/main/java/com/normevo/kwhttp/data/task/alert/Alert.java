/*
 * Parcelable container for two lists, mission tasks and loop tasks, passed between Android
 * components. The parcel constructor reads the lists back in the order writeToParcel writes them,
 * mission first, so a change to one side must be matched on the other.
 */
package com.normevo.kwhttp.data.task.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.normevo.kwhttp.data.task.MissionTask;

import java.util.ArrayList;
import java.util.List;

public class Alert implements Parcelable {

  public List<MissionTask> mission;
  public List<MissionUserLoopTask>   missionUserLoopTask;

  /**
   * Starts from empty ArrayLists and fills each one through readList, which rebuilds the parcelled
   * elements with the class loader of each element type.
   */
  public Alert(Parcel in) {
    //noinspection unchecked
    this.mission = new ArrayList();
      in.readList(this.mission, MissionTask.class.getClassLoader());
      //noinspection unchecked
    this.missionUserLoopTask = new ArrayList();
      in.readList(this.missionUserLoopTask, MissionUserLoopTask.class.getClassLoader());
  }

  public static final Creator<Alert> CREATOR = new Creator<Alert>() {
    @Override
    public Alert createFromParcel(Parcel in) {
      return new Alert(in);
    }

    @Override
    public Alert[] newArray(int size) {
      return new Alert[size];
    }
  };

  public List<MissionTask> getMission() {
    return mission;
  }

  public void setMission(List<MissionTask> mission) {
    this.mission = mission;
  }

  public List<MissionUserLoopTask> getMissionUserLoopTask() {
    return missionUserLoopTask;
  }

  public void setMissionUserLoopTask(List<MissionUserLoopTask> missionUserLoopTask) {
    this.missionUserLoopTask = missionUserLoopTask;
  }


  /**
   * Leaves both lists null until the setters or the public fields fill them.
   */
  public Alert() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.mission);
    dest.writeList(this.missionUserLoopTask);
  }
}
