/*
 * Holds a boolean result and an int flag and parcels them, the boolean as one byte followed by the
 * int.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteReservationsModel implements Parcelable {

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as byte 1 for true or 0 for false.
        dest.writeByte(this.result ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ISResultHasData);
    }

    public DeleteReservationsModel() {
    }

    protected DeleteReservationsModel(Parcel in) {
        // Any nonzero byte reads back as true, so 1 from writeToParcel becomes true and 0 becomes
        // false; the int is read after it to match the write order.
        this.result = in.readByte() != 0;
        this.ISResultHasData = in.readInt();
    }

    public static final Parcelable.Creator<DeleteReservationsModel> CREATOR = new Parcelable.Creator<DeleteReservationsModel>() {
        @Override
        public DeleteReservationsModel createFromParcel(Parcel source) {
            return new DeleteReservationsModel(source);
        }

        @Override
        public DeleteReservationsModel[] newArray(int size) {
            return new DeleteReservationsModel[size];
        }
    };
}
