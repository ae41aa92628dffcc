/*
 * Holds a date for a picker, turning a 1-based month into a 0-based one and replacing zero parts
 * with 1972, month index 0 and day 1; for example (1990, 5, 12) stores month 4.
 */
package com.cytevan.health.event;

public class OpenDatePickerEvent {

    public final int year;
    public final int month;
    public final int day;

    public OpenDatePickerEvent() {
        this.year = 1972;
        this.month = 0;
        this.day = 1;
    }

    public OpenDatePickerEvent(int year, int month, int day) {
        this.year = year == 0 ? 1972 : year;
        this.month = month == 0 ? 0 : month - 1;
        this.day = day == 0 ? 1 : day;
    }
}
