package apps.punksta.openactionbar;

public final class R {
    public static final class string {
        public final static int action_bar_title = 2131165409;
        public final static int open_action_bab_lib_name = 2131165426;
    }

    public static final class drawable {
        public final static int open_action_bar_menu_white = 2130837662;
        public final static int open_action_bar_menu_icon = 2130837661;
    }

    public static final class dimen {
        public final static int open_action_bar_vertical_margin = 2131296400;
        public final static int open_action_bar_horizontal_margin = 2131296394;
        public final static int open_action_bar_margin_start = 2131296399;
        public final static int open_action_bar_height = 2131296393;
        public final static int open_action_bar_icon_height = 2131296395;
        public final static int open_action_bar_image_max_height = 2131296396;
        public final static int open_action_bar_action_button_size = 2131296392;
        public final static int open_action_bar_image_max_width_without_title = 2131296398;
        public final static int open_action_bar_image_max_width = 2131296397;
        public final static int open_action_bar_action_button_padding = 2131296391;
    }

    public static final class layout {
        public final static int action_bar_layout = 2130903066;
    }

    public static final class id {
        public final static int icon = 2131558479;
        public final static int iconTitle = 2131558480;
        public final static int title = 2131558484;
        public final static int center = 2131558437;
        public final static int menuIcon = 2131558481;
        public final static int menuTitle = 2131558483;
        public final static int menuIconTitle = 2131558482;
        public final static int left = 2131558442;
        public final static int action_bar_app_icon = 2131558539;
        public final static int action_bar_title = 2131558487;
        public final static int action_bar_title_layout = 2131558537;
        public final static int action_bar_menu = 2131558536;
        public final static int action_bar_actions = 2131558538;
    }

    public static final class attr {
        public static final int title_text = 2130772286;
        public static final int menu_res = 2130772285;
        public static final int menu_color = 2130772287;
        public static final int title_color = 2130772288;
        public static final int title_gravity = 2130772282;
        public static final int logo_res = 2130772284;
        public static final int ui_mode = 2130772283;
    }

    public static final class styleable {
        public static final int SimpleTopBar_title_color = 6;

        public static final int SimpleTopBar_logo_res = 2;
        public static final int SimpleTopBar_menu_res = 3;
        public static final int SimpleTopBar_menu_color = 5;

        public static final int SimpleTopBar_title_text = 4;
        public static final int SimpleTopBar_title_gravity = 0;

        public static final int SimpleTopBar_ui_mode = 1;
        public static final int[] SimpleTopBar = new int[] {
                2130772282,
                2130772283,
                2130772284,
                2130772285,
                2130772286,
                2130772287,
                2130772288
        };
    }

}
