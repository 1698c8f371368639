/*
 * Defines a flat table of int identifiers, one public static final field per name, with no methods
 * and no instance state. Most fields get their value where they are declared, while twenty-eight
 * are blank finals filled in by the static block at the end, which runs once when the class is
 * initialized. In declaration order the values strictly increase and the names are sorted by
 * character code, with uppercase before lowercase and "_10" before "_2", so no two fields share a
 * value. Callers only read the fields, because nothing can change them after initialization.
 */
package app.databinding;

/**
 * Final, so it cannot be subclassed; with no instance fields, every id is reached through the
 * class name, for example ViewIds.BEND yields 2131296257.
 */
public final class ViewIds {

    /**
     * BEND holds the smallest value, 2131296257, and zero_corner_chip at the end holds the
     * largest, 2131296956, so all values lie within a span of 699 and fit comfortably in a
     * positive int below Integer.MAX_VALUE (2147483647).
     */
    public static final int BEND = 2131296257;

    public static final int BLOCK = 2131296258;

    public static final int BOTH = 2131296259;

    public static final int BOTTOM = 2131296260;

    /**
     * A name that is a prefix of another sorts first, and 'E' precedes 'S', giving BOTTOM
     * (2131296260), then BOTTOM_END (2131296261), then BOTTOM_START (2131296262).
     */
    public static final int BOTTOM_END = 2131296261;

    public static final int BOTTOM_START = 2131296262;

    /**
     * Values are not consecutive: BOTTOM_START is 2131296262 and FixedBehind is 2131296265, so no
     * field here holds 2131296263 or 2131296264, and one id cannot be derived by adding an offset
     * to another.
     */
    public static final int FixedBehind = 2131296265;

    public static final int FixedFront = 2131296266;

    /**
     * Field names are case-sensitive, so LEFT (2131296267) and the lowercase left further down
     * (2131296602) are separate fields with different values; the same holds for BOTTOM, NONE,
     * NORMAL, RIGHT, TOP, Scale and TRIANGLE.
     */
    public static final int LEFT = 2131296267;

    public static final int MatchLayout = 2131296269;

    public static final int NONE = 2131296270;

    public static final int NORMAL = 2131296271;

    /**
     * NO_DEBUG comes after NORMAL because 'R' (82) has a lower character code than '_' (95), which
     * keeps its value 2131296272 above NORMAL's 2131296271.
     */
    public static final int NO_DEBUG = 2131296272;

    public static final int RIGHT = 2131296273;

    public static final int SELECT = 2131296274;

    public static final int SHOW_ALL = 2131296276;

    public static final int SHOW_PATH = 2131296277;

    public static final int SHOW_PROGRESS = 2131296278;

    public static final int STYLE_IMAGE = 2131296279;

    /**
     * Scale follows STYLE_IMAGE because uppercase 'T' (84) sorts before lowercase 'c' (99); the
     * lowercase scale further down is a different field holding 2131296760.
     */
    public static final int Scale = 2131296281;

    public static final int TOP = 2131296282;

    public static final int TOP_END = 2131296283;

    public static final int TOP_START = 2131296284;

    /**
     * TRIANGLE precedes Translate because 'R' (82) sorts before 'r' (114); the lowercase triangle
     * later on is a separate field holding 2131296898.
     */
    public static final int TRIANGLE = 2131296285;

    public static final int Translate = 2131296286;

    /**
     * First lowercase name: every uppercase-initial name sorts above, so from here on the order
     * runs through lowercase initials from 'a' to 'z'.
     */
    public static final int accelerate = 2131296287;

    public static final int accessibility_action_clickable_span = 2131296288;

    public static final int accessibility_custom_action_0 = 2131296289;

    public static final int accessibility_custom_action_1 = 2131296290;

    /**
     * The numbered names sort as strings, not numbers: accessibility_custom_action_1 (2131296290)
     * is followed by _10 (2131296291) through _19 (2131296300), and _2 only comes at 2131296301,
     * so adding an index to accessibility_custom_action_0 does not reach the field with that
     * suffix.
     */
    public static final int accessibility_custom_action_10 = 2131296291;

    public static final int accessibility_custom_action_11 = 2131296292;

    public static final int accessibility_custom_action_12 = 2131296293;

    public static final int accessibility_custom_action_13 = 2131296294;

    public static final int accessibility_custom_action_14 = 2131296295;

    public static final int accessibility_custom_action_15 = 2131296296;

    public static final int accessibility_custom_action_16 = 2131296297;

    public static final int accessibility_custom_action_17 = 2131296298;

    public static final int accessibility_custom_action_18 = 2131296299;

    public static final int accessibility_custom_action_19 = 2131296300;

    /**
     * Suffix 2 lands here, right after 19, because "2" sorts after every "1…" string, which is why
     * its value is 2131296301 and not 2131296291.
     */
    public static final int accessibility_custom_action_2 = 2131296301;

    public static final int accessibility_custom_action_20 = 2131296302;

    public static final int accessibility_custom_action_21 = 2131296303;

    public static final int accessibility_custom_action_22 = 2131296304;

    public static final int accessibility_custom_action_23 = 2131296305;

    public static final int accessibility_custom_action_24 = 2131296306;

    public static final int accessibility_custom_action_25 = 2131296307;

    public static final int accessibility_custom_action_26 = 2131296308;

    public static final int accessibility_custom_action_27 = 2131296309;

    public static final int accessibility_custom_action_28 = 2131296310;

    public static final int accessibility_custom_action_29 = 2131296311;

    public static final int accessibility_custom_action_3 = 2131296312;

    public static final int accessibility_custom_action_30 = 2131296313;

    public static final int accessibility_custom_action_31 = 2131296314;

    public static final int accessibility_custom_action_4 = 2131296315;

    public static final int accessibility_custom_action_5 = 2131296316;

    public static final int accessibility_custom_action_6 = 2131296317;

    public static final int accessibility_custom_action_7 = 2131296318;

    public static final int accessibility_custom_action_8 = 2131296319;

    /**
     * The 32 numbered entries, suffixes 0 through 31, fill the unbroken run 2131296289 to
     * 2131296320, with 9 last because "9" sorts above "30" and "31".
     */
    public static final int accessibility_custom_action_9 = 2131296320;

    public static final int action0 = 2131296321;

    public static final int action_bar = 2131296322;

    public static final int action_bar_activity_content = 2131296323;

    /**
     * Blank final: its value 2131296324 is assigned in the static block, which keeps it between
     * action_bar_activity_content (2131296323) and action_bar_close (2131296325); unlike those
     * neighbours it is not a constant expression, so it cannot be a switch case label or an
     * annotation value.
     */
    public static final int action_bar_arrows;

    public static final int action_bar_close = 2131296325;

    public static final int action_bar_container = 2131296326;

    public static final int action_bar_right_image = 2131296327;

    public static final int action_bar_right_image_two = 2131296328;

    public static final int action_bar_right_text = 2131296329;

    public static final int action_bar_root = 2131296330;

    public static final int action_bar_spinner = 2131296331;

    public static final int action_bar_subtitle = 2131296332;

    public static final int action_bar_title = 2131296333;

    public static final int action_container = 2131296334;

    public static final int action_context_bar = 2131296335;

    /**
     * No field holds 2131296336, so action_divider jumps from action_context_bar's 2131296335 to
     * 2131296337.
     */
    public static final int action_divider = 2131296337;

    public static final int action_image = 2131296338;

    public static final int action_menu_divider = 2131296339;

    public static final int action_menu_presenter = 2131296340;

    public static final int action_mode_bar = 2131296341;

    public static final int action_mode_bar_stub = 2131296342;

    public static final int action_mode_close_button = 2131296343;

    public static final int action_text = 2131296345;

    public static final int actions = 2131296346;

    public static final int activity_chooser_view_content = 2131296347;

    public static final int add = 2131296348;

    public static final int alertTitle = 2131296349;

    public static final int aligned = 2131296350;

    /**
     * always (2131296352) follows aligned (2131296350) because 'i' sorts before 'w' after the
     * shared "al", and nothing here takes 2131296351.
     */
    public static final int always = 2131296352;

    public static final int animateToEnd = 2131296353;

    public static final int animateToStart = 2131296354;

    public static final int animation_view = 2131296355;

    public static final int asConfigured = 2131296357;

    public static final int async = 2131296358;

    public static final int auto = 2131296359;

    public static final int autoComplete = 2131296360;

    public static final int autoCompleteToEnd = 2131296361;

    public static final int autoCompleteToStart = 2131296362;

    public static final int back = 2131296363;

    public static final int back_tiny = 2131296364;

    public static final int bannerContainer = 2131296366;

    public static final int bannerTitle = 2131296367;

    public static final int bannerViewPager = 2131296368;

    public static final int baseline = 2131296370;

    public static final int battery_level = 2131296371;

    public static final int battery_time_layout = 2131296372;

    public static final int beginning = 2131296374;

    public static final int bg = 2131296375;

    /**
     * "bg" is a prefix of "bgw" and so sorts first, yet the values jump by nine, from 2131296375
     * to 2131296384, with none of the values between assigned here.
     */
    public static final int bgw = 2131296384;

    public static final int bindingcollectiondapter_list_id = 2131296388;

    public static final int blocking = 2131296389;

    public static final int bottom = 2131296390;

    public static final int bottom_progress = 2131296391;

    public static final int bottom_seek_progress = 2131296392;

    public static final int bounce = 2131296393;

    public static final int brightness_progressbar = 2131296394;

    /**
     * Blank final set to 2131296395 in the static block, between brightness_progressbar
     * (2131296394) and buTie (2131296399).
     */
    public static final int bt;

    /**
     * buTie sorts before buttonPanel because uppercase 'T' (84) precedes lowercase 't' (116) at
     * the third character.
     */
    public static final int buTie = 2131296399;

    public static final int buttonPanel = 2131296400;

    /**
     * Blank final set to 2131296401; it follows buttonPanel (2131296400) because 'P' (80) sorts
     * before '_' (95) after the shared "button".
     */
    public static final int button_retry;

    public static final int cancel = 2131296403;

    public static final int cancel_action = 2131296404;

    public static final int cancel_button = 2131296405;

    public static final int center = 2131296406;

    /**
     * Camel-case suffixes sort before underscore ones, since 'C' and 'I' precede '_': center,
     * centerCrop, centerInside, center_horizontal, center_vertical run 2131296406 to 2131296410.
     */
    public static final int centerCrop = 2131296407;

    public static final int centerInside = 2131296408;

    public static final int center_horizontal = 2131296409;

    public static final int center_vertical = 2131296410;

    public static final int chain = 2131296411;

    public static final int checkbox = 2131296413;

    public static final int checked = 2131296414;

    public static final int chip = 2131296415;

    public static final int chip1 = 2131296416;

    public static final int chip2 = 2131296417;

    public static final int chip3 = 2131296418;

    public static final int chip_group = 2131296419;

    public static final int chronometer = 2131296420;

    public static final int circleIndicator = 2131296421;

    public static final int circle_indicator = 2131296423;

    public static final int circle_indicator_title = 2131296424;

    public static final int circle_indicator_title_inside = 2131296425;

    public static final int clarity = 2131296426;

    public static final int clear_text = 2131296427;

    public static final int clip_horizontal = 2131296428;

    public static final int clip_vertical = 2131296429;

    public static final int close = 2131296431;

    public static final int collapseActionView = 2131296432;

    public static final int confirm_button = 2131296433;

    public static final int container = 2131296434;

    public static final int content = 2131296435;

    /**
     * The digit sorts lowest, then the uppercase letter, then the underscore: content1
     * (2131296436), contentPanel (2131296437), content_loading (2131296438).
     */
    public static final int content1 = 2131296436;

    public static final int contentPanel = 2131296437;

    public static final int content_loading = 2131296438;

    public static final int coordinator = 2131296440;

    public static final int cos = 2131296442;

    public static final int current = 2131296444;

    public static final int custom = 2131296445;

    public static final int customPanel = 2131296446;

    public static final int cut = 2131296447;

    public static final int dataBinding = 2131296453;

    public static final int date_picker_actions = 2131296454;

    public static final int decelerate = 2131296455;

    public static final int decelerateAndComplete = 2131296456;

    public static final int decor_content_parent = 2131296457;

    public static final int default_activity_button = 2131296458;

    public static final int deltaRelative = 2131296459;

    public static final int design_bottom_sheet = 2131296461;

    public static final int design_menu_item_action_area = 2131296462;

    public static final int design_menu_item_action_area_stub = 2131296463;

    public static final int design_menu_item_text = 2131296464;

    public static final int design_navigation_view = 2131296465;

    public static final int dialog_button = 2131296467;

    public static final int disableHome = 2131296470;

    public static final int divideLine = 2131296477;

    public static final int dragDown = 2131296479;

    public static final int dragEnd = 2131296480;

    public static final int dragLeft = 2131296481;

    public static final int dragRight = 2131296482;

    public static final int dragStart = 2131296483;

    public static final int dragUp = 2131296484;

    public static final int dropdown_menu = 2131296485;

    public static final int duration_image_tip = 2131296489;

    public static final int duration_progressbar = 2131296490;

    public static final int easeIn = 2131296491;

    public static final int easeInOut = 2131296492;

    public static final int easeOut = 2131296493;

    public static final int edit_query = 2131296494;

    public static final int empty = 2131296496;

    public static final int end = 2131296497;

    public static final int endView = 2131296499;

    public static final int end_padder = 2131296500;

    public static final int error = 2131296503;

    /**
     * Blank final set to 2131296504, between error (2131296503) and expand_activities_button
     * (2131296508).
     */
    public static final int et;

    public static final int expand_activities_button = 2131296508;

    /**
     * expanded_menu follows expand_activities_button because '_' (95) precedes 'e' (101) at the
     * seventh character.
     */
    public static final int expanded_menu = 2131296509;

    public static final int fade = 2131296510;

    public static final int fenShare = 2131296511;

    public static final int fill = 2131296512;

    public static final int fill_horizontal = 2131296513;

    public static final int fill_vertical = 2131296514;

    /**
     * filled comes after fill_horizontal and fill_vertical for the same reason: '_' sorts before
     * 'e'.
     */
    public static final int filled = 2131296515;

    public static final int fitCenter = 2131296516;

    public static final int fitEnd = 2131296517;

    public static final int fitStart = 2131296518;

    public static final int fitXY = 2131296520;

    public static final int fixed = 2131296521;

    /**
     * Blank final set to 2131296522, between fixed (2131296521) and flip (2131296524); "fl_" sorts
     * before "fli" because '_' precedes 'i'.
     */
    public static final int fl_container;

    public static final int flip = 2131296524;

    public static final int floating = 2131296525;

    public static final int forever = 2131296526;

    public static final int fragment_container_view_tag = 2131296527;

    public static final int frame_layout_empty = 2131296528;

    public static final int frame_layout_error = 2131296529;

    public static final int fullscreen = 2131296530;

    public static final int ghost_view = 2131296532;

    public static final int ghost_view_holder = 2131296533;

    public static final int glide_custom_view_target_tag = 2131296536;

    public static final int gone = 2131296543;

    public static final int goodsBg = 2131296544;

    public static final int group_divider = 2131296547;

    public static final int home = 2131296554;

    public static final int homeAsUp = 2131296555;

    public static final int honorRequest = 2131296558;

    public static final int icon = 2131296559;

    public static final int icon_group = 2131296560;

    public static final int ifRoom = 2131296561;

    public static final int ignore = 2131296562;

    public static final int ignoreRequest = 2131296563;

    public static final int image = 2131296564;

    /**
     * Blank final set to 2131296565, directly after image (2131296564), which is a prefix of this
     * name.
     */
    public static final int image_icon;

    public static final int img_pic = 2131296567;

    /**
     * Blank final set to 2131296568, between img_pic (2131296567) and
     * immersion_fits_layout_overlap (2131296569).
     */
    public static final int img_share;

    public static final int immersion_fits_layout_overlap = 2131296569;

    public static final int immersion_navigation_bar_view = 2131296570;

    public static final int immersion_status_bar_view = 2131296571;

    /**
     * Blank final set to 2131296573, and the next blank final, indicator, gets 2131296574, forming
     * an unbroken run with indicatorInside (2131296575).
     */
    public static final int includeActionBar;

    public static final int indicator;

    public static final int indicatorInside = 2131296575;

    public static final int info = 2131296576;

    public static final int invisible = 2131296577;

    public static final int italic = 2131296579;

    public static final int item_touch_helper_previous_elevation = 2131296580;

    public static final int iv = 2131296581;

    public static final int iv_back = 2131296582;

    public static final int iv_rotate = 2131296589;

    public static final int jumpToEnd = 2131296592;

    public static final int jumpToStart = 2131296593;

    /**
     * Blank final set to 2131296594, between jumpToStart (2131296593) and labeled (2131296597).
     */
    public static final int jz_video;

    public static final int labeled = 2131296597;

    public static final int largeLabel = 2131296598;

    public static final int layout = 2131296599;

    public static final int layout_bottom = 2131296600;

    public static final int layout_top = 2131296601;

    public static final int left = 2131296602;

    public static final int line1 = 2131296604;

    public static final int line3 = 2131296605;

    public static final int linear = 2131296606;

    public static final int lingQuan = 2131296607;

    /**
     * listMode (2131296608) precedes list_item (2131296609) because 'M' sorts before '_'.
     */
    public static final int listMode = 2131296608;

    public static final int list_item = 2131296609;

    public static final int ll_content = 2131296611;

    /**
     * Blank final set to 2131296612, between ll_content (2131296611) and ll_status_bar
     * (2131296616).
     */
    public static final int ll_download;

    public static final int ll_status_bar = 2131296616;

    public static final int loading = 2131296618;

    public static final int loadingLayout = 2131296619;

    public static final int masked = 2131296623;

    /**
     * media_actions is 2131296643 while masked is 2131296623, a gap of 20 and the widest in this
     * table.
     */
    public static final int media_actions = 2131296643;

    public static final int message = 2131296644;

    public static final int middle = 2131296645;

    public static final int mini = 2131296648;

    public static final int month_grid = 2131296649;

    public static final int month_navigation_bar = 2131296650;

    public static final int month_navigation_fragment_toggle = 2131296651;

    public static final int month_navigation_next = 2131296652;

    public static final int month_navigation_previous = 2131296653;

    public static final int month_title = 2131296654;

    public static final int motion_base = 2131296655;

    public static final int msg = 2131296656;

    public static final int mtrl_calendar_day_selector_frame = 2131296658;

    /**
     * days_of_week follows day_selector_frame because '_' (95) precedes 's' (115) after the shared
     * "day".
     */
    public static final int mtrl_calendar_days_of_week = 2131296659;

    public static final int mtrl_calendar_frame = 2131296660;

    public static final int mtrl_calendar_main_pane = 2131296661;

    public static final int mtrl_calendar_months = 2131296662;

    public static final int mtrl_calendar_selection_frame = 2131296663;

    public static final int mtrl_calendar_text_input_frame = 2131296664;

    public static final int mtrl_calendar_year_selector_frame = 2131296665;

    public static final int mtrl_card_checked_layer_id = 2131296666;

    public static final int mtrl_child_content_container = 2131296667;

    public static final int mtrl_internal_children_alpha_tag = 2131296668;

    public static final int mtrl_motion_snapshot_view = 2131296669;

    public static final int mtrl_picker_fullscreen = 2131296670;

    public static final int mtrl_picker_header = 2131296671;

    public static final int mtrl_picker_header_selection_text = 2131296672;

    public static final int mtrl_picker_header_title_and_selection = 2131296673;

    /**
     * title_and_selection sorts before toggle because 'i' precedes 'o', giving 2131296673 and
     * 2131296674.
     */
    public static final int mtrl_picker_header_toggle = 2131296674;

    public static final int mtrl_picker_text_input_date = 2131296675;

    public static final int mtrl_picker_text_input_range_end = 2131296676;

    public static final int mtrl_picker_text_input_range_start = 2131296677;

    public static final int mtrl_picker_title_text = 2131296678;

    public static final int multiply = 2131296680;

    /**
     * Blank final set to 2131296681, between multiply (2131296680) and name (2131296682).
     */
    public static final int mySmartRefreshLayout;

    public static final int name = 2131296682;

    public static final int nav_controller_view_tag = 2131296685;

    public static final int nav_host_fragment_container = 2131296686;

    /**
     * navigation_header_container follows nav_host_fragment_container because '_' sorts before 'i'
     * at the fourth character.
     */
    public static final int navigation_header_container = 2131296687;

    public static final int never = 2131296688;

    public static final int noMoreIcon = 2131296689;

    /**
     * Distinct from the uppercase NONE (2131296270); this lowercase field holds 2131296691.
     */
    public static final int none = 2131296691;

    public static final int normal = 2131296692;

    public static final int not_indicator = 2131296693;

    public static final int notification_background = 2131296694;

    public static final int notification_main_column = 2131296695;

    public static final int notification_main_column_container = 2131296696;

    public static final int numIndicator = 2131296697;

    public static final int numIndicatorInside = 2131296698;

    public static final int num_indicator = 2131296699;

    public static final int num_indicator_title = 2131296700;

    public static final int off = 2131296701;

    public static final int ok = 2131296702;

    public static final int on = 2131296703;

    public static final int onAttachStateChangeListener = 2131296704;

    public static final int onDateChanged = 2131296705;

    public static final int outline = 2131296707;

    public static final int packed = 2131296709;

    public static final int parallax = 2131296710;

    public static final int parent = 2131296711;

    public static final int parentPanel = 2131296712;

    public static final int parentRelative = 2131296713;

    public static final int parent_matrix = 2131296714;

    public static final int password_toggle = 2131296715;

    public static final int path = 2131296716;

    public static final int pathRelative = 2131296717;

    public static final int percent = 2131296719;

    /**
     * Blank final set to 2131296720, between percent (2131296719) and pin (2131296721).
     */
    public static final int photo_view_pager;

    public static final int pin = 2131296721;

    public static final int pingpp_back = 2131296722;

    public static final int pingpp_progressbar = 2131296723;

    public static final int pingpp_title = 2131296724;

    public static final int pingpp_webView = 2131296725;

    public static final int position = 2131296726;

    public static final int postLayout = 2131296727;

    public static final int poster = 2131296728;

    public static final int progress_circular = 2131296729;

    public static final int progress_horizontal = 2131296730;

    /**
     * Blank final set to 2131296731; it follows progress_horizontal (2131296730) because '_' sorts
     * before 'b'.
     */
    public static final int progressbar;

    public static final int pull = 2131296732;

    public static final int quan = 2131296733;

    public static final int quanHou = 2131296734;

    public static final int radio = 2131296736;

    public static final int rectangles = 2131296738;

    public static final int recycleView = 2131296739;

    /**
     * recycler_view (2131296741) comes after recycleView (2131296739) because 'V' (86) precedes
     * 'r' (114).
     */
    public static final int recycler_view = 2131296741;

    public static final int replay_text = 2131296743;

    /**
     * Blank final set to 2131296744, between replay_text (2131296743) and retry_layout
     * (2131296745).
     */
    public static final int retry_btn;

    public static final int retry_layout = 2131296745;

    public static final int reverseSawtooth = 2131296746;

    public static final int right = 2131296747;

    public static final int right_icon = 2131296749;

    public static final int right_side = 2131296750;

    public static final int rl_load_error = 2131296751;

    public static final int root = 2131296752;

    public static final int rounded = 2131296753;

    public static final int row_index_key = 2131296754;

    public static final int save_non_transition_alpha = 2131296756;

    public static final int save_overlay_view = 2131296757;

    public static final int sawtooth = 2131296758;

    public static final int scale = 2131296760;

    public static final int screen = 2131296762;

    public static final int scrollIndicatorDown = 2131296765;

    public static final int scrollIndicatorUp = 2131296766;

    public static final int scrollView = 2131296767;

    /**
     * scrollable follows scrollView because uppercase 'V' sorts before lowercase 'a'.
     */
    public static final int scrollable = 2131296768;

    public static final int search_badge = 2131296771;

    public static final int search_bar = 2131296772;

    public static final int search_button = 2131296773;

    public static final int search_close_btn = 2131296774;

    public static final int search_edit_frame = 2131296775;

    public static final int search_go_btn = 2131296776;

    public static final int search_mag_icon = 2131296778;

    public static final int search_plate = 2131296780;

    public static final int search_src_text = 2131296781;

    public static final int search_voice_btn = 2131296782;

    public static final int select_dialog_listview = 2131296783;

    public static final int selected = 2131296784;

    public static final int shortcut = 2131296788;

    public static final int shouYi = 2131296789;

    public static final int showCustom = 2131296791;

    public static final int showHome = 2131296792;

    public static final int showTitle = 2131296793;

    public static final int sin = 2131296794;

    public static final int slide = 2131296797;

    public static final int smallLabel = 2131296799;

    public static final int snackbar_action = 2131296800;

    public static final int snackbar_text = 2131296801;

    public static final int spacer = 2131296804;

    public static final int spline = 2131296805;

    public static final int split_action_bar = 2131296806;

    public static final int spread = 2131296807;

    public static final int spread_inside = 2131296808;

    public static final int square = 2131296809;

    public static final int src_atop = 2131296810;

    public static final int src_in = 2131296811;

    public static final int src_over = 2131296812;

    public static final int srl_classics_arrow = 2131296813;

    public static final int srl_classics_center = 2131296814;

    public static final int srl_classics_progress = 2131296815;

    public static final int srl_classics_title = 2131296816;

    public static final int srl_classics_update = 2131296817;

    public static final int srl_tag = 2131296818;

    public static final int standard = 2131296819;

    /**
     * Blank final set to 2131296820, between standard (2131296819) and startHorizontal
     * (2131296821); startVertical then skips to 2131296823.
     */
    public static final int start;

    public static final int startHorizontal = 2131296821;

    public static final int startVertical = 2131296823;

    public static final int start_layout = 2131296824;

    public static final int staticLayout = 2131296825;

    public static final int staticPostLayout = 2131296826;

    public static final int status_bar_latest_event_content = 2131296827;

    public static final int stop = 2131296828;

    public static final int stretch = 2131296829;

    public static final int submenuarrow = 2131296830;

    public static final int submit_area = 2131296831;

    public static final int surface_container = 2131296832;

    public static final int tabMode = 2131296833;

    public static final int tab_icon = 2131296835;

    public static final int tab_title = 2131296837;

    public static final int tag_accessibility_actions = 2131296839;

    public static final int tag_accessibility_clickable_spans = 2131296840;

    public static final int tag_accessibility_heading = 2131296841;

    public static final int tag_accessibility_pane_title = 2131296842;

    public static final int tag_screen_reader_focusable = 2131296843;

    public static final int tag_transition_group = 2131296844;

    public static final int tag_unhandled_key_event_manager = 2131296845;

    public static final int tag_unhandled_key_listeners = 2131296846;

    /**
     * The six blank finals test1 to test6 receive the run 2131296847 to 2131296852 in the static
     * block, directly before test_checkbox_android_button_tint (2131296853).
     */
    public static final int test1;

    public static final int test2;

    public static final int test3;

    public static final int test4;

    public static final int test5;

    public static final int test6;

    public static final int test_checkbox_android_button_tint = 2131296853;

    public static final int test_checkbox_app_button_tint = 2131296854;

    public static final int test_radiobutton_android_button_tint = 2131296855;

    public static final int test_radiobutton_app_button_tint = 2131296856;

    public static final int text = 2131296857;

    public static final int text2 = 2131296858;

    public static final int textSpacerNoButtons = 2131296860;

    public static final int textSpacerNoTitle = 2131296861;

    public static final int textWatcher = 2131296864;

    /**
     * Blank final set to 2131296865, and text_content1 gets 2131296866; both sit between
     * textWatcher (2131296864) and text_input_end_icon (2131296867).
     */
    public static final int text_content;

    public static final int text_content1;

    public static final int text_input_end_icon = 2131296867;

    public static final int text_input_start_icon = 2131296869;

    /**
     * The textinput_ names follow the text_input_ names because '_' sorts before 'i' at the fifth
     * character.
     */
    public static final int textinput_counter = 2131296870;

    public static final int textinput_error = 2131296871;

    public static final int textinput_helper_text = 2131296872;

    public static final int textinput_placeholder = 2131296873;

    public static final int textinput_prefix_text = 2131296874;

    public static final int textinput_suffix_text = 2131296875;

    public static final int time = 2131296878;

    public static final int title = 2131296879;

    public static final int title1 = 2131296880;

    public static final int titleDividerNoCustom = 2131296881;

    public static final int titleIcon = 2131296882;

    public static final int titleView = 2131296883;

    public static final int title_template = 2131296884;

    public static final int top = 2131296886;

    public static final int topPanel = 2131296887;

    public static final int total = 2131296889;

    public static final int touch_outside = 2131296890;

    public static final int transition_current_scene = 2131296893;

    public static final int transition_layout_save = 2131296894;

    public static final int transition_position = 2131296895;

    public static final int transition_scene_layoutid_cache = 2131296896;

    public static final int transition_transform = 2131296897;

    public static final int triangle = 2131296898;

    public static final int tv_brightness = 2131296900;

    public static final int tv_cancel = 2131296901;

    public static final int tv_current = 2131296903;

    public static final int tv_duration = 2131296905;

    public static final int tv_name = 2131296909;

    /**
     * Blank final set to 2131296910, between tv_name (2131296909) and tv_reload_btn (2131296912).
     */
    public static final int tv_page_num;

    public static final int tv_reload_btn = 2131296912;

    /**
     * Blank final set to 2131296917, between tv_reload_btn (2131296912) and tv_title (2131296919).
     */
    public static final int tv_tab_title;

    public static final int tv_title = 2131296919;

    public static final int tv_toast_message = 2131296921;

    public static final int tv_volume = 2131296922;

    /**
     * Blank final set to 2131296924, between tv_volume (2131296922) and typeRecycleView
     * (2131296925).
     */
    public static final int txt;

    public static final int typeRecycleView = 2131296925;

    public static final int unchecked = 2131296926;

    public static final int uniform = 2131296927;

    public static final int unlabeled = 2131296928;

    public static final int up = 2131296929;

    public static final int useLogo = 2131296930;

    public static final int vbg = 2131296931;

    public static final int video_current_time = 2131296933;

    public static final int video_item = 2131296934;

    public static final int video_quality_wrapper_area = 2131296935;

    public static final int view = 2131296936;

    public static final int view_offset_helper = 2131296941;

    public static final int view_tree_lifecycle_owner = 2131296943;

    public static final int view_tree_view_model_store_owner = 2131296944;

    public static final int visible = 2131296945;

    public static final int visible_removing_fragment_view_tag = 2131296946;

    public static final int volume_image_tip = 2131296947;

    public static final int volume_progressbar = 2131296948;

    /**
     * Blank final set to 2131296950, between volume_progressbar (2131296948) and withText
     * (2131296951).
     */
    public static final int web_view;

    public static final int withText = 2131296951;

    public static final int withinBounds = 2131296953;

    public static final int wrap = 2131296954;

    public static final int wrap_content = 2131296955;

    /**
     * The largest value in the table; it ends the ascending order started by BEND.
     */
    public static final int zero_corner_chip = 2131296956;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Java rejects the class if any blank final declared above is left unassigned or assigned
        // twice in this block, so a new blank final needs exactly one assignment here.
        action_bar_arrows = 2131296324;
        bt = 2131296395;
        button_retry = 2131296401;
        et = 2131296504;
        fl_container = 2131296522;
        image_icon = 2131296565;
        img_share = 2131296568;
        includeActionBar = 2131296573;
        indicator = 2131296574;
        jz_video = 2131296594;
        ll_download = 2131296612;
        mySmartRefreshLayout = 2131296681;
        photo_view_pager = 2131296720;
        progressbar = 2131296731;
        retry_btn = 2131296744;
        // Assignments follow the same alphabetical order as the declarations, and none reads
        // another field, so reordering them would not change any value.
        start = 2131296820;
        test1 = 2131296847;
        test2 = 2131296848;
        test3 = 2131296849;
        test4 = 2131296850;
        test5 = 2131296851;
        test6 = 2131296852;
        text_content = 2131296865;
        text_content1 = 2131296866;
        tv_page_num = 2131296910;
        tv_tab_title = 2131296917;
        txt = 2131296924;
        // Last assignment; once the block finishes, all fields of the class hold their values and
        // none can be reassigned.
        web_view = 2131296950;
    }
}
