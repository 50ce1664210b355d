package com.NORTAZA.beautystation.models;

import java.io.Serializable;

/**
 * One working period of a salon's day, e.g. "09:00AM" to "01:00PM".
 */
public class Times implements Serializable {
    private String start_date;
    private String end_date;
    private int status;

    public Times(String start_date, String end_date, int status) {
        this.start_date = start_date;
        this.end_date = end_date;
        this.status = status;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
