/*
 * Declares 791 named int constants whose values run without gaps from 2131296256 to 2131297046,
 * one value per name. Each value is fixed by where its name falls in code-point sort order: the
 * constant at zero-based position k, counting from ALT, equals 2131296256 + k. The class holds no
 * methods and no shared state, and nothing here reads the constants. Every field is a public
 * static final int set from a literal, so each one is a compile-time constant that Java copies
 * into every class that uses it.
 */
package app.ids;

/**
 * Holds only static constants and no instance fields, so an instance of this final class would
 * carry no state. The values are distinct because each is exactly one more than the one before it,
 * so any set of these names can serve together as case labels in one switch without a
 * duplicate-label compile error. Because callers get the literal copied in at compile time,
 * changing a value here has no effect on an already compiled caller until that caller is compiled
 * again. If a name were inserted in sort order and the gapless numbering kept, every later
 * constant would move up by one.
 */
public final class ViewIds {
  /**
   * Lowest value in the series and the base of the position formula. The ten upper-case names come
   * first because code points 65 to 90 sort before lower-case 97 and up, so they hold 2131296256
   * through 2131296265.
   */
  public static final int ALT = 2131296256;

  /**
   * BOTTOM_END sorts before BOTTOM_START because 'E' (69) comes before 'S' (83) after the shared
   * prefix. That is why the END value is one below the START value, and the same holds for TOP_END
   * at 2131296264 and TOP_START at 2131296265.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int CTRL = 2131296259;

  public static final int FUNCTION = 2131296260;

  public static final int META = 2131296261;

  public static final int SHIFT = 2131296262;

  public static final int SYM = 2131296263;

  public static final int TOP_END = 2131296264;

  public static final int TOP_START = 2131296265;

  /**
   * First lower-case name, at position 10, so 2131296256 + 10 = 2131296266. From here on, names
   * keep one sort order without regard to case, except that an upper-case letter inside a name
   * still sorts before any lower-case letter or '_' in the same place.
   */
  public static final int aboutFragment = 2131296266;

  public static final int accessibility_action_clickable_span = 2131296267;

  /**
   * The 32 names ending _0 through _31 hold the contiguous values 2131296268 to 2131296299, but in
   * string order, not number order: _1 is 2131296269, _10 is 2131296270 and _2 is 2131296280. Code
   * that adds an index to the _0 value to reach the constant for that index gets the wrong one: _0
   * + 2 = 2131296270, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131296268;

  public static final int accessibility_custom_action_1 = 2131296269;

  public static final int accessibility_custom_action_10 = 2131296270;

  public static final int accessibility_custom_action_11 = 2131296271;

  public static final int accessibility_custom_action_12 = 2131296272;

  public static final int accessibility_custom_action_13 = 2131296273;

  public static final int accessibility_custom_action_14 = 2131296274;

  public static final int accessibility_custom_action_15 = 2131296275;

  public static final int accessibility_custom_action_16 = 2131296276;

  public static final int accessibility_custom_action_17 = 2131296277;

  public static final int accessibility_custom_action_18 = 2131296278;

  public static final int accessibility_custom_action_19 = 2131296279;

  public static final int accessibility_custom_action_2 = 2131296280;

  public static final int accessibility_custom_action_20 = 2131296281;

  public static final int accessibility_custom_action_21 = 2131296282;

  public static final int accessibility_custom_action_22 = 2131296283;

  public static final int accessibility_custom_action_23 = 2131296284;

  public static final int accessibility_custom_action_24 = 2131296285;

  public static final int accessibility_custom_action_25 = 2131296286;

  public static final int accessibility_custom_action_26 = 2131296287;

  public static final int accessibility_custom_action_27 = 2131296288;

  public static final int accessibility_custom_action_28 = 2131296289;

  public static final int accessibility_custom_action_29 = 2131296290;

  public static final int accessibility_custom_action_3 = 2131296291;

  public static final int accessibility_custom_action_30 = 2131296292;

  public static final int accessibility_custom_action_31 = 2131296293;

  public static final int accessibility_custom_action_4 = 2131296294;

  public static final int accessibility_custom_action_5 = 2131296295;

  public static final int accessibility_custom_action_6 = 2131296296;

  public static final int accessibility_custom_action_7 = 2131296297;

  public static final int accessibility_custom_action_8 = 2131296298;

  public static final int accessibility_custom_action_9 = 2131296299;

  /**
   * achieveColleagueFragment comes just before achieveFragment because 'C' (67) sorts before 'F'
   * (70). So the two values are 2131296300 and 2131296301, one apart, even though their names
   * differ in length.
   */
  public static final int achieveColleagueFragment = 2131296300;

  public static final int achieveFragment = 2131296301;

  /**
   * action0 sorts ahead of every action_ name because '0' (48) comes before '_' (95). Later,
   * actions at 2131296369 sorts after all of them because 's' (115) comes after '_'. Everything
   * starting with action_ therefore falls between 2131296303 and 2131296368.
   */
  public static final int action0 = 2131296302;

  /**
   * A name of the form action_<a>_to_<b> gets its number from its own sort position alone, not
   * from the constants spelled as a or b. For example, action_loginFragment_to_forgotFragment is
   * 2131296331, while loginFragment is 2131296660 and forgotFragment is 2131296573. No arithmetic
   * link exists between the three.
   */
  public static final int action_aboutFragment_to_protocolFragment = 2131296303;

  public static final int action_achieveFragment_to_achieveColleagueFragment = 2131296304;

  public static final int action_approvalApplyFragment_to_orderDetailFragment = 2131296305;

  public static final int action_approvalFragment_to_approvalApplyFragment = 2131296306;

  public static final int action_attendanceFragment_to_recordLeaveFragment = 2131296307;

  public static final int action_attendanceFragment_to_recordPunchFragment = 2131296308;

  public static final int action_attendanceFragment_to_recordPunchPatchFragment = 2131296309;

  public static final int action_auditFragment_to_nav_login = 2131296310;

  /**
   * The seven names beginning action_bar hold the contiguous values 2131296311 to 2131296317. They
   * sit between action_auditFragment_to_nav_login and the action_billing names only because
   * "action_b" sorts after "action_a". They have no numeric link to the action_<a>_to_<b>
   * constants around them.
   */
  public static final int action_bar = 2131296311;

  public static final int action_bar_activity_content = 2131296312;

  public static final int action_bar_container = 2131296313;

  public static final int action_bar_root = 2131296314;

  public static final int action_bar_spinner = 2131296315;

  public static final int action_bar_subtitle = 2131296316;

  public static final int action_bar_title = 2131296317;

  public static final int action_billingDetailFragment_to_billingEditFragment = 2131296318;

  public static final int action_billingDetailFragment_to_repayFragment = 2131296319;

  public static final int action_billingEditFragment_to_orderResultFragment = 2131296320;

  public static final int action_billingFragment_to_billingDetailFragment = 2131296321;

  public static final int action_clientFragment_to_addClientFragment = 2131296322;

  public static final int action_clientFragment_to_reconciliationFragment = 2131296323;

  public static final int action_clientFragment_to_repayFragment = 2131296324;

  /**
   * action_container, action_context_bar and action_divider fall between the action_clientFragment
   * names and the action_examFragment names purely by letter order ("cl" < "co" < "d" < "e"). So
   * their values, 2131296325 to 2131296327, split what might look like one related series.
   */
  public static final int action_container = 2131296325;

  public static final int action_context_bar = 2131296326;

  public static final int action_divider = 2131296327;

  /**
   * Here the name containing examFragment2 comes before the one containing examFragment_ because
   * '2' (50) sorts before '_' (95). That gives 2131296328 and 2131296329, the reverse of what a
   * reader scanning the two names by length might expect.
   */
  public static final int action_examFragment2_to_overFragment = 2131296328;

  public static final int action_examFragment_to_overFragment = 2131296329;

  public static final int action_image = 2131296330;

  public static final int action_loginFragment_to_forgotFragment = 2131296331;

  public static final int action_loginFragment_to_protocolFragment = 2131296332;

  public static final int action_loginFragment_to_registerFragment = 2131296333;

  public static final int action_loginFragment_to_webViewFragment = 2131296334;

  public static final int action_mainFragment_to_messageFragment = 2131296335;

  public static final int action_menu_divider = 2131296336;

  public static final int action_menu_presenter = 2131296337;

  public static final int action_mode_bar = 2131296338;

  public static final int action_mode_bar_stub = 2131296339;

  public static final int action_mode_close_button = 2131296340;

  public static final int action_orderResultFragment_to_billingEditFragment = 2131296341;

  public static final int action_orderResultFragment_to_repayFragment = 2131296342;

  public static final int action_rulesFragment_to_trainingDetailFragment = 2131296343;

  public static final int action_salesFragment_to_addClientFragment = 2131296344;

  public static final int action_salesFragment_to_orderResultFragment = 2131296345;

  public static final int action_salesFragment_to_repayFragment = 2131296346;

  public static final int action_stockFragment_to_defectiveReturnFragment = 2131296347;

  public static final int action_stockFragment_to_enterManagerFragment = 2131296348;

  public static final int action_stockFragment_to_enterStockFragment = 2131296349;

  public static final int action_stockFragment_to_goodsCheckFragment = 2131296350;

  public static final int action_stockFragment_to_goodsReturnFragment = 2131296351;

  public static final int action_stockFragment_to_goodsSearchFragment = 2131296352;

  public static final int action_studyDetailFragment_to_examFragment2 = 2131296353;

  public static final int action_studyDetailFragment_to_webViewFragment = 2131296354;

  public static final int action_studyFragment_to_examFragment2 = 2131296355;

  public static final int action_studyFragment_to_studyDetailFragment = 2131296356;

  public static final int action_systemFragment_to_aboutFragment = 2131296357;

  public static final int action_systemFragment_to_modifyPasswordFragment = 2131296358;

  public static final int action_systemFragment_to_modifyPhoneFragment = 2131296359;

  public static final int action_systemFragment_to_printerFragment = 2131296360;

  public static final int action_systemFragment_to_resignationFragment = 2131296361;

  public static final int action_systemFragment_to_rulesFragment = 2131296362;

  public static final int action_text = 2131296363;

  public static final int action_trainingDetailFragment_to_examFragment = 2131296364;

  public static final int action_trainingDetailFragment_to_webViewFragment = 2131296365;

  public static final int action_trainingFragment_to_examFragment = 2131296366;

  public static final int action_trainingFragment_to_trainingDetailFragment = 2131296367;

  public static final int action_trainingReadyFragment_to_trainingFragment = 2131296368;

  /**
   * After the last action_ name at 2131296368. "actions" is the first name with a letter rather
   * than '_' after "action".
   */
  public static final int actions = 2131296369;

  public static final int activity_chooser_view_content = 2131296370;

  public static final int add = 2131296371;

  public static final int addClientFragment = 2131296372;

  public static final int alertTitle = 2131296373;

  public static final int all = 2131296374;

  public static final int always = 2131296375;

  public static final int approvalApplyFragment = 2131296376;

  public static final int approvalFragment = 2131296377;

  public static final int async = 2131296378;

  public static final int attendanceFragment = 2131296379;

  public static final int auditFragment = 2131296380;

  public static final int auto = 2131296381;

  public static final int barrier = 2131296382;

  public static final int beginning = 2131296383;

  public static final int billingDetailFragment = 2131296384;

  public static final int billingEditFragment = 2131296385;

  public static final int billingFragment = 2131296386;

  public static final int blocking = 2131296387;

  public static final int both_month_week_view = 2131296388;

  public static final int bottom = 2131296389;

  public static final int bottom_sheet = 2131296390;

  /**
   * btnCancel (2131296391) and btn_cancel (2131296399) are separate constants with different
   * values, and so are btnSubmit (2131296392) and btn_submit (2131296428). Swapping one spelling
   * for the other changes which integer is used. Camel-case names sharing the "btn" prefix come
   * first because any upper-case letter sorts before '_'.
   */
  public static final int btnCancel = 2131296391;

  public static final int btnSubmit = 2131296392;

  public static final int btn_add = 2131296393;

  public static final int btn_agree = 2131296394;

  public static final int btn_album = 2131296395;

  public static final int btn_back = 2131296396;

  public static final int btn_bye = 2131296397;

  public static final int btn_camera = 2131296398;

  public static final int btn_cancel = 2131296399;

  public static final int btn_check = 2131296400;

  public static final int btn_clear = 2131296401;

  public static final int btn_code = 2131296402;

  public static final int btn_complete = 2131296403;

  public static final int btn_dec = 2131296404;

  public static final int btn_delete = 2131296405;

  public static final int btn_edit = 2131296406;

  public static final int btn_home_message = 2131296407;

  public static final int btn_invalid = 2131296408;

  public static final int btn_login = 2131296409;

  public static final int btn_logout = 2131296410;

  public static final int btn_next = 2131296411;

  /**
   * A name that is a prefix of another sorts first, so btn_next (2131296411) is directly followed
   * by btn_next_month (2131296412). In the same way btn_pre (2131296416) is followed by
   * btn_pre_month (2131296417).
   */
  public static final int btn_next_month = 2131296412;

  public static final int btn_other = 2131296413;

  public static final int btn_pay = 2131296414;

  public static final int btn_pay_now = 2131296415;

  public static final int btn_pre = 2131296416;

  public static final int btn_pre_month = 2131296417;

  public static final int btn_printer = 2131296418;

  public static final int btn_punch = 2131296419;

  public static final int btn_reconciliation = 2131296420;

  public static final int btn_repay = 2131296421;

  public static final int btn_scan = 2131296422;

  public static final int btn_search = 2131296423;

  public static final int btn_search_all = 2131296424;

  public static final int btn_share = 2131296425;

  public static final int btn_shut = 2131296426;

  public static final int btn_start = 2131296427;

  public static final int btn_submit = 2131296428;

  public static final int btn_sure = 2131296429;

  public static final int btn_zero = 2131296430;

  public static final int buttonPanel = 2131296431;

  public static final int calendar_view = 2131296432;

  public static final int cancel_action = 2131296433;

  public static final int cancel_button = 2131296434;

  public static final int card = 2131296435;

  public static final int cb_agree = 2131296436;

  public static final int cb_check = 2131296437;

  public static final int cb_custom = 2131296438;

  public static final int cb_quantity = 2131296439;

  public static final int cb_sort_overdraft = 2131296440;

  public static final int cb_sort_shop = 2131296441;

  public static final int cb_sort_time = 2131296442;

  public static final int cb_time = 2131296443;

  public static final int center = 2131296444;

  public static final int center_horizontal = 2131296445;

  public static final int center_vertical = 2131296446;

  public static final int chains = 2131296447;

  public static final int checkbox = 2131296448;

  public static final int checked = 2131296449;

  public static final int chevron = 2131296450;

  public static final int chip = 2131296451;

  public static final int chip_group = 2131296452;

  public static final int chronometer = 2131296453;

  /**
   * The 16 names starting cl_ hold the contiguous values 2131296454 through 2131296469. Within
   * them the order is plain alphabetical after the prefix, so cl_order_price (2131296458) comes
   * right before cl_order_zero_price (2131296459).
   */
  public static final int cl_about = 2131296454;

  public static final int cl_bank_name = 2131296455;

  public static final int cl_card = 2131296456;

  public static final int cl_info = 2131296457;

  public static final int cl_order_price = 2131296458;

  public static final int cl_order_zero_price = 2131296459;

  public static final int cl_password = 2131296460;

  public static final int cl_phone = 2131296461;

  public static final int cl_printer = 2131296462;

  public static final int cl_resignation = 2131296463;

  public static final int cl_rules = 2131296464;

  public static final int cl_shop_code = 2131296465;

  public static final int cl_start = 2131296466;

  public static final int cl_submit = 2131296467;

  public static final int cl_title = 2131296468;

  public static final int cl_top = 2131296469;

  public static final int clear_text = 2131296470;

  public static final int clientFragment = 2131296471;

  public static final int clip_horizontal = 2131296472;

  public static final int clip_vertical = 2131296473;

  public static final int collapseActionView = 2131296474;

  public static final int confirm_button = 2131296475;

  /**
   * container and content sort as "conta" < "conte", and contentPanel (2131296478) comes before
   * content_container (2131296479) because 'P' (80) sorts before '_' (95).
   */
  public static final int container = 2131296476;

  public static final int content = 2131296477;

  public static final int contentPanel = 2131296478;

  public static final int content_container = 2131296479;

  public static final int coordinator = 2131296480;

  public static final int custom = 2131296481;

  public static final int customPanel = 2131296482;

  public static final int cut = 2131296483;

  public static final int date_picker_actions = 2131296484;

  public static final int day = 2131296485;

  public static final int decor_content_parent = 2131296486;

  public static final int default_activity_button = 2131296487;

  public static final int default_mode = 2131296488;

  public static final int defectiveReturnFragment = 2131296489;

  public static final int design_bottom_sheet = 2131296490;

  public static final int design_menu_item_action_area = 2131296491;

  public static final int design_menu_item_action_area_stub = 2131296492;

  public static final int design_menu_item_text = 2131296493;

  public static final int design_navigation_view = 2131296494;

  public static final int dialog_button = 2131296495;

  public static final int dimensions = 2131296496;

  public static final int direct = 2131296497;

  public static final int disableHome = 2131296498;

  public static final int disabled = 2131296499;

  public static final int disposable = 2131296500;

  public static final int divider = 2131296501;

  public static final int doodleView = 2131296502;

  public static final int dropdown_menu = 2131296503;

  public static final int edit_query = 2131296504;

  /**
   * The five names starting empty_view hold 2131296505 to 2131296509. The bare name comes first,
   * then the suffixed names in alphabetical order of suffix.
   */
  public static final int empty_view = 2131296505;

  public static final int empty_view_button = 2131296506;

  public static final int empty_view_detail = 2131296507;

  public static final int empty_view_loading = 2131296508;

  public static final int empty_view_title = 2131296509;

  public static final int end = 2131296510;

  public static final int end_padder = 2131296511;

  public static final int enterAlways = 2131296512;

  public static final int enterAlwaysCollapsed = 2131296513;

  public static final int enterManagerFragment = 2131296514;

  public static final int enterStockFragment = 2131296515;

  /**
   * The 39 names starting et_ hold the contiguous values 2131296516 through 2131296554. Among
   * them, et_password (2131296535), et_password2 (2131296536) and et_password_old (2131296537)
   * follow the prefix rule and then '2' (50) before '_' (95). et_section (2131296548) and
   * et_section_search (2131296549) follow the prefix rule.
   */
  public static final int et_address = 2131296516;

  public static final int et_alipay = 2131296517;

  public static final int et_bank_id = 2131296518;

  public static final int et_bank_name = 2131296519;

  public static final int et_brand = 2131296520;

  public static final int et_code = 2131296521;

  public static final int et_criminal_record = 2131296522;

  public static final int et_custom_price = 2131296523;

  public static final int et_diseases_record = 2131296524;

  public static final int et_goods_number = 2131296525;

  public static final int et_height = 2131296526;

  public static final int et_id = 2131296527;

  public static final int et_id_address = 2131296528;

  public static final int et_id_num = 2131296529;

  public static final int et_mark = 2131296530;

  public static final int et_max_overdraft = 2131296531;

  public static final int et_name = 2131296532;

  public static final int et_nation = 2131296533;

  public static final int et_number = 2131296534;

  public static final int et_password = 2131296535;

  public static final int et_password2 = 2131296536;

  public static final int et_password_old = 2131296537;

  public static final int et_phone = 2131296538;

  public static final int et_price = 2131296539;

  public static final int et_price_purchase = 2131296540;

  public static final int et_price_real = 2131296541;

  public static final int et_price_zero = 2131296542;

  public static final int et_product_id = 2131296543;

  public static final int et_quantity = 2131296544;

  public static final int et_reason = 2131296545;

  public static final int et_remark = 2131296546;

  public static final int et_search = 2131296547;

  public static final int et_section = 2131296548;

  public static final int et_section_search = 2131296549;

  public static final int et_store_name = 2131296550;

  public static final int et_surgery_record = 2131296551;

  public static final int et_urgency_name = 2131296552;

  public static final int et_urgency_phone = 2131296553;

  public static final int et_weight = 2131296554;

  /**
   * examFragment and examFragment2 are neighbours at 2131296555 and 2131296556 because the shorter
   * name is a prefix of the longer one. They are still two distinct integers, so the two names
   * cannot be swapped for each other.
   */
  public static final int examFragment = 2131296555;

  public static final int examFragment2 = 2131296556;

  public static final int exitUntilCollapsed = 2131296557;

  public static final int expand = 2131296558;

  public static final int expand_activities_button = 2131296559;

  public static final int expanded_menu = 2131296560;

  public static final int fade = 2131296561;

  public static final int fill = 2131296562;

  public static final int fill_horizontal = 2131296563;

  public static final int fill_vertical = 2131296564;

  public static final int filled = 2131296565;

  public static final int filter_chip = 2131296566;

  public static final int first_day_of_month = 2131296567;

  public static final int fitToContents = 2131296568;

  public static final int fixed = 2131296569;

  public static final int flipper = 2131296570;

  public static final int flipper_container = 2131296571;

  public static final int forever = 2131296572;

  public static final int forgotFragment = 2131296573;

  /**
   * The four names starting fragment_ hold 2131296574 to 2131296577. fragment_container_view_tag
   * comes right after fragment_container by the prefix rule, before fragment_leave_container,
   * because "c" sorts before "l".
   */
  public static final int fragment_container = 2131296574;

  public static final int fragment_container_view_tag = 2131296575;

  public static final int fragment_leave_container = 2131296576;

  public static final int fragment_punch_container = 2131296577;

  public static final int frameContent = 2131296578;

  public static final int ghost_view = 2131296579;

  public static final int ghost_view_holder = 2131296580;

  public static final int glide_custom_view_target_tag = 2131296581;

  public static final int gone = 2131296582;

  public static final int goodsCheckFragment = 2131296583;

  public static final int goodsReturnFragment = 2131296584;

  public static final int goodsSearchFragment = 2131296585;

  /**
   * group is 2131296586 and groups is 2131296597. The ten names starting group_ fall between them
   * because '_' (95) sorts before 's' (115). So the two near-identical names are eleven apart, not
   * adjacent.
   */
  public static final int group = 2131296586;

  public static final int group_divider = 2131296587;

  public static final int group_list_item_accessoryView = 2131296588;

  public static final int group_list_item_detailTextView = 2131296589;

  public static final int group_list_item_holder_after_title = 2131296590;

  public static final int group_list_item_holder_before_accessory = 2131296591;

  public static final int group_list_item_imageView = 2131296592;

  public static final int group_list_item_textView = 2131296593;

  public static final int group_list_item_tips_dot = 2131296594;

  public static final int group_list_item_tips_new = 2131296595;

  public static final int group_list_section_header_textView = 2131296596;

  public static final int groups = 2131296597;

  public static final int guide_line = 2131296598;

  public static final int hideable = 2131296599;

  public static final int home = 2131296600;

  public static final int homeAsUp = 2131296601;

  public static final int homeFragment = 2131296602;

  public static final int horizontal = 2131296603;

  public static final int hour = 2131296604;

  public static final int icon = 2131296605;

  public static final int icon_group = 2131296606;

  public static final int ifRoom = 2131296607;

  public static final int image = 2131296608;

  public static final int incompressible = 2131296609;

  public static final int info = 2131296610;

  public static final int invisible = 2131296611;

  public static final int italic = 2131296612;

  public static final int item_touch_helper_previous_elevation = 2131296613;

  /**
   * The 12 names starting iv_ hold the contiguous values 2131296614 through 2131296625. iv_image
   * (2131296621) comes just before iv_image_add (2131296622) by the prefix rule.
   */
  public static final int iv_avatar = 2131296614;

  public static final int iv_banner = 2131296615;

  public static final int iv_card_back = 2131296616;

  public static final int iv_card_previous = 2131296617;

  public static final int iv_check = 2131296618;

  public static final int iv_code = 2131296619;

  public static final int iv_icon = 2131296620;

  public static final int iv_image = 2131296621;

  public static final int iv_image_add = 2131296622;

  public static final int iv_photo = 2131296623;

  public static final int iv_picture = 2131296624;

  public static final int iv_status = 2131296625;

  /**
   * label1 through label10 sort as strings, so label10 (2131296627) sits between label1
   * (2131296626) and label2 (2131296628). Adding 1 to the label1 value gives label10, not label2,
   * and label9 ends the run at 2131296635.
   */
  public static final int label1 = 2131296626;

  public static final int label10 = 2131296627;

  public static final int label2 = 2131296628;

  public static final int label3 = 2131296629;

  public static final int label4 = 2131296630;

  public static final int label5 = 2131296631;

  public static final int label6 = 2131296632;

  public static final int label7 = 2131296633;

  public static final int label8 = 2131296634;

  public static final int label9 = 2131296635;

  public static final int labeled = 2131296636;

  public static final int largeLabel = 2131296637;

  public static final int last_select_day = 2131296638;

  public static final int last_select_day_ignore_current = 2131296639;

  public static final int layout1 = 2131296640;

  public static final int layout2 = 2131296641;

  public static final int layout3 = 2131296642;

  public static final int layout4 = 2131296643;

  public static final int layout_patch = 2131296644;

  public static final int left = 2131296645;

  public static final int left_center = 2131296646;

  public static final int line = 2131296647;

  public static final int line1 = 2131296648;

  public static final int line3 = 2131296649;

  public static final int line_bottom = 2131296650;

  public static final int line_top = 2131296651;

  public static final int listMode = 2131296652;

  public static final int list_item = 2131296653;

  /**
   * The six names starting ll_ hold 2131296654 through 2131296659, in plain alphabetical order of
   * suffix.
   */
  public static final int ll_custom_price = 2131296654;

  public static final int ll_header = 2131296655;

  public static final int ll_standard_price = 2131296656;

  public static final int ll_success = 2131296657;

  public static final int ll_wait = 2131296658;

  public static final int ll_week = 2131296659;

  public static final int loginFragment = 2131296660;

  public static final int masked = 2131296661;

  public static final int media_actions = 2131296662;

  /**
   * The five names starting menu_id_ are contiguous, 2131296663 to 2131296667. menu_id_leave comes
   * before menu_id_leave_patch, and menu_id_punch before menu_id_punch_patch, by the prefix rule.
   */
  public static final int menu_id_leave = 2131296663;

  public static final int menu_id_leave_patch = 2131296664;

  public static final int menu_id_punch = 2131296665;

  public static final int menu_id_punch_patch = 2131296666;

  public static final int menu_id_statistics = 2131296667;

  public static final int message = 2131296668;

  public static final int messageFragment = 2131296669;

  public static final int middle = 2131296670;

  public static final int min = 2131296671;

  public static final int mini = 2131296672;

  public static final int mini_content_protection = 2131296673;

  public static final int mode_all = 2131296674;

  public static final int mode_fix = 2131296675;

  public static final int mode_only_current = 2131296676;

  public static final int modifyPasswordFragment = 2131296677;

  public static final int modifyPhoneFragment = 2131296678;

  public static final int mon = 2131296679;

  public static final int month = 2131296680;

  public static final int month_grid = 2131296681;

  public static final int month_navigation_bar = 2131296682;

  public static final int month_navigation_fragment_toggle = 2131296683;

  public static final int month_navigation_next = 2131296684;

  public static final int month_navigation_previous = 2131296685;

  public static final int month_title = 2131296686;

  /**
   * The 20 names starting mtrl_ hold the contiguous values 2131296687 through 2131296706. Within
   * that run, the mtrl_calendar_ names come before mtrl_card_ because "cal" sorts before "car",
   * and the mtrl_picker_ names come last.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296687;

  public static final int mtrl_calendar_days_of_week = 2131296688;

  public static final int mtrl_calendar_frame = 2131296689;

  public static final int mtrl_calendar_main_pane = 2131296690;

  public static final int mtrl_calendar_months = 2131296691;

  public static final int mtrl_calendar_selection_frame = 2131296692;

  public static final int mtrl_calendar_text_input_frame = 2131296693;

  public static final int mtrl_calendar_year_selector_frame = 2131296694;

  public static final int mtrl_card_checked_layer_id = 2131296695;

  public static final int mtrl_child_content_container = 2131296696;

  public static final int mtrl_internal_children_alpha_tag = 2131296697;

  public static final int mtrl_picker_fullscreen = 2131296698;

  public static final int mtrl_picker_header = 2131296699;

  public static final int mtrl_picker_header_selection_text = 2131296700;

  public static final int mtrl_picker_header_title_and_selection = 2131296701;

  public static final int mtrl_picker_header_toggle = 2131296702;

  public static final int mtrl_picker_text_input_date = 2131296703;

  public static final int mtrl_picker_text_input_range_end = 2131296704;

  public static final int mtrl_picker_text_input_range_start = 2131296705;

  public static final int mtrl_picker_title_text = 2131296706;

  public static final int multi_mode = 2131296707;

  public static final int multiply = 2131296708;

  /**
   * The names starting nav_ come before navigation_header_container (2131296716) because '_' (95)
   * sorts before 'i' (105). That is why the nav_ block runs 2131296709 to 2131296715 without
   * interruption.
   */
  public static final int nav_audit = 2131296709;

  public static final int nav_controller_view_tag = 2131296710;

  public static final int nav_host_fragment_container = 2131296711;

  public static final int nav_login = 2131296712;

  public static final int nav_main = 2131296713;

  public static final int nav_study = 2131296714;

  public static final int nav_training = 2131296715;

  public static final int navigation_header_container = 2131296716;

  public static final int navigation_view = 2131296717;

  public static final int never = 2131296718;

  public static final int noScroll = 2131296719;

  public static final int none = 2131296720;

  public static final int normal = 2131296721;

  public static final int notification_background = 2131296722;

  public static final int notification_main_column = 2131296723;

  public static final int notification_main_column_container = 2131296724;

  public static final int off = 2131296725;

  public static final int on = 2131296726;

  public static final int only_month_view = 2131296727;

  public static final int only_week_view = 2131296728;

  /**
   * options1, options2 and options3 come before optionspicker because digits (48 to 57) sort
   * before lower-case letters. That gives 2131296729, 2131296730, 2131296731 and then 2131296732.
   */
  public static final int options1 = 2131296729;

  public static final int options2 = 2131296730;

  public static final int options3 = 2131296731;

  public static final int optionspicker = 2131296732;

  public static final int orderDetailFragment = 2131296733;

  public static final int orderResultFragment = 2131296734;

  public static final int outline = 2131296735;

  public static final int outmost_container = 2131296736;

  public static final int overFragment = 2131296737;

  public static final int packed = 2131296738;

  public static final int parallax = 2131296739;

  public static final int parent = 2131296740;

  public static final int parentPanel = 2131296741;

  public static final int parent_matrix = 2131296742;

  public static final int password_toggle = 2131296743;

  public static final int peekHeight = 2131296744;

  public static final int percent = 2131296745;

  public static final int pictureChooser = 2131296746;

  public static final int pin = 2131296747;

  public static final int printerFragment = 2131296748;

  public static final int progress = 2131296749;

  public static final int progress_circular = 2131296750;

  public static final int progress_horizontal = 2131296751;

  public static final int protocolFragment = 2131296752;

  public static final int psb_complete_rate = 2131296753;

  public static final int psb_store_complete_rate = 2131296754;

  /**
   * The 22 names starting qmui_ hold the contiguous values 2131296755 through 2131296776. As with
   * other prefixes, the names after the prefix sort alphabetically, so the qmui_skin_ names form
   * their own contiguous run from 2131296766 to 2131296771.
   */
  public static final int qmui_bottom_sheet_cancel = 2131296755;

  public static final int qmui_bottom_sheet_title = 2131296756;

  public static final int qmui_click_debounce_action = 2131296757;

  public static final int qmui_click_timestamp = 2131296758;

  public static final int qmui_dialog_content_id = 2131296759;

  public static final int qmui_dialog_edit_input = 2131296760;

  public static final int qmui_dialog_edit_right_icon = 2131296761;

  public static final int qmui_dialog_operator_layout_id = 2131296762;

  public static final int qmui_dialog_title_id = 2131296763;

  public static final int qmui_do_not_intercept_keyboard_inset = 2131296764;

  public static final int qmui_popup_close_btn_id = 2131296765;

  public static final int qmui_skin_adapter = 2131296766;

  public static final int qmui_skin_apply_listener = 2131296767;

  public static final int qmui_skin_current = 2131296768;

  public static final int qmui_skin_default_attr_provider = 2131296769;

  public static final int qmui_skin_skip_for_maker = 2131296770;

  public static final int qmui_skin_value = 2131296771;

  public static final int qmui_tab_segment_item_id = 2131296772;

  public static final int qmui_topbar_item_left_back = 2131296773;

  public static final int qmui_view_can_not_cache_tag = 2131296774;

  public static final int qmui_view_offset_helper = 2131296775;

  public static final int qmui_window_inset_keyboard_area_consumer = 2131296776;

  /**
   * radio (2131296777) is directly followed by radio_group (2131296778) by the prefix rule. The
   * two rb_ names, which sort after "ran" because 'b' comes after 'a', follow at 2131296780 and
   * 2131296781.
   */
  public static final int radio = 2131296777;

  public static final int radio_group = 2131296778;

  public static final int range_mode = 2131296779;

  public static final int rb_me = 2131296780;

  public static final int rb_store = 2131296781;

  public static final int reconciliationFragment = 2131296782;

  public static final int recordLeaveFragment = 2131296783;

  public static final int recordPunchFragment = 2131296784;

  public static final int recordPunchPatchFragment = 2131296785;

  /**
   * recyclerView (2131296786) comes before recycler_client (2131296787) because 'V' (86) sorts
   * before '_' (95). The five recycler_ names that follow run contiguously up to 2131296791.
   */
  public static final int recyclerView = 2131296786;

  public static final int recycler_client = 2131296787;

  public static final int recycler_color = 2131296788;

  public static final int recycler_goods = 2131296789;

  public static final int recycler_main = 2131296790;

  public static final int recycler_size = 2131296791;

  public static final int registerFragment = 2131296792;

  public static final int repayFragment = 2131296793;

  public static final int resignationFragment = 2131296794;

  public static final int rg_type = 2131296795;

  public static final int right = 2131296796;

  public static final int right_icon = 2131296797;

  public static final int right_side = 2131296798;

  public static final int rootView = 2131296799;

  public static final int rounded = 2131296800;

  public static final int rulesFragment = 2131296801;

  public static final int rv_topbar = 2131296802;

  public static final int salesFragment = 2131296803;

  public static final int sat = 2131296804;

  public static final int save_non_transition_alpha = 2131296805;

  public static final int save_overlay_view = 2131296806;

  public static final int scale = 2131296807;

  public static final int scan_view = 2131296808;

  public static final int schoolFragment = 2131296809;

  public static final int screen = 2131296810;

  /**
   * scroll, scrollIndicatorDown, scrollIndicatorUp, scrollView and scrollable hold 2131296811
   * through 2131296815. The upper-case 'I' and 'V' sort before lower-case 'a', which puts
   * scrollable last even though it would come first in a case-blind listing.
   */
  public static final int scroll = 2131296811;

  public static final int scrollIndicatorDown = 2131296812;

  public static final int scrollIndicatorUp = 2131296813;

  public static final int scrollView = 2131296814;

  public static final int scrollable = 2131296815;

  public static final int search_badge = 2131296816;

  public static final int search_bar = 2131296817;

  public static final int search_button = 2131296818;

  public static final int search_close_btn = 2131296819;

  public static final int search_edit_frame = 2131296820;

  public static final int search_go_btn = 2131296821;

  public static final int search_mag_icon = 2131296822;

  public static final int search_plate = 2131296823;

  public static final int search_src_text = 2131296824;

  public static final int search_voice_btn = 2131296825;

  public static final int second = 2131296826;

  public static final int sectionSearchLayout = 2131296827;

  public static final int selectLayout = 2131296828;

  public static final int select_dialog_listview = 2131296829;

  public static final int selected = 2131296830;

  public static final int shortcut = 2131296831;

  public static final int showCustom = 2131296832;

  public static final int showHome = 2131296833;

  public static final int showTitle = 2131296834;

  public static final int shrink = 2131296835;

  public static final int single_mode = 2131296836;

  public static final int skipCollapsed = 2131296837;

  public static final int slide = 2131296838;

  public static final int smallLabel = 2131296839;

  public static final int snackbar_action = 2131296840;

  public static final int snackbar_text = 2131296841;

  public static final int snap = 2131296842;

  public static final int snapMargins = 2131296843;

  public static final int spacer = 2131296844;

  public static final int split_action_bar = 2131296845;

  public static final int spread = 2131296846;

  public static final int spread_inside = 2131296847;

  public static final int src_atop = 2131296848;

  public static final int src_in = 2131296849;

  public static final int src_over = 2131296850;

  public static final int standard = 2131296851;

  public static final int start = 2131296852;

  public static final int status_bar_latest_event_content = 2131296853;

  public static final int stockFragment = 2131296854;

  public static final int stretch = 2131296855;

  public static final int studyDetailFragment = 2131296856;

  public static final int studyFragment = 2131296857;

  public static final int submenuarrow = 2131296858;

  public static final int submit_area = 2131296859;

  public static final int sun = 2131296860;

  public static final int surface = 2131296861;

  public static final int swipe = 2131296862;

  public static final int switcher = 2131296863;

  public static final int systemFragment = 2131296864;

  public static final int tabMode = 2131296865;

  public static final int tab_layout = 2131296866;

  public static final int tab_segment = 2131296867;

  /**
   * The eight names starting tag_ hold the contiguous values 2131296868 through 2131296875.
   * tag_unhandled_key_event_manager comes before tag_unhandled_key_listeners because 'e' sorts
   * before 'l'.
   */
  public static final int tag_accessibility_actions = 2131296868;

  public static final int tag_accessibility_clickable_spans = 2131296869;

  public static final int tag_accessibility_heading = 2131296870;

  public static final int tag_accessibility_pane_title = 2131296871;

  public static final int tag_screen_reader_focusable = 2131296872;

  public static final int tag_transition_group = 2131296873;

  public static final int tag_unhandled_key_event_manager = 2131296874;

  public static final int tag_unhandled_key_listeners = 2131296875;

  public static final int test_checkbox_android_button_tint = 2131296876;

  public static final int test_checkbox_app_button_tint = 2131296877;

  /**
   * text (2131296878), text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart, then the
   * text_input_ names, then the textinput_ names. This follows the code points '2' (50) < 'E' (69)
   * < 'S' (83) < '_' (95) < 'i' (105) in the fifth character.
   */
  public static final int text = 2131296878;

  public static final int text2 = 2131296879;

  public static final int textEnd = 2131296880;

  public static final int textSpacerNoButtons = 2131296881;

  public static final int textSpacerNoTitle = 2131296882;

  public static final int textStart = 2131296883;

  public static final int text_input_end_icon = 2131296884;

  public static final int text_input_start_icon = 2131296885;

  public static final int textinput_counter = 2131296886;

  public static final int textinput_error = 2131296887;

  public static final int textinput_helper_text = 2131296888;

  public static final int textureView = 2131296889;

  public static final int time = 2131296890;

  public static final int timepicker = 2131296891;

  public static final int title = 2131296892;

  public static final int titleDividerNoCustom = 2131296893;

  public static final int title_template = 2131296894;

  public static final int top = 2131296895;

  /**
   * top (2131296895) is followed by topBar, topBarBack, topBarMenuId and topPanel up to
   * 2131296899. 'B' (66) sorts before 'P' (80), and the prefix rule places topBar ahead of its
   * longer forms.
   */
  public static final int topBar = 2131296896;

  public static final int topBarBack = 2131296897;

  public static final int topBarMenuId = 2131296898;

  public static final int topPanel = 2131296899;

  public static final int touch_outside = 2131296900;

  public static final int trainingDetailFragment = 2131296901;

  public static final int trainingFragment = 2131296902;

  public static final int trainingReadyFragment = 2131296903;

  public static final int transition_current_scene = 2131296904;

  public static final int transition_layout_save = 2131296905;

  public static final int transition_position = 2131296906;

  public static final int transition_scene_layoutid_cache = 2131296907;

  public static final int transition_transform = 2131296908;

  /**
   * tvTitle (2131296909) and tv_title (2131297016) are two separate constants 107 apart. The
   * camel-case one comes ahead of every tv_ name because 'T' (84) sorts before '_' (95), so
   * swapping the spellings changes the integer.
   */
  public static final int tvTitle = 2131296909;

  /**
   * The 114 names starting tv_ form the largest contiguous run, from 2131296910 to 2131297023.
   * Adding a name inside this run while keeping the gapless scheme would renumber every later tv_
   * constant and every name after it in the series.
   */
  public static final int tv_achieve = 2131296910;

  public static final int tv_agree = 2131296911;

  public static final int tv_alipay = 2131296912;

  public static final int tv_amount = 2131296913;

  public static final int tv_audit_type = 2131296914;

  public static final int tv_bank_name = 2131296915;

  public static final int tv_basic = 2131296916;

  public static final int tv_card = 2131296917;

  public static final int tv_card_bank = 2131296918;

  public static final int tv_card_num = 2131296919;

  public static final int tv_category = 2131296920;

  public static final int tv_client_info = 2131296921;

  public static final int tv_client_level = 2131296922;

  public static final int tv_code = 2131296923;

  public static final int tv_color = 2131296924;

  public static final int tv_complete_rate = 2131296925;

  public static final int tv_compliance = 2131296926;

  public static final int tv_compliance_tag = 2131296927;

  public static final int tv_content = 2131296928;

  public static final int tv_create_time = 2131296929;

  public static final int tv_date = 2131296930;

  public static final int tv_debt = 2131296931;

  public static final int tv_desc = 2131296932;

  public static final int tv_detail = 2131296933;

  public static final int tv_disagree = 2131296934;

  public static final int tv_duration = 2131296935;

  public static final int tv_empty = 2131296936;

  public static final int tv_end_date = 2131296937;

  public static final int tv_end_time = 2131296938;

  public static final int tv_forgot = 2131296939;

  public static final int tv_full = 2131296940;

  public static final int tv_full_tag = 2131296941;

  public static final int tv_get_code = 2131296942;

  public static final int tv_hint = 2131296943;

  public static final int tv_id = 2131296944;

  public static final int tv_info = 2131296945;

  public static final int tv_job = 2131296946;

  /**
   * The six names starting tv_leave_ are contiguous, 2131296947 to 2131296952. Within them the
   * suffixes sort alphabetically: approver, duration, mark, repair, time, type.
   */
  public static final int tv_leave_approver = 2131296947;

  public static final int tv_leave_duration = 2131296948;

  public static final int tv_leave_mark = 2131296949;

  public static final int tv_leave_repair = 2131296950;

  public static final int tv_leave_time = 2131296951;

  public static final int tv_leave_type = 2131296952;

  public static final int tv_manage = 2131296953;

  public static final int tv_manage_tag = 2131296954;

  public static final int tv_message = 2131296955;

  public static final int tv_message_count = 2131296956;

  public static final int tv_name = 2131296957;

  public static final int tv_next = 2131296958;

  public static final int tv_number = 2131296959;

  public static final int tv_order = 2131296960;

  public static final int tv_order_number = 2131296961;

  public static final int tv_order_price = 2131296962;

  public static final int tv_order_quantity = 2131296963;

  public static final int tv_order_status = 2131296964;

  public static final int tv_order_tag = 2131296965;

  public static final int tv_order_time = 2131296966;

  public static final int tv_order_type = 2131296967;

  public static final int tv_other = 2131296968;

  public static final int tv_overdraft = 2131296969;

  public static final int tv_pay = 2131296970;

  public static final int tv_performance = 2131296971;

  /**
   * tv_performance (2131296971) and its five longer forms run through 2131296976.
   * tv_performance_tag is last because 't' follows 'c', 'd', 'l' and 'm'.
   */
  public static final int tv_performance_complete = 2131296972;

  public static final int tv_performance_day = 2131296973;

  public static final int tv_performance_left = 2131296974;

  public static final int tv_performance_month = 2131296975;

  public static final int tv_performance_tag = 2131296976;

  public static final int tv_phone = 2131296977;

  public static final int tv_pre = 2131296978;

  public static final int tv_price = 2131296979;

  /**
   * tv_price (2131296979) is followed by its five longer forms through 2131296984 by the prefix
   * rule. After them come tv_printer and tv_privacy, because "pric" sorts before "prin" and
   * "priv".
   */
  public static final int tv_price_big = 2131296980;

  public static final int tv_price_package = 2131296981;

  public static final int tv_price_regular = 2131296982;

  public static final int tv_price_retail = 2131296983;

  public static final int tv_price_wholesale = 2131296984;

  public static final int tv_printer = 2131296985;

  public static final int tv_privacy = 2131296986;

  public static final int tv_protocol = 2131296987;

  public static final int tv_punch_time = 2131296988;

  public static final int tv_punch_type = 2131296989;

  public static final int tv_quantity = 2131296990;

  public static final int tv_rate = 2131296991;

  public static final int tv_ready = 2131296992;

  public static final int tv_recent = 2131296993;

  public static final int tv_record = 2131296994;

  public static final int tv_register = 2131296995;

  public static final int tv_result = 2131296996;

  public static final int tv_retail = 2131296997;

  public static final int tv_retail_tag = 2131296998;

  /**
   * The series passes the round figure 2131297000 here. Nothing in the class gives that boundary
   * any role; it is just the value at position 744.
   */
  public static final int tv_section = 2131296999;

  public static final int tv_size = 2131297000;

  public static final int tv_start = 2131297001;

  public static final int tv_start_date = 2131297002;

  public static final int tv_start_time = 2131297003;

  public static final int tv_state = 2131297004;

  public static final int tv_status = 2131297005;

  public static final int tv_stock = 2131297006;

  public static final int tv_store_complete_rate = 2131297007;

  public static final int tv_store_name = 2131297008;

  public static final int tv_sum = 2131297009;

  public static final int tv_supplier = 2131297010;

  public static final int tv_synthesize = 2131297011;

  public static final int tv_time = 2131297012;

  public static final int tv_time_check = 2131297013;

  public static final int tv_time_stock = 2131297014;

  public static final int tv_tips = 2131297015;

  public static final int tv_title = 2131297016;

  public static final int tv_today = 2131297017;

  public static final int tv_total = 2131297018;

  public static final int tv_type = 2131297019;

  public static final int tv_univalent = 2131297020;

  public static final int tv_value = 2131297021;

  public static final int tv_version = 2131297022;

  public static final int tv_welcome = 2131297023;

  public static final int type_circle = 2131297024;

  public static final int type_rect = 2131297025;

  public static final int unchecked = 2131297026;

  public static final int uniform = 2131297027;

  public static final int unlabeled = 2131297028;

  public static final int up = 2131297029;

  public static final int useLogo = 2131297030;

  public static final int userSearchLayout = 2131297031;

  public static final int vertical = 2131297032;

  public static final int view = 2131297033;

  /**
   * view (2131297033), viewPager (2131297034) and view_offset_helper (2131297035) follow the rule
   * that 'P' (80) sorts before '_' (95). So the camel-case name sits between the bare name and the
   * underscored one.
   */
  public static final int viewPager = 2131297034;

  public static final int view_offset_helper = 2131297035;

  public static final int visible = 2131297036;

  public static final int visible_removing_fragment_view_tag = 2131297037;

  public static final int vp_month = 2131297038;

  public static final int vp_week = 2131297039;

  public static final int wageFragment = 2131297040;

  public static final int webViewFragment = 2131297041;

  public static final int web_container = 2131297042;

  public static final int withText = 2131297043;

  public static final int wrap = 2131297044;

  /**
   * wrap (2131297044) comes just before wrap_content (2131297045) by the prefix rule.
   */
  public static final int wrap_content = 2131297045;

  /**
   * Highest value, at position 790: 2131296256 + 790 = 2131297046. That leaves 2147483647 −
   * 2131297046 = 16186601 values below Integer.MAX_VALUE, so extending the series by appending
   * names cannot overflow int in any practical case.
   */
  public static final int year = 2131297046;
}
