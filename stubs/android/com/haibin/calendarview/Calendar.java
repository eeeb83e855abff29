// Stand-in for haibin CalendarView (com.haibin.calendarview.Calendar), which no registry serves.
package com.haibin.calendarview;

/** A day of the calendar; the month counts from 1. */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    /**
     * Package-private and immutable here; the library's Calendar also has a public constructor and
     * setters.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
