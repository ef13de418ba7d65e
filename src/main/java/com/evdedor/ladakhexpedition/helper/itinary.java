/*
 * A plain holder for one day of the travel plan. Every field, date and distance included, is kept
 * as text exactly as the row stores it, so no parsing or checks happen here.
 */
package com.evdedor.ladakhexpedition.helper;

/**
 * One day of the travel plan, a row of the itinary table.
 */
public class itinary {
    private String day;
    private String date;
    private String distance;
    private String description;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
