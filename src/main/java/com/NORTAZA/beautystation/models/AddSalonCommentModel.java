/*
 * Carries the response to adding a salon comment, a String result plus an int ISResultHasData, and
 * moves it through Android Parcels with writeToParcel and CREATOR.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddSalonCommentModel implements Parcelable {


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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The result string is written first and the int second; the Parcel constructor reads them
        // in the same order, and a null string survives as null.
        dest.writeString(this.result);
        dest.writeInt(this.ISResultHasData);
    }

    public AddSalonCommentModel() {
    }

    protected AddSalonCommentModel(Parcel in) {
        this.result = in.readString();
        this.ISResultHasData = in.readInt();
    }

    public static final Creator<AddSalonCommentModel> CREATOR = new Creator<AddSalonCommentModel>() {
        @Override
        public AddSalonCommentModel createFromParcel(Parcel source) {
            return new AddSalonCommentModel(source);
        }

        @Override
        public AddSalonCommentModel[] newArray(int size) {
            return new AddSalonCommentModel[size];
        }
    };
}
