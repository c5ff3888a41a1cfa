/*
 * Formats an int as its plain decimal text, so 42 becomes "42".
 */
package com.lantelix.zalvimex.format;

public class PlainFormatter implements Formatter {

    @Override
    public String format(int value){
        return  ""+value;
    }
}
