/*
 * Stand-in for ConsecutiveScrollerLayout of the ConsecutiveScroller library, which no registry
 * serves: it stacks its children vertically, as the settings screen's layout needs (the list in it
 * scrolls by itself).
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
