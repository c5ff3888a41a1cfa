/*
 * Holds one interval workout (a name, a work time, a rest time and a round count) that is stored
 * as a database row through its SugarRecord base and passed between screens as a Parcelable. The
 * parcel constructor and writeToParcel must read and write the four fields in the same order.
 * CREATOR is what Android calls to rebuild an instance from a parcel.
 */
package com.zalvimex;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

public class Exercise extends SugarRecord<Exercise>
        implements Parcelable {
    private String name;
    private int workoutTime;
    private int restTime;
    private int numberOfRounds;

    /**
     * The ORM needs an empty constructor to build rows when loading them. The name is left null,
     * so a later setNumberOfRounds will generate one.
     */
    public Exercise() {
        workoutTime = 0;
        restTime = 0;
        numberOfRounds = 0;
    }

    private Exercise(Parcel in) {
        // Used by CREATOR to rebuild an instance from a parcel
        name = in.readString();
        workoutTime = in.readInt();
        restTime = in.readInt();
        numberOfRounds = in.readInt();
    }

    public Exercise(String name, int workoutTime, int restTime, int numberOfRounds) {
        this.name = name;
        this.workoutTime = workoutTime;
        this.restTime = restTime;
        this.numberOfRounds = numberOfRounds;
    }

    public String getName() {
        return name;
    }

    public void setWorkoutTime(int workoutTime) {
        this.workoutTime = workoutTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWorkoutTime() {
        return workoutTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setNumberOfRounds(int numberOfRounds) {
        this.numberOfRounds = numberOfRounds;
        // A name is filled in only when none is set, built from the current work and rest times,
        // so setWorkoutTime and setRestTime must run first; for example, 20, 10 and 8 gives
        // "20-10:8".
        if (name == null) {
            name = workoutTime + "-" + restTime + ":" + numberOfRounds;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(workoutTime);
        dest.writeInt(restTime);
        dest.writeInt(numberOfRounds);
    }

    public int getNumberOfRounds() {
        return numberOfRounds;
    }

    public int computeTotalDuration() {
        // Each round counts one work period and one rest period, so 20 work, 10 rest and 8 rounds
        // gives 8 * (10 + 20) = 240; the product is plain int arithmetic and can overflow for very
        // large inputs.
        return numberOfRounds * (restTime + workoutTime);
    }

    @Override
    public String toString() {
        return "Exercise{" +
                "name='" + name + '\'' +
                ", workoutTime=" + workoutTime +
                ", restTime=" + restTime +
                ", numberOfRounds=" + numberOfRounds +
                '}';
    }

    public static final Parcelable.Creator<Exercise> CREATOR
            = new Parcelable.Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
}
