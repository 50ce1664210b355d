/*
 * Declares the app's C2D_MESSAGE permission name as a string constant for code that needs to refer
 * to it.
 */
package com.NORTAZA.beautystation;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.NORTAZA.beautystation.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}
