/*
 * Holds a salon search response: a result flag plus a list of salons. Gson fills it from JSON,
 * taking the list from the "result" key, and Android passes it between components as a Parcel.
 * SalonsModel writes its flag and then the list. Each Salon element writes itself field by field
 * and nests one SalonService through writeParcelable. Every writeToParcel is paired with a Parcel
 * constructor that must read the same types in the same order, and each CREATOR hands that
 * constructor to Android when the object is rebuilt.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SalonsModel implements Parcelable {

    private int ISResultHasData;
    /**
     * Gson fills this from the JSON key "result". For a List field, Gson's default creates an
     * ArrayList, which getSalonsList depends on.
     */
    @SerializedName("result")
    private List<Salon> SalonsList;

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public void setSalonsList(List<Salon> SalonsList) {
        this.SalonsList = SalonsList;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    /**
     * Returns the stored list itself through a cast rather than a copy, so changes made by the
     * caller show here. The cast needs the list to be an ArrayList. Gson's default and the Parcel
     * constructor both give one, but a LinkedList passed to setSalonsList makes this throw
     * ClassCastException. A null list comes back as null.
     */
    public ArrayList<Salon> getSalonsList() {
        return (ArrayList<Salon>) SalonsList;
    }

    public static class Salon implements Parcelable {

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
        private double Longitude;
        private double Latitude;
        private String Brief_AR;
        private String Brief_EN;
        private boolean Provide_home_service;
        private String Delegate_ID;
        private String Salon_Address;
        /**
         * A single nested service object, written with writeParcelable so that it may be null.
         * Salon_Services below it is a separate plain string.
         */
        private SalonService Salon_Service;
        private String Salon_Services;
        private String Salons_WorkDays;
        private String Salon_Comments;
        private String Salon_Images;
        private String Salon_Banners;
        private int Rating;
        private String SalonDefulteImage;
        private String SalonDefulte_Image;
        /**
         * Three separate distance ints are stored and written independently; nothing in this class
         * derives one from another.
         */
        private int Distance_kilometers;
        private int Distance_Meters;
        private int Distancekilometer;
        private int language;
        private int Price;

        public void setPrice(int price) {
            Price = price;
        }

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

        public void setSalon_Service(SalonService Salon_Service) {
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

        public int getPrice() {
            return Price;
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

        public SalonService getSalon_Service() {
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
         * One service offered by a salon. Its only constructor is the protected Parcel
         * constructor, so code in other packages gets instances through CREATOR rather than new.
         */
        public static class SalonService implements Parcelable {

            private int Salon_ServiceID;
            private int Salon_ID;
            private int ServiceID;
            private int Catalog_ID;
            private int Number_Of_Employee;
            private int TimeSlot;
            private int Price;
            private boolean Provide_home_service;
            private String ServiceName;
            private String Catalog_Name;
            private int language;

            /**
             * Reads the fields in exactly the order writeToParcel writes them: seven ints, the
             * boolean as a byte, two strings, then language. A new field must be added at the same
             * position in both methods, or every later read picks up the wrong bytes.
             */
            protected SalonService(Parcel in) {
                Salon_ServiceID = in.readInt();
                Salon_ID = in.readInt();
                ServiceID = in.readInt();
                Catalog_ID = in.readInt();
                Number_Of_Employee = in.readInt();
                TimeSlot = in.readInt();
                Price = in.readInt();
                // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
                Provide_home_service = in.readByte() != 0;
                ServiceName = in.readString();
                Catalog_Name = in.readString();
                language = in.readInt();
            }

            public void setSalon_ServiceID(int Salon_ServiceID) {
                this.Salon_ServiceID = Salon_ServiceID;
            }

            public void setSalon_ID(int Salon_ID) {
                this.Salon_ID = Salon_ID;
            }

            public void setServiceID(int ServiceID) {
                this.ServiceID = ServiceID;
            }

            public void setCatalog_ID(int Catalog_ID) {
                this.Catalog_ID = Catalog_ID;
            }

            public void setNumber_Of_Employee(int Number_Of_Employee) {
                this.Number_Of_Employee = Number_Of_Employee;
            }

            public void setTimeSlot(int TimeSlot) {
                this.TimeSlot = TimeSlot;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public void setProvide_home_service(boolean Provide_home_service) {
                this.Provide_home_service = Provide_home_service;
            }

            public void setServiceName(String ServiceName) {
                this.ServiceName = ServiceName;
            }

            public void setCatalog_Name(String Catalog_Name) {
                this.Catalog_Name = Catalog_Name;
            }

            public void setLanguage(int language) {
                this.language = language;
            }

            public int getSalon_ServiceID() {
                return Salon_ServiceID;
            }

            public int getSalon_ID() {
                return Salon_ID;
            }

            public int getServiceID() {
                return ServiceID;
            }

            public int getCatalog_ID() {
                return Catalog_ID;
            }

            public int getNumber_Of_Employee() {
                return Number_Of_Employee;
            }

            public int getTimeSlot() {
                return TimeSlot;
            }

            public int getPrice() {
                return Price;
            }

            public boolean getProvide_home_service() {
                return Provide_home_service;
            }

            public String getServiceName() {
                return ServiceName;
            }

            public String getCatalog_Name() {
                return Catalog_Name;
            }

            public int getLanguage() {
                return language;
            }

            /**
             * Used by readParcelable in Salon's Parcel constructor to rebuild the nested service.
             * createFromParcel delegates to the Parcel constructor, and newArray returns an array
             * of nulls of the requested length.
             */
            public static final Creator<SalonService> CREATOR = new Creator<SalonService>() {
                @Override
                public SalonService createFromParcel(Parcel in) {
                    return new SalonService(in);
                }

                @Override
                public SalonService[] newArray(int size) {
                    return new SalonService[size];
                }
            };

            /**
             * Returning 0 declares that the parcel carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The flags argument is ignored. The layout written here is the contract that the
             * Parcel constructor reads back.
             */
            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeInt(Salon_ServiceID);
                parcel.writeInt(Salon_ID);
                parcel.writeInt(ServiceID);
                parcel.writeInt(Catalog_ID);
                parcel.writeInt(Number_Of_Employee);
                parcel.writeInt(TimeSlot);
                parcel.writeInt(Price);
                parcel.writeByte((byte) (Provide_home_service ? 1 : 0));
                parcel.writeString(ServiceName);
                parcel.writeString(Catalog_Name);
                parcel.writeInt(language);
            }
        }

        /**
         * Lets Android rebuild a Salon from a Parcel, for example when readList in SalonsModel
         * reaches a Salon entry, by calling the protected Parcel constructor.
         */
        public static final Creator<Salon> CREATOR = new Creator<Salon>() {
            @Override
            public Salon createFromParcel(Parcel in) {
                return new Salon(in);
            }

            @Override
            public Salon[] newArray(int size) {
                return new Salon[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 36 values whose order must match the Parcel constructor below exactly. Price and
         * language come last, which differs from their declaration order. Only the agreement with
         * the constructor's read order matters.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(Salon_ID);
            parcel.writeString(User_ID);
            parcel.writeString(OwnerFullName);
            parcel.writeString(Salon_Name_AR);
            parcel.writeString(Salon_Name_EN);
            parcel.writeInt(City_ID);
            parcel.writeString(City);
            parcel.writeInt(Region_ID);
            parcel.writeString(Region);
            parcel.writeString(District_AR);
            parcel.writeString(District_EN);
            parcel.writeString(Street_AR);
            parcel.writeString(Street_EN);
            parcel.writeString(Phone_number);
            parcel.writeString(OwnerPhoneNumber);
            // Coordinates are written as doubles, so they survive the round trip at full
            // precision.
            parcel.writeDouble(Longitude);
            parcel.writeDouble(Latitude);
            parcel.writeString(Brief_AR);
            parcel.writeString(Brief_EN);
            // The boolean is written as the byte 1 for true or 0 for false; the constructor reads
            // any nonzero byte back as true.
            parcel.writeByte((byte) (Provide_home_service ? 1 : 0));
            parcel.writeString(Delegate_ID);
            parcel.writeString(Salon_Address);
            // A null Salon_Service is written as a null marker and read back as null, so the
            // nested object stays optional across parcelling.
            parcel.writeParcelable(Salon_Service, i);
            parcel.writeString(Salon_Services);
            parcel.writeString(Salons_WorkDays);
            parcel.writeString(Salon_Comments);
            parcel.writeString(Salon_Images);
            parcel.writeString(Salon_Banners);
            parcel.writeInt(Rating);
            parcel.writeString(SalonDefulteImage);
            parcel.writeString(SalonDefulte_Image);
            parcel.writeInt(Distance_kilometers);
            parcel.writeInt(Distance_Meters);
            parcel.writeInt(Distancekilometer);
            parcel.writeInt(Price);
            parcel.writeInt(language);
        }

        /**
         * Mirrors writeToParcel. Each read takes the next value of the matching type, so
         * reordering either method shifts every later field, for example a string read where an
         * int was written.
         */
        protected Salon(Parcel in) {
            Salon_ID = in.readInt();
            User_ID = in.readString();
            OwnerFullName = in.readString();
            Salon_Name_AR = in.readString();
            Salon_Name_EN = in.readString();
            City_ID = in.readInt();
            City = in.readString();
            Region_ID = in.readInt();
            Region = in.readString();
            District_AR = in.readString();
            District_EN = in.readString();
            Street_AR = in.readString();
            Street_EN = in.readString();
            Phone_number = in.readString();
            OwnerPhoneNumber = in.readString();
            Longitude = in.readDouble();
            Latitude = in.readDouble();
            Brief_AR = in.readString();
            Brief_EN = in.readString();
            Provide_home_service = in.readByte() != 0;
            Delegate_ID = in.readString();
            Salon_Address = in.readString();
            // The SalonService class loader lets the Parcel resolve the class named in the stream
            // when rebuilding the nested object.
            Salon_Service = in.readParcelable(SalonService.class.getClassLoader());
            Salon_Services = in.readString();
            Salons_WorkDays = in.readString();
            Salon_Comments = in.readString();
            Salon_Images = in.readString();
            Salon_Banners = in.readString();
            Rating = in.readInt();
            SalonDefulteImage = in.readString();
            SalonDefulte_Image = in.readString();
            Distance_kilometers = in.readInt();
            Distance_Meters = in.readInt();
            Distancekilometer = in.readInt();
            Price = in.readInt();
            language = in.readInt();
        }

        /**
         * Used by Gson and by callers that fill a Salon through its setters. Every field starts at
         * its Java default of 0, false or null.
         */
        public Salon() {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the flag first, then the list. writeList records each Salon with its class name, so
     * readList can rebuild it through Salon.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ISResultHasData);
        parcel.writeList(SalonsList);
    }

    public SalonsModel() {
    }

    /**
     * Reads the flag and the list back in the order writeToParcel wrote them. The list is always a
     * new ArrayList filled by readList, so after unparcelling it is never null and the cast in
     * getSalonsList holds.
     */
    protected SalonsModel(Parcel in) {
        ISResultHasData = in.readInt();
        SalonsList = new ArrayList<>();
        in.readList(SalonsList, Salon.class.getClassLoader());
    }

    /**
     * Lets Android rebuild a SalonsModel from a Parcel by calling the protected constructor;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<SalonsModel> CREATOR = new Creator<SalonsModel>() {
        @Override
        public SalonsModel createFromParcel(Parcel in) {
            return new SalonsModel(in);
        }

        @Override
        public SalonsModel[] newArray(int size) {
            return new SalonsModel[size];
        }
    };
}
