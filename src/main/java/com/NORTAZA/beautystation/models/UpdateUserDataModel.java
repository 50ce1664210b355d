/*
 * Wraps a boolean result and an int flag for passing through an Android Parcel. writeToParcel
 * writes the boolean as a single byte and then the int, and the Parcel constructor, called through
 * CREATOR, reads them back in that same order.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateUserDataModel implements Parcelable {

    private boolean result;
    private int ISResultHasData;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public boolean getResult() {
        return result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0. On reading, any nonzero byte is taken as true, so
        // the byte-then-int order must stay the same on both sides.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ISResultHasData);
    }

    public UpdateUserDataModel() {
    }

    protected UpdateUserDataModel(Parcel in) {
        this.result = in.readByte() != 0;
        this.ISResultHasData = in.readInt();
    }

    public static final Creator<UpdateUserDataModel> CREATOR = new Creator<UpdateUserDataModel>() {
        @Override
        public UpdateUserDataModel createFromParcel(Parcel source) {
            return new UpdateUserDataModel(source);
        }

        @Override
        public UpdateUserDataModel[] newArray(int size) {
            return new UpdateUserDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
