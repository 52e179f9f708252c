package io.talvenix.autoclick;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    @androidx.annotation.AnimRes
    public static int dialog_in_from_bottom = 2130772013;

    @androidx.annotation.AnimRes
    public static int dialog_in_from_top = 2130772014;

    @androidx.annotation.AnimRes
    public static int dialog_out_from_bottom = 2130772015;

    @androidx.annotation.AnimRes
    public static int dialog_out_from_top = 2130772016;

    @androidx.annotation.AnimRes
    public static int slide_in_left = 2130772058;

    @androidx.annotation.AnimRes
    public static int slide_in_right = 2130772059;

    @androidx.annotation.AnimRes
    public static int slide_out_left = 2130772060;

    @androidx.annotation.AnimRes
    public static int slide_out_right = 2130772061;
  }

  public static final class bool {
    private bool() {}

    public static int abc_config_actionMenuItemAllCaps = 2131034113;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099704;

    public static int colorAccent = 2131099719;

    public static int colorPrimary = 2131099720;

    public static int colorPrimaryDark = 2131099721;

    public static int goodsCheckedOtherText = 2131099769;

    public static int goodsNormalOtherText = 2131099770;

    public static int goodsPriceText = 2131099771;

    public static int gray = 2131099772;

    public static int hintTextColor = 2131099871;

    public static int midDarkGray = 2131100480;

    public static int purple_200 = 2131100547;

    public static int purple_500 = 2131100548;

    public static int purple_700 = 2131100549;

    public static int subTextColor = 2131100562;

    public static int teal_200 = 2131100569;

    public static int teal_700 = 2131100570;

    public static int textColor = 2131100571;

    public static int transparent = 2131100574;

    public static int white = 2131100575;
  }

  public static final class drawable {
    private drawable() {}

    public static int add = 2131230840;

    public static int btn_open = 2131231040;

    public static int btn_wxlogin_bg = 2131231045;

    public static int chk_bg = 2131231046;

    public static int edittext_frame_bg = 2131231060;

    public static int help = 2131231064;

    public static int hook_gray = 2131231126;

    public static int ic_agreement = 2131231127;

    public static int ic_back = 2131231129;

    public static int ic_browser = 2131231130;

    public static int ic_cancel_account = 2131231137;

    public static int ic_checked = 2131231138;

    public static int ic_click = 2131231140;

    public static int ic_douyin = 2131231142;

    public static int ic_dustbin = 2131231143;

    public static int ic_email = 2131231144;

    public static int ic_feedback = 2131231145;

    public static int ic_head = 2131231146;

    public static int ic_help = 2131231147;

    public static int ic_list = 2131231149;

    public static int ic_mouse = 2131231153;

    public static int ic_permission_mgr = 2131231158;

    public static int ic_policy = 2131231159;

    public static int ic_qq = 2131231160;

    public static int ic_right_arrow = 2131231161;

    public static int ic_settings = 2131231163;

    public static int ic_toggle_off = 2131231165;

    public static int ic_toggle_on = 2131231166;

    public static int ic_uncheck = 2131231167;

    public static int ic_wechat = 2131231168;

    public static int item_bg = 2131231178;

    public static int logo = 2131231437;

    public static int main_top = 2131231450;

    public static int mine_top = 2131231461;

    public static int open_vip_bg = 2131231512;

    public static int open_vip_title_bar_bg = 2131231513;

    public static int permission_dialog_icon = 2131231516;

    public static int policy_dialog_icon = 2131231517;

    public static int process = 2131231518;

    public static int save_process_dialog_bg = 2131231520;

    public static int switch_off = 2131231529;

    public static int switch_on = 2131231530;

    public static int title_bar_bg = 2131231532;

    public static int tool_bar_bg = 2131231533;

    public static int tool_bar_click = 2131231534;

    public static int tool_bar_close = 2131231535;

    public static int tool_bar_hide = 2131231536;

    public static int tool_bar_home = 2131231537;

    public static int tool_bar_long_press = 2131231538;

    public static int tool_bar_move = 2131231539;

    public static int tool_bar_move_down = 2131231540;

    public static int tool_bar_move_left = 2131231541;

    public static int tool_bar_move_right = 2131231542;

    public static int tool_bar_move_up = 2131231543;

    public static int tool_bar_pause = 2131231544;

    public static int tool_bar_setting = 2131231545;

    public static int tool_bar_show = 2131231546;

    public static int tool_bar_start = 2131231547;

    public static int tool_bar_stop = 2131231548;

    public static int vip_bg = 2131231560;

    public static int white_round_10dp_bg = 2131231561;

    public static int white_round_4dp_bg = 2131231562;

    public static int white_round_8dp_bg = 2131231563;
  }

  public static final class id {
    private id() {}

    public static int adContainer = 2131296337;

    public static int bottom = 2131296566;

    public static int btnWXLogin = 2131296585;

    public static int chkAgree = 2131296619;

    public static int container = 2131296670;

    public static int customSplashContainer = 2131296689;

    public static int etContact = 2131296771;

    public static int etContent = 2131296772;

    public static int etName = 2131296773;

    public static int etPassword = 2131296775;

    public static int etPhone = 2131296776;

    public static int itemClick = 2131296946;

    public static int itemClose = 2131296947;

    public static int itemDouYin = 2131296948;

    public static int itemHome = 2131296949;

    public static int itemLongPress = 2131296950;

    public static int itemMove = 2131296951;

    public static int itemQQ = 2131296952;

    public static int itemScrollDown = 2131296953;

    public static int itemScrollLeft = 2131296954;

    public static int itemScrollRight = 2131296955;

    public static int itemScrollUp = 2131296956;

    public static int itemSetting = 2131296957;

    public static int itemStart = 2131296958;

    public static int itemStop = 2131296959;

    public static int iv = 2131296961;

    public static int ivAccessibility = 2131296962;

    public static int ivAlertWindow = 2131296964;

    public static int ivBack = 2131296966;

    public static int ivBat = 2131296967;

    public static int ivDelete = 2131296969;

    public static int ivEnd = 2131296970;

    public static int ivHead = 2131296971;

    public static int ivHelp = 2131296972;

    public static int ivIcon = 2131296973;

    public static int ivLogo = 2131296974;

    public static int ivNotification = 2131296975;

    public static int ivPersonalAds = 2131296976;

    public static int ivSettings = 2131296977;

    public static int label = 2131297686;

    public static int layoutAgree = 2131297710;

    public static int layoutLeakPermission = 2131297712;

    public static int layoutNow = 2131297715;

    public static int layoutRoot = 2131297718;

    public static int passwordBg = 2131297905;

    public static int phoneBg = 2131297911;

    public static int progressBar = 2131297918;

    public static int recyclerView = 2131297926;

    public static int scrollView = 2131297968;

    public static int titleBar = 2131298097;

    public static int titleView = 2131298100;

    public static int topView = 2131298105;

    public static int tv = 2131298151;

    public static int tvAdTip = 2131298152;

    public static int tvAgreeText = 2131298153;

    public static int tvAppName = 2131298155;

    public static int tvCancel = 2131298156;

    public static int tvContent = 2131298159;

    public static int tvDescription = 2131298160;

    public static int tvExpires = 2131298163;

    public static int tvGoOpen = 2131298165;

    public static int tvGoSettings = 2131298166;

    public static int tvIcp = 2131298168;

    public static int tvLogin = 2131298169;

    public static int tvLogout = 2131298170;

    public static int tvName = 2131298174;

    public static int tvNegative = 2131298175;

    public static int tvPay = 2131298181;

    public static int tvPerMgrTip = 2131298183;

    public static int tvPersonalAds = 2131298184;

    public static int tvPositive = 2131298185;

    public static int tvPrice = 2131298186;

    public static int tvSave = 2131298192;

    public static int tvSelectOtherType = 2131298193;

    public static int tvSubmit = 2131298198;

    public static int tvSymbol = 2131298199;

    public static int tvTest = 2131298200;

    public static int tvTip = 2131298202;

    public static int tvTitle = 2131298203;

    public static int tvVersion = 2131298206;

    public static int tvVipExpire = 2131298207;

    public static int tvWatchAd = 2131298208;

    public static int webView = 2131298238;

    public static int btnCancel = 2131298239;
  }

  public static final class layout {
    private layout() {}

    public static int feedback_activity = 2131492974;

    public static int floating_click_view = 2131492975;

    public static int floating_execute_tools_view = 2131492976;

    public static int floating_record_tools_view = 2131492977;

    public static int help_activity = 2131492979;

    public static int leak_permission_dialog = 2131493232;

    public static int load_dialog = 2131493234;

    public static int login_activity = 2131493235;

    public static int main_activity = 2131493242;

    public static int my_alert_dialog = 2131493290;

    public static int pay_activity = 2131493300;

    public static int phone_login_activity = 2131493304;

    public static int policy_dialog = 2131493305;

    public static int privacy_settings_activity = 2131493306;

    public static int process_add = 2131493307;

    public static int process_item = 2131493308;

    public static int process_setting_activity = 2131493309;

    public static int save_process_dialog = 2131493313;

    public static int select_login_type_dialog = 2131493317;

    public static int setting_item = 2131493319;

    public static int settings_activity = 2131493320;

    public static int splash_activity = 2131493322;

    public static int title_bar = 2131493324;

    public static int vip_goods_item = 2131493327;

    public static int web_view_activity = 2131493328;

    public static int login_password_activity = 2131493329;

    public static int register_activity = 2131493330;

    public static int reset_password_activity = 2131493331;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int my_launcher_icon = 2131623959;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131886095;

    public static int DialogAnimFromBottom = 2131886383;

    public static int MenuStyle = 2131886426;

    public static int Theme_Splash = 2131886754;
  }

  public static final class xml {
    private xml() {}

    public static int accessibility = 2132017152;

    public static int network_security_config = 2132017162;
  }
}
