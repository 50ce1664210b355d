/*
 * Holds a two-level list of cities, each with its regions, together with an int flag, and parcels
 * the whole tree for passing between Android components. The outer object writes the flag and a
 * list of CityEntity. Each CityEntity writes its id, two names, a language int and its list of
 * RegionsEntity. Each RegionsEntity writes two ids, three Strings and a language int. Every Parcel
 * constructor reads its values in the order its writeToParcel wrote them, and nested lists are
 * rebuilt through each element's CREATOR.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GetAllCitiesWithRegionsModel implements Parcelable {
    private int ISResultHasData;
    private List<CityEntity> result;

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public void setResult(List<CityEntity> result) {
        this.result = result;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    public List<CityEntity> getResult() {
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ISResultHasData);
        // writeList stores the count and then each CityEntity with its class name, which in turn
        // writes its own Regions list; a null list is written as count -1.
        dest.writeList(this.result);
    }

    public GetAllCitiesWithRegionsModel() {
    }

    protected GetAllCitiesWithRegionsModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        this.result = new ArrayList<CityEntity>();
        // Resolves CityEntity elements with this model's class loader; a null list comes back as
        // the empty ArrayList just created.
        in.readList(this.result, getClass().getClassLoader());
    }

    public static final Parcelable.Creator<GetAllCitiesWithRegionsModel> CREATOR = new Parcelable.Creator<GetAllCitiesWithRegionsModel>() {
        @Override
        public GetAllCitiesWithRegionsModel createFromParcel(Parcel source) {
            return new GetAllCitiesWithRegionsModel(source);
        }

        @Override
        public GetAllCitiesWithRegionsModel[] newArray(int size) {
            return new GetAllCitiesWithRegionsModel[size];
        }
    };

    //region Embedded Class
    public static class CityEntity implements Parcelable {
        private int City_ID;
        private String City_Name_AR;
        private String City_Name_EN;
        private int language;
        /**
         * Region rows of this city; each RegionsEntity also carries its own City_ID and City_Name,
         * and nothing here checks them against this city's values.
         */
        private List<RegionsEntity> Regions;

        public void setCity_ID(int city_ID) {
            City_ID = city_ID;
        }

        public void setCity_Name_AR(String city_Name_AR) {
            City_Name_AR = city_Name_AR;
        }

        public void setCity_Name_EN(String city_Name_EN) {
            City_Name_EN = city_Name_EN;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setRegions(List<RegionsEntity> Regions) {
            this.Regions = Regions;
        }

        public int getCity_ID() {
            return City_ID;
        }

        public String getCity_Name_AR() {
            return City_Name_AR;
        }

        public String getCity_Name_EN() {
            return City_Name_EN;
        }

        public int getLanguage() {
            return language;
        }

        public List<RegionsEntity> getRegions() {
            return Regions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five values with Regions last as a list; the constructor below reads them in
            // the same order.
            dest.writeInt(this.City_ID);
            dest.writeString(this.City_Name_AR);
            dest.writeString(this.City_Name_EN);
            dest.writeInt(this.language);
            dest.writeList(this.Regions);
        }

        public CityEntity() {
        }

        /**
         * String values written as null are read back as null, while the ints come back exactly as
         * written.
         */
        protected CityEntity(Parcel in) {
            this.City_ID = in.readInt();
            this.City_Name_AR = in.readString();
            this.City_Name_EN = in.readString();
            this.language = in.readInt();
            this.Regions = new ArrayList<RegionsEntity>();
            // A null Regions list was written as count -1, so nothing is appended and this new
            // empty ArrayList is kept.
            in.readList(this.Regions, getClass().getClassLoader());
        }

        /**
         * Found by readList in the outer Parcel constructor for each city in the list.
         */
        public static final Creator<CityEntity> CREATOR = new Creator<CityEntity>() {
            @Override
            public CityEntity createFromParcel(Parcel source) {
                return new CityEntity(source);
            }

            @Override
            public CityEntity[] newArray(int size) {
                return new CityEntity[size];
            }
        };

        public static class RegionsEntity implements Parcelable {
            private int Region_ID;
            private int City_ID;
            private String Region_Name_AR;
            private String Region_Name_EN;
            private String City_Name;
            private int language;

            public void setRegion_ID(int region_ID) {
                Region_ID = region_ID;
            }

            public void setCity_ID(int City_ID) {
                this.City_ID = City_ID;
            }

            public void setRegion_Name_AR(String region_Name_AR) {
                Region_Name_AR = region_Name_AR;
            }

            public void setRegion_Name_EN(String region_Name_EN) {
                Region_Name_EN = region_Name_EN;
            }

            public void setCity_Name(String City_Name) {
                this.City_Name = City_Name;
            }

            public void setLanguage(int language) {
                this.language = language;
            }

            public int getRegion_ID() {
                return Region_ID;
            }

            public int getCity_ID() {
                return City_ID;
            }

            public String getRegion_Name_AR() {
                return Region_Name_AR;
            }

            public String getRegion_Name_EN() {
                return Region_Name_EN;
            }

            public String getCity_Name() {
                return City_Name;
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
                // Writes six values: Region_ID, City_ID, the two region names, City_Name, then
                // language as an int.
                dest.writeInt(this.Region_ID);
                dest.writeInt(this.City_ID);
                dest.writeString(this.Region_Name_AR);
                dest.writeString(this.Region_Name_EN);
                dest.writeString(this.City_Name);
                dest.writeInt(this.language);
            }

            public RegionsEntity() {
            }

            /**
             * Reads the six values in the same order they were written; changing one side alone
             * would misassign the Strings and ints after that point.
             */
            protected RegionsEntity(Parcel in) {
                this.Region_ID = in.readInt();
                this.City_ID = in.readInt();
                this.Region_Name_AR = in.readString();
                this.Region_Name_EN = in.readString();
                this.City_Name = in.readString();
                this.language = in.readInt();
            }

            public static final Creator<RegionsEntity> CREATOR = new Creator<RegionsEntity>() {
                @Override
                public RegionsEntity createFromParcel(Parcel source) {
                    return new RegionsEntity(source);
                }

                @Override
                public RegionsEntity[] newArray(int size) {
                    return new RegionsEntity[size];
                }
            };
        }
    }
    //endregion
}
