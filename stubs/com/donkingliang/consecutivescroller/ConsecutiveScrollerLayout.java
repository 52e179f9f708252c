/*
 * Stand-in for ConsecutiveScrollerLayout of the ConsecutiveScroller library, which no registry
 * serves: it scrolls its children vertically as one list, holding them in one vertical stack, as
 * the settings screen's layout needs.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ConsecutiveScrollerLayout extends ScrollView {
    private final LinearLayout stack;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        stack = new LinearLayout(context);
        stack.setOrientation(LinearLayout.VERTICAL);
        super.addView(stack, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        stack.addView(child, params);
    }
}
