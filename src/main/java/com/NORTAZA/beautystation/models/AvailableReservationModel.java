/*
 * Holds a list of reservation records, each a ResultEntity, with an int ISResultHasData, and
 * carries them through Android Parcels. The outer writeToParcel stores the int and then the list;
 * its Parcel constructor reads the int, makes a fresh ArrayList and fills it with the entities.
 * Each ResultEntity stores fifteen values in one fixed order that its write and read methods
 * share: IDs, date and time strings, two booleans, names, a count and a language number.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AvailableReservationModel implements Parcelable {


    private int ISResultHasData;
    /**
     * Null until set by a caller, but an instance rebuilt from a parcel always holds a list
     * object.
     */
    private List<ResultEntity> result;

    public AvailableReservationModel() {
    }

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ISResultHasData);
        // writeList writes the size, then each element through writeValue, which for a Parcelable
        // records the class name before the fields.
        dest.writeList(this.result);
    }

    protected AvailableReservationModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        // A fresh list is made because readList adds into the list it is given; a list written as
        // null comes back empty rather than null.
        this.result = new ArrayList<ResultEntity>();
        // The entity class loader lets each element's recorded class name be resolved.
        in.readList(this.result, ResultEntity.class.getClassLoader());
    }

    public static final Creator<AvailableReservationModel> CREATOR = new Creator<AvailableReservationModel>() {
        @Override
        public AvailableReservationModel createFromParcel(Parcel source) {
            return new AvailableReservationModel(source);
        }

        @Override
        public AvailableReservationModel[] newArray(int size) {
            return new AvailableReservationModel[size];
        }
    };

    /**
     * One reservation record: salon, service and user IDs, date and time values kept as strings,
     * display names, a count and two boolean flags, AtHome and delete.
     */
    public static class ResultEntity implements Parcelable {
        private int Reservation_ID;
        private int User_ID;
        private int Salon_ID;
        private int ServiceID;
        private String ReservationDate;
        private String ReservationDate_Str;
        private String ReservationTime;
        private String ReservationEndTime;
        private boolean AtHome;
        private boolean delete;
        private String ServiceName;
        private String Salo_Name;
        private String UserFullName;
        private int Reservationcount;
        private int language;

        public void setReservation_ID(int Reservation_ID) {
            this.Reservation_ID = Reservation_ID;
        }

        public void setUser_ID(int User_ID) {
            this.User_ID = User_ID;
        }

        public void setSalon_ID(int Salon_ID) {
            this.Salon_ID = Salon_ID;
        }

        public void setServiceID(int ServiceID) {
            this.ServiceID = ServiceID;
        }

        public void setReservationDate(String ReservationDate) {
            this.ReservationDate = ReservationDate;
        }

        public void setReservationDate_Str(String ReservationDate_Str) {
            this.ReservationDate_Str = ReservationDate_Str;
        }

        public void setReservationTime(String ReservationTime) {
            this.ReservationTime = ReservationTime;
        }

        public void setReservationEndTime(String ReservationEndTime) {
            this.ReservationEndTime = ReservationEndTime;
        }

        public void setAtHome(boolean AtHome) {
            this.AtHome = AtHome;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public void setSalo_Name(String Salo_Name) {
            this.Salo_Name = Salo_Name;
        }

        public void setUserFullName(String UserFullName) {
            this.UserFullName = UserFullName;
        }

        public void setReservationcount(int Reservationcount) {
            this.Reservationcount = Reservationcount;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getReservation_ID() {
            return Reservation_ID;
        }

        public int getUser_ID() {
            return User_ID;
        }

        public int getSalon_ID() {
            return Salon_ID;
        }

        public int getServiceID() {
            return ServiceID;
        }

        public String getReservationDate() {
            return ReservationDate;
        }

        public String getReservationDate_Str() {
            return ReservationDate_Str;
        }

        public String getReservationTime() {
            return ReservationTime;
        }

        public String getReservationEndTime() {
            return ReservationEndTime;
        }

        public boolean getAtHome() {
            return AtHome;
        }

        public boolean getDelete() {
            return delete;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public String getSalo_Name() {
            return Salo_Name;
        }

        public String getUserFullName() {
            return UserFullName;
        }

        public int getReservationcount() {
            return Reservationcount;
        }

        public int getLanguage() {
            return language;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fifteen values go out in a fixed order: four ints, four strings, two bytes, three
            // strings, two ints. The constructor below must read them in exactly that order, since
            // a Parcel holds no field names.
            dest.writeInt(this.Reservation_ID);
            dest.writeInt(this.User_ID);
            dest.writeInt(this.Salon_ID);
            dest.writeInt(this.ServiceID);
            dest.writeString(this.ReservationDate);
            dest.writeString(this.ReservationDate_Str);
            dest.writeString(this.ReservationTime);
            dest.writeString(this.ReservationEndTime);
            // Booleans are written as one byte each, 1 for true and 0 for false.
            dest.writeByte(AtHome ? (byte) 1 : (byte) 0);
            dest.writeByte(delete ? (byte) 1 : (byte) 0);
            dest.writeString(this.ServiceName);
            dest.writeString(this.Salo_Name);
            dest.writeString(this.UserFullName);
            dest.writeInt(this.Reservationcount);
            dest.writeInt(this.language);
        }

        public ResultEntity() {
        }

        /**
         * Reads mirror writeToParcel line for line; a field added on one side must be added at the
         * same position on the other.
         */
        protected ResultEntity(Parcel in) {
            this.Reservation_ID = in.readInt();
            this.User_ID = in.readInt();
            this.Salon_ID = in.readInt();
            this.ServiceID = in.readInt();
            this.ReservationDate = in.readString();
            this.ReservationDate_Str = in.readString();
            this.ReservationTime = in.readString();
            this.ReservationEndTime = in.readString();
            // Any non-zero byte reads as true, so 1 restores true and 0 restores false.
            this.AtHome = in.readByte() != 0;
            this.delete = in.readByte() != 0;
            this.ServiceName = in.readString();
            this.Salo_Name = in.readString();
            this.UserFullName = in.readString();
            this.Reservationcount = in.readInt();
            this.language = in.readInt();
        }

        /**
         * readList uses this CREATOR to rebuild each ResultEntity from the parcel.
         */
        public static final Parcelable.Creator<ResultEntity> CREATOR = new Parcelable.Creator<ResultEntity>() {
            @Override
            public ResultEntity createFromParcel(Parcel source) {
                return new ResultEntity(source);
            }

            @Override
            public ResultEntity[] newArray(int size) {
                return new ResultEntity[size];
            }
        };
    }
}
