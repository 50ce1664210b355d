/*
 * Holds a user's reservations as a list of detailed entries plus an integer flag, and moves them
 * through an Android Parcel. The outer writeToParcel writes the flag and then the list. Each
 * ResultEntity flattens its ints, strings and two booleans in a fixed order, and its Parcel
 * constructor reads them back in that order. The CREATOR fields let Android rebuild both levels.
 * Getters and setters copy values with no validation.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetAllUserReservationsModel implements Parcelable {

    /**
     * Integer flag stored and parceled ahead of the list; this class gives it no meaning.
     */
    private int ISResultHasData;
    /**
     * Null until set on an object made with the no-argument constructor; rebuilt from a Parcel it
     * is a new ArrayList.
     */
    private List<ResultEntity> result;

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
    public void writeToParcel(Parcel dest, int flags) {
        // Written before the list so the Parcel constructor can read it first.
        dest.writeInt(this.ISResultHasData);
        // Flattens the count and then each reservation through its own writeToParcel; a null list
        // is written as a count of -1.
        dest.writeList(this.result);
    }

    public GetAllUserReservationsModel() {
    }

    protected GetAllUserReservationsModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        // Starts empty because readList appends to the given list. A -1 count appends nothing, so
        // null comes back as an empty list.
        this.result = new ArrayList<ResultEntity>();
        // The loader lets Parcel locate ResultEntity.CREATOR for each element.
        in.readList(this.result, ResultEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetAllUserReservationsModel> CREATOR = new Parcelable.Creator<GetAllUserReservationsModel>() {
        @Override
        public GetAllUserReservationsModel createFromParcel(Parcel source) {
            return new GetAllUserReservationsModel(source);
        }

        @Override
        public GetAllUserReservationsModel[] newArray(int size) {
            return new GetAllUserReservationsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One reservation; its Parcel layout is seventeen values whose order is fixed by writeToParcel.
     */
    public static class ResultEntity implements Parcelable{

        private int Reservation_ID;
        /**
         * User_ID is a String while Salon_ID and ServiceID are ints, so it is parceled with
         * writeString rather than writeInt.
         */
        private String User_ID;
        private int Salon_ID;
        private int ServiceID;
        /**
         * ReservationDate and ReservationDate_Str are independent strings; nothing in this class
         * derives one from the other.
         */
        private String ReservationDate;
        private String ReservationDate_Str;
        private String ReservationTime;
        private String ReservationEndTime;
        private boolean AtHome;
        private boolean delete;
        private String ServiceName;
        private String Salo_Name;
        private String UserFullName;
        /**
         * Stored and parceled like any other int; no code here computes it from the list.
         */
        private int Reservationcount;
        private int language;
        private int ReservationStatus;
        private String status;

        /**
         * status (a string) and ReservationStatus (an int) are set separately, and nothing here
         * keeps them in step.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setReservation_ID(int Reservation_ID) {
            this.Reservation_ID = Reservation_ID;
        }

        public void setUser_ID(String User_ID) {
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

        public String getUser_ID() {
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

        /**
         * Named getAtHome rather than isAtHome, so bean-style tools that expect is-prefixed
         * boolean getters may not pair it with setAtHome.
         */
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

        public int getReservationStatus() {
            return ReservationStatus;
        }

        public void setReservationStatus(int ReservationStatus) {
            this.ReservationStatus = ReservationStatus;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every value is positional, so adding a field means adding a write here and a read in
            // the Parcel constructor at the same position.
            dest.writeInt(this.Reservation_ID);
            dest.writeString(this.User_ID);
            dest.writeInt(this.Salon_ID);
            dest.writeInt(this.ServiceID);
            dest.writeString(this.ReservationDate);
            dest.writeString(this.ReservationDate_Str);
            dest.writeString(this.ReservationTime);
            dest.writeString(this.ReservationEndTime);
            // Each boolean takes one byte, 1 for true and 0 for false.
            dest.writeByte(this.AtHome ? (byte) 1 : (byte) 0);
            dest.writeByte(this.delete ? (byte) 1 : (byte) 0);
            dest.writeString(this.ServiceName);
            dest.writeString(this.Salo_Name);
            dest.writeString(this.UserFullName);
            dest.writeInt(this.Reservationcount);
            dest.writeInt(this.language);
            // ReservationStatus and status are the last values written, and the Parcel
            // constructor reads them last as well.
            dest.writeInt(this.ReservationStatus);
            dest.writeString(this.status);
        }

        public ResultEntity() {
        }

        /**
         * Reads in exactly the write order: int, string, two ints, four strings, two bytes, three
         * strings, three ints, string.
         */
        protected ResultEntity(Parcel in) {
            this.Reservation_ID = in.readInt();
            this.User_ID = in.readString();
            this.Salon_ID = in.readInt();
            this.ServiceID = in.readInt();
            this.ReservationDate = in.readString();
            this.ReservationDate_Str = in.readString();
            this.ReservationTime = in.readString();
            this.ReservationEndTime = in.readString();
            // Any nonzero byte becomes true, so the 1 written for true and the 0 for false map
            // back correctly.
            this.AtHome = in.readByte() != 0;
            this.delete = in.readByte() != 0;
            this.ServiceName = in.readString();
            this.Salo_Name = in.readString();
            this.UserFullName = in.readString();
            this.Reservationcount = in.readInt();
            this.language = in.readInt();
            this.ReservationStatus = in.readInt();
            this.status = in.readString();
        }

        /**
         * Android finds this by the name CREATOR to rebuild each reservation while the outer list
         * is read.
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

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
