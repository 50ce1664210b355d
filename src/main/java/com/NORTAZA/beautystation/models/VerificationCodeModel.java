/*
 * Wraps a String result and an int flag, and implements Parcelable so the pair can be written into
 * an Android Parcel and rebuilt from it. writeToParcel writes the String first and then the int,
 * and the constructor reached through CREATOR reads them back in that order.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VerificationCodeModel implements Parcelable{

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
        // A null result survives the round trip as null, because writeString and readString both
        // handle null.
        dest.writeString(this.result);
        dest.writeInt(this.ISResultHasData);
    }

    public VerificationCodeModel() {
    }

    protected VerificationCodeModel(Parcel in) {
        // These reads must keep the order and types of writeToParcel, because the parcel holds
        // only the values and not their names.
        this.result = in.readString();
        this.ISResultHasData = in.readInt();
    }

    public static final Creator<VerificationCodeModel> CREATOR = new Creator<VerificationCodeModel>() {
        @Override
        public VerificationCodeModel createFromParcel(Parcel source) {
            return new VerificationCodeModel(source);
        }

        @Override
        public VerificationCodeModel[] newArray(int size) {
            return new VerificationCodeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
