/*
 * Turns an int into display text; each implementation picks the format.
 */
package com.lantelix.zalvimex.format;

public interface Formatter {
    String format(int value);
}
