/*
 * Holds a result flag and a list of SalonsModel.Salon entries. Gson fills the list from the JSON
 * key "result" by matching the field name, and Android passes the object between components as a
 * Parcel.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchSalonsModel implements Parcelable {

    private int ISResultHasData;
    private List<SalonsModel.Salon> result;

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public void setResult(List<SalonsModel.Salon> result) {
        this.result = result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    /**
     * Returns the stored list itself with no cast or copy, so any List implementation set here
     * works.
     */
    public List<SalonsModel.Salon> getResult() {
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ISResultHasData);
        parcel.writeList(result);
    }

    public SearchSalonsModel() {
    }

    /**
     * Reads the flag, then the list, matching writeToParcel. The list is a fresh ArrayList, so it
     * is never null after unparcelling.
     */
    protected SearchSalonsModel(Parcel in) {
        ISResultHasData = in.readInt();
        result = new ArrayList<>();
        in.readList(result, SalonsModel.Salon.class.getClassLoader());
    }

    public static final Creator<SearchSalonsModel> CREATOR = new Creator<SearchSalonsModel>() {
        @Override
        public SearchSalonsModel createFromParcel(Parcel in) {
            return new SearchSalonsModel(in);
        }

        @Override
        public SearchSalonsModel[] newArray(int size) {
            return new SearchSalonsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
