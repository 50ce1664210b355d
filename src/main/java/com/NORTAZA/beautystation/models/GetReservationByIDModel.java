/*
 * Declares an empty class with no fields or methods.
 */
package com.NORTAZA.beautystation.models;

public class GetReservationByIDModel {
}
