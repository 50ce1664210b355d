/*
 * Holds a login response, made of one user record and an integer flag, and moves it through an
 * Android Parcel. writeToParcel writes the nested ResultEntity through writeParcelable and then
 * the flag. The Parcel constructor reads the record and then the flag, using the nested class's
 * loader to find its CREATOR. The nested record keeps identity, salon, contact and name strings,
 * an active flag reachable through two accessor pairs, a user type and a login flag.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginModel implements Parcelable {

    /**
     * May be null; writeParcelable and readParcelable carry a null value through.
     */
    private ResultEntity result;
    /**
     * Only stored and parceled after the record; its meaning is not interpreted here.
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
        // The record is written first, tagged with its class name, so the constructor reads it
        // before the int.
        dest.writeParcelable(this.result, flags);
        dest.writeInt(this.ISResultHasData);
    }

    public LoginModel() {
    }

    protected LoginModel(Parcel in) {
        // Resolves ResultEntity through its class loader; if null was written, result ends up
        // null.
        this.result = in.readParcelable(ResultEntity.class.getClassLoader());
        this.ISResultHasData = in.readInt();
    }

    public static final Parcelable.Creator<LoginModel> CREATOR = new Parcelable.Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel source) {
            return new LoginModel(source);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One logged-in user's record; its values are written and read by position.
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
         * Reachable through getIsActive/setIsActive and isActive/setActive, and both pairs read
         * and write this same field.
         */
        private boolean IsActive;
        /**
         * Kept as a bare int with no named values defined here.
         */
        private int UserType;
        private boolean IsLogin;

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

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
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

        public boolean getIsActive() {
            return IsActive;
        }

        public int getUserType() {
            return UserType;
        }

        /**
         * Returns the same field as getIsActive.
         */
        public boolean isActive() {
            return IsActive;
        }

        /**
         * Writes the same field as setIsActive; whichever runs last wins.
         */
        public void setActive(boolean active) {
            IsActive = active;
        }

        public boolean isLogin() {
            return IsLogin;
        }

        public void setLogin(boolean login) {
            IsLogin = login;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings and ints follow the declaration order, and the constructor reads them back
            // in the same sequence.
            dest.writeString(this.UserID);
            dest.writeInt(this.Salon_ID);
            dest.writeString(this.Salon_Name);
            dest.writeString(this.Email);
            dest.writeString(this.Phone);
            dest.writeString(this.FullName_AR);
            dest.writeString(this.FullName_EN);
            dest.writeString(this.Address);
            // The active flag is one byte, 1 or 0, and the constructor maps any nonzero byte to
            // true.
            dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
            dest.writeInt(this.UserType);
            dest.writeInt(this.IsLogin ? 1 : 0);
        }

        public ResultEntity() {
        }

        /**
         * Reads fields in the order writeToParcel writes them, starting with UserID and ending
         * with the login flag.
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
            this.IsActive = in.readByte() != 0;
            this.UserType = in.readInt();
            this.IsLogin = in.readByte() != 0;
        }

        /**
         * Android uses this field, found by name, to rebuild the record inside readParcelable.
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
