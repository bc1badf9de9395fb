/*
 * Parcelable holder for one game name, the item type that CoverFlowAdapter displays. CREATOR reads
 * back exactly the single string that writeToParcel writes, so any new field must be written and
 * read in the same order.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import android.os.Parcel;
import android.os.Parcelable;

public class Game implements Parcelable {

    public String name;


    public Game() {
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            Game game = new Game();
            game.name = in.readString();
            return game;
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    public Game(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
