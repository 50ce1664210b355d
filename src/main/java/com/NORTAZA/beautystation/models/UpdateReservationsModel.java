package com.NORTAZA.beautystation.models;

/**
 * Has no fields or methods, and unlike the other models here it is not Parcelable.
 */
public class UpdateReservationsModel {
}
