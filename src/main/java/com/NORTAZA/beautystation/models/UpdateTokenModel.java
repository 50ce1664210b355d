/*
 * Wraps a response made of a String result and an int flag, and implements Parcelable so it can be
 * written into an Android Parcel and rebuilt from it. writeToParcel writes the String and then the
 * int, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateTokenModel implements Parcelable{

    private String result;
    private int ISResultHasData;

    public void setResult(String result) {
        this.result = result;
    }

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public String getResult() {
        return result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }






    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null result is written as a null string and comes back as null.
        dest.writeString(this.result);
        dest.writeInt(this.ISResultHasData);
    }

    public UpdateTokenModel() {
    }

    protected UpdateTokenModel(Parcel in) {
        this.result = in.readString();
        this.ISResultHasData = in.readInt();
    }

    public static final Creator<UpdateTokenModel> CREATOR = new Creator<UpdateTokenModel>() {
        @Override
        public UpdateTokenModel createFromParcel(Parcel source) {
            return new UpdateTokenModel(source);
        }

        @Override
        public UpdateTokenModel[] newArray(int size) {
            return new UpdateTokenModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
