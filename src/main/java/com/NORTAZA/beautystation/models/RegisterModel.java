/*
 * Holds a String result and an int flag ISResultHasData and lets them pass through an Android
 * Parcel. writeToParcel writes the string and then the int, and the protected constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterModel implements Parcelable
{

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
        dest.writeString(this.result);
        dest.writeInt(this.ISResultHasData);
    }

    public RegisterModel() {
    }

    protected RegisterModel(Parcel in) {
        this.result = in.readString();
        this.ISResultHasData = in.readInt();
    }

    public static final Parcelable.Creator<RegisterModel> CREATOR = new Parcelable.Creator<RegisterModel>() {
        @Override
        public RegisterModel createFromParcel(Parcel source) {
            return new RegisterModel(source);
        }

        @Override
        public RegisterModel[] newArray(int size) {
            return new RegisterModel[size];
        }
    };
}
