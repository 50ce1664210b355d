/*
 * Holds a catalog listing and lets it travel between Android components as a Parcelable. The
 * top-level object carries an int flag and a list of Catalog entries. Each Catalog carries two
 * names, a language int and a list of Service entries. Each Service carries ids, two names and two
 * image strings, and can hold a list of Centers that carry only an id. Each Parcelable level
 * writes its values in a fixed order in writeToParcel and reads them back in the same order in its
 * Parcel constructor. Nested lists are rebuilt through each element's CREATOR.
 */
package com.NORTAZA.beautystation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatalogsModel implements Parcelable {

    /**
     * Int flag copied from the response; the code here never interprets it, only stores, returns
     * and parcels it.
     */
    private int ISResultHasData;
    /**
     * Gson fills this list from the JSON key "result" rather than from the field name; parceling
     * writes it right after the flag.
     */
    @SerializedName("result")
    private List<Catalog> CatalogList;

    public void setISResultHasData(int ISResultHasData) {
        this.ISResultHasData = ISResultHasData;
    }

    public void setCatalogList(List<Catalog> catalogList) {
        CatalogList = catalogList;
    }

    public int getISResultHasData() {
        return ISResultHasData;
    }

    public List<Catalog> getCatalogList() {
        return CatalogList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ISResultHasData);
        // writeList stores the element count, then each Catalog tagged with its class name so the
        // reading side can find Catalog.CREATOR; a null list is written as count -1.
        dest.writeList(this.CatalogList);
    }

    public CatalogsModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, the int flag first and then the list;
     * swapping either side would misread every later value.
     */
    protected CatalogsModel(Parcel in) {
        this.ISResultHasData = in.readInt();
        // readList appends into an existing list, so a fresh ArrayList is made first; if the
        // writer had a null list, nothing is appended and this empty list is kept, so null comes
        // back as empty.
        this.CatalogList = new ArrayList<Catalog>();
        in.readList(this.CatalogList, Catalog.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild a CatalogsModel from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor above.
     */
    public static final Parcelable.Creator<CatalogsModel> CREATOR = new Parcelable.Creator<CatalogsModel>() {
        @Override
        public CatalogsModel createFromParcel(Parcel source) {
            return new CatalogsModel(source);
        }

        @Override
        public CatalogsModel[] newArray(int size) {
            return new CatalogsModel[size];
        }
    };

    //region Embedded Class
    //Start Parcelable Catalog
    public static class Catalog implements Parcelable {

        private int Catalog_ID;
        private String Catalog_Name_AR;
        private String Catalog_Name_EN;
        private int language;
        /**
         * Gson fills ServiceList from the JSON key "Service".
         */
        @SerializedName("Service")
        private List<Service> ServiceList;

        public void setCatalog_ID(int catalog_ID) {
            Catalog_ID = catalog_ID;
        }

        public void setCatalog_Name_AR(String catalog_Name_AR) {
            Catalog_Name_AR = catalog_Name_AR;
        }

        public void setCatalog_Name_EN(String catalog_Name_EN) {
            Catalog_Name_EN = catalog_Name_EN;
        }

        public void setLanguage(int language) {
            this.language = language;
        }

        public void setServiceList(List<Service> service) {
            this.ServiceList = service;
        }

        public int getCatalog_ID() {
            return Catalog_ID;
        }

        public String getCatalog_Name_AR() {
            return Catalog_Name_AR;
        }

        public String getCatalog_Name_EN() {
            return Catalog_Name_EN;
        }

        public int getLanguage() {
            return language;
        }

        public List<Service> getServiceList() {
            return ServiceList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five values in this order: Catalog_ID, Catalog_Name_AR, Catalog_Name_EN,
            // language, then the services list; the Parcel constructor below must match it one for
            // one.
            dest.writeInt(this.Catalog_ID);
            dest.writeString(this.Catalog_Name_AR);
            dest.writeString(this.Catalog_Name_EN);
            dest.writeInt(this.language);
            dest.writeList(this.ServiceList);
        }

        public Catalog() {
        }

        /**
         * Mirrors writeToParcel step by step; Strings that were written as null are read back as
         * null.
         */
        protected Catalog(Parcel in) {
            this.Catalog_ID = in.readInt();
            this.Catalog_Name_AR = in.readString();
            this.Catalog_Name_EN = in.readString();
            this.language = in.readInt();
            this.ServiceList = new ArrayList<Service>();
            // Uses Catalog's own class loader to resolve each Service in the list; a null list
            // written as count -1 is read back as the empty list set just above.
            in.readList(this.ServiceList, getClass().getClassLoader());
        }

        /**
         * Used by readList in the outer CatalogsModel constructor to rebuild each Catalog element.
         */
        public static final Parcelable.Creator<Catalog> CREATOR = new Parcelable.Creator<Catalog>() {
            @Override
            public Catalog createFromParcel(Parcel source) {
                return new Catalog(source);
            }

            @Override
            public Catalog[] newArray(int size) {
                return new Catalog[size];
            }
        };

        //Start Parcelable Service
        public static class Service implements Parcelable {

            private int ServiceID;
            private int Catalog_ID;
            private String ServiceName_AR;
            private String ServiceName_EN;
            /**
             * ServiceImage and Service_Image are distinct fields with separate accessors and
             * separate slots in the parcel.
             */
            private String ServiceImage;
            private String Service_Image;
            private int language;
            private List<Centers> centersList;

            public List<Centers> getCentersList() {
                return centersList;
            }

            public void setCentersList(List<Centers> centersList) {
                this.centersList = centersList;
            }

            /**
             * Returns the static CREATOR field declared below, which is set when the class
             * initializes, so callers get the same Creator as through the field.
             */
            public static Parcelable.Creator<Service> getCREATOR() {
                return CREATOR;
            }

            public void setServiceID(int serviceID) {
                ServiceID = serviceID;
            }

            public void setCatalog_ID(int Catalog_ID) {
                this.Catalog_ID = Catalog_ID;
            }

            public void setServiceName_AR(String serviceName_AR) {
                ServiceName_AR = serviceName_AR;
            }

            public void setServiceName_EN(String serviceName_EN) {
                ServiceName_EN = serviceName_EN;
            }

            public void setServiceImage(String serviceImage) {
                ServiceImage = serviceImage;
            }

            public void setService_Image(String service_Image) {
                Service_Image = service_Image;
            }

            public void setLanguage(int language) {
                this.language = language;
            }

            public int getServiceID() {
                return ServiceID;
            }

            public int getCatalog_ID() {
                return Catalog_ID;
            }

            public String getServiceName_AR() {
                return ServiceName_AR;
            }

            public String getServiceName_EN() {
                return ServiceName_EN;
            }

            public String getServiceImage() {
                return ServiceImage;
            }

            public String getService_Image() {
                return Service_Image;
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
                // Writes seven values: the two ids, the two names, both image strings, then
                // language; the Parcel constructor reads them back in this same order.
                dest.writeInt(this.ServiceID);
                dest.writeInt(this.Catalog_ID);
                dest.writeString(this.ServiceName_AR);
                dest.writeString(this.ServiceName_EN);
                dest.writeString(this.ServiceImage);
                dest.writeString(this.Service_Image);
                dest.writeInt(this.language);
            }

            public Service() {
            }

            /**
             * Each read must line up with the write at the same position in writeToParcel, or the
             * two image strings and names would land in the wrong fields.
             */
            protected Service(Parcel in) {
                this.ServiceID = in.readInt();
                this.Catalog_ID = in.readInt();
                this.ServiceName_AR = in.readString();
                this.ServiceName_EN = in.readString();
                this.ServiceImage = in.readString();
                this.Service_Image = in.readString();
                this.language = in.readInt();
            }

            public static final Parcelable.Creator<Service> CREATOR = new Parcelable.Creator<Service>() {
                @Override
                public Service createFromParcel(Parcel source) {
                    return new Service(source);
                }

                @Override
                public Service[] newArray(int size) {
                    return new Service[size];
                }
            };
        }//End Parcelable Service

        /**
         * Holds a single center_id; unlike the other nested types it does not implement
         * Parcelable.
         */
        public static class Centers {

            private int center_id;

            public int getCenter_id() {
                return center_id;
            }

            public void setCenter_id(int center_id) {
                this.center_id = center_id;
            }


        }//End Embedded Class Centers

    }//End Parcelable Catalog
    //endregion
}
