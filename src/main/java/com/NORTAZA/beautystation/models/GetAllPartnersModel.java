/*
 * Holds a list of partner records plus an integer flag, and moves the whole structure through an
 * Android Parcel. Each record has an id, Arabic and English names, two image strings, a website
 * string and a language number. The outer writeToParcel writes the flag and then the list, and the
 * list writer calls each ResultEntity's own writeToParcel. The Parcel constructors read the values
 * back in the same order, reached through the CREATOR fields that Android looks up by name.
 * Setters and getters store and return values exactly as given.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetAllPartnersModel implements Parcelable {

    /**
     * Integer flag that this class only stores and copies into the Parcel ahead of the list;
     * nothing here interprets its value.
     */
    private int ISResultHasData;
    /**
     * Stays null after the no-argument constructor until setResult is called; after a Parcel round
     * trip it is always a fresh ArrayList.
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
        // The flag is written first because the Parcel constructor reads it first; reordering
        // either side alone would misread every later value.
        dest.writeInt(this.ISResultHasData);
        // writeList records the element count and then each element with its class name, so every
        // ResultEntity is written by its own writeToParcel. A null list is written as a count of
        // -1.
        dest.writeList(this.result);
    }

    public GetAllPartnersModel() {
    }

    protected GetAllPartnersModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        // A new list is needed because readList appends into the list it is given. With a count of
        // -1 nothing is appended, so a null list comes back as an empty list.
        this.result = new ArrayList<ResultEntity>();
        // The nested class's loader lets Parcel resolve ResultEntity and its CREATOR for each
        // stored element.
        in.readList(this.result, ResultEntity.class.getClassLoader());
    }

    /**
     * Android finds this field by the fixed name CREATOR when rebuilding the object; both methods
     * just delegate to the constructor or allocate an array.
     */
    public static final Parcelable.Creator<GetAllPartnersModel> CREATOR = new Parcelable.Creator<GetAllPartnersModel>() {
        @Override
        public GetAllPartnersModel createFromParcel(Parcel source) {
            return new GetAllPartnersModel(source);
        }

        @Override
        public GetAllPartnersModel[] newArray(int size) {
            return new GetAllPartnersModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Android the flattened form contains no file descriptors.
        return 0;
    }

    /**
     * One partner entry, flattened as an int, five strings and an int, in declaration order.
     */
    public static class ResultEntity implements Parcelable{

        private int Partner_ID;
        private String Partner_Name_AR;
        private String Partner_Name_EN;
        private String Partner_Image;
        private String Partner_website;
        private String PartnerImage;
        private int language;

        public void setPartner_ID(int Partner_ID) {
            this.Partner_ID = Partner_ID;
        }

        public void setPartner_Name_AR(String Partner_Name_AR) {
            this.Partner_Name_AR = Partner_Name_AR;
        }

        public void setPartner_Name_EN(String Partner_Name_EN) {
            this.Partner_Name_EN = Partner_Name_EN;
        }

        public void setPartner_Image(String Partner_Image) {
            this.Partner_Image = Partner_Image;
        }

        public void setPartner_website(String Partner_website) {
            this.Partner_website = Partner_website;
        }

        public void setPartnerImage(String PartnerImage) {
            this.PartnerImage = PartnerImage;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getPartner_ID() {
            return Partner_ID;
        }

        public String getPartner_Name_AR() {
            return Partner_Name_AR;
        }

        public String getPartner_Name_EN() {
            return Partner_Name_EN;
        }

        public String getPartner_Image() {
            return Partner_Image;
        }

        public String getPartner_website() {
            return Partner_website;
        }

        public String getPartnerImage() {
            return PartnerImage;
        }

        public int getLanguage() {
            return language;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel carries no field names, so this order must match the protected Parcel
            // constructor line for line. For example, swapping the two name writes would swap the
            // Arabic and English names on read.
            dest.writeInt(this.Partner_ID);
            dest.writeString(this.Partner_Name_AR);
            dest.writeString(this.Partner_Name_EN);
            dest.writeString(this.Partner_Image);
            dest.writeString(this.Partner_website);
            dest.writeString(this.PartnerImage);
            dest.writeInt(this.language);
        }

        public ResultEntity() {
        }

        protected ResultEntity(Parcel in) {
            this.Partner_ID = in.readInt();
            this.Partner_Name_AR = in.readString();
            this.Partner_Name_EN = in.readString();
            this.Partner_Image = in.readString();
            this.Partner_website = in.readString();
            this.PartnerImage = in.readString();
            this.language = in.readInt();
        }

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
