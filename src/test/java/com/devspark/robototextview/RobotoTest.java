package com.devspark.robototextview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.devspark.robototextview.a.b;
import com.smartapp.intervaltimer.hiit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics, so that a typeface carries its real weight. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RobotoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withoutAttributesGivesRegularAndAddsPaintFlags() {
        TextView view = new TextView(context);
        view.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        com.devspark.robototextview.a.a_2.a(view, context, null);

        Typeface typeface = view.getTypeface();
        assertSame(b.a(context, 4), typeface);
        assertEquals(400, typeface.getWeight());
        assertFalse(typeface.isItalic());
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG,
                view.getPaintFlags());
    }

    @Test
    public void attributesNameWeightAndStyleOrOneTypeface() {
        AttributeSet boldItalic = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.robotoTextWeight, "bold")
                .addAttribute(R.attr.robotoTextStyle, "italic")
                .build();
        TextView view = new TextView(context);
        com.devspark.robototextview.a.a_2.a(view, context, boldItalic);
        assertEquals(700, view.getTypeface().getWeight());
        assertTrue(view.getTypeface().isItalic());

        AttributeSet lightItalic = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.robotoTypeface, "roboto_light_italic")
                .build();
        com.devspark.robototextview.a.a_2.a(view, context, lightItalic);
        assertEquals(300, view.getTypeface().getWeight());
        assertTrue(view.getTypeface().isItalic());
    }
}
