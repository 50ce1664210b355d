/*
 * Holds an int flag and a list of ResultEntity rows and parcels them for passing between Android
 * components. Each row carries four ints (NotificationID, ReservationID, NotificationStatus,
 * SalonID) and nine Strings with dates, a time, a message, names, a phone number and service
 * names. writeToParcel and the matching Parcel constructor at each level must keep the same field
 * order. The outer list is rebuilt by readList, which finds ResultEntity.CREATOR for each element
 * from the class name written alongside it.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetAllAdminReservationsModel implements Parcelable {

    private int ISResultHasData;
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

    public GetAllAdminReservationsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ISResultHasData);
        // Writes the list count, then each ResultEntity with its class name; a null list is
        // written as count -1.
        dest.writeList(this.result);
    }

    protected GetAllAdminReservationsModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        this.result = new ArrayList<ResultEntity>();
        // ResultEntity's class loader lets readList resolve the class names written by writeList;
        // a null list comes back as the empty ArrayList created just above.
        in.readList(this.result, ResultEntity.class.getClassLoader());
    }

    /**
     * Android reads this static field by name when rebuilding the object from a Parcel.
     */
    public static final Creator<GetAllAdminReservationsModel> CREATOR = new Creator<GetAllAdminReservationsModel>() {
        @Override
        public GetAllAdminReservationsModel createFromParcel(Parcel source) {
            return new GetAllAdminReservationsModel(source);
        }

        @Override
        public GetAllAdminReservationsModel[] newArray(int size) {
            return new GetAllAdminReservationsModel[size];
        }
    };


    //region Embedded Class
    public static class ResultEntity implements Parcelable {

        private int NotificationID;
        private int ReservationID;
        /**
         * Stored as a plain int; no values are checked or mapped here.
         */
        private int NotificationStatus;
        private int SalonID;
        /**
         * Dates and the time are kept as raw Strings that nothing here parses or checks, and
         * ReservationDate and ReservationDate_Str are stored and parceled independently.
         */
        private String ReservationDate;
        private String ReservationDate_Str;
        private String ReservationTime;
        private String NotificationMessage;
        private String FullName_AR;
        private String FullName_EN;
        private String PhoneNumber;
        private String ServiceName_AR;
        private String ServiceName_EN;

        public int getNotificationID() {
            return NotificationID;
        }

        public void setFullName_AR(String fullName_AR) {
            this.FullName_AR = fullName_AR;
        }

        public int getNotificationStatus() {
            return NotificationStatus;
        }

        public void setFullName_EN(String fullName_EN) {
            this.FullName_EN = fullName_EN;
        }

        public int getReservationID() {
            return ReservationID;
        }

        public void setNotificationID(int notificationID) {
            NotificationID = notificationID;
        }

        public int getSalonID() {
            return SalonID;
        }


        public String getFullName_AR() {
            return FullName_AR;
        }

        public String getFullName_EN() {
            return FullName_EN;
        }

        public String getNotificationMessage() {
            return NotificationMessage;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public String getServiceName_AR() {
            return ServiceName_AR;
        }

        public String getServiceName_EN() {
            return ServiceName_EN;
        }

        public void setNotificationMessage(String notificationMessage) {
            NotificationMessage = notificationMessage;
        }

        public void setNotificationStatus(int notificationStatus) {
            NotificationStatus = notificationStatus;
        }


        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }


        public void setReservationID(int reservationID) {
            ReservationID = reservationID;
        }

        public void setSalonID(int salonID) {
            SalonID = salonID;
        }


        public void setServiceName_AR(String serviceName_AR) {
            ServiceName_AR = serviceName_AR;
        }

        public void setServiceName_EN(String serviceName_EN) {
            ServiceName_EN = serviceName_EN;
        }

        public void setReservationDate(String reservationDate) {
            ReservationDate = reservationDate;
        }

        public void setReservationDate_Str(String reservationDate_Str) {
            ReservationDate_Str = reservationDate_Str;
        }

        public void setReservationTime(String reservationTime) {
            ReservationTime = reservationTime;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the four ints first, then the nine Strings in declaration order; adding a
            // field means inserting it at the same position here and in the Parcel constructor.
            dest.writeInt(this.NotificationID);
            dest.writeInt(this.ReservationID);
            dest.writeInt(this.NotificationStatus);
            dest.writeInt(this.SalonID);
            dest.writeString(this.ReservationDate);
            dest.writeString(this.ReservationDate_Str);
            dest.writeString(this.ReservationTime);
            dest.writeString(this.NotificationMessage);
            dest.writeString(this.FullName_AR);
            dest.writeString(this.FullName_EN);
            dest.writeString(this.PhoneNumber);
            dest.writeString(this.ServiceName_AR);
            dest.writeString(this.ServiceName_EN);
        }

        public ResultEntity() {
        }

        /**
         * Reads back exactly as written; one out-of-order read would shift every following value
         * into the wrong field, putting for example FullName_EN into FullName_AR.
         */
        protected ResultEntity(Parcel in) {
            this.NotificationID = in.readInt();
            this.ReservationID = in.readInt();
            this.NotificationStatus = in.readInt();
            this.SalonID = in.readInt();
            this.ReservationDate = in.readString();
            this.ReservationDate_Str = in.readString();
            this.ReservationTime = in.readString();
            this.NotificationMessage = in.readString();
            this.FullName_AR = in.readString();
            this.FullName_EN = in.readString();
            this.PhoneNumber = in.readString();
            this.ServiceName_AR = in.readString();
            this.ServiceName_EN = in.readString();
        }

        /**
         * Element Creator that readList in the outer Parcel constructor finds for each row.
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
    //endregion
}
