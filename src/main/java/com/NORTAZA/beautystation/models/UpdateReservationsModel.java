package com.NORTAZA.beautystation.models;

/**
 * Has no fields or methods, and it is not Parcelable.
 */
public class UpdateReservationsModel {
}
