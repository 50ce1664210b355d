/*
 * Holds a salon search response: an int field and a list of salon records, each record holding
 * names, address parts, contact numbers, coordinates, rating, distances and several text fields.
 * Both the outer model and the nested record implement Parcelable, so instances can be flattened
 * into an Android Parcel and rebuilt from it. Writing goes from outer to inner: the outer
 * writeToParcel writes the int and then the list, and the list writer calls each record's own
 * writeToParcel. Reading mirrors this through each CREATOR and Parcel constructor. Values are
 * stored and returned as they are, with no checks and no copies, so each class's write and read
 * sequences must stay in the same order with the same types.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchSalonsModel2  implements Parcelable{

    /**
     * A plain int that goes into and out of the parcel unchanged; nothing in this class reads or
     * checks its value.
     */
    private int ISResultHasData;
    /**
     * After a round trip through a parcel this is always a new ArrayList built by the Parcel
     * constructor, never the list that was originally set.
     */
    private List<ResultEntity> result;

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through
     * getResult and are included by the next writeToParcel.
     */
    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    /**
     * Returns the live list, which is null on an instance made with the no-argument constructor
     * until setResult is called.
     */
    public List<ResultEntity> getResult() {
        return result;
    }




    /**
     * The flag is written before the list, and the Parcel constructor reads them in that order.
     * writeList writes the element count and then each element as a tagged value, which for a
     * ResultEntity is its class name followed by its own writeToParcel output. A null list is
     * written as a count of -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ISResultHasData);
        dest.writeList(this.result);
    }

    /**
     * Fields stay at their defaults, 0 and null, until the setters run.
     */
    public SearchSalonsModel2() {
    }

    protected SearchSalonsModel2(Parcel in) {
        this.ISResultHasData = in.readInt();
        // The list is created before readList because readList only appends to an existing list. A
        // parcel holding a null list, which has a count of -1, therefore yields an empty list here
        // rather than null.
        this.result = new ArrayList<ResultEntity>();
        // The ResultEntity class loader lets readList resolve the class name stored with each
        // element to ResultEntity.CREATOR.
        in.readList(this.result, ResultEntity.class.getClassLoader());
    }

    /**
     * Android looks up this public static final field by the name CREATOR when unparceling.
     * Renaming it or removing it stops SearchSalonsModel2 values from being read back.
     */
    public static final Creator<SearchSalonsModel2> CREATOR = new Creator<SearchSalonsModel2>() {
        @Override
        public SearchSalonsModel2 createFromParcel(Parcel source) {
            return new SearchSalonsModel2(source);
        }

        @Override
        public SearchSalonsModel2[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SearchSalonsModel2[size];
        }
    };

    /**
     * 0 means the flattened form holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One salon record of the search result. Its parcel form is a flat run of 35 values, written
     * and read in the same order as the fields are declared below.
     */
    public static class ResultEntity implements Parcelable {

        private int Salon_ID;
        private String User_ID;
        private String OwnerFullName;
        private String Salon_Name_AR;
        private String Salon_Name_EN;
        private int City_ID;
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
         * Longitude and Latitude go through writeDouble and readDouble, so they keep full double
         * precision across the parcel.
         */
        private double Longitude;
        private double Latitude;
        private String Brief_AR;
        private String Brief_EN;
        /**
         * Stored in the parcel as one byte rather than as a boolean.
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
         * SalonDefulteImage and SalonDefulte_Image are separate fields, each with its own slot in
         * the parcel. Each must keep its own position in both the write sequence and the read
         * sequence.
         */
        private String SalonDefulteImage;
        private String SalonDefulte_Image;
        /**
         * These three int distance fields are independent. No code here converts between them or
         * keeps them in step, so each is parcelled and returned exactly as set.
         */
        private int Distance_kilometers;
        private int Distance_Meters;
        private int Distancekilometer;

        /**
         * The last value written and read. Nothing in this class uses it to choose between the _AR
         * and _EN fields.
         */
        private int language;

        public void setSalon_ID(int Salon_ID) {
            this.Salon_ID = Salon_ID;
        }

        public void setUser_ID(String User_ID) {
            this.User_ID = User_ID;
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

        public void setCity_ID(int City_ID) {
            this.City_ID = City_ID;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public void setRegion_ID(int Region_ID) {
            this.Region_ID = Region_ID;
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

        public void setRating(int Rating) {
            this.Rating = Rating;
        }

        public void setSalonDefulteImage(String SalonDefulteImage) {
            this.SalonDefulteImage = SalonDefulteImage;
        }

        public void setSalonDefulte_Image(String SalonDefulte_Image) {
            this.SalonDefulte_Image = SalonDefulte_Image;
        }

        public void setDistance_kilometers(int Distance_kilometers) {
            this.Distance_kilometers = Distance_kilometers;
        }

        public void setDistance_Meters(int Distance_Meters) {
            this.Distance_Meters = Distance_Meters;
        }

        public void setDistancekilometer(int Distancekilometer) {
            this.Distancekilometer = Distancekilometer;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public int getSalon_ID() {
            return Salon_ID;
        }

        public String getUser_ID() {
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

        public int getCity_ID() {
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

        public int getDistance_kilometers() {
            return Distance_kilometers;
        }

        public int getDistance_Meters() {
            return Distance_Meters;
        }

        public int getDistancekilometer() {
            return Distancekilometer;
        }

        public int getLanguage() {
            return language;
        }

        /**
         * Returns 0 because every field is a primitive or a String.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel stores no field names, only values in sequence. Each write here must therefore
         * match the read at the same position in the Parcel constructor. Swapping two writes, or
         * writing an int where a String is read, misreads every field after that point.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Salon_ID);
            // writeString accepts null and readString returns null for it, so String fields that
            // were never set come back as null.
            dest.writeString(this.User_ID);
            dest.writeString(this.OwnerFullName);
            dest.writeString(this.Salon_Name_AR);
            dest.writeString(this.Salon_Name_EN);
            dest.writeInt(this.City_ID);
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
            // true is written as 1 and false as 0.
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
            dest.writeInt(this.Distance_kilometers);
            dest.writeInt(this.Distance_Meters);
            dest.writeInt(this.Distancekilometer);
            // Any new field added after language must also be read after language in the
            // constructor.
            dest.writeInt(this.language);
        }

        public ResultEntity() {
        }

        /**
         * Assumes the parcel is positioned at the start of a ResultEntity written by
         * writeToParcel, and reads the 35 values in that same order.
         */
        protected ResultEntity(Parcel in) {
            this.Salon_ID = in.readInt();
            this.User_ID = in.readString();
            this.OwnerFullName = in.readString();
            this.Salon_Name_AR = in.readString();
            this.Salon_Name_EN = in.readString();
            this.City_ID = in.readInt();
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
            // Any nonzero byte becomes true, so the 1 written for true reads back as true and 0
            // reads back as false.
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
            this.Distance_kilometers = in.readInt();
            this.Distance_Meters = in.readInt();
            this.Distancekilometer = in.readInt();
            this.language = in.readInt();
        }

        /**
         * Parcel reaches this through the class loader passed in SearchSalonsModel2(Parcel) to
         * rebuild each list element, so the field must keep this exact name and stay public static
         * final.
         */
        public static final Creator<ResultEntity> CREATOR = new Creator<ResultEntity>() {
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
}
