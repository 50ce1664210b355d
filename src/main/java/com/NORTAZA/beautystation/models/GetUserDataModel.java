/*
 * Holds one user's profile record plus an integer flag, and moves both through an Android Parcel.
 * Unlike the list models, writeToParcel writes the nested ResultEntity first and the flag second,
 * and the Parcel constructor reads them back in that order. The nested record flattens its
 * strings, ints and one boolean positionally, and the CREATOR fields let Android rebuild both
 * levels. Accessors copy values unchanged.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GetUserDataModel implements Parcelable {

    /**
     * May be null; writeParcelable and readParcelable both allow a null value.
     */
    private ResultEntity result;
    /**
     * Integer flag that this class only stores and parcels after the record.
     */
    private int ISResultHasData;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public ResultEntity getResult() {
        return result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name and then calls ResultEntity.writeToParcel, so the
        // record comes before the flag in the Parcel.
        dest.writeParcelable(this.result, flags);
        // Written after the record, so the constructor must read it after readParcelable.
        dest.writeInt(this.ISResultHasData);
    }

    public GetUserDataModel() {
    }

    protected GetUserDataModel(Parcel in) {
        // Uses the nested class's loader to resolve ResultEntity from the stored class name; a
        // null record reads back as null.
        this.result = in.readParcelable(ResultEntity.class.getClassLoader());
        this.ISResultHasData = in.readInt();
    }

    public static final Parcelable.Creator<GetUserDataModel> CREATOR = new Parcelable.Creator<GetUserDataModel>() {
        @Override
        public GetUserDataModel createFromParcel(Parcel source) {
            return new GetUserDataModel(source);
        }

        @Override
        public GetUserDataModel[] newArray(int size) {
            return new GetUserDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One user record, flattened as a string, an int, eight strings, a byte, an int, a string and
     * an int.
     */
    public static class ResultEntity implements Parcelable{

        private String UserID;
        private int Salon_ID;
        private String Salon_Name;
        private String Email;
        private String Phone;
        private String FullName_AR;
        private String FullName_EN;
        private String Address;
        /**
         * Password and ConfirmPassword are plain strings, copied into the Parcel like the other
         * strings.
         */
        private String Password;
        private String ConfirmPassword;
        private boolean IsActive;
        /**
         * Stored as a bare int; this class defines no named values for it.
         */
        private int UserType;
        /**
         * Email_Phone is stored separately from Email and Phone; nothing here combines them.
         */
        private String Email_Phone;
        private int language;

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setSalon_ID(int Salon_ID) {
            this.Salon_ID = Salon_ID;
        }

        public void setSalon_Name(String Salon_Name) {
            this.Salon_Name = Salon_Name;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public void setFullName_AR(String FullName_AR) {
            this.FullName_AR = FullName_AR;
        }

        public void setFullName_EN(String FullName_EN) {
            this.FullName_EN = FullName_EN;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public void setConfirmPassword(String ConfirmPassword) {
            this.ConfirmPassword = ConfirmPassword;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public void setEmail_Phone(String Email_Phone) {
            this.Email_Phone = Email_Phone;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public String getUserID() {
            return UserID;
        }

        public int getSalon_ID() {
            return Salon_ID;
        }

        public String getSalon_Name() {
            return Salon_Name;
        }

        public String getEmail() {
            return Email;
        }

        public String getPhone() {
            return Phone;
        }

        public String getFullName_AR() {
            return FullName_AR;
        }

        public String getFullName_EN() {
            return FullName_EN;
        }

        public String getAddress() {
            return Address;
        }

        public String getPassword() {
            return Password;
        }

        public String getConfirmPassword() {
            return ConfirmPassword;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public int getUserType() {
            return UserType;
        }

        public String getEmail_Phone() {
            return Email_Phone;
        }

        public int getLanguage() {
            return language;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor exactly, because a Parcel is read
            // by position.
            dest.writeString(this.UserID);
            dest.writeInt(this.Salon_ID);
            dest.writeString(this.Salon_Name);
            dest.writeString(this.Email);
            dest.writeString(this.Phone);
            dest.writeString(this.FullName_AR);
            dest.writeString(this.FullName_EN);
            dest.writeString(this.Address);
            dest.writeString(this.Password);
            dest.writeString(this.ConfirmPassword);
            // The boolean is written as one byte, 1 or 0; the constructor treats any nonzero byte
            // as true.
            dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
            dest.writeInt(this.UserType);
            dest.writeString(this.Email_Phone);
            dest.writeInt(this.language);
        }

        public ResultEntity() {
        }

        /**
         * Mirrors writeToParcel step by step; inserting a read anywhere would shift every value
         * after it, for example moving Email into Salon_Name.
         */
        protected ResultEntity(Parcel in) {
            this.UserID = in.readString();
            this.Salon_ID = in.readInt();
            this.Salon_Name = in.readString();
            this.Email = in.readString();
            this.Phone = in.readString();
            this.FullName_AR = in.readString();
            this.FullName_EN = in.readString();
            this.Address = in.readString();
            this.Password = in.readString();
            this.ConfirmPassword = in.readString();
            this.IsActive = in.readByte() != 0;
            this.UserType = in.readInt();
            this.Email_Phone = in.readString();
            this.language = in.readInt();
        }

        /**
         * Android finds this field by name to rebuild the nested record inside readParcelable.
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
