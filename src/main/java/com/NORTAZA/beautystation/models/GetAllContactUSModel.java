/*
 * Holds an int flag and a list of entries, each an int ID with Name and URL strings, and parcels
 * them for passing between Android components. The outer writeToParcel writes the flag then the
 * list, and the Parcel constructor reads them back in that order, rebuilding each ResultEntity
 * through its CREATOR.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetAllContactUSModel implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ISResultHasData);
        // The list is written as a count followed by each entry with its class name; a null list
        // becomes count -1.
        dest.writeList(this.result);
    }

    public GetAllContactUSModel() {
    }

    protected GetAllContactUSModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        this.result = new ArrayList<ResultEntity>();
        // ResultEntity's class loader resolves the element class names; a null list is read back
        // as the empty ArrayList just created.
        in.readList(this.result, ResultEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetAllContactUSModel> CREATOR = new Parcelable.Creator<GetAllContactUSModel>() {
        @Override
        public GetAllContactUSModel createFromParcel(Parcel source) {
            return new GetAllContactUSModel(source);
        }

        @Override
        public GetAllContactUSModel[] newArray(int size) {
            return new GetAllContactUSModel[size];
        }
    };

    //region Embedded Class
    public static class ResultEntity implements Parcelable {
        private int ID;
        private String Name;
        /**
         * URL is kept as a plain String; nothing here parses or validates it.
         */
        private String URL;

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }

        public int getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public String getURL() {
            return URL;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes ID, Name, URL in that order, matched by the constructor below; null Strings
            // survive the round trip as null.
            dest.writeInt(this.ID);
            dest.writeString(this.Name);
            dest.writeString(this.URL);
        }

        public ResultEntity() {
        }

        protected ResultEntity(Parcel in) {
            this.ID = in.readInt();
            this.Name = in.readString();
            this.URL = in.readString();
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
    }
    //endregion
}
