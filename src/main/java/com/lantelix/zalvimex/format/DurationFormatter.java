/*
 * Formats a count of seconds as total minutes and leftover seconds, joined by a colon, with each
 * part padded to two digits.
 */
package com.lantelix.zalvimex.format;

import java.util.concurrent.TimeUnit;

public class DurationFormatter implements Formatter {

    private String padTwoDigits(long value){
        return (value < 10)?"0"+value : ""+value;
    }

    private String formatDuration(int seconds){
        // Minutes do not wrap at the hour. For example, 3725 seconds gives 62 minutes and 5
        // seconds, so the result is "62:05".
        long minuteValue = TimeUnit.SECONDS.toMinutes(seconds);
        int day = seconds % 86400;
        int hour = day % 3600;
        long secLeft = hour % 60;
        return padTwoDigits(minuteValue) + ":" + padTwoDigits(secLeft);
    }

    @Override
    public  String format(int value){
        return  formatDuration(value);
    }
}
