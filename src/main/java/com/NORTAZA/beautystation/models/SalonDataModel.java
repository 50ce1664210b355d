/*
 * Holds the data for one salon and moves it between Android components by flattening it into a
 * Parcel and rebuilding it. SalonDataModel wraps one ResultEntity and an int. ResultEntity holds
 * the salon's scalar details plus five lists whose elements are the nested classes for services,
 * work days, comments, images and banners. Each class writes its fields in writeToParcel and reads
 * them back in a Parcel constructor in the same order, and its static CREATOR calls that
 * constructor, so unparcelling runs top-down from the wrapper to the result to each list element.
 * Setters and getters store and return fields as given, with no validation.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper whose whole state is the nested result and one int, and both travel through
 * the Parcel.
 */
public class SalonDataModel implements Parcelable {

    /**
     * May be null: writeParcelable records a null and readParcelable returns null for it, so an
     * unset result comes back as null after a round trip.
     */
    private ResultEntity result;
    /**
     * Stored and parcelled as a raw int; this class gives no meaning to particular values, and a
     * default-constructed instance holds 0.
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

    /**
     * Returns 0 because no field is a file descriptor, so no special marshalling flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes result first and the int second; the Parcel constructor must read in that same order,
     * or the int would be taken from the middle of the result's bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags on gives the nested entity the same write context; writeParcelable also
        // stores the class name so the reader can find the matching CREATOR.
        dest.writeParcelable(this.result, flags);
        dest.writeInt(this.ISResultHasData);
    }

    /**
     * Empty instance for code that fills it through the setters; result stays null and the int 0
     * until set.
     */
    public SalonDataModel() {
    }

    /**
     * Called by CREATOR to rebuild an instance from a Parcel positioned at data that writeToParcel
     * produced.
     */
    protected SalonDataModel(Parcel in) {
        // The ResultEntity class loader lets the stored class name be resolved; the object itself
        // is built by ResultEntity.CREATOR.
        this.result = in.readParcelable(ResultEntity.class.getClassLoader());
        this.ISResultHasData = in.readInt();
    }

    /**
     * Parcelable needs a public static field named CREATOR, which Android looks up by name to
     * unparcel this type; newArray supplies typed arrays for array reads.
     */
    public static final Parcelable.Creator<SalonDataModel> CREATOR = new Parcelable.Creator<SalonDataModel>() {
        @Override
        public SalonDataModel createFromParcel(Parcel source) {
            return new SalonDataModel(source);
        }

        @Override
        public SalonDataModel[] newArray(int size) {
            return new SalonDataModel[size];
        }
    };

    /**
     * Salon record with scalar details and five lists of nested entities. Strings and lists start
     * as null, and the ints, doubles and boolean start at 0, 0.0 and false.
     */
    public static class ResultEntity  implements Parcelable{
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
         * Coordinates are doubles and go through writeDouble and readDouble, so the round trip
         * returns the same values.
         */
        private double Longitude;
        private double Latitude;
        private String Brief_AR;
        private String Brief_EN;
        private boolean Provide_home_service;
        private String Delegate_ID;
        private String Salon_Address;
        private String Salon_Service;
        private int Rating;
        /**
         * SalonDefulteImage and SalonDefulte_Image are two separate fields with their own
         * accessors and parcel slots; setting one leaves the other unchanged.
         */
        private String SalonDefulteImage;
        private String SalonDefulte_Image;
        /**
         * Three separate distance ints, each stored and parcelled on its own; nothing here
         * converts one into another.
         */
        private int Distance_kilometers;
        private int Distance_Meters;
        private int Distancekilometer;
        /**
         * Parcelled as a plain int like the ids; this class does not map it to a locale.
         */
        private int language;
        /**
         * Each list is parcelled element by element with writeList; after unparcelling, each one
         * is a new ArrayList made by the Parcel constructor.
         */
        private List<SalonServicesEntity> Salon_Services;
        private List<SalonsWorkDaysEntity> Salons_WorkDays;
        private List<SalonCommentsEntity> Salon_Comments;
        private List<SalonImagesEntity> Salon_Images;
        private List<SalonBannersEntity> Salon_Banners;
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
        /**
         * Stores the caller's list reference, not a copy, so later changes the caller makes to
         * that list show through getSalon_Services.
         */
        public void setSalon_Services(List<SalonServicesEntity> Salon_Services) {
            this.Salon_Services = Salon_Services;
        }
        public void setSalons_WorkDays(List<SalonsWorkDaysEntity> Salons_WorkDays) {
            this.Salons_WorkDays = Salons_WorkDays;
        }
        public void setSalon_Comments(List<SalonCommentsEntity> Salon_Comments) {
            this.Salon_Comments = Salon_Comments;
        }
        public void setSalon_Images(List<SalonImagesEntity> Salon_Images) {
            this.Salon_Images = Salon_Images;
        }
        public void setSalon_Banners(List<SalonBannersEntity> Salon_Banners) {
            this.Salon_Banners = Salon_Banners;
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
         * Returns the stored list itself. It is null on a new instance until set, but never null
         * after unparcelling, because the Parcel constructor assigns a new ArrayList to every list
         * field.
         */
        public List<SalonServicesEntity> getSalon_Services() {
            return Salon_Services;
        }
        public List<SalonsWorkDaysEntity> getSalons_WorkDays() {
            return Salons_WorkDays;
        }
        public List<SalonCommentsEntity> getSalon_Comments() {
            return Salon_Comments;
        }
        public List<SalonImagesEntity> getSalon_Images() {
            return Salon_Images;
        }
        public List<SalonBannersEntity> getSalon_Banners() {
            return Salon_Banners;
        }

        /**
         * No field here is a file descriptor, so the result is 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is the wire format: scalars in declaration order, the boolean as a byte,
         * then the five lists. A field added, removed or moved here must change at the same
         * position in ResultEntity(Parcel); otherwise every later read shifts and values land in
         * the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Salon_ID);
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
            // The boolean is stored as a byte, 1 for true and 0 for false, which the reader turns
            // back with a nonzero test.
            dest.writeByte(this.Provide_home_service ? (byte) 1 : (byte) 0);
            dest.writeString(this.Delegate_ID);
            dest.writeString(this.Salon_Address);
            dest.writeString(this.Salon_Service);
            dest.writeInt(this.Rating);
            dest.writeString(this.SalonDefulteImage);
            dest.writeString(this.SalonDefulte_Image);
            dest.writeInt(this.Distance_kilometers);
            dest.writeInt(this.Distance_Meters);
            dest.writeInt(this.Distancekilometer);
            dest.writeInt(this.language);
            // writeList writes the size and then each element with its class name; a null list is
            // written as size -1 with no elements.
            dest.writeList(this.Salon_Services);
            dest.writeList(this.Salons_WorkDays);
            dest.writeList(this.Salon_Comments);
            dest.writeList(this.Salon_Images);
            dest.writeList(this.Salon_Banners);
        }

        /**
         * Empty record for filling through setters; the five lists stay null until set.
         */
        public ResultEntity() {
        }

        /**
         * Mirrors writeToParcel field for field: the first int read is the Salon_ID written first,
         * and the two doubles come straight after OwnerPhoneNumber, as they were written.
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
            // Any nonzero byte reads as true, so the 1 written for true comes back true and the 0
            // for false comes back false.
            this.Provide_home_service = in.readByte() != 0;
            this.Delegate_ID = in.readString();
            this.Salon_Address = in.readString();
            this.Salon_Service = in.readString();
            this.Rating = in.readInt();
            this.SalonDefulteImage = in.readString();
            this.SalonDefulte_Image = in.readString();
            this.Distance_kilometers = in.readInt();
            this.Distance_Meters = in.readInt();
            this.Distancekilometer = in.readInt();
            this.language = in.readInt();
            // A new list is made before each readList because readList adds into an existing list
            // instead of creating one. When the writer's list was null, the size marker is -1, no
            // elements are read, and the field ends up as an empty list, not null.
            this.Salon_Services = new ArrayList<SalonServicesEntity>();
            // The class loader lets readList resolve the class name stored with each element and
            // rebuild it through that class's CREATOR.
            in.readList(this.Salon_Services, SalonServicesEntity.class.getClassLoader());
            this.Salons_WorkDays = new ArrayList<SalonsWorkDaysEntity>();
            in.readList(this.Salons_WorkDays, SalonsWorkDaysEntity.class.getClassLoader());
            this.Salon_Comments = new ArrayList<SalonCommentsEntity>();
            in.readList(this.Salon_Comments, SalonCommentsEntity.class.getClassLoader());
            this.Salon_Images = new ArrayList<SalonImagesEntity>();
            in.readList(this.Salon_Images, SalonImagesEntity.class.getClassLoader());
            this.Salon_Banners = new ArrayList<SalonBannersEntity>();
            in.readList(this.Salon_Banners, SalonBannersEntity.class.getClassLoader());
        }

        /**
         * Used when SalonDataModel's Parcel constructor calls readParcelable for its result, as
         * well as by any direct unparcelling of this type.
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

        /**
         * One day's entry in the salon schedule: ids, a day name, two pairs of time strings and a
         * list of Times objects. The times stay as the strings given, and nothing here parses or
         * compares them.
         */
        public static class SalonsWorkDaysEntity implements Parcelable{

            /**
             * Parcelled last, after the eight scalar fields; null after the no-argument
             * constructor until setTimes is called.
             */
            private List<Times> times;

            public List<Times> getTimes() {
                return times;
            }

            public void setTimes(List<Times> times) {
                this.times = times;
            }

            /**
             * Static accessor that returns the same CREATOR object declared in this class.
             */
            public static Creator<SalonsWorkDaysEntity> getCREATOR() {
                return CREATOR;
            }

            /**
             * Sets all nine fields in one call; times is stored by reference, so this object
             * shares the caller's list.
             */
            public SalonsWorkDaysEntity(int salon_DayID, int salon_ID, int dayID, String dayName, String start_Work_Time, String end_Work_Time, String startTime, String endTime, List<Times> times) {
                Salon_DayID = salon_DayID;
                Salon_ID = salon_ID;
                DayID = dayID;
                DayName = dayName;
                Start_Work_Time = start_Work_Time;
                End_Work_Time = end_Work_Time;
                StartTime = startTime;
                EndTime = endTime;
                this.times = times;
            }

            /**
             * Declared after the constructor that assigns them, which Java allows because member
             * order does not affect constructors.
             */
            private int Salon_DayID;
            private int Salon_ID;
            private int DayID;
            private String DayName;
            private String Start_Work_Time;
            private String End_Work_Time;
            private String StartTime;
            private String EndTime;
            public void setSalon_DayID(int Salon_DayID) {
                this.Salon_DayID = Salon_DayID;
            }
            public void setSalon_ID(int Salon_ID) {
                this.Salon_ID = Salon_ID;
            }
            public void setDayID(int DayID) {
                this.DayID = DayID;
            }
            public void setDayName(String DayName) {
                this.DayName = DayName;
            }
            public void setStart_Work_Time(String Start_Work_Time) {
                this.Start_Work_Time = Start_Work_Time;
            }
            public void setEnd_Work_Time(String End_Work_Time) {
                this.End_Work_Time = End_Work_Time;
            }
            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }
            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }
            public int getSalon_DayID() {
                return Salon_DayID;
            }
            public int getSalon_ID() {
                return Salon_ID;
            }
            public int getDayID() {
                return DayID;
            }
            public String getDayName() {
                return DayName;
            }
            public String getStart_Work_Time() {
                return Start_Work_Time;
            }
            public String getEnd_Work_Time() {
                return End_Work_Time;
            }
            public String getStartTime() {
                return StartTime;
            }
            public String getEndTime() {
                return EndTime;
            }

            /**
             * No file descriptors among these fields, so 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This order defines the layout that the Parcel constructor reads back; keep the two
             * in step whenever a field changes.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.Salon_DayID);
                dest.writeInt(this.Salon_ID);
                dest.writeInt(this.DayID);
                dest.writeString(this.DayName);
                dest.writeString(this.Start_Work_Time);
                dest.writeString(this.End_Work_Time);
                dest.writeString(this.StartTime);
                dest.writeString(this.EndTime);
                // writeList writes each element through writeValue, so it succeeds only if every
                // element is a type that writeValue can write.
                dest.writeList(this.times);
            }

            /**
             * No-argument constructor; all strings and times stay null until the setters run.
             */
            public SalonsWorkDaysEntity() {
            }

            /**
             * This reads in the order writeToParcel used: three ints, five strings, then the times.
             */
            protected SalonsWorkDaysEntity(Parcel in) {
                this.Salon_DayID = in.readInt();
                this.Salon_ID = in.readInt();
                this.DayID = in.readInt();
                this.DayName = in.readString();
                this.Start_Work_Time = in.readString();
                this.End_Work_Time = in.readString();
                this.StartTime = in.readString();
                this.EndTime = in.readString();
                // A new list gives readList a target; a null times on the writing side comes back
                // here as an empty list.
                this.times = new ArrayList<Times>();
                in.readList(this.times, Times.class.getClassLoader());
            }

            /**
             * Used when a ResultEntity's Salons_WorkDays list is read, since each element's class
             * name leads to this CREATOR.
             */
            public static final Creator<SalonsWorkDaysEntity> CREATOR = new Creator<SalonsWorkDaysEntity>() {
                @Override
                public SalonsWorkDaysEntity createFromParcel(Parcel source) {
                    return new SalonsWorkDaysEntity(source);
                }

                @Override
                public SalonsWorkDaysEntity[] newArray(int size) {
                    return new SalonsWorkDaysEntity[size];
                }
            };
        }

        /**
         * One service a salon offers, with price, time slot and staff count. ServiceNameEN is
         * declared next to ServiceName but is parcelled last, after language.
         */
        public static class SalonServicesEntity implements Parcelable {

            /**
             * Reads the same field as getProvide_home_service, so both accessors always agree.
             */
            public boolean isProvide_home_service() {
                return Provide_home_service;
            }

            public String getServiceNameEN() {
                return ServiceNameEN;
            }

            public void setServiceNameEN(String serviceNameEN) {
                ServiceNameEN = serviceNameEN;
            }

            /**
             * Static accessor that returns the same CREATOR object declared in this class.
             */
            public static Creator<SalonServicesEntity> getCREATOR() {
                return CREATOR;
            }

            private int Salon_ServiceID;
            private int Salon_ID;
            private int ServiceID;
            private int Catalog_ID;
            private int Number_Of_Employee;
            private int TimeSlot;
            /**
             * Price is a double passed through the Parcel unchanged; no rounding or currency
             * handling happens here.
             */
            private double Price;
            private boolean Provide_home_service;
            private String ServiceName;
            private String ServiceNameEN;
            private String Catalog_Name;
            private int language;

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
            public void setPrice(double Price) {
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
            public double getPrice() {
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
             * No file descriptors among these fields, so 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The layout is six ints, Price, the boolean byte, ServiceName, Catalog_Name, language
             * and then ServiceNameEN. For example, the reader's twelfth read is ServiceNameEN; if
             * that read moved up beside ServiceName, it would take the Catalog_Name string and the
             * reads after it would be misaligned.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.Salon_ServiceID);
                dest.writeInt(this.Salon_ID);
                dest.writeInt(this.ServiceID);
                dest.writeInt(this.Catalog_ID);
                dest.writeInt(this.Number_Of_Employee);
                dest.writeInt(this.TimeSlot);
                dest.writeDouble(this.Price);
                // true is written as 1 and false as 0, read back with a nonzero test.
                dest.writeByte(this.Provide_home_service ? (byte) 1 : (byte) 0);
                dest.writeString(this.ServiceName);
                dest.writeString(this.Catalog_Name);
                dest.writeInt(this.language);
                // Written after language, so the reader must take it as its final read.
                dest.writeString(this.ServiceNameEN);
            }

            /**
             * Empty service for filling through setters; all strings stay null until set.
             */
            public SalonServicesEntity() {
            }

            /**
             * Reads the twelve values in the order writeToParcel wrote them, with ServiceNameEN
             * read last to match.
             */
            protected SalonServicesEntity(Parcel in) {
                this.Salon_ServiceID = in.readInt();
                this.Salon_ID = in.readInt();
                this.ServiceID = in.readInt();
                this.Catalog_ID = in.readInt();
                this.Number_Of_Employee = in.readInt();
                this.TimeSlot = in.readInt();
                this.Price = in.readDouble();
                this.Provide_home_service = in.readByte() != 0;
                this.ServiceName = in.readString();
                this.Catalog_Name = in.readString();
                this.language = in.readInt();
                this.ServiceNameEN = in.readString();
            }

            /**
             * Used when a ResultEntity's Salon_Services list is read, since each element's class
             * name leads to this CREATOR.
             */
            public static final Parcelable.Creator<SalonServicesEntity> CREATOR = new Parcelable.Creator<SalonServicesEntity>() {
                @Override
                public SalonServicesEntity createFromParcel(Parcel source) {
                    return new SalonServicesEntity(source);
                }

                @Override
                public SalonServicesEntity[] newArray(int size) {
                    return new SalonServicesEntity[size];
                }
            };
        }

        /**
         * One comment on a salon: the comment and salon ids, the commenter's id and name, and the
         * text.
         */
        public static class SalonCommentsEntity implements Parcelable {
            private int CommentID;
            private int Salon_ID;
            private String User_ID;
            private String UserName;
            private String Comment;
            public void setCommentID(int CommentID) {
                this.CommentID = CommentID;
            }
            public void setSalon_ID(int Salon_ID) {
                this.Salon_ID = Salon_ID;
            }
            public void setUser_ID(String User_ID) {
                this.User_ID = User_ID;
            }
            public void setUserName(String UserName) {
                this.UserName = UserName;
            }
            public void setComment(String Comment) {
                this.Comment = Comment;
            }
            public int getCommentID() {
                return CommentID;
            }
            public int getSalon_ID() {
                return Salon_ID;
            }
            public String getUser_ID() {
                return User_ID;
            }
            public String getUserName() {
                return UserName;
            }
            public String getComment() {
                return Comment;
            }

            /**
             * No file descriptors among these fields, so 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Two ints followed by three strings; any of the strings may be null, since
             * writeString records a null and readString returns it as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.CommentID);
                dest.writeInt(this.Salon_ID);
                dest.writeString(this.User_ID);
                dest.writeString(this.UserName);
                dest.writeString(this.Comment);
            }

            /**
             * Empty comment for filling through setters.
             */
            public SalonCommentsEntity() {
            }

            /**
             * Reads the two ints and then the three strings, in the same order writeToParcel wrote
             * them.
             */
            protected SalonCommentsEntity(Parcel in) {
                this.CommentID = in.readInt();
                this.Salon_ID = in.readInt();
                this.User_ID = in.readString();
                this.UserName = in.readString();
                this.Comment = in.readString();
            }

            /**
             * Used when a ResultEntity's Salon_Comments list is read.
             */
            public static final Parcelable.Creator<SalonCommentsEntity> CREATOR = new Parcelable.Creator<SalonCommentsEntity>() {
                @Override
                public SalonCommentsEntity createFromParcel(Parcel source) {
                    return new SalonCommentsEntity(source);
                }

                @Override
                public SalonCommentsEntity[] newArray(int size) {
                    return new SalonCommentsEntity[size];
                }
            };
        }

        /**
         * Salon image entry with the same fields and parcel layout as SalonBannersEntity. They are
         * separate classes, and the class name written with each list element decides which one is
         * rebuilt.
         */
        public static class SalonImagesEntity implements Parcelable{
            private int Image_Banner_ID;
            private int Salon_ID;
            private String Image;
            private String Text_AR;
            private String Text_EN;
            /**
             * Boolean parcelled as a byte between Text_EN and SalonImage; this class attaches no
             * meaning to its two values.
             */
            private boolean Type;
            private String SalonImage;
            public void setImage_Banner_ID(int Image_Banner_ID) {
                this.Image_Banner_ID = Image_Banner_ID;
            }
            public void setSalon_ID(int Salon_ID) {
                this.Salon_ID = Salon_ID;
            }
            public void setImage(String Image) {
                this.Image = Image;
            }
            public void setText_AR(String Text_AR) {
                this.Text_AR = Text_AR;
            }
            public void setText_EN(String Text_EN) {
                this.Text_EN = Text_EN;
            }
            public void setType(boolean Type) {
                this.Type = Type;
            }
            public void setSalonImage(String SalonImage) {
                this.SalonImage = SalonImage;
            }
            public int getImage_Banner_ID() {
                return Image_Banner_ID;
            }
            public int getSalon_ID() {
                return Salon_ID;
            }
            public String getImage() {
                return Image;
            }
            public String getText_AR() {
                return Text_AR;
            }
            public String getText_EN() {
                return Text_EN;
            }
            public boolean getType() {
                return Type;
            }
            public String getSalonImage() {
                return SalonImage;
            }

            /**
             * No file descriptors among these fields, so 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Layout: two ints, three strings, the Type byte, then SalonImage; the Parcel
             * constructor reads these seven values in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.Image_Banner_ID);
                dest.writeInt(this.Salon_ID);
                dest.writeString(this.Image);
                dest.writeString(this.Text_AR);
                dest.writeString(this.Text_EN);
                // true is written as 1 and false as 0.
                dest.writeByte(this.Type ? (byte) 1 : (byte) 0);
                dest.writeString(this.SalonImage);
            }

            /**
             * Empty image entry for filling through setters.
             */
            public SalonImagesEntity() {
            }

            /**
             * Must stay in step with writeToParcel; a read added or skipped here shifts every
             * value after it.
             */
            protected SalonImagesEntity(Parcel in) {
                this.Image_Banner_ID = in.readInt();
                this.Salon_ID = in.readInt();
                this.Image = in.readString();
                this.Text_AR = in.readString();
                this.Text_EN = in.readString();
                // Any nonzero byte becomes true.
                this.Type = in.readByte() != 0;
                this.SalonImage = in.readString();
            }

            /**
             * Used when a ResultEntity's Salon_Images list is read.
             */
            public static final Parcelable.Creator<SalonImagesEntity> CREATOR = new Parcelable.Creator<SalonImagesEntity>() {
                @Override
                public SalonImagesEntity createFromParcel(Parcel source) {
                    return new SalonImagesEntity(source);
                }

                @Override
                public SalonImagesEntity[] newArray(int size) {
                    return new SalonImagesEntity[size];
                }
            };
        }

        /**
         * Banner entry laid out field for field like SalonImagesEntity, but parcelled under its
         * own class name, so banners come back as this type.
         */
        public static class SalonBannersEntity implements Parcelable{
            private int Image_Banner_ID;
            private int Salon_ID;
            private String Image;
            private String Text_AR;
            private String Text_EN;
            /**
             * Boolean parcelled as a byte between Text_EN and SalonImage; this class attaches no
             * meaning to its two values.
             */
            private boolean Type;
            private String SalonImage;
            public void setImage_Banner_ID(int Image_Banner_ID) {
                this.Image_Banner_ID = Image_Banner_ID;
            }
            public void setSalon_ID(int Salon_ID) {
                this.Salon_ID = Salon_ID;
            }
            public void setImage(String Image) {
                this.Image = Image;
            }
            public void setText_AR(String Text_AR) {
                this.Text_AR = Text_AR;
            }
            public void setText_EN(String Text_EN) {
                this.Text_EN = Text_EN;
            }
            public void setType(boolean Type) {
                this.Type = Type;
            }
            public void setSalonImage(String SalonImage) {
                this.SalonImage = SalonImage;
            }
            public int getImage_Banner_ID() {
                return Image_Banner_ID;
            }
            public int getSalon_ID() {
                return Salon_ID;
            }
            public String getImage() {
                return Image;
            }
            public String getText_AR() {
                return Text_AR;
            }
            public String getText_EN() {
                return Text_EN;
            }
            public boolean getType() {
                return Type;
            }
            public String getSalonImage() {
                return SalonImage;
            }

            /**
             * No file descriptors among these fields, so 0.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Same seven-value layout as SalonImagesEntity: two ints, three strings, the Type byte
             * and SalonImage.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.Image_Banner_ID);
                dest.writeInt(this.Salon_ID);
                dest.writeString(this.Image);
                dest.writeString(this.Text_AR);
                dest.writeString(this.Text_EN);
                dest.writeByte(this.Type ? (byte) 1 : (byte) 0);
                dest.writeString(this.SalonImage);
            }

            /**
             * Empty banner entry for filling through setters.
             */
            public SalonBannersEntity() {
            }

            /**
             * Reads the seven values in write order; Type is true for any nonzero byte.
             */
            protected SalonBannersEntity(Parcel in) {
                this.Image_Banner_ID = in.readInt();
                this.Salon_ID = in.readInt();
                this.Image = in.readString();
                this.Text_AR = in.readString();
                this.Text_EN = in.readString();
                this.Type = in.readByte() != 0;
                this.SalonImage = in.readString();
            }

            /**
             * Used when a ResultEntity's Salon_Banners list is read, since the class name stored
             * with each element leads here.
             */
            public static final Parcelable.Creator<SalonBannersEntity> CREATOR = new Parcelable.Creator<SalonBannersEntity>() {
                @Override
                public SalonBannersEntity createFromParcel(Parcel source) {
                    return new SalonBannersEntity(source);
                }

                @Override
                public SalonBannersEntity[] newArray(int size) {
                    return new SalonBannersEntity[size];
                }
            };
        }
    }
}
