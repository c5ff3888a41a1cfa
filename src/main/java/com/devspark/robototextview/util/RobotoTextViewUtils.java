/*
 * Applies a Roboto typeface to a TextView, taken from the view's XML attributes when there are any
 * and from a regular default otherwise. setTypeface then installs it and also turns on subpixel
 * and anti-aliased text drawing.
 */
package com.devspark.robototextview.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.devspark.robototextview.R;

public class RobotoTextViewUtils {

    public static void initTypeface(TextView textView, Context context, AttributeSet attrs) {

        Typeface typeface;
        if (attrs != null) {
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);

            // The typeface attribute holds a single typeface value; otherwise the typeface is built from family, weight and style.
            if(styledAttrs.hasValue(R.styleable.RobotoTextView_typeface)) {
                // When the typeface attribute is present, the family, weight and style attributes
                // are not read.
                typeface = RobotoTypefaceManager.obtainTypeface(context,
                        styledAttrs.getInt(R.styleable.RobotoTextView_typeface, RobotoTypefaceManager.Typeface.ROBOTO_REGULAR));
            } else {
                typeface = RobotoTypefaceManager.obtainTypeface(context,
                        styledAttrs.getInt(R.styleable.RobotoTextView_fontFamily, RobotoTypefaceManager.FontFamily.ROBOTO),
                        styledAttrs.getInt(R.styleable.RobotoTextView_textWeight, RobotoTypefaceManager.TextWeight.NORMAL),
                        styledAttrs.getInt(R.styleable.RobotoTextView_textStyle, RobotoTypefaceManager.TextStyle.NORMAL));
            }

            // Recycling comes after whichever branch read the attributes, since the TypedArray is
            // not read again after this point.
            styledAttrs.recycle();
        } else {
            // Without attributes, the same ROBOTO_REGULAR is used as the default for the typeface attribute.
            typeface = RobotoTypefaceManager.obtainTypeface(context, RobotoTypefaceManager.Typeface.ROBOTO_REGULAR);
        }

        setTypeface(textView, typeface);
    }

    public static void setTypeface(TextView textView, Typeface typeface) {
        // The OR keeps any paint flags already set on the view, such as an underline flag, and
        // only adds the two drawing flags.
        final int flags = textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG ;
        textView.setPaintFlags(flags);
        textView.setTypeface(typeface);
    }

}
