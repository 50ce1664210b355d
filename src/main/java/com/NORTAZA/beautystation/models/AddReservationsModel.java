/*
 * Carries the response to adding a reservation, a String result and an int ISResultHasData, and
 * lets it pass through Android Parcels via writeToParcel and CREATOR.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddReservationsModel implements Parcelable {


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
        // Write order, string then int, must match the reads in the Parcel constructor, since a
        // Parcel stores no field names.
        dest.writeString(this.result);
        dest.writeInt(this.ISResultHasData);
    }

    public AddReservationsModel() {
    }

    protected AddReservationsModel(Parcel in) {
        this.result = in.readString();
        this.ISResultHasData = in.readInt();
    }

    public static final Creator<AddReservationsModel> CREATOR = new Creator<AddReservationsModel>() {
        @Override
        public AddReservationsModel createFromParcel(Parcel source) {
            return new AddReservationsModel(source);
        }

        @Override
        public AddReservationsModel[] newArray(int size) {
            return new AddReservationsModel[size];
        }
    };
}
