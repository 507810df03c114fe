/*
 * Holds integer ids for color resources, one public static final int field per color name, with no
 * methods. Every value but two is a compile-time constant written inline; deep_sky_blue and
 * sky_blue are assigned in the static block at the end. Going down the file, the values rise in
 * step with the names sorted as text, so a new entry keeps that order by taking a value between
 * its neighbours. The values are not consecutive, and several numbers between neighbours are
 * skipped.
 */
package app.res;

/**
 * Declared final so it can't be subclassed; its fields are read through the class name, and
 * nothing in it needs an instance.
 */
public final class ColorRes {
    /**
     * In every _dark/_light pair in this class, the _dark id is one less than the _light id: here
     * 2131034154 and 2131034155. Code that chooses between the two should name each field rather
     * than add 1 to one of them.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034154;
    public static final int abc_background_cache_hint_selector_material_light = 2131034155;
    public static final int abc_btn_colored_borderless_text_material = 2131034156;
    public static final int abc_btn_colored_text_material = 2131034157;
    public static final int abc_color_highlight_material = 2131034158;
    public static final int abc_hint_foreground_material_dark = 2131034159;
    public static final int abc_hint_foreground_material_light = 2131034160;
    public static final int abc_input_method_navigation_guard = 2131034161;
    public static final int abc_primary_text_disable_only_material_dark = 2131034162;
    public static final int abc_primary_text_disable_only_material_light = 2131034163;
    public static final int abc_primary_text_material_dark = 2131034164;
    public static final int abc_primary_text_material_light = 2131034165;
    public static final int abc_search_url_text = 2131034166;
    public static final int abc_search_url_text_normal = 2131034167;
    public static final int abc_search_url_text_pressed = 2131034168;
    public static final int abc_search_url_text_selected = 2131034169;
    public static final int abc_secondary_text_material_dark = 2131034170;
    public static final int abc_secondary_text_material_light = 2131034171;
    public static final int abc_tint_btn_checkable = 2131034172;
    public static final int abc_tint_default = 2131034173;
    public static final int abc_tint_edittext = 2131034174;
    public static final int abc_tint_seek_thumb = 2131034175;
    public static final int abc_tint_spinner = 2131034176;
    public static final int abc_tint_switch_track = 2131034177;
    /**
     * Between accent_material_light (2131034179) and background_floating_material_dark
     * (2131034181) the value 2131034180 is skipped. That gap is one reason an id can't be found by
     * adding to another id.
     */
    public static final int accent_material_dark = 2131034178;
    public static final int accent_material_light = 2131034179;
    public static final int background_floating_material_dark = 2131034181;
    public static final int background_floating_material_light = 2131034182;
    public static final int background_material_dark = 2131034183;
    public static final int background_material_light = 2131034184;
    public static final int bright_foreground_disabled_material_dark = 2131034187;
    public static final int bright_foreground_disabled_material_light = 2131034188;
    public static final int bright_foreground_inverse_material_dark = 2131034189;
    public static final int bright_foreground_inverse_material_light = 2131034190;
    public static final int bright_foreground_material_dark = 2131034191;
    public static final int bright_foreground_material_light = 2131034192;
    /**
     * These two names are not in the dark/light form of their neighbours, but they still take
     * values in the same sorted order: brilliant_blue before brilliant_tint_blue, so 2131034193
     * and then 2131034194.
     */
    public static final int brilliant_blue = 2131034193;
    public static final int brilliant_tint_blue = 2131034194;
    public static final int button_material_dark = 2131034195;
    public static final int button_material_light = 2131034196;
    /**
     * This pair ends in _background after the dark or light word, so it follows the one-apart rule
     * only by sort position: "dark" sorts before "light", which gives 2131034198 and 2131034199.
     */
    public static final int cardview_dark_background = 2131034198;
    public static final int cardview_light_background = 2131034199;
    public static final int cardview_shadow_end_color = 2131034200;
    public static final int cardview_shadow_start_color = 2131034201;
    /**
     * Declared without a value, so this field is a blank final. The static block gives it
     * 2131034209, which falls between cardview_shadow_start_color (2131034201) and
     * design_bottom_navigation_shadow_color (2131034210). Because it isn't a constant variable, it
     * can't serve as a switch case label or annotation value, and other classes read it when they
     * run instead of having the number inlined.
     */
    public static final int deep_sky_blue;
    public static final int design_bottom_navigation_shadow_color = 2131034210;
    public static final int design_default_color_primary = 2131034211;
    public static final int design_default_color_primary_dark = 2131034212;
    public static final int design_error = 2131034213;
    /**
     * The design_fab entries run from 2131034214 to 2131034220 with no gap. Their order comes from
     * the names (shadow before stroke, end before mid before start) and not from any position on
     * screen.
     */
    public static final int design_fab_shadow_end_color = 2131034214;
    public static final int design_fab_shadow_mid_color = 2131034215;
    public static final int design_fab_shadow_start_color = 2131034216;
    public static final int design_fab_stroke_end_inner_color = 2131034217;
    public static final int design_fab_stroke_end_outer_color = 2131034218;
    public static final int design_fab_stroke_top_inner_color = 2131034219;
    public static final int design_fab_stroke_top_outer_color = 2131034220;
    public static final int design_snackbar_background_color = 2131034221;
    public static final int design_tint_password_toggle = 2131034222;
    /**
     * From dim_ to error_color_ the values run 2131034224 to 2131034229. The next value, for
     * foreground_material_dark, is 2131034260, so the ids jump by 31 there.
     */
    public static final int dim_foreground_disabled_material_dark = 2131034224;
    public static final int dim_foreground_disabled_material_light = 2131034225;
    public static final int dim_foreground_material_dark = 2131034226;
    public static final int dim_foreground_material_light = 2131034227;
    public static final int error_color_material_dark = 2131034228;
    public static final int error_color_material_light = 2131034229;
    public static final int foreground_material_dark = 2131034260;
    public static final int foreground_material_light = 2131034261;
    public static final int gray_bg = 2131034263;
    public static final int highlighted_text_material_dark = 2131034268;
    public static final int highlighted_text_material_light = 2131034269;
    public static final int light_gray_bg = 2131034274;
    public static final int light_orange = 2131034276;
    /**
     * The material_ entries are ordered as text and not as numbers. material_grey_50 (2131034290)
     * comes after material_grey_300 (2131034289) because "5" sorts after "3", and it comes before
     * material_grey_600.
     */
    public static final int material_blue_grey_800 = 2131034283;
    public static final int material_blue_grey_900 = 2131034284;
    public static final int material_blue_grey_950 = 2131034285;
    public static final int material_deep_teal_200 = 2131034286;
    public static final int material_deep_teal_500 = 2131034287;
    public static final int material_grey_100 = 2131034288;
    public static final int material_grey_300 = 2131034289;
    public static final int material_grey_50 = 2131034290;
    public static final int material_grey_600 = 2131034291;
    public static final int material_grey_800 = 2131034292;
    public static final int material_grey_850 = 2131034293;
    public static final int material_grey_900 = 2131034294;
    /**
     * The mtrl_ block runs from 2131034296 to 2131034320 with no gap, one value per name in text
     * order. Inserting a name into the middle of it would mean moving every value after it.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131034296;
    public static final int mtrl_bottom_nav_item_tint = 2131034297;
    public static final int mtrl_btn_bg_color_disabled = 2131034298;
    public static final int mtrl_btn_bg_color_selector = 2131034299;
    public static final int mtrl_btn_ripple_color = 2131034300;
    public static final int mtrl_btn_text_btn_ripple_color = 2131034301;
    public static final int mtrl_btn_text_color_disabled = 2131034302;
    public static final int mtrl_btn_text_color_selector = 2131034303;
    public static final int mtrl_btn_transparent_bg_color = 2131034304;
    public static final int mtrl_chip_background_color = 2131034305;
    public static final int mtrl_chip_close_icon_tint = 2131034306;
    public static final int mtrl_chip_ripple_color = 2131034307;
    public static final int mtrl_chip_text_color = 2131034308;
    public static final int mtrl_fab_ripple_color = 2131034309;
    public static final int mtrl_scrim_color = 2131034310;
    public static final int mtrl_tabs_colored_ripple_color = 2131034311;
    public static final int mtrl_tabs_icon_color_selector = 2131034312;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034313;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034314;
    public static final int mtrl_tabs_ripple_color = 2131034315;
    public static final int mtrl_text_btn_text_color_selector = 2131034316;
    public static final int mtrl_textinput_default_box_stroke_color = 2131034317;
    public static final int mtrl_textinput_disabled_color = 2131034318;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034319;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034320;
    /**
     * The value after notification_icon_bg_color (2131034322) is 2131034325 for orange, so
     * 2131034323 and 2131034324 are skipped.
     */
    public static final int notification_action_color_filter = 2131034321;
    public static final int notification_icon_bg_color = 2131034322;


    public static final int orange = 2131034325;
    public static final int orange_deep = 2131034326;
    public static final int primary_dark_material_dark = 2131034333;
    public static final int primary_dark_material_light = 2131034334;
    public static final int primary_material_dark = 2131034335;
    public static final int primary_material_light = 2131034336;
    public static final int primary_text_default_material_dark = 2131034337;
    public static final int primary_text_default_material_light = 2131034338;
    public static final int primary_text_disabled_material_dark = 2131034339;
    public static final int primary_text_disabled_material_light = 2131034340;
    public static final int ripple_material_dark = 2131034347;
    public static final int ripple_material_light = 2131034348;
    public static final int search_item_img_bg = 2131034349;
    public static final int secondary_text_default_material_dark = 2131034350;
    public static final int secondary_text_default_material_light = 2131034351;
    public static final int secondary_text_disabled_material_dark = 2131034352;
    public static final int secondary_text_disabled_material_light = 2131034353;
    public static final int seek_bar_bg = 2131034354;
    /**
     * A blank final like deep_sky_blue; the static block gives it 2131034358. That value sits
     * between seek_bar_bg (2131034354) and slightGray (2131034359), keeping the sorted order even
     * though the assignment is at the end of the class.
     */
    public static final int sky_blue;
    /**
     * The camel-case name still sorts as text: "sl" follows "sk", so this field comes right after
     * sky_blue with the next value up.
     */
    public static final int slightGray = 2131034359;
    public static final int switch_thumb_disabled_material_dark = 2131034360;
    public static final int switch_thumb_disabled_material_light = 2131034361;
    public static final int switch_thumb_material_dark = 2131034362;
    public static final int switch_thumb_material_light = 2131034363;
    public static final int switch_thumb_normal_material_dark = 2131034364;
    public static final int switch_thumb_normal_material_light = 2131034365;
    /**
     * The highest ids in the class. tooltip_background_dark and tooltip_background_light follow
     * the one-apart pairing at 2131034373 and 2131034374, after a gap from
     * switch_thumb_normal_material_light (2131034365).
     */
    public static final int tooltip_background_dark = 2131034373;
    public static final int tooltip_background_light = 2131034374;

    static {
        // Runs once, when the class is initialized. The JVM initializes the class before any
        // outside code reads a static field, so every read of deep_sky_blue or sky_blue sees these
        // values and never the default 0.
        deep_sky_blue = 2131034209;
        sky_blue = 2131034358;
    }
}
