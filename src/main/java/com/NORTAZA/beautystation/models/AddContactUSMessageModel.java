/*
 * Carries the response to adding a contact-us message, a String result and an int ISResultHasData,
 * through Android Parcels, rebuilt by CREATOR via the Parcel constructor.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddContactUSMessageModel implements Parcelable {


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
        // The string goes before the int, and the Parcel constructor reads them in that same
        // order; a null result comes back as null.
        dest.writeString(this.result);
        dest.writeInt(this.ISResultHasData);
    }

    public AddContactUSMessageModel() {
    }

    protected AddContactUSMessageModel(Parcel in) {
        this.result = in.readString();
        this.ISResultHasData = in.readInt();
    }

    public static final Creator<AddContactUSMessageModel> CREATOR = new Creator<AddContactUSMessageModel>() {
        @Override
        public AddContactUSMessageModel createFromParcel(Parcel source) {
            return new AddContactUSMessageModel(source);
        }

        @Override
        public AddContactUSMessageModel[] newArray(int size) {
            return new AddContactUSMessageModel[size];
        }
    };
}
