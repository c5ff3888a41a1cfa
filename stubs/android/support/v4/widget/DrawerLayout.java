// Stand-in for the support library's DrawerLayout, with the short names the app calls: a content
// child and a drawer child (layout_gravity start) that opens over it and closes again.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActionBarDrawerToggle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    private ActionBarDrawerToggle listener;
    private Drawable shadow;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    private boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    /** The drawer child, or null when there is none. */
    public View findDrawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setDrawerListener(ActionBarDrawerToggle listener) {
        this.listener = listener;
    }

    public void a(int shadowId, int gravity) {
        shadow = getContext().getDrawable(shadowId);
        setWillNotDraw(false);
    }

    public void h(View drawer) {
        if (!j(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            invalidate();
            if (listener != null) {
                listener.a(drawer, 1f);
                listener.a(drawer);
            }
        }
    }

    public void i(View drawer) {
        if (j(drawer)) {
            drawer.setVisibility(INVISIBLE);
            invalidate();
            if (listener != null) {
                listener.a(drawer, 0f);
                listener.b(drawer);
            }
        }
    }

    public void b() {
        View drawer = findDrawer();
        if (drawer != null) {
            i(drawer);
        }
    }

    public boolean j(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View drawer = findDrawer();
        if (shadow != null && drawer != null && j(drawer)) {
            shadow.setBounds(drawer.getRight(), 0, drawer.getRight() + shadow.getIntrinsicWidth(), getHeight());
            shadow.draw(canvas);
        }
    }
}
