/*
 * Groups integer resource ids for a layout, drawables, colors and view ids into nested classes, so
 * callers refer to them by field name.
 */
package org.nordaren.easyads.gm;

public final class ResourceIds {

    /**
     * These fields are static but not final, so any code can reassign them at runtime and every
     * reader then sees the new value.
     */
    public static final class Layout {
        public static int easyads_feedad_container = 2131492968;
    }

    public static final class Drawable {
        public static int easyads_ad_close = 2131231052;
        public static int easyads_ad_logo_bg = 2131231053;
    }

    public static final class Color {
        public static int white = 2131100575;
        public static int black = 2131099704;
        public static int transparent = 2131100574;
    }

    public static final class Id {
        public static int bottom = 2131296566;
        public static int container = 2131296670;
        public static int top = 2131298103;
    }
}
