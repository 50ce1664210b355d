/*
 * Holds the about-us text from a result wrapper and lets it travel through Android Parcels. The
 * outer object carries one ResultEntity and an int ISResultHasData; the entity carries an ID,
 * Arabic and English texts and a language number. Each class writes its fields in a fixed order,
 * and its Parcel constructor, called by its CREATOR, reads them back in exactly that order.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AboutUsDataModel implements Parcelable {

    private AboutUsDataModel.ResultEntity result;
    private int ISResultHasData;

    public void setResult(AboutUsDataModel.ResultEntity result) {
        this.result = result;
    }

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public AboutUsDataModel.ResultEntity getResult() {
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
        // The entity is written with writeParcelable, which records its class name ahead of its
        // fields and also accepts null.
        dest.writeParcelable(this.result, flags);
        dest.writeInt(this.ISResultHasData);
    }

    public AboutUsDataModel() {
    }

    protected AboutUsDataModel(Parcel in) {
        // The entity's class loader lets readParcelable resolve the class named in the parcel;
        // reading the entity before the int mirrors writeToParcel.
        this.result = in.readParcelable(AboutUsDataModel.ResultEntity.class.getClassLoader());
        this.ISResultHasData = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; the framework uses it to rebuild single objects and
     * arrays from a parcel.
     */
    public static final Creator<AboutUsDataModel> CREATOR = new Creator<AboutUsDataModel>() {
        @Override
        public AboutUsDataModel createFromParcel(Parcel source) {
            return new AboutUsDataModel(source);
        }

        @Override
        public AboutUsDataModel[] newArray(int size) {
            return new AboutUsDataModel[size];
        }
    };

    /**
     * Nested payload with the about-us text in two languages; its getters return both texts as
     * stored and make no choice between them.
     */
    public static class ResultEntity implements Parcelable {
        private int ID;
        private String AboutUs_AR;
        private String AboutUs_EN;
        private int language;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setAboutUs_AR(String AboutUs_AR) {
            this.AboutUs_AR = AboutUs_AR;
        }

        public void setAboutUs_EN(String AboutUs_EN) {
            this.AboutUs_EN = AboutUs_EN;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getID() {
            return ID;
        }

        public String getAboutUs_AR() {
            return AboutUs_AR;
        }

        public String getAboutUs_EN() {
            return AboutUs_EN;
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
            // Field order here is the contract with the Parcel constructor below: int, two
            // strings, int; swapping any two would put values into the wrong fields on reading.
            dest.writeInt(this.ID);
            dest.writeString(this.AboutUs_AR);
            dest.writeString(this.AboutUs_EN);
            dest.writeInt(this.language);
        }

        public ResultEntity() {
        }

        protected ResultEntity(Parcel in) {
            this.ID = in.readInt();
            this.AboutUs_AR = in.readString();
            this.AboutUs_EN = in.readString();
            this.language = in.readInt();
        }

        public static final Parcelable.Creator<AboutUsDataModel.ResultEntity> CREATOR = new Parcelable.Creator<AboutUsDataModel.ResultEntity>() {
            @Override
            public AboutUsDataModel.ResultEntity createFromParcel(Parcel source) {
                return new AboutUsDataModel.ResultEntity(source);
            }

            @Override
            public AboutUsDataModel.ResultEntity[] newArray(int size) {
                return new AboutUsDataModel.ResultEntity[size];
            }
        };
    }
}
