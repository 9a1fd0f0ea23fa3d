package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cardBackgroundColor;
        public static int cardCornerRadius;
        public static int cardElevation;
        public static int cardMaxElevation;
        public static int cardPreventCornerOverlap;
        public static int cardUseCompatPadding;
        public static int cardViewStyle;
        public static int contentPadding;
        public static int contentPaddingBottom;
        public static int contentPaddingLeft;
        public static int contentPaddingRight;
        public static int contentPaddingTop;

        private attr() {
        }

        static {
            cardBackgroundColor = 2130968716;
            cardCornerRadius = 2130968717;
            cardElevation = 2130968718;
            cardMaxElevation = 2130968720;
            cardPreventCornerOverlap = 2130968721;
            cardUseCompatPadding = 2130968722;
            cardViewStyle = 2130968723;
            contentPadding = 2130968874;
            contentPaddingBottom = 2130968875;
            contentPaddingLeft = 2130968877;
            contentPaddingRight = 2130968878;
            contentPaddingTop = 2130968880;
        }
    }

    public static final class color {
        public static int cardview_dark_background;
        public static int cardview_light_background;
        public static int cardview_shadow_end_color;
        public static int cardview_shadow_start_color;

        private color() {
        }

        static {
            cardview_dark_background = 2131099705;
            cardview_light_background = 2131099706;
            cardview_shadow_end_color = 2131099707;
            cardview_shadow_start_color = 2131099708;
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow;
        public static int cardview_default_elevation;
        public static int cardview_default_radius;

        private dimen() {
        }

        static {
            cardview_compat_inset_shadow = 2131165272;
            cardview_default_elevation = 2131165273;
            cardview_default_radius = 2131165274;
        }
    }

    public static final class style {
        public static int Base_CardView;
        public static int CardView;
        public static int CardView_Dark;
        public static int CardView_Light;

        private style() {
        }

        static {
            Base_CardView = 2131886095;
            CardView = 2131886351;
            CardView_Dark = 2131886352;
            CardView_Light = 2131886353;
        }
    }

    public static final class styleable {
        public static int[] CardView;
        public static int CardView_android_minHeight;
        public static int CardView_android_minWidth;
        public static int CardView_cardBackgroundColor;
        public static int CardView_cardCornerRadius;
        public static int CardView_cardElevation;
        public static int CardView_cardMaxElevation;
        public static int CardView_cardPreventCornerOverlap;
        public static int CardView_cardUseCompatPadding;
        public static int CardView_contentPadding;
        public static int CardView_contentPaddingBottom;
        public static int CardView_contentPaddingLeft;
        public static int CardView_contentPaddingRight;
        public static int CardView_contentPaddingTop;

        private styleable() {
        }

        static {
            CardView = new int[]{16843071, 16843072, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721,
                    2130968722, 2130968874, 2130968875, 2130968877, 2130968878, 2130968880};
            CardView_android_minHeight = 1;
            CardView_cardBackgroundColor = 2;
            CardView_cardCornerRadius = 3;
            CardView_cardElevation = 4;
            CardView_cardMaxElevation = 5;
            CardView_cardPreventCornerOverlap = 6;
            CardView_cardUseCompatPadding = 7;
            CardView_contentPadding = 8;
            CardView_contentPaddingBottom = 9;
            CardView_contentPaddingLeft = 10;
            CardView_contentPaddingRight = 11;
            CardView_contentPaddingTop = 12;
        }
    }
}
