/*
 * Carries four display strings for one timeline entry. It implements Parcelable so an entry can be
 * written into an Android Parcel and rebuilt from it. The fields are package-private and are also
 * reachable through getters and setters.
 */
package com.valmedor.tarot.card.reading.numerology.models;

import android.os.Parcel;
import android.os.Parcelable;

import base.BaseModel;

public class TimelineShowModel extends BaseModel implements Parcelable {
    String dateView;
    String title;
    String subDates;
    String dis;


    /**
     * The empty constructor leaves all four strings null.
     */
    public TimelineShowModel(){

    }

    public String getDateView() {
        return dateView;
    }

    public String getDis() {
        return dis;
    }

    public String getSubDates() {
        return subDates;
    }

    public String getTitle() {
        return title;
    }

    public void setDateView(String dateView) {
        this.dateView = dateView;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setSubDates(String subDates) {
        this.subDates = subDates;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeToParcel and the Parcel constructor must use the same order: dateView, title, subDates,
     * dis. Reordering one side puts each string in the wrong field. writeString accepts null, and
     * readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.dateView);
        dest.writeString(this.title);
        dest.writeString(this.subDates);
        dest.writeString(this.dis);

    }

    public TimelineShowModel(Parcel in) {

        this.dateView = in.readString();
        this.title = in.readString();
        this.subDates = in.readString();
        this.dis = in.readString();

    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the given
     * size.
     */
    public static final Parcelable.Creator<TimelineShowModel> CREATOR = new Parcelable.Creator<TimelineShowModel>() {
        @Override
        public TimelineShowModel createFromParcel(Parcel source) {
            return new TimelineShowModel(source);
        }

        @Override
        public TimelineShowModel[] newArray(int size) {
            return new TimelineShowModel[size];
        }
    };

    public TimelineShowModel(String dateView, String title, String subDates, String dis) {
        this.dateView = dateView;
        this.title = title;
        this.subDates = subDates;
        this.dis = dis;
    }

}
