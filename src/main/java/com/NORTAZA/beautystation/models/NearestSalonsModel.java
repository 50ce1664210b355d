/*
 * Carries a list of salon records, each a ResultEntity with ids, bilingual names and addresses,
 * phone numbers, coordinates, text fields and distance values, plus an int flag ISResultHasData,
 * and lets the whole set pass through an Android Parcel. Callers fill objects through the setters
 * after the no-argument constructors. writeToParcel flattens them field by field, and the
 * protected Parcel constructors, reached through each CREATOR, rebuild them. The outer
 * writeToParcel hands each list element to the element's own writeToParcel, so both reader orders
 * must match their writers. No method here checks or converts any value; each is stored and
 * returned as given.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NearestSalonsModel implements Parcelable {

    /**
     * Int flag stored and parceled as it is; nothing in this class reads or branches on its value.
     */
    private int ISResultHasData;
    /**
     * May be null on an object built with the no-argument constructor until setResult runs, but
     * the Parcel constructor always gives it a new ArrayList.
     */
    private List<ResultEntity> result;

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getResult.
     */
    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    /**
     * Returns the stored list, not a copy; adding or removing entries through it changes this
     * model.
     */
    public List<ResultEntity> getResult() {
        return result;
    }


    /**
     * One salon record with its own Parcelable code, so it can be written as an element of the
     * outer list; all 35 fields below are written and read back, one Parcel call each.
     */
    public static class ResultEntity implements Parcelable{


        private int Salon_ID;
        private int User_ID;
        private String OwnerFullName;
        private String Salon_Name_AR;
        private String Salon_Name_EN;
        private String City_ID;
        private String City;
        private int Region_ID;
        private String Region;
        private String District_AR;
        private String District_EN;
        private String Street_AR;
        private String Street_EN;
        private String Phone_number;
        private String OwnerPhoneNumber;
        /**
         * Coordinates are doubles and go through writeDouble and readDouble, so their full
         * precision survives parceling.
         */
        private double Longitude;
        private double Latitude;
        private String Brief_AR;
        private String Brief_EN;
        /**
         * This flag has no boolean Parcel call here; it is written as one byte, 1 for true and 0
         * for false.
         */
        private boolean Provide_home_service;
        private String Delegate_ID;
        private String Salon_Address;
        private String Salon_Service;
        private String Salon_Services;
        private String Salons_WorkDays;
        private String Salon_Comments;
        private String Salon_Images;
        private String Salon_Banners;
        private int Rating;
        /**
         * SalonDefulteImage and SalonDefulte_Image are separate fields with separate setters and
         * getters; neither is copied from the other, so a reader gets only the one that was set.
         */
        private String SalonDefulteImage;
        private String SalonDefulte_Image;
        /**
         * The three distance fields below are stored independently; no method here converts
         * between them, so setting one leaves the others unchanged.
         */
        private double Distance_kilometers;
        private double Distance_Meters;
        private double Distancekilometer;
        /**
         * Int stored and parceled as given; nothing in this class branches on it.
         */
        private int language;


        public void setSalon_ID(int salon_ID) {
            this.Salon_ID = salon_ID;
        }
        public void setUser_ID(int user_ID) {
            this.User_ID = user_ID;
        }
        public void setOwnerFullName(String OwnerFullName) {
            this.OwnerFullName = OwnerFullName;
        }
        public void setSalon_Name_AR(String Salon_Name_AR) {
            this.Salon_Name_AR = Salon_Name_AR;
        }
        public void setSalon_Name_EN(String Salon_Name_EN) {
            this.Salon_Name_EN = Salon_Name_EN;
        }
        public void setCity_ID(String City_ID) {
            this.City_ID = City_ID;
        }
        public void setCity(String City) {
            this.City = City;
        }
        public void setRegion_ID(int region_ID) {
            this.Region_ID = region_ID;
        }
        public void setRegion(String Region) {
            this.Region = Region;
        }
        public void setDistrict_AR(String District_AR) {
            this.District_AR = District_AR;
        }
        public void setDistrict_EN(String District_EN) {
            this.District_EN = District_EN;
        }
        public void setStreet_AR(String Street_AR) {
            this.Street_AR = Street_AR;
        }
        public void setStreet_EN(String Street_EN) {
            this.Street_EN = Street_EN;
        }
        public void setPhone_number(String Phone_number) {
            this.Phone_number = Phone_number;
        }
        public void setOwnerPhoneNumber(String OwnerPhoneNumber) {
            this.OwnerPhoneNumber = OwnerPhoneNumber;
        }
        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }
        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }
        public void setBrief_AR(String Brief_AR) {
            this.Brief_AR = Brief_AR;
        }
        public void setBrief_EN(String Brief_EN) {
            this.Brief_EN = Brief_EN;
        }
        public void setProvide_home_service(boolean Provide_home_service) {
            this.Provide_home_service = Provide_home_service;
        }
        public void setDelegate_ID(String Delegate_ID) {
            this.Delegate_ID = Delegate_ID;
        }
        public void setSalon_Address(String Salon_Address) {
            this.Salon_Address = Salon_Address;
        }
        public void setSalon_Service(String Salon_Service) {
            this.Salon_Service = Salon_Service;
        }
        public void setSalon_Services(String Salon_Services) {
            this.Salon_Services = Salon_Services;
        }
        public void setSalons_WorkDays(String Salons_WorkDays) {
            this.Salons_WorkDays = Salons_WorkDays;
        }
        public void setSalon_Comments(String Salon_Comments) {
            this.Salon_Comments = Salon_Comments;
        }
        public void setSalon_Images(String Salon_Images) {
            this.Salon_Images = Salon_Images;
        }
        public void setSalon_Banners(String Salon_Banners) {
            this.Salon_Banners = Salon_Banners;
        }
        public void setRating(int rating) {
            this.Rating = rating;
        }

        public void setSalonDefulteImage(String SalonDefulteImage) {
            this.SalonDefulteImage = SalonDefulteImage;
        }
        public void setSalonDefulte_Image(String SalonDefulte_Image) {
            this.SalonDefulte_Image = SalonDefulte_Image;
        }
        public void setDistance_kilometers(double Distance_kilometers) {
            this.Distance_kilometers = Distance_kilometers;
        }
        public void setDistance_Meters(double Distance_Meters) {
            this.Distance_Meters = Distance_Meters;
        }
        public void setDistancekilometer(double Distancekilometer) {
            this.Distancekilometer = Distancekilometer;
        }
        public void setLanguage(int language) {
            this.language = language;
        }


        public int getSalon_ID() {
            return Salon_ID;
        }

        public int getUser_ID() {
            return User_ID;
        }

        public String getOwnerFullName() {
            return OwnerFullName;
        }

        public String getSalon_Name_AR() {
            return Salon_Name_AR;
        }

        public String getSalon_Name_EN() {
            return Salon_Name_EN;
        }

        public String getCity_ID() {
            return City_ID;
        }

        public String getCity() {
            return City;
        }

        public int getRegion_ID() {
            return Region_ID;
        }

        public String getRegion() {
            return Region;
        }

        public String getDistrict_AR() {
            return District_AR;
        }

        public String getDistrict_EN() {
            return District_EN;
        }

        public String getStreet_AR() {
            return Street_AR;
        }

        public String getStreet_EN() {
            return Street_EN;
        }

        public String getPhone_number() {
            return Phone_number;
        }

        public String getOwnerPhoneNumber() {
            return OwnerPhoneNumber;
        }

        public double getLongitude() {
            return Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public String getBrief_AR() {
            return Brief_AR;
        }

        public String getBrief_EN() {
            return Brief_EN;
        }

        public boolean getProvide_home_service() {
            return Provide_home_service;
        }

        public String getDelegate_ID() {
            return Delegate_ID;
        }

        public String getSalon_Address() {
            return Salon_Address;
        }

        public String getSalon_Service() {
            return Salon_Service;
        }

        public String getSalon_Services() {
            return Salon_Services;
        }

        public String getSalons_WorkDays() {
            return Salons_WorkDays;
        }

        public String getSalon_Comments() {
            return Salon_Comments;
        }

        public String getSalon_Images() {
            return Salon_Images;
        }

        public String getSalon_Banners() {
            return Salon_Banners;
        }

        public int getRating() {
            return Rating;
        }

        public String getSalonDefulteImage() {
            return SalonDefulteImage;
        }

        public String getSalonDefulte_Image() {
            return SalonDefulte_Image;
        }

        public double getDistance_kilometers() {
            return Distance_kilometers;
        }

        public double getDistance_Meters() {
            return Distance_Meters;
        }

        public double getDistancekilometer() {
            return Distancekilometer;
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
            dest.writeInt(this.Salon_ID);
            dest.writeInt(this.User_ID);
            dest.writeString(this.OwnerFullName);
            dest.writeString(this.Salon_Name_AR);
            dest.writeString(this.Salon_Name_EN);
            dest.writeString(this.City_ID);
            dest.writeString(this.City);
            dest.writeInt(this.Region_ID);
            dest.writeString(this.Region);
            dest.writeString(this.District_AR);
            dest.writeString(this.District_EN);
            dest.writeString(this.Street_AR);
            dest.writeString(this.Street_EN);
            dest.writeString(this.Phone_number);
            dest.writeString(this.OwnerPhoneNumber);
            dest.writeDouble(this.Longitude);
            dest.writeDouble(this.Latitude);
            dest.writeString(this.Brief_AR);
            dest.writeString(this.Brief_EN);
            // Example: true is written as byte 1; the constructor's readByte() != 0 turns 1 back
            // into true and 0 into false.
            dest.writeByte(this.Provide_home_service ? (byte) 1 : (byte) 0);
            dest.writeString(this.Delegate_ID);
            dest.writeString(this.Salon_Address);
            dest.writeString(this.Salon_Service);
            dest.writeString(this.Salon_Services);
            dest.writeString(this.Salons_WorkDays);
            dest.writeString(this.Salon_Comments);
            dest.writeString(this.Salon_Images);
            dest.writeString(this.Salon_Banners);
            dest.writeInt(this.Rating);
            dest.writeString(this.SalonDefulteImage);
            dest.writeString(this.SalonDefulte_Image);
            dest.writeDouble(this.Distance_kilometers);
            dest.writeDouble(this.Distance_Meters);
            dest.writeDouble(this.Distancekilometer);
            dest.writeInt(this.language);
        }

        /**
         * Leaves every field at its Java default (0, 0.0, false or null) so the record can be
         * filled through the setters.
         */
        public ResultEntity() {
        }

        /**
         * Mirrors writeToParcel step for step, so each read matches the type and position of its
         * write. A String that was null when written comes back as null through readString.
         */
        protected ResultEntity(Parcel in) {
            this.Salon_ID = in.readInt();
            this.User_ID = in.readInt();
            this.OwnerFullName = in.readString();
            this.Salon_Name_AR = in.readString();
            this.Salon_Name_EN = in.readString();
            this.City_ID = in.readString();
            this.City = in.readString();
            this.Region_ID = in.readInt();
            this.Region = in.readString();
            this.District_AR = in.readString();
            this.District_EN = in.readString();
            this.Street_AR = in.readString();
            this.Street_EN = in.readString();
            this.Phone_number = in.readString();
            this.OwnerPhoneNumber = in.readString();
            this.Longitude = in.readDouble();
            this.Latitude = in.readDouble();
            this.Brief_AR = in.readString();
            this.Brief_EN = in.readString();
            this.Provide_home_service = in.readByte() != 0;
            this.Delegate_ID = in.readString();
            this.Salon_Address = in.readString();
            this.Salon_Service = in.readString();
            this.Salon_Services = in.readString();
            this.Salons_WorkDays = in.readString();
            this.Salon_Comments = in.readString();
            this.Salon_Images = in.readString();
            this.Salon_Banners = in.readString();
            this.Rating = in.readInt();
            this.SalonDefulteImage = in.readString();
            this.SalonDefulte_Image = in.readString();
            this.Distance_kilometers = in.readDouble();
            this.Distance_Meters = in.readDouble();
            this.Distancekilometer = in.readDouble();
            this.language = in.readInt();
        }

        /**
         * Android looks up this public static field named CREATOR when it unparcels a
         * ResultEntity, including the elements the outer readList reads. createFromParcel just
         * calls the protected constructor.
         */
        public static final Creator<ResultEntity> CREATOR = new Creator<ResultEntity>() {
            @Override
            public ResultEntity createFromParcel(Parcel source) {
                return new ResultEntity(source);
            }

            @Override
            public ResultEntity[] newArray(int size) {
                // Returns an array whose slots are all null.
                return new ResultEntity[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flag first, then the list, and the Parcel constructor reads them in that
        // order. writeList stores a size and then each element tagged with its class, so each
        // ResultEntity goes through its own writeToParcel.
        dest.writeInt(this.ISResultHasData);
        dest.writeList(this.result);
    }

    public NearestSalonsModel() {
    }

    protected NearestSalonsModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        // A new ArrayList is needed before readList, because readList adds into the list it is
        // given instead of returning one; passing null would fail.
        this.result = new ArrayList<ResultEntity>();
        // The ResultEntity class loader lets the Parcel resolve the element class named in the
        // data and reach its CREATOR.
        in.readList(this.result, ResultEntity.class.getClassLoader());
    }

    /**
     * Public static CREATOR lets Android rebuild a NearestSalonsModel from a Parcel, or from a
     * Bundle holding one; it delegates to the protected constructor above.
     */
    public static final Creator<NearestSalonsModel> CREATOR = new Creator<NearestSalonsModel>() {
        @Override
        public NearestSalonsModel createFromParcel(Parcel source) {
            return new NearestSalonsModel(source);
        }

        @Override
        public NearestSalonsModel[] newArray(int size) {
            return new NearestSalonsModel[size];
        }
    };



}
