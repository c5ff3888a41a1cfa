// Stand-in for RobotoTextView's styleable holder: it names the app's own styleable, written for this project.
package com.devspark.robototextview;

/** Styleables of the Roboto text views, declared in the app's res/values/attrs.xml. */
public class a_2 {

    public static final class a_3 {
        /** 0 font family, 1 text style, 2 text weight, 3 typeface. */
        public static final int[] RobotoTextView = com.smartapp.intervaltimer.hiit.R.styleable.RobotoTextView;

        private a_3() {
        }
    }

    private a_2() {
    }
}
