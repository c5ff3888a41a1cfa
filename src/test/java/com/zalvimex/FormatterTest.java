/*
 * Pins the two number formatters: durations show as minutes and zero-padded seconds, and plain
 * numbers show as their digits.
 */
package com.zalvimex;

import static org.junit.Assert.assertEquals;

import com.lantelix.zalvimex.format.DurationFormatter;
import com.lantelix.zalvimex.format.PlainFormatter;

import org.junit.Test;

public class FormatterTest {

    @Test
    public void durationsShowWholeMinutesAndPaddedSeconds() {
        DurationFormatter formatter = new DurationFormatter();
        assertEquals("00:00", formatter.format(0));
        assertEquals("00:59", formatter.format(59));
        assertEquals("04:00", formatter.format(240));
        // Minutes never roll over into hours: 3725 s is 62 min 5 s, and 86500 s is 1441 min 40 s.
        assertEquals("62:05", formatter.format(3725));
        assertEquals("1441:40", formatter.format(86500));
    }

    @Test
    public void plainNumbersAreTheirDigits() {
        assertEquals("-7", new PlainFormatter().format(-7));
        assertEquals("12", new PlainFormatter().format(12));
    }
}
