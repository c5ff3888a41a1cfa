package com.devspark.robototextview.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class a_2 {

    public static void a(TextView textView, Context context, AttributeSet attrs) {

        Typeface typeface;
        if (attrs != null) {
            // The TypedArray is recycled after whichever branch reads it.
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, com.devspark.robototextview.a_2.a_3.RobotoTextView);

            // Index 3 holds a single typeface value; otherwise the typeface is built from indices 0, 2 and 1.
            if(styledAttrs.hasValue(3)) {
                typeface = b.a(context,
                        styledAttrs.getInt(3, 4));
            } else {
                typeface = b.a(context,
                        styledAttrs.getInt(0, 0),
                        styledAttrs.getInt(2, 0),
                        styledAttrs.getInt(1, 0));
            }

            styledAttrs.recycle();
        } else {
            // Without attributes, the same value 4 is used as the default for index 3.
            typeface = b.a(context, 4);
        }

        a(textView, typeface);
    }

    public static void a(TextView textView, Typeface typeface) {
        // OR keeps the view's existing paint flags and adds subpixel and anti-aliased rendering.
        final int flags = textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG ;
        textView.setPaintFlags(flags);
        textView.setTypeface(typeface);
    }

}
