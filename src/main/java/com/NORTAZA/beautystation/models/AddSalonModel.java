/*
 * Carries the response to adding a salon, one String result and an int ISResultHasData, and sends
 * it through Android Parcels using writeToParcel and CREATOR.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddSalonModel implements Parcelable {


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
        // String first, then int: the Parcel constructor below reads back in exactly this order.
        dest.writeString(this.result);
        dest.writeInt(this.ISResultHasData);
    }

    public AddSalonModel() {
    }

    protected AddSalonModel(Parcel in) {
        this.result = in.readString();
        this.ISResultHasData = in.readInt();
    }

    public static final Creator<AddSalonModel> CREATOR = new Creator<AddSalonModel>() {
        @Override
        public AddSalonModel createFromParcel(Parcel source) {
            return new AddSalonModel(source);
        }

        @Override
        public AddSalonModel[] newArray(int size) {
            return new AddSalonModel[size];
        }
    };
}
