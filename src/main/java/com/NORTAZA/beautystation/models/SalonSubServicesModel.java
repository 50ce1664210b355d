/*
 * Data holder for one sub-service entry: bilingual names, an image string, a price kept as a
 * String, related service, catalog and salon ids, and a language int, each with a plain getter and
 * setter.
 */
package com.NORTAZA.beautystation.models;

/**
 * Plain holder for one sub-service row. It does not implement Parcelable, so it cannot be
 * written to a Parcel as it is.
 */
public class SalonSubServicesModel {

    /**
     * The fields have no access modifier, so any class in this package can read or change them
     * directly, without going through the setters.
     */
    String ServiceName_AR;

    /**
     * The ids are ints that default to 0 until set, so this class cannot tell a 0 id from one that
     * was never set.
     */
    int SubServiceID;
    String SubServicesName_AR;
    String SubServicesName_EN;
    String SubServicesImage;
    /**
     * Price is a String, so no numeric parsing or formatting happens here; callers that need
     * arithmetic must convert it themselves.
     */
    String Price;
    int ServicesID;
    int Catalog_ID;
    int SalonID;
    String Catalog_Name;
    int language;

    public String getServiceName_AR() {
        return ServiceName_AR;
    }

    /**
     * The setters assign values as given with no checks: null strings and any int, including 0 or
     * a negative, are accepted.
     */
    public void setServiceName_AR(String serviceName_AR) {
        ServiceName_AR = serviceName_AR;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }




    public int getSubServiceID() {
        return SubServiceID;
    }

    public void setSubServiceID(int subServiceID) {
        SubServiceID = subServiceID;
    }

    public String getSubServicesName_AR() {
        return SubServicesName_AR;
    }

    public void setSubServicesName_AR(String subServicesName_AR) {
        SubServicesName_AR = subServicesName_AR;
    }

    public String getSubServicesName_EN() {
        return SubServicesName_EN;
    }

    public void setSubServicesName_EN(String subServicesName_EN) {
        SubServicesName_EN = subServicesName_EN;
    }

    public String getSubServicesImage() {
        return SubServicesImage;
    }

    public void setSubServicesImage(String subServicesImage) {
        SubServicesImage = subServicesImage;
    }


    public int getServicesID() {
        return ServicesID;
    }

    public void setServicesID(int servicesID) {
        ServicesID = servicesID;
    }

    public int getCatalog_ID() {
        return Catalog_ID;
    }

    public void setCatalog_ID(int catalog_ID) {
        Catalog_ID = catalog_ID;
    }

    public int getSalonID() {
        return SalonID;
    }

    public void setSalonID(int salonID) {
        SalonID = salonID;
    }

    public String getCatalog_Name() {
        return Catalog_Name;
    }

    public void setCatalog_Name(String catalog_Name) {
        Catalog_Name = catalog_Name;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
