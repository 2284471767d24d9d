// Stand-in for CalendarView's Calendar (com.haibin.calendarview is not served here): one day;
// toString() gives yyyyMMdd.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.Locale;

/**
 * Holds only year, month and day; the library's Calendar also carries lunar and scheme data.
 */
public final class Calendar implements Serializable, Comparable<Calendar> {
    private int year, month, day;

    public Calendar() {
    }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }

    public int getMonth() { return month; }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(Calendar o) {
        return Integer.compare(key(), o.key());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
