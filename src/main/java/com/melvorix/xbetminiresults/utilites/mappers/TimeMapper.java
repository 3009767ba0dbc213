/*
 * Formats epoch milliseconds as a date-time string using the default locale and time zone.
 */
package com.melvorix.xbetminiresults.utilites.mappers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeMapper {
    public static String transform(final long timestamp){
        Date date = new Date(timestamp);
        // A fresh instance each call avoids sharing a DateFormat, which is not thread-safe.
        DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
        return dateFormat.format(date);
    }
}
