/*
 * Holds one review (a name, review text and an optional rating) and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the name, then the text, then a presence byte,
 * and writes the rating only when it is set. The Parcel constructor reads them back in that same
 * order, so the two methods must always change together.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model;

import android.os.Parcel;
import android.os.Parcelable;

import u8.a_2;

public class DemoReviewModel extends a_2 implements Parcelable {
    String userName;
    String userReview;
    Integer userRating;

    // Parcelling part
    public DemoReviewModel(Parcel in) {
        // Reads fields in the order writeToParcel wrote them; moving either side shifts every
        // value read after it.
        this.userName = in.readString();
        this.userReview = in.readString();
        // A Parcel int cannot carry null, so a zero byte marks a missing rating and any other byte
        // means an int follows.
        if (in.readByte() == 0) {
            userRating = null;
        } else {
            userRating = in.readInt();
        }
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel, and it hands the
     * work to the Parcel constructor.
     */
    public static final Creator<DemoReviewModel> CREATOR = new Creator<DemoReviewModel>() {
        @Override
        public DemoReviewModel createFromParcel(Parcel in) {
            return new DemoReviewModel(in);
        }

        @Override
        public DemoReviewModel[] newArray(int size) {
            return new DemoReviewModel[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    public Integer getUserRating() {
        return userRating;
    }

    public String getUserReview() {
        return userReview;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRating(Integer userRating) {
        this.userRating = userRating;
    }

    public void setUserReview(String userReview) {
        this.userReview = userReview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.userReview);
        // Example: a rating of 4 is written as byte 1 and then int 4, while a null rating is
        // written as byte 0 alone with no int after it.
        if (this.userRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.userRating);
        }
    }

    public DemoReviewModel(String userName, String userReview, Integer userRating) {
        this.userName = userName;
        this.userReview = userReview;
        this.userRating = userRating;
    }
}
