/*
 * Runs RobotoTextViewUtils.initTypeface on plain TextViews under Robolectric and checks the
 * resulting typeface's weight, italic flag and paint flags. Without attributes, the view gets the
 * regular typeface and keeps its own paint flags alongside the added ones. With attributes, either
 * a weight and style pair or a single typeface name picks the face.
 */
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

import com.devspark.robototextview.util.RobotoTextViewUtils;
import com.devspark.robototextview.util.RobotoTypefaceManager;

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

    /**
     * The application context serves both as the view's context and for obtaining typefaces.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withoutAttributesGivesRegularAndAddsPaintFlags() {
        TextView view = new TextView(context);
        view.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        RobotoTextViewUtils.initTypeface(view, context, null);

        Typeface typeface = view.getTypeface();
        // assertSame requires obtainTypeface to return the same object that initTypeface set on
        // the view.
        assertSame(RobotoTypefaceManager.obtainTypeface(context, RobotoTypefaceManager.Typeface.ROBOTO_REGULAR), typeface);
        assertEquals(400, typeface.getWeight());
        assertFalse(typeface.isItalic());
        // The underline flag set before the call survives, so the added flags are combined with
        // the existing ones rather than replacing them.
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG,
                view.getPaintFlags());
    }

    @Test
    public void attributesNameWeightAndStyleOrOneTypeface() {
        // Weight and style come as two separate attributes, and together they give weight 700 with
        // italic.
        AttributeSet boldItalic = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textWeight, "bold")
                .addAttribute(R.attr.textStyle, "italic")
                .build();
        TextView view = new TextView(context);
        RobotoTextViewUtils.initTypeface(view, context, boldItalic);
        assertEquals(700, view.getTypeface().getWeight());
        assertTrue(view.getTypeface().isItalic());

        AttributeSet lightItalic = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.typeface, "roboto_light_italic")
                .build();
        // A second call on the same view replaces the typeface. The single typeface attribute
        // gives weight 300 with italic.
        RobotoTextViewUtils.initTypeface(view, context, lightItalic);
        assertEquals(300, view.getTypeface().getWeight());
        assertTrue(view.getTypeface().isItalic());
    }
}
