/*
 * Wraps the response to adding a salon rating: a nested ResultEntity with the average rating and
 * the number of ratings, plus an int ISResultHasData. Both classes are Parcelable. In each class,
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and each
 * CREATOR rebuilds objects from a parcel.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddSalonRatingModel implements Parcelable {


    private AddSalonRatingModel.ResultEntity result;
    private int ISResultHasData;

    public void setResult(AddSalonRatingModel.ResultEntity result) {
        this.result = result;
    }

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public AddSalonRatingModel.ResultEntity getResult() {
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
        // The entity is written with writeParcelable, which also stores its class name, so it may
        // be null.
        dest.writeParcelable(this.result, flags);
        dest.writeInt(this.ISResultHasData);
    }

    public AddSalonRatingModel() {
    }

    protected AddSalonRatingModel(Parcel in) {
        // The entity's class loader lets readParcelable resolve the class; reading the entity
        // before the int mirrors writeToParcel.
        this.result = in.readParcelable(AddSalonRatingModel.ResultEntity.class.getClassLoader());
        this.ISResultHasData = in.readInt();
    }

    public static final Parcelable.Creator<AddSalonRatingModel> CREATOR = new Parcelable.Creator<AddSalonRatingModel>() {
        @Override
        public AddSalonRatingModel createFromParcel(Parcel source) {
            return new AddSalonRatingModel(source);
        }

        @Override
        public AddSalonRatingModel[] newArray(int size) {
            return new AddSalonRatingModel[size];
        }
    };

    /**
     * Both values are ints, so an average stored here holds no fractional part.
     */
    public static class ResultEntity implements Parcelable {
        private int AverageRating;
        private int RatingCount;

        public void setAverageRating(int AverageRating) {
            this.AverageRating = AverageRating;
        }

        public void setRatingCount(int RatingCount) {
            this.RatingCount = RatingCount;
        }

        public int getAverageRating() {
            return AverageRating;
        }

        public int getRatingCount() {
            return RatingCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // AverageRating goes first and RatingCount second; the constructor below reads them in
            // that order, and swapping either side would exchange the two values.
            dest.writeInt(this.AverageRating);
            dest.writeInt(this.RatingCount);
        }

        public ResultEntity() {
        }

        protected ResultEntity(Parcel in) {
            this.AverageRating = in.readInt();
            this.RatingCount = in.readInt();
        }

        public static final Parcelable.Creator<AddSalonRatingModel.ResultEntity> CREATOR = new Parcelable.Creator<AddSalonRatingModel.ResultEntity>() {
            @Override
            public AddSalonRatingModel.ResultEntity createFromParcel(Parcel source) {
                return new AddSalonRatingModel.ResultEntity(source);
            }

            @Override
            public AddSalonRatingModel.ResultEntity[] newArray(int size) {
                return new AddSalonRatingModel.ResultEntity[size];
            }
        };
    }
}
