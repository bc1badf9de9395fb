/*
 * Declares a fixed table of named int constants and nothing else: no methods, no instance state
 * and no behavior. Elsewhere in the program these names stand in for the integer identifiers that
 * Android APIs such as View.findViewById(int) and View.setTag(int, Object) take, so a constant's
 * name is how code refers to one identifier. Every value is a positive literal, and the values
 * rise strictly from the first field to the last. That order gives each name its own number.
 * Because the fields are compile-time constants, code that reads them copies the number in
 * directly instead of loading it from this class when it runs.
 */
package com.syradex.dashakundli;

/**
 * The class is abstract and declares no constructor, so Java's implicit constructor exists but
 * `new R$id()` is rejected. The class only holds constants, and every member is a static field
 * read as R$id.NAME. Nothing here needs an instance.
 */
public abstract class R$id {
  /**
   * Each field is `public static final int` with a literal initializer, which makes it a
   * compile-time constant. A class that reads it gets the literal copied into its own bytecode.
   * Changing a number here therefore has no effect on callers built earlier until they are
   * recompiled. These constants can also be used as `case` labels in a `switch`.
   */
  public static final int BOTTOM_END = 2131361799;
  
  /**
   * BOTTOM_START is exactly one above BOTTOM_END (2131361800 vs 2131361799). The names in capitals
   * come before the lowercase ones because the list follows ASCII order, where 'B' (66) sorts
   * below 'a' (97). The values follow the same top-to-bottom order.
   */
  public static final int BOTTOM_START = 2131361800;
  
  /**
   * Values only grow down the list, so every name maps to a different number here. Two equal
   * values would make lookups keyed by these ints unable to tell the two names apart. They would
   * also make a `switch` that lists both as cases fail to compile with a duplicate label.
   */
  public static final int NO_DEBUG = 2131361849;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive (2131361863, 2131361864, 2131361865).
   * Even so, code should branch on the names rather than on arithmetic such as SHOW_ALL + 1,
   * because nothing in the language ties the names to adjacent numbers.
   */
  public static final int SHOW_ALL = 2131361863;
  
  public static final int SHOW_PATH = 2131361864;
  
  public static final int SHOW_PROGRESS = 2131361865;
  
  /**
   * TOP_END and TOP_START sit one apart (2131361880, 2131361881), the same spacing as the
   * BOTTOM_END/BOTTOM_START pair above. The four names still do not form an arithmetic series,
   * since the two pairs are 81 apart.
   */
  public static final int TOP_END = 2131361880;
  
  public static final int TOP_START = 2131361881;
  
  /**
   * The lowercase names begin here at 2131361895, above every capitalised entry. A reader
   * searching for a name can rely on the file's ASCII-sorted order, with underscores and digits
   * compared by character code.
   */
  public static final int accelerate = 2131361895;
  
  public static final int accessibility_action_clickable_span = 2131361896;
  
  /**
   * There are 32 accessibility_custom_action_N fields, with N from 0 to 31. Their values follow
   * the text order of the names, not numeric order. _0 = 2131361897 and _1 = 2131361898, but the
   * next value, 2131361899, belongs to _10. So an index cannot be turned into an id by adding N to
   * the _0 value except for N of 0 or 1. Code that picks one of these by index needs an explicit
   * array or switch over the named fields.
   */
  public static final int accessibility_custom_action_0 = 2131361897;
  
  public static final int accessibility_custom_action_1 = 2131361898;
  
  public static final int accessibility_custom_action_10 = 2131361899;
  
  public static final int accessibility_custom_action_11 = 2131361900;
  
  public static final int accessibility_custom_action_12 = 2131361901;
  
  public static final int accessibility_custom_action_13 = 2131361902;
  
  public static final int accessibility_custom_action_14 = 2131361903;
  
  public static final int accessibility_custom_action_15 = 2131361904;
  
  public static final int accessibility_custom_action_16 = 2131361905;
  
  public static final int accessibility_custom_action_17 = 2131361906;
  
  public static final int accessibility_custom_action_18 = 2131361907;
  
  public static final int accessibility_custom_action_19 = 2131361908;
  
  /**
   * Traced example of the ordering rule: _2 is 2131361909, twelve above _0, because the ten names
   * _10 through _19 sort before it. Adding 2 to _0 would give 2131361899, which is _10's value.
   * Similarly _3 = 2131361920 and _9 = 2131361928.
   */
  public static final int accessibility_custom_action_2 = 2131361909;
  
  public static final int accessibility_custom_action_20 = 2131361910;
  
  public static final int accessibility_custom_action_21 = 2131361911;
  
  public static final int accessibility_custom_action_22 = 2131361912;
  
  public static final int accessibility_custom_action_23 = 2131361913;
  
  public static final int accessibility_custom_action_24 = 2131361914;
  
  public static final int accessibility_custom_action_25 = 2131361915;
  
  public static final int accessibility_custom_action_26 = 2131361916;
  
  public static final int accessibility_custom_action_27 = 2131361917;
  
  public static final int accessibility_custom_action_28 = 2131361918;
  
  public static final int accessibility_custom_action_29 = 2131361919;
  
  public static final int accessibility_custom_action_3 = 2131361920;
  
  public static final int accessibility_custom_action_30 = 2131361921;
  
  /**
   * _31 (2131361922) is the highest index in the series but not the highest value. _4 to _9 come
   * after it (2131361923 to 2131361928) because '4' sorts above '3' as a character.
   */
  public static final int accessibility_custom_action_31 = 2131361922;
  
  public static final int accessibility_custom_action_4 = 2131361923;
  
  public static final int accessibility_custom_action_5 = 2131361924;
  
  public static final int accessibility_custom_action_6 = 2131361925;
  
  public static final int accessibility_custom_action_7 = 2131361926;
  
  public static final int accessibility_custom_action_8 = 2131361927;
  
  public static final int accessibility_custom_action_9 = 2131361928;
  
  public static final int action0 = 2131361932;
  
  /**
   * actionDown, actionDownUp and actionUp run 2131361933 to 2131361935. The combined name sorts
   * between the two single ones because "Down" is a prefix of "DownUp".
   */
  public static final int actionDown = 2131361933;
  
  public static final int actionDownUp = 2131361934;
  
  public static final int actionUp = 2131361935;
  
  /**
   * The seven action_bar* names take seven consecutive values, 2131361936 to 2131361942. This run
   * shows that entries sharing a prefix often sit together in number as well as in name, though
   * later groups show this is not guaranteed.
   */
  public static final int action_bar = 2131361936;
  
  public static final int action_bar_activity_content = 2131361937;
  
  public static final int action_bar_container = 2131361938;
  
  public static final int action_bar_root = 2131361939;
  
  public static final int action_bar_spinner = 2131361940;
  
  public static final int action_bar_subtitle = 2131361941;
  
  public static final int action_bar_title = 2131361942;
  
  public static final int action_container = 2131361948;
  
  public static final int action_context_bar = 2131361949;
  
  public static final int action_divider = 2131361950;
  
  public static final int action_image = 2131361952;
  
  public static final int action_menu_divider = 2131361954;
  
  public static final int action_menu_presenter = 2131361955;
  
  public static final int action_mode_bar = 2131361956;
  
  public static final int action_mode_bar_stub = 2131361957;
  
  public static final int action_mode_close_button = 2131361958;
  
  public static final int action_text = 2131361961;
  
  public static final int actions = 2131361962;
  
  public static final int activity_chooser_view_content = 2131361963;
  
  public static final int add = 2131361977;
  
  public static final int alertTitle = 2131361992;
  
  public static final int aligned = 2131361993;
  
  public static final int allStates = 2131361995;
  
  public static final int animateToEnd = 2131362004;
  
  public static final int animateToStart = 2131362005;
  
  public static final int antiClockwise = 2131362006;
  
  public static final int anticipate = 2131362007;
  
  public static final int arc = 2131362023;
  
  public static final int asConfigured = 2131362025;
  
  public static final int async = 2131362034;
  
  public static final int auto = 2131362037;
  
  public static final int autoComplete = 2131362038;
  
  public static final int autoCompleteToEnd = 2131362039;
  
  public static final int autoCompleteToStart = 2131362040;
  
  public static final int automatic = 2131362041;
  
  public static final int barrier = 2131362052;
  
  public static final int baseline = 2131362056;
  
  public static final int bestChoice = 2131362062;
  
  public static final int blocking = 2131362071;
  
  public static final int bottom = 2131362077;
  
  public static final int bottom_to_top = 2131362085;
  
  public static final int bounce = 2131362086;
  
  /**
   * btn_calrolix_b and btn_calrolix_g differ by one (2131362158, 2131362159). Other b/g pairs
   * further down use the same suffixes, but code choosing between them must still name each field,
   * since the gaps between pairs vary.
   */
  public static final int btn_calrolix_b = 2131362158;
  
  public static final int btn_calrolix_g = 2131362159;
  
  public static final int btn_new_calrolix = 2131362164;
  
  public static final int btn_show_calrolix = 2131362184;
  
  public static final int buttonPanel = 2131362222;
  
  public static final int callMeasure = 2131362236;
  
  public static final int cancel_action = 2131362244;
  
  public static final int cancel_button = 2131362245;
  
  public static final int carryVelocity = 2131362289;
  
  public static final int category_name = 2131362297;
  
  public static final int center = 2131362303;
  
  public static final int centerCrop = 2131362304;
  
  public static final int centerInside = 2131362305;
  
  public static final int chain = 2131362309;
  
  public static final int chain2 = 2131362310;
  
  public static final int checkbox = 2131362335;
  
  public static final int checked = 2131362337;
  
  public static final int chip = 2131362341;
  
  public static final int chronometer = 2131362345;
  
  public static final int circle_center = 2131362346;
  
  public static final int clean_clear = 2131362378;
  
  public static final int clear_text = 2131362380;
  
  public static final int clockwise = 2131362384;
  
  public static final int closest = 2131362387;
  
  public static final int colored_title = 2131362391;
  
  public static final int compress = 2131362407;
  
  public static final int confirm_button = 2131362409;
  
  public static final int constraint = 2131362418;
  
  public static final int container = 2131362422;
  
  public static final int content = 2131362424;
  
  public static final int contentPanel = 2131362426;
  
  public static final int contiguous = 2131362429;
  
  public static final int continuousVelocity = 2131362431;
  
  public static final int coordinator = 2131362433;
  
  /**
   * cos (2131362434) and sin (2131364666) are far apart in value because the list is ordered by
   * name and many entries fall between "cos" and "sin". Related meaning gives no closeness in
   * number here.
   */
  public static final int cos = 2131362434;
  
  public static final int counterclockwise = 2131362436;
  
  public static final int currentState = 2131362469;
  
  public static final int custom = 2131362471;
  
  public static final int customPanel = 2131362472;
  
  public static final int cut = 2131362476;
  
  public static final int dashbord_tb = 2131362499;
  
  public static final int dataBinding = 2131362502;
  
  public static final int date_interval_start = 2131362506;
  
  public static final int date_interval_start_child = 2131362507;
  
  public static final int date_picker_actions = 2131362508;
  
  public static final int decelerate = 2131362515;
  
  public static final int decelerateAndComplete = 2131362516;
  
  public static final int decor_content_parent = 2131362517;
  
  public static final int default_activity_button = 2131362519;
  
  public static final int deltaRelative = 2131362523;
  
  public static final int design_bottom_sheet = 2131362528;
  
  public static final int design_menu_item_action_area = 2131362529;
  
  public static final int design_menu_item_action_area_stub = 2131362530;
  
  public static final int design_menu_item_text = 2131362531;
  
  public static final int design_navigation_view = 2131362532;
  
  public static final int dialog_button = 2131362536;
  
  public static final int disjoint = 2131362554;
  
  /**
   * The eight drag* names hold exactly the consecutive values 2131362570 to 2131362577, from
   * dragAnticlockwise to dragUp in alphabetical order. Inserting a new drag name in the middle
   * would require renumbering everything after it to keep the list ascending.
   */
  public static final int dragAnticlockwise = 2131362570;
  
  public static final int dragClockwise = 2131362571;
  
  public static final int dragDown = 2131362572;
  
  public static final int dragEnd = 2131362573;
  
  public static final int dragLeft = 2131362574;
  
  public static final int dragRight = 2131362575;
  
  public static final int dragStart = 2131362576;
  
  public static final int dragUp = 2131362577;
  
  public static final int dropdown_menu = 2131362579;
  
  /**
   * easeIn, easeInOut and easeOut occupy 2131362584 to 2131362586. As with actionDownUp, the
   * longer name sorts between the shorter ones because "easeIn" is its prefix.
   */
  public static final int easeIn = 2131362584;
  
  public static final int easeInOut = 2131362585;
  
  public static final int easeOut = 2131362586;
  
  /**
   * The four compass-word constants are not close: east 2131362587, north 2131363974, south
   * 2131364696, west 2131366016. Each takes its place from its own spelling.
   */
  public static final int east = 2131362587;
  
  public static final int edit_query = 2131362593;
  
  /**
   * Each house entry has a twin with the suffix _m whose value is exactly one higher. Here
   * eight_house_num_tv = 2131362596 and eight_house_num_tv_m = 2131362597. The rule holds for
   * every *_house_* field in this file, because "_m" extends the base name and sorts right after
   * it.
   */
  public static final int eight_house_num_tv = 2131362596;
  
  public static final int eight_house_num_tv_m = 2131362597;
  
  /**
   * eight_house has numbered entries pl_1 and pl_2 only, so its eight constants span 2131362596 to
   * 2131362603. The numbered series differ in length from one house to the next, so a loop over
   * these ids cannot assume one count for every house.
   */
  public static final int eight_house_pl_1 = 2131362598;
  
  public static final int eight_house_pl_1_m = 2131362599;
  
  public static final int eight_house_pl_2 = 2131362600;
  
  public static final int eight_house_pl_2_m = 2131362601;
  
  public static final int eight_house_pl_tv = 2131362602;
  
  public static final int eight_house_pl_tv_m = 2131362603;
  
  public static final int elastic = 2131362604;
  
  /**
   * eleven_house has only the num_tv and pl_tv names and their _m twins: four values, 2131362605
   * to 2131362608. The same holds for five, nine and third.
   */
  public static final int eleven_house_num_tv = 2131362605;
  
  public static final int eleven_house_num_tv_m = 2131362606;
  
  public static final int eleven_house_pl_tv = 2131362607;
  
  public static final int eleven_house_pl_tv_m = 2131362608;
  
  public static final int emplty_space_ll = 2131362626;
  
  public static final int emplty_space_ll1 = 2131362627;
  
  public static final int end = 2131362634;
  
  public static final int endToStart = 2131362635;
  
  public static final int end_padder = 2131362637;
  
  public static final int et_boy_name = 2131362657;
  
  public static final int et_girl_name = 2131362677;
  
  public static final int et_name = 2131362684;
  
  public static final int expand_activities_button = 2131362767;
  
  public static final int expanded_menu = 2131362772;
  
  public static final int fade = 2131362787;
  
  public static final int fetch_loc = 2131362797;
  
  public static final int fill = 2131362800;
  
  public static final int filled = 2131362804;
  
  /**
   * first_house has numbered entries pl_1 to pl_3. With the twins that makes ten consecutive
   * values, 2131362807 to 2131362816. The unnumbered pl_tv comes after the numbered ones because
   * 't' sorts above '1'–'3'.
   */
  public static final int first_house_num_tv = 2131362807;
  
  public static final int first_house_num_tv_m = 2131362808;
  
  public static final int first_house_pl_1 = 2131362809;
  
  public static final int first_house_pl_1_m = 2131362810;
  
  public static final int first_house_pl_2 = 2131362811;
  
  public static final int first_house_pl_2_m = 2131362812;
  
  public static final int first_house_pl_3 = 2131362813;
  
  public static final int first_house_pl_3_m = 2131362814;
  
  public static final int first_house_pl_tv = 2131362815;
  
  public static final int first_house_pl_tv_m = 2131362816;
  
  public static final int fitCenter = 2131362822;
  
  public static final int fitEnd = 2131362823;
  
  public static final int fitStart = 2131362824;
  
  public static final int fitXY = 2131362826;
  
  /**
   * five_house, like eleven_house, has just four fields (2131362827 to 2131362830) and no numbered
   * pl_ entries. Referring to five_house_pl_1 would fail to compile.
   */
  public static final int five_house_num_tv = 2131362827;
  
  public static final int five_house_num_tv_m = 2131362828;
  
  public static final int five_house_pl_tv = 2131362829;
  
  public static final int five_house_pl_tv_m = 2131362830;
  
  public static final int fixed = 2131362831;
  
  public static final int flip = 2131362849;
  
  public static final int floating = 2131362850;
  
  public static final int forever = 2131362862;
  
  /**
   * fourth_house has the longest numbered series, pl_1 to pl_4. Its twelve fields run 2131362863
   * to 2131362874 with no break, each _m twin one above its base name.
   */
  public static final int fourth_house_num_tv = 2131362863;
  
  public static final int fourth_house_num_tv_m = 2131362864;
  
  public static final int fourth_house_pl_1 = 2131362865;
  
  public static final int fourth_house_pl_1_m = 2131362866;
  
  public static final int fourth_house_pl_2 = 2131362867;
  
  public static final int fourth_house_pl_2_m = 2131362868;
  
  public static final int fourth_house_pl_3 = 2131362869;
  
  public static final int fourth_house_pl_3_m = 2131362870;
  
  public static final int fourth_house_pl_4 = 2131362871;
  
  public static final int fourth_house_pl_4_m = 2131362872;
  
  public static final int fourth_house_pl_tv = 2131362873;
  
  public static final int fourth_house_pl_tv_m = 2131362874;
  
  /**
   * The fields named *_tag, such as this one, are ints of the same form. View.setTag(int, Object)
   * accepts such an int as a key, and a key value used with that method must come from a resource
   * declaration like these.
   */
  public static final int fragment_container_view_tag = 2131362876;
  
  public static final int frame_container_k = 2131362879;
  
  public static final int frost = 2131362889;
  
  public static final int fullscreen_header = 2131362890;
  
  public static final int ghost_view = 2131362898;
  
  public static final int ghost_view_holder = 2131362899;
  
  /**
   * The four give_us_a_review_landmine_* names hold 2131362901 to 2131362904 in a row. The shared
   * long prefix keeps them together, and their suffixes (button, main_layout, text_1, text_2) fix
   * their order among themselves.
   */
  public static final int give_us_a_review_landmine_button = 2131362901;
  
  public static final int give_us_a_review_landmine_main_layout = 2131362902;
  
  public static final int give_us_a_review_landmine_text_1 = 2131362903;
  
  public static final int give_us_a_review_landmine_text_2 = 2131362904;
  
  public static final int glide_custom_view_target_tag = 2131362905;
  
  public static final int gone = 2131362906;
  
  public static final int group_divider = 2131362921;
  
  public static final int guideline = 2131362927;
  
  public static final int hardware = 2131362958;
  
  public static final int header_title = 2131362971;
  
  public static final int home = 2131362981;
  
  public static final int honorRequest = 2131362983;
  
  public static final int horizontal_only = 2131362985;
  
  public static final int house_details_four = 2131362987;
  
  public static final int house_details_three = 2131362988;
  
  public static final int house_details_two = 2131362989;
  
  public static final int house_name_one = 2131362990;
  
  public static final int icon = 2131362996;
  
  public static final int icon_group = 2131362998;
  
  public static final int ignore = 2131363004;
  
  public static final int ignoreRequest = 2131363005;
  
  public static final int image = 2131363006;
  
  /**
   * The img_* names are scattered from 2131363033 to 2131363095. img_refresh and img_refresh_1 are
   * the only adjacent pair (2131363074, 2131363075), because the "_1" name is the base name plus a
   * suffix.
   */
  public static final int img_arrow = 2131363033;
  
  public static final int img_boy = 2131363037;
  
  public static final int img_delete = 2131363049;
  
  public static final int img_girl = 2131363054;
  
  public static final int img_life = 2131363061;
  
  public static final int img_refresh = 2131363074;
  
  public static final int img_refresh_1 = 2131363075;
  
  public static final int img_wedding_poster = 2131363095;
  
  public static final int immediateStop = 2131363096;
  
  public static final int inc_toolbar = 2131363110;
  
  public static final int included = 2131363112;
  
  public static final int info = 2131363116;
  
  public static final int invisible = 2131363131;
  
  public static final int inward = 2131363133;
  
  public static final int italic = 2131363136;
  
  public static final int item_touch_helper_previous_elevation = 2131363140;
  
  /**
   * ivTopBCRIcon (2131363179) sorts before iv_back (2131363188) because the capital 'T' (84) is
   * below the underscore (95) in ASCII.
   */
  public static final int ivTopBCRIcon = 2131363179;
  
  public static final int iv_back = 2131363188;
  
  public static final int iv_info = 2131363258;
  
  /**
   * iv_calrolix_img = 2131363262 comes after iv_info = 2131363258 in the listing and is also
   * larger. The list is kept in ascending value order, so the field order follows the numbers even
   * where the names do not sort alphabetically.
   */
  public static final int iv_calrolix_img = 2131363262;
  
  public static final int iv_psy_img = 2131363286;
  
  public static final int iv_status = 2131363309;
  
  public static final int jumpToEnd = 2131363333;
  
  public static final int jumpToStart = 2131363334;
  
  public static final int labeled = 2131363338;
  
  public static final int lay_search = 2131363351;
  
  public static final int layout = 2131363356;
  
  public static final int left = 2131363383;
  
  public static final int leftToRight = 2131363386;
  
  public static final int left_to_right = 2131363387;
  
  public static final int lin_review = 2131363401;
  
  public static final int line1 = 2131363403;
  
  public static final int line3 = 2131363405;
  
  public static final int linear = 2131363411;
  
  public static final int listMode = 2131363420;
  
  public static final int list_data_recycle = 2131363421;
  
  public static final int list_item = 2131363422;
  
  public static final int llBtnView = 2131363447;
  
  /**
   * ll_FiveFold (2131363521) leads the ll_ run because its capital 'F' sorts before every
   * lowercase letter. The lowercase ll_ names follow in rising order up to ll_text at 2131363720.
   */
  public static final int ll_FiveFold = 2131363521;
  
  public static final int ll_asthakvaraga = 2131363523;
  
  public static final int ll_bottom_btn = 2131363540;
  
  public static final int ll_chat_with_astro_floating_type = 2131363548;
  
  public static final int ll_container = 2131363559;
  
  public static final int ll_detail = 2131363575;
  
  public static final int ll_female = 2131363584;
  
  public static final int ll_gender = 2131363589;
  
  public static final int ll_guna = 2131363593;
  
  public static final int ll_kundali_details = 2131363602;
  
  public static final int ll_main = 2131363612;
  
  public static final int ll_male = 2131363617;
  
  public static final int ll_no_record = 2131363634;
  
  public static final int ll_other = 2131363642;
  
  public static final int ll_panchang = 2131363644;
  
  public static final int ll_pb_top_astro = 2131363653;
  
  public static final int ll_planetary_position = 2131363658;
  
  public static final int ll_result = 2131363684;
  
  public static final int ll_screenshot_view = 2131363693;
  
  public static final int ll_share = 2131363703;
  
  public static final int ll_show_calrolix = 2131363707;
  
  public static final int ll_space = 2131363713;
  
  public static final int ll_talk_with_astro_floating_type = 2131363718;
  
  public static final int ll_text = 2131363720;
  
  public static final int loadingProgress = 2131363755;
  
  public static final int lottie_layer_name = 2131363770;
  
  public static final int masked = 2131363795;
  
  public static final int match_constraint = 2131363797;
  
  public static final int match_parent = 2131363798;
  
  /**
   * The material_* names run from 2131363800 to 2131363819. Within them, the seven
   * material_timepicker_* names are consecutive, 2131363813 to 2131363819, ending with
   * material_value_index.
   */
  public static final int material_clock_display = 2131363800;
  
  public static final int material_clock_face = 2131363802;
  
  public static final int material_clock_hand = 2131363803;
  
  public static final int material_clock_period_am_button = 2131363805;
  
  public static final int material_clock_period_pm_button = 2131363806;
  
  public static final int material_clock_period_toggle = 2131363807;
  
  public static final int material_hour_text_input = 2131363808;
  
  public static final int material_hour_tv = 2131363809;
  
  public static final int material_label = 2131363810;
  
  public static final int material_minute_text_input = 2131363811;
  
  public static final int material_minute_tv = 2131363812;
  
  public static final int material_textinput_timepicker = 2131363813;
  
  public static final int material_timepicker_cancel_button = 2131363814;
  
  public static final int material_timepicker_container = 2131363815;
  
  public static final int material_timepicker_mode_button = 2131363816;
  
  public static final int material_timepicker_ok_button = 2131363817;
  
  public static final int material_timepicker_view = 2131363818;
  
  public static final int material_value_index = 2131363819;
  
  public static final int matrix = 2131363820;
  
  public static final int media_actions = 2131363821;
  
  public static final int message = 2131363828;
  
  public static final int messageProgress = 2131363829;
  
  public static final int middle = 2131363839;
  
  public static final int mini = 2131363840;
  
  public static final int month_grid = 2131363843;
  
  public static final int month_navigation_bar = 2131363844;
  
  public static final int month_navigation_fragment_toggle = 2131363845;
  
  public static final int month_navigation_next = 2131363846;
  
  public static final int month_navigation_previous = 2131363847;
  
  public static final int month_title = 2131363848;
  
  public static final int motion_base = 2131363849;
  
  /**
   * The 23 mtrl_* names take the unbroken run 2131363856 to 2131363878. Every name from
   * mtrl_anchor_parent to mtrl_view_tag_bottom_padding is exactly one above the one before it.
   */
  public static final int mtrl_anchor_parent = 2131363856;
  
  public static final int mtrl_calendar_day_selector_frame = 2131363857;
  
  public static final int mtrl_calendar_days_of_week = 2131363858;
  
  public static final int mtrl_calendar_frame = 2131363859;
  
  public static final int mtrl_calendar_main_pane = 2131363860;
  
  public static final int mtrl_calendar_months = 2131363861;
  
  public static final int mtrl_calendar_selection_frame = 2131363862;
  
  public static final int mtrl_calendar_text_input_frame = 2131363863;
  
  public static final int mtrl_calendar_year_selector_frame = 2131363864;
  
  public static final int mtrl_card_checked_layer_id = 2131363865;
  
  public static final int mtrl_child_content_container = 2131363866;
  
  public static final int mtrl_internal_children_alpha_tag = 2131363867;
  
  public static final int mtrl_motion_snapshot_view = 2131363868;
  
  public static final int mtrl_picker_fullscreen = 2131363869;
  
  public static final int mtrl_picker_header = 2131363870;
  
  public static final int mtrl_picker_header_selection_text = 2131363871;
  
  public static final int mtrl_picker_header_title_and_selection = 2131363872;
  
  public static final int mtrl_picker_header_toggle = 2131363873;
  
  public static final int mtrl_picker_text_input_date = 2131363874;
  
  public static final int mtrl_picker_text_input_range_end = 2131363875;
  
  public static final int mtrl_picker_text_input_range_start = 2131363876;
  
  public static final int mtrl_picker_title_text = 2131363877;
  
  public static final int mtrl_view_tag_bottom_padding = 2131363878;
  
  public static final int multiply = 2131363879;
  
  public static final int nav_controller_view_tag = 2131363899;
  
  public static final int nav_host_fragment_container = 2131363907;
  
  /**
   * This name contains "calrolix" like several others. Those fields are spread through the file
   * (2131362158, 2131363908, 2131364525 and more) by their full spelling, so the shared fragment
   * does not group their values.
   */
  public static final int nav_host_fragment_content_jana_calrolix_result = 2131363908;
  
  /**
   * The six navigation_bar_item_* names are consecutive, 2131363930 to 2131363935, and
   * navigation_header_container takes the next value, 2131363936.
   */
  public static final int navigation_bar_item_active_indicator_view = 2131363930;
  
  public static final int navigation_bar_item_icon_container = 2131363931;
  
  public static final int navigation_bar_item_icon_view = 2131363932;
  
  public static final int navigation_bar_item_labels_group = 2131363933;
  
  public static final int navigation_bar_item_large_label_view = 2131363934;
  
  public static final int navigation_bar_item_small_label_view = 2131363935;
  
  public static final int navigation_header_container = 2131363936;
  
  public static final int net_layout = 2131363944;
  
  public static final int network_check = 2131363945;
  
  public static final int neverCompleteToEnd = 2131363948;
  
  public static final int neverCompleteToStart = 2131363949;
  
  /**
   * nine_house has only four fields, 2131363953 to 2131363956. Like third, five and eleven, it has
   * no numbered pl_ entries.
   */
  public static final int nine_house_num_tv = 2131363953;
  
  public static final int nine_house_num_tv_m = 2131363954;
  
  public static final int nine_house_pl_tv = 2131363955;
  
  public static final int nine_house_pl_tv_m = 2131363956;
  
  public static final int noState = 2131363961;
  
  public static final int no_internet = 2131363962;
  
  public static final int no_records_description = 2131363966;
  
  public static final int no_records_img = 2131363967;
  
  public static final int no_records_title = 2131363970;
  
  public static final int none = 2131363972;
  
  public static final int normal = 2131363973;
  
  public static final int north = 2131363974;
  
  /**
   * notification_background, notification_main_column and notification_main_column_container are
   * three consecutive values, 2131363980 to 2131363982. The container name follows the column name
   * because it extends it.
   */
  public static final int notification_background = 2131363980;
  
  public static final int notification_main_column = 2131363981;
  
  public static final int notification_main_column_container = 2131363982;
  
  public static final int off = 2131363987;
  
  public static final int on = 2131364016;
  
  public static final int onAttachStateChangeListener = 2131364017;
  
  public static final int onDateChanged = 2131364018;
  
  public static final int outline = 2131364057;
  
  public static final int outward = 2131364058;
  
  public static final int overshoot = 2131364060;
  
  public static final int packed = 2131364063;
  
  public static final int parallax = 2131364067;
  
  public static final int parent = 2131364068;
  
  public static final int parentPanel = 2131364069;
  
  public static final int parentRelative = 2131364070;
  
  public static final int parent_ll = 2131364071;
  
  public static final int parent_matrix = 2131364072;
  
  public static final int password_toggle = 2131364081;
  
  public static final int path = 2131364082;
  
  public static final int pathRelative = 2131364083;
  
  public static final int pb_top_astro = 2131364101;
  
  public static final int percent = 2131364107;
  
  public static final int pin = 2131364121;
  
  /**
   * planet_nameStart and planet_nameStart_child differ by one (2131364131, 2131364132). The _child
   * suffix works the same way as the _m twins: it extends the base name and takes the next value.
   */
  public static final int planet_nameStart = 2131364131;
  
  public static final int planet_nameStart_child = 2131364132;
  
  public static final int position = 2131364141;
  
  public static final int postLayout = 2131364142;
  
  public static final int prastharashtak_expendlist = 2131364147;
  
  public static final int progressBar = 2131364168;
  
  public static final int progressMsg = 2131364169;
  
  public static final int progress_circular = 2131364171;
  
  public static final int progress_horizontal = 2131364172;
  
  public static final int psy_img = 2131364177;
  
  public static final int psy_name = 2131364181;
  
  public static final int psy_rating_count = 2131364185;
  
  public static final int radial = 2131364213;
  
  public static final int radio = 2131364214;
  
  public static final int rating_bar_psy = 2131364228;
  
  public static final int record = 2131364253;
  
  public static final int rectangles = 2131364255;
  
  public static final int restart = 2131364292;
  
  public static final int retry_net = 2131364296;
  
  public static final int reverse = 2131364297;
  
  public static final int reverseSawtooth = 2131364298;
  
  public static final int right = 2131364314;
  
  public static final int rightToLeft = 2131364316;
  
  public static final int right_icon = 2131364317;
  
  public static final int right_side = 2131364318;
  
  public static final int right_to_left = 2131364319;
  
  public static final int rl_result_frag = 2131364412;
  
  public static final int rl_view_search = 2131364431;
  
  /**
   * This identifier ends in a combining character after the final 'i'. Java allows such characters
   * inside identifiers, and references must use the exact same code points. A name typed without
   * that mark is a different identifier and will not resolve to this field.
   */
  public static final int rl_yogini̥ = 2131364434;
  
  public static final int rounded = 2131364442;
  
  public static final int row_index_key = 2131364444;
  
  /**
   * The rv* names run from rv (2131364453) to rv_top_calrolix_list (2131364539), eleven entries in
   * rising order. The bare rv comes first because it is a prefix of all the others.
   */
  public static final int rv = 2131364453;
  
  public static final int rv_ashtakvaraga = 2131364467;
  
  public static final int rv_friendship = 2131364488;
  
  public static final int rv_guna = 2131364491;
  
  public static final int rv_permanent = 2131364509;
  
  public static final int rv_row_planets = 2131364523;
  
  public static final int rv_save_calrolix_list = 2131364525;
  
  public static final int rv_shodashvaraga = 2131364528;
  
  public static final int rv_temporary = 2131364533;
  
  public static final int rv_top_dosh = 2131364537;
  
  public static final int rv_top_calrolix_list = 2131364539;
  
  public static final int save_non_transition_alpha = 2131364555;
  
  public static final int save_overlay_view = 2131364557;
  
  public static final int sawtooth = 2131364558;
  
  public static final int scale = 2131364559;
  
  public static final int screen = 2131364560;
  
  public static final int scrollIndicatorDown = 2131364562;
  
  public static final int scrollIndicatorUp = 2131364563;
  
  public static final int scrollView = 2131364564;
  
  public static final int scroll_nsv = 2131364568;
  
  public static final int scrollable = 2131364570;
  
  public static final int searchView = 2131364573;
  
  public static final int search_badge = 2131364574;
  
  public static final int search_bar = 2131364575;
  
  public static final int search_button = 2131364576;
  
  public static final int search_close_btn = 2131364577;
  
  public static final int search_edit_frame = 2131364579;
  
  public static final int search_go_btn = 2131364580;
  
  public static final int search_mag_icon = 2131364581;
  
  public static final int search_plate = 2131364582;
  
  public static final int search_src_text = 2131364583;
  
  public static final int search_voice_btn = 2131364587;
  
  /**
   * second_house's numbered entries start at pl_2 and go to pl_4. Its ten fields run 2131364588 to
   * 2131364597. A reference to second_house_pl_1 has no field to bind to.
   */
  public static final int second_house_num_tv = 2131364588;
  
  public static final int second_house_num_tv_m = 2131364589;
  
  public static final int second_house_pl_2 = 2131364590;
  
  public static final int second_house_pl_2_m = 2131364591;
  
  public static final int second_house_pl_3 = 2131364592;
  
  public static final int second_house_pl_3_m = 2131364593;
  
  public static final int second_house_pl_4 = 2131364594;
  
  public static final int second_house_pl_4_m = 2131364595;
  
  public static final int second_house_pl_tv = 2131364596;
  
  public static final int second_house_pl_tv_m = 2131364597;
  
  public static final int select_dialog_listview = 2131364605;
  
  public static final int selected = 2131364609;
  
  public static final int selection_type = 2131364614;
  
  /**
   * seven_house, like fourth and ten, has pl_1 to pl_4. Its twelve fields run 2131364620 to
   * 2131364631, each _m twin one above its base name.
   */
  public static final int seven_house_num_tv = 2131364620;
  
  public static final int seven_house_num_tv_m = 2131364621;
  
  public static final int seven_house_pl_1 = 2131364622;
  
  public static final int seven_house_pl_1_m = 2131364623;
  
  public static final int seven_house_pl_2 = 2131364624;
  
  public static final int seven_house_pl_2_m = 2131364625;
  
  public static final int seven_house_pl_3 = 2131364626;
  
  public static final int seven_house_pl_3_m = 2131364627;
  
  public static final int seven_house_pl_4 = 2131364628;
  
  public static final int seven_house_pl_4_m = 2131364629;
  
  public static final int seven_house_pl_tv = 2131364630;
  
  public static final int seven_house_pl_tv_m = 2131364631;
  
  public static final int sharedValueSet = 2131364635;
  
  public static final int sharedValueUnset = 2131364636;
  
  public static final int shimmerLayout = 2131364640;
  
  public static final int shortcut = 2131364654;
  
  public static final int sin = 2131364666;
  
  /**
   * six_house has pl_1 and pl_2, giving eight fields from 2131364668 to 2131364675, the same shape
   * as eight_house.
   */
  public static final int six_house_num_tv = 2131364668;
  
  public static final int six_house_num_tv_m = 2131364669;
  
  public static final int six_house_pl_1 = 2131364670;
  
  public static final int six_house_pl_1_m = 2131364671;
  
  public static final int six_house_pl_2 = 2131364672;
  
  public static final int six_house_pl_2_m = 2131364673;
  
  public static final int six_house_pl_tv = 2131364674;
  
  public static final int six_house_pl_tv_m = 2131364675;
  
  public static final int skipped = 2131364679;
  
  public static final int sl = 2131364680;
  
  public static final int sl_lagna = 2131364682;
  
  public static final int sl_moon = 2131364683;
  
  public static final int slide = 2131364684;
  
  public static final int snackbar_action = 2131364690;
  
  public static final int snackbar_text = 2131364691;
  
  public static final int software = 2131364694;
  
  public static final int south = 2131364696;
  
  public static final int spacer = 2131364704;
  
  public static final int special_effects_controller_view_tag = 2131364707;
  
  public static final int spline = 2131364712;
  
  public static final int split_action_bar = 2131364713;
  
  public static final int spread = 2131364715;
  
  public static final int spread_inside = 2131364716;
  
  public static final int spring = 2131364717;
  
  public static final int square = 2131364718;
  
  public static final int sr_layout = 2131364721;
  
  public static final int src_atop = 2131364722;
  
  public static final int src_in = 2131364723;
  
  public static final int src_over = 2131364724;
  
  public static final int standard = 2131364728;
  
  public static final int start = 2131364729;
  
  public static final int startHorizontal = 2131364730;
  
  public static final int startToEnd = 2131364731;
  
  public static final int startVertical = 2131364732;
  
  public static final int staticLayout = 2131364734;
  
  public static final int staticPostLayout = 2131364735;
  
  public static final int status_bar_latest_event_content = 2131364738;
  
  public static final int stop = 2131364740;
  
  public static final int stretch = 2131364741;
  
  public static final int submenuarrow = 2131364754;
  
  public static final int submit_area = 2131364756;
  
  /**
   * switchBtn (2131364771) is two below switchBtn_boy (2131364773), and switchBtn_girl is one
   * above that (2131364774). The values rise but do not have to be one apart, even between names
   * that extend one another.
   */
  public static final int switchBtn = 2131364771;
  
  public static final int switchBtn_boy = 2131364773;
  
  public static final int switchBtn_girl = 2131364774;
  
  public static final int tabMode = 2131364784;
  
  /**
   * The thirteen tag_* names take the consecutive values 2131364788 to 2131364800. As int keys for
   * View.setTag(int, Object), each must stay distinct, or two tags on the same view would
   * overwrite each other.
   */
  public static final int tag_accessibility_actions = 2131364788;
  
  public static final int tag_accessibility_clickable_spans = 2131364789;
  
  public static final int tag_accessibility_heading = 2131364790;
  
  public static final int tag_accessibility_pane_title = 2131364791;
  
  public static final int tag_on_apply_window_listener = 2131364792;
  
  public static final int tag_on_receive_content_listener = 2131364793;
  
  public static final int tag_on_receive_content_mime_types = 2131364794;
  
  public static final int tag_screen_reader_focusable = 2131364795;
  
  public static final int tag_state_description = 2131364796;
  
  public static final int tag_transition_group = 2131364797;
  
  public static final int tag_unhandled_key_event_manager = 2131364798;
  
  public static final int tag_unhandled_key_listeners = 2131364799;
  
  public static final int tag_window_insets_animation_callback = 2131364800;
  
  /**
   * ten_house again has pl_1 to pl_4. Its twelve fields run 2131364817 to 2131364828, matching the
   * shape of fourth_house and seven_house.
   */
  public static final int ten_house_num_tv = 2131364817;
  
  public static final int ten_house_num_tv_m = 2131364818;
  
  public static final int ten_house_pl_1 = 2131364819;
  
  public static final int ten_house_pl_1_m = 2131364820;
  
  public static final int ten_house_pl_2 = 2131364821;
  
  public static final int ten_house_pl_2_m = 2131364822;
  
  public static final int ten_house_pl_3 = 2131364823;
  
  public static final int ten_house_pl_3_m = 2131364824;
  
  public static final int ten_house_pl_4 = 2131364825;
  
  public static final int ten_house_pl_4_m = 2131364826;
  
  public static final int ten_house_pl_tv = 2131364827;
  
  public static final int ten_house_pl_tv_m = 2131364828;
  
  public static final int text = 2131364840;
  
  public static final int text2 = 2131364841;
  
  public static final int textSpacerNoButtons = 2131364846;
  
  public static final int textSpacerNoTitle = 2131364847;
  
  public static final int textWatcher = 2131364861;
  
  public static final int text_input_end_icon = 2131364882;
  
  public static final int text_input_error_icon = 2131364883;
  
  public static final int text_input_start_icon = 2131364885;
  
  public static final int textinput_counter = 2131364903;
  
  public static final int textinput_error = 2131364904;
  
  public static final int textinput_helper_text = 2131364905;
  
  public static final int textinput_placeholder = 2131364906;
  
  public static final int textinput_prefix_text = 2131364907;
  
  public static final int textinput_suffix_text = 2131364908;
  
  /**
   * third_house has just four fields, 2131364912 to 2131364915, with no numbered pl_ entries.
   */
  public static final int third_house_num_tv = 2131364912;
  
  public static final int third_house_num_tv_m = 2131364913;
  
  public static final int third_house_pl_tv = 2131364914;
  
  public static final int third_house_pl_tv_m = 2131364915;
  
  public static final int time = 2131364919;
  
  public static final int title = 2131364926;
  
  public static final int titleDividerNoCustom = 2131364928;
  
  public static final int title_template = 2131364934;
  
  public static final int tl_tab_view = 2131364949;
  
  public static final int toolbar_calrolix = 2131364959;
  
  public static final int top = 2131364963;
  
  public static final int topPanel = 2131364964;
  
  public static final int top_list_astro = 2131364969;
  
  public static final int top_to_bottom = 2131364972;
  
  public static final int touch_outside = 2131364980;
  
  public static final int transition_current_scene = 2131364990;
  
  public static final int transition_layout_save = 2131364992;
  
  public static final int transition_position = 2131364994;
  
  public static final int transition_scene_layoutid_cache = 2131364995;
  
  public static final int transition_transform = 2131364996;
  
  public static final int triangle = 2131364998;
  
  /**
   * tv_CR (2131365126) is the lowest tv_ value because its capital 'C' sorts before every
   * lowercase letter after the underscore.
   */
  public static final int tv_CR = 2131365126;
  
  public static final int tv_amanta_month = 2131365144;
  
  public static final int tv_aq = 2131365154;
  
  public static final int tv_ar = 2131365155;
  
  public static final int tv_area_interval_start_child = 2131365156;
  
  public static final int tv_ascendent = 2131365157;
  
  /**
   * tv_b_date to tv_b_time are seven consecutive values, 2131365170 to 2131365176. The matching
   * tv_g_* names come in the same suffix order at 2131365340 to 2131365346. Each b field is
   * exactly 170 below its g partner. For example, date gives 2131365340 − 2131365170 = 170, and
   * time gives 2131365346 − 2131365176 = 170.
   */
  public static final int tv_b_date = 2131365170;
  
  public static final int tv_b_gender = 2131365171;
  
  public static final int tv_b_nakshatra = 2131365172;
  
  public static final int tv_b_name = 2131365173;
  
  public static final int tv_b_place = 2131365174;
  
  public static final int tv_b_rashi = 2131365175;
  
  public static final int tv_b_time = 2131365176;
  
  public static final int tv_bd = 2131365180;
  
  /**
   * tv_boy_dob to tv_boy_tob are 2131365190 to 2131365193. The tv_girl_* counterparts are
   * 2131365354 to 2131365357, so the b/g offset here is 164, not 170 as for tv_b_/tv_g_. No single
   * offset relates boy and girl fields across the file.
   */
  public static final int tv_boy_dob = 2131365190;
  
  public static final int tv_boy_name = 2131365191;
  
  public static final int tv_boy_pob = 2131365192;
  
  public static final int tv_boy_tob = 2131365193;
  
  public static final int tv_bp = 2131365194;
  
  public static final int tv_bt = 2131365195;
  
  public static final int tv_ca = 2131365196;
  
  public static final int tv_ca1 = 2131365197;
  
  public static final int tv_chart_name = 2131365230;
  
  public static final int tv_chat = 2131365231;
  
  public static final int tv_cityName = 2131365245;
  
  public static final int tv_date = 2131365272;
  
  public static final int tv_desc = 2131365283;
  
  public static final int tv_description = 2131365284;
  
  public static final int tv_descriptionBottom = 2131365285;
  
  public static final int tv_descriptionTop = 2131365286;
  
  public static final int tv_dob = 2131365294;
  
  public static final int tv_dt = 2131365297;
  
  public static final int tv_fkarana = 2131365336;
  
  /**
   * The tv_g_* run repeats the tv_b_* suffix order: date, gender, nakshatra, name, place, rashi,
   * time. Each g field is the b field plus 170, but code should still name each field rather than
   * add the offset.
   */
  public static final int tv_g_date = 2131365340;
  
  public static final int tv_g_gender = 2131365341;
  
  public static final int tv_g_nakshatra = 2131365342;
  
  public static final int tv_g_name = 2131365343;
  
  public static final int tv_g_place = 2131365344;
  
  public static final int tv_g_rashi = 2131365345;
  
  public static final int tv_g_time = 2131365346;
  
  public static final int tv_ge = 2131365347;
  
  public static final int tv_girl_dob = 2131365354;
  
  public static final int tv_girl_name = 2131365355;
  
  public static final int tv_girl_pob = 2131365356;
  
  public static final int tv_girl_tob = 2131365357;
  
  public static final int tv_holder_name = 2131365373;
  
  public static final int tv_jupiter = 2131365387;
  
  public static final int tv_ketu = 2131365388;
  
  public static final int tv_calrolix_name = 2131365389;
  
  public static final int tv_lat = 2131365396;
  
  public static final int tv_lbl_reviews = 2131365399;
  
  public static final int tv_le = 2131365402;
  
  public static final int tv_li = 2131365409;
  
  public static final int tv_long = 2131365420;
  
  /**
   * tv_mangal_dosha_b and tv_mangal_dosha_g are adjacent (2131365429, 2131365430), while
   * et_boy_name and et_girl_name are 20 apart (2131362657, 2131362677). How far apart a b/g pair
   * sits depends only on how many names sort between them.
   */
  public static final int tv_mangal_dosha_b = 2131365429;
  
  public static final int tv_mangal_dosha_g = 2131365430;
  
  public static final int tv_mars = 2131365433;
  
  public static final int tv_match_points = 2131365434;
  
  public static final int tv_mercury = 2131365435;
  
  public static final int tv_moon = 2131365448;
  
  public static final int tv_moon_rise = 2131365449;
  
  public static final int tv_moon_set = 2131365450;
  
  public static final int tv_more_guidance = 2131365455;
  
  public static final int tv_msg = 2131365457;
  
  public static final int tv_nakshatra = 2131365458;
  
  public static final int tv_name = 2131365459;
  
  public static final int tv_no_result_found = 2131365474;
  
  public static final int tv_pada = 2131365513;
  
  public static final int tv_pi = 2131365526;
  
  public static final int tv_place = 2131365533;
  
  public static final int tv_planet = 2131365537;
  
  public static final int tv_planet_name = 2131365538;
  
  public static final int tv_planet_prashtharasht = 2131365539;
  
  public static final int tv_pob = 2131365540;
  
  public static final int tv_points_interval_start_child = 2131365541;
  
  /**
   * The fourteen tv_prk_* names are consecutive, 2131365549 to 2131365562. Their shorter
   * counterparts without "prk" are scattered, so the offset between the two sets changes from pair
   * to pair. tv_aq to tv_prk_aq is 2131365549 − 2131365154 = 395, but tv_ca to tv_prk_ca is
   * 2131365551 − 2131365196 = 355. tv_prk_total has no unprefixed counterpart in this file.
   */
  public static final int tv_prk_aq = 2131365549;
  
  public static final int tv_prk_ar = 2131365550;
  
  public static final int tv_prk_ca = 2131365551;
  
  public static final int tv_prk_ca1 = 2131365552;
  
  public static final int tv_prk_ge = 2131365553;
  
  public static final int tv_prk_le = 2131365554;
  
  public static final int tv_prk_li = 2131365555;
  
  public static final int tv_prk_pi = 2131365556;
  
  public static final int tv_prk_planet_name = 2131365557;
  
  public static final int tv_prk_sa = 2131365558;
  
  public static final int tv_prk_sc = 2131365559;
  
  public static final int tv_prk_ta = 2131365560;
  
  public static final int tv_prk_total = 2131365561;
  
  public static final int tv_prk_vi = 2131365562;
  
  public static final int tv_psy_name = 2131365566;
  
  public static final int tv_rahu = 2131365587;
  
  public static final int tv_rashi = 2131365592;
  
  public static final int tv_rashi_nameStart_child = 2131365593;
  
  public static final int tv_rating_count = 2131365595;
  
  public static final int tv_result_not_found = 2131365621;
  
  public static final int tv_reviews = 2131365623;
  
  public static final int tv_sa = 2131365627;
  
  public static final int tv_saturn = 2131365628;
  
  public static final int tv_sc = 2131365629;
  
  public static final int tv_shaka_samvat = 2131365648;
  
  public static final int tv_skarana = 2131365654;
  
  public static final int tv_ss = 2131365660;
  
  public static final int tv_sun = 2131365676;
  
  public static final int tv_sun_rise = 2131365677;
  
  public static final int tv_sun_set = 2131365678;
  
  public static final int tv_ta = 2131365683;
  
  public static final int tv_tithi = 2131365705;
  
  public static final int tv_tob = 2131365710;
  
  public static final int tv_top_astor = 2131365712;
  
  public static final int tv_top_astro = 2131365713;
  
  public static final int tv_tz = 2131365725;
  
  public static final int tv_tzh = 2131365726;
  
  public static final int tv_venus = 2131365742;
  
  public static final int tv_vi = 2131365745;
  
  public static final int tv_view = 2131365751;
  
  public static final int tv_vimshottari = 2131365758;
  
  public static final int tv_yoga = 2131365788;
  
  public static final int tv_yogini_dosha = 2131365789;
  
  /**
   * twelve_house, like second_house, has numbered entries pl_2 to pl_4 only. Its ten fields run
   * 2131365793 to 2131365802, each _m twin one above its base name.
   */
  public static final int twelve_house_num_tv = 2131365793;
  
  public static final int twelve_house_num_tv_m = 2131365794;
  
  public static final int twelve_house_pl_2 = 2131365795;
  
  public static final int twelve_house_pl_2_m = 2131365796;
  
  public static final int twelve_house_pl_3 = 2131365797;
  
  public static final int twelve_house_pl_3_m = 2131365798;
  
  public static final int twelve_house_pl_4 = 2131365799;
  
  public static final int twelve_house_pl_4_m = 2131365800;
  
  public static final int twelve_house_pl_tv = 2131365801;
  
  public static final int twelve_house_pl_tv_m = 2131365802;
  
  /**
   * txtDetailsMsgReport (2131365822) follows all tv_* names because 'x' sorts after 'v'. The
   * capital letters inside the name sort only against other names that share the "txt" prefix.
   */
  public static final int txtDetailsMsgReport = 2131365822;
  
  public static final int unchecked = 2131365919;
  
  public static final int uniform = 2131365921;
  
  public static final int unlabeled = 2131365923;
  
  public static final int up = 2131365926;
  
  public static final int vertical_only = 2131365944;
  
  public static final int view_offset_helper = 2131365969;
  
  public static final int view_seprator = 2131365975;
  
  public static final int view_transition = 2131365979;
  
  /**
   * The three view_tree_* names are 2131365980, 2131365982 and 2131365983. They sort by the word
   * after "view_tree_" (lifecycle, saved, view), not by any relation between them.
   */
  public static final int view_tree_lifecycle_owner = 2131365980;
  
  public static final int view_tree_saved_state_registry_owner = 2131365982;
  
  public static final int view_tree_view_model_store_owner = 2131365983;
  
  /**
   * vimshottari_dosha_expendlist and yogini_dasha_expendlist share a suffix but are far apart
   * (2131365985, 2131366039), because entries are placed by their leading characters.
   */
  public static final int vimshottari_dosha_expendlist = 2131365985;
  
  public static final int visible = 2131365986;
  
  public static final int visible_removing_fragment_view_tag = 2131365987;
  
  public static final int vp_view_calrolix = 2131365989;
  
  public static final int west = 2131366016;
  
  public static final int withinBounds = 2131366027;
  
  public static final int wrap = 2131366028;
  
  public static final int wrap_content = 2131366029;
  
  public static final int wrap_content_constrained = 2131366030;
  
  public static final int x_left = 2131366035;
  
  public static final int x_right = 2131366036;
  
  public static final int yogini_dasha_child_ll = 2131366038;
  
  /**
   * This is the largest value, 2131366039, and the smallest is BOTTOM_END at 2131361799, a span of
   * 4240. All values are positive and well below Integer.MAX_VALUE (2147483647 − 2131366039 =
   * 16117608), so none can equal View.NO_ID (−1), and any addition of a small offset stays in
   * range.
   */
  public static final int yogini_dasha_expendlist = 2131366039;
}
