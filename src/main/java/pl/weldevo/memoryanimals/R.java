package pl.weldevo.memoryanimals;

public final class R {
    public static final class anim {
        public static final int fade_in = 2130968576;
        public static final int fade_out = 2130968577;
        public static final int point_anim = 2130968578;
    }

    public static final class array {
        public static final int cheers = 2131230720;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int circleCrop = 2130771976;
        public static final int customButtonFont = 2130771971;
        public static final int customEditTextFont = 2130771972;
        public static final int customTextViewFont = 2130771973;
        public static final int imageAspectRatio = 2130771975;
        public static final int imageAspectRatioAdjust = 2130771974;
        public static final int menuStripBigFont = 2130771982;
        public static final int menuStripBigFontColorFaded = 2130771984;
        public static final int menuStripBigFontColorSelected = 2130771983;
        public static final int menuStripBigFontSizeFaded = 2130771986;
        public static final int menuStripBigFontSizeSelected = 2130771985;
        public static final int menuStripFont = 2130771977;
        public static final int menuStripFontColorFaded = 2130771979;
        public static final int menuStripFontColorSelected = 2130771978;
        public static final int menuStripFontSizeFaded = 2130771981;
        public static final int menuStripFontSizeSelected = 2130771980;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131296256;
        public static final int common_signin_btn_dark_text_default = 2131296257;
        public static final int common_signin_btn_dark_text_disabled = 2131296258;
        public static final int common_signin_btn_dark_text_focused = 2131296259;
        public static final int common_signin_btn_dark_text_pressed = 2131296260;
        public static final int common_signin_btn_default_background = 2131296261;
        public static final int common_signin_btn_light_text_default = 2131296262;
        public static final int common_signin_btn_light_text_disabled = 2131296263;
        public static final int common_signin_btn_light_text_focused = 2131296264;
        public static final int common_signin_btn_light_text_pressed = 2131296265;
        public static final int common_signin_btn_text_dark = 2131296270;
        public static final int common_signin_btn_text_light = 2131296271;
        public static final int dark_yellow = 2131296266;
        public static final int light_yellow = 2131296267;
        public static final int orange = 2131296268;
        public static final int transparent_black = 2131296269;
    }

    public static final class drawable {
        public static final int ads_ramka = 2130837504;
        public static final int animal_world = 2130837505;
        public static final int bg1 = 2130837506;
        public static final int button_back = 2130837507;
        public static final int button_back_normal = 2130837508;
        public static final int button_back_pressed = 2130837509;
        public static final int button_orange = 2130837510;
        public static final int button_orange_normal = 2130837511;
        public static final int button_orange_pressed = 2130837512;
        public static final int common_full_open_on_phone = 2130837513;
        public static final int common_ic_googleplayservices = 2130837514;
        public static final int def_button_bg_normal = 2130837515;
        public static final int def_button_bg_pressed = 2130837516;
        public static final int def_dialog_bottom = 2130837517;
        public static final int def_dialog_button = 2130837518;
        public static final int def_dialog_top = 2130837519;
        public static final int error_button_bg_normal = 2130837520;
        public static final int error_button_bg_pressed = 2130837521;
        public static final int error_connection = 2130837522;
        public static final int error_dialog_bottom = 2130837523;
        public static final int error_dialog_button = 2130837524;
        public static final int error_dialog_top = 2130837525;
        public static final int fb = 2130837526;
        public static final int hangman = 2130837527;
        public static final int ic_bmachin = 2130837528;
        public static final int ic_buy = 2130837529;
        public static final int ic_dots = 2130837530;
        public static final int ic_horn = 2130837531;
        public static final int ic_klesson = 2130837532;
        public static final int ic_launcher = 2130837533;
        public static final int ic_mcars = 2130837534;
        public static final int ic_menu_back = 2130837535;
        public static final int ic_menu_exit = 2130837536;
        public static final int ic_menu_info = 2130837537;
        public static final int ic_menu_options = 2130837538;
        public static final int ic_mfruits = 2130837539;
        public static final int kids_puzzle = 2130837540;
        public static final int loader_bg_portrait = 2130837541;
        public static final int loader_logo1 = 2130837542;
        public static final int loader_logo10 = 2130837543;
        public static final int loader_logo2 = 2130837544;
        public static final int loader_logo3 = 2130837545;
        public static final int loader_logo4 = 2130837546;
        public static final int loader_logo5 = 2130837547;
        public static final int loader_logo6 = 2130837548;
        public static final int loader_logo7 = 2130837549;
        public static final int loader_logo8 = 2130837550;
        public static final int loader_logo9 = 2130837551;
        public static final int loader_weldevo = 2130837552;
        public static final int lock = 2130837553;
        public static final int piano_cats = 2130837554;
        public static final int piano_kids = 2130837555;
        public static final int player_active = 2130837556;
        public static final int player_icon_bg = 2130837557;
        public static final int player_icon_color = 2130837558;
        public static final int player_inactive = 2130837559;
        public static final int progress_bar = 2130837560;
        public static final int progress_bg = 2130837561;
        public static final int progress_perc = 2130837562;
        public static final int progress_perc_old = 2130837563;
        public static final int ruletka = 2130837564;
        public static final int stars = 2130837565;
        public static final int sucoku_ic = 2130837566;
        public static final int war_sounds = 2130837567;
        public static final int win_button_bg_normal = 2130837568;
        public static final int win_button_bg_pressed = 2130837569;
        public static final int win_dialog_bg = 2130837570;
        public static final int win_dialog_button = 2130837571;
        public static final int win_dialog_buttons_bg = 2130837572;
    }

    public static final class id {
        public static final int Layout01 = 2131492871;
        public static final int Layout02 = 2131492873;
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int adsLayout = 2131492884;
        public static final int app1 = 2131492914;
        public static final int app10 = 2131492932;
        public static final int app11 = 2131492934;
        public static final int app12 = 2131492936;
        public static final int app13 = 2131492938;
        public static final int app14 = 2131492940;
        public static final int app2 = 2131492916;
        public static final int app3 = 2131492918;
        public static final int app4 = 2131492920;
        public static final int app5 = 2131492922;
        public static final int app6 = 2131492924;
        public static final int app7 = 2131492926;
        public static final int app8 = 2131492928;
        public static final int app9 = 2131492930;
        public static final int ar_next = 2131492905;
        public static final int ar_prev = 2131492903;
        public static final int cardsGrid = 2131492891;
        public static final int change = 2131492945;
        public static final int col_1 = 2131492949;
        public static final int col_2 = 2131492951;
        public static final int col_3 = 2131492953;
        public static final int col_4 = 2131492955;
        public static final int container = 2131492876;
        public static final int dropShadow = 2131492883;
        public static final int fb_but = 2131492911;
        public static final int frame_holder = 2131492900;
        public static final int gameBar = 2131492886;
        public static final int header = 2131492892;
        public static final int icon = 2131492881;
        public static final int id_otherapps_top = 2131492912;
        public static final int imageBack = 2131492872;
        public static final int imageFront = 2131492874;
        public static final int instrument = 2131492944;
        public static final int label = 2131492899;
        public static final int leave = 2131492963;
        public static final int loader = 2131492898;
        public static final int loader_bg = 2131492868;
        public static final int loader_logo = 2131492869;
        public static final int loader_weldevo = 2131492870;
        public static final int loader_root = 2131492867;
        public static final int main = 2131492957;
        public static final int menuMap = 2131492895;
        public static final int menuMode = 2131492896;
        public static final int menuPlayers = 2131492897;
        public static final int menuStrip = 2131492901;
        public static final int message = 2131492879;
        public static final int mode = 2131492888;
        public static final int name = 2131492961;
        public static final int next = 2131492904;
        public static final int none = 2131492866;
        public static final int notelist = 2131492877;
        public static final int ok = 2131492880;
        public static final int oters_title1 = 2131492915;
        public static final int oters_title10 = 2131492933;
        public static final int oters_title11 = 2131492935;
        public static final int oters_title12 = 2131492937;
        public static final int oters_title13 = 2131492939;
        public static final int oters_title14 = 2131492941;
        public static final int oters_title2 = 2131492917;
        public static final int oters_title3 = 2131492919;
        public static final int oters_title4 = 2131492921;
        public static final int oters_title5 = 2131492923;
        public static final int oters_title6 = 2131492925;
        public static final int oters_title7 = 2131492927;
        public static final int oters_title8 = 2131492929;
        public static final int oters_title9 = 2131492931;
        public static final int other_apis = 2131492909;
        public static final int our_web = 2131492910;
        public static final int place = 2131492958;
        public static final int play1 = 2131492942;
        public static final int play2 = 2131492943;
        public static final int playerMarker1 = 2131492887;
        public static final int playerMarker2 = 2131492890;
        public static final int points = 2131492960;
        public static final int pointsText = 2131492959;
        public static final int prev = 2131492902;
        public static final int progress = 2131492875;
        public static final int ranks = 2131492894;
        public static final int restartButtonPopUp = 2131492948;
        public static final int save = 2131492908;
        public static final int scrollView = 2131492913;
        public static final int share = 2131492962;
        public static final int startGame = 2131492893;
        public static final int tabelaWynikowTextView = 2131492947;
        public static final int textView1 = 2131492950;
        public static final int textView2 = 2131492952;
        public static final int textView3 = 2131492954;
        public static final int textView4 = 2131492956;
        public static final int timer = 2131492889;
        public static final int title = 2131492878;
        public static final int titleTextView = 2131492885;
        public static final int tryAgain = 2131492882;
        public static final int user1name = 2131492906;
        public static final int user2name = 2131492907;
        public static final int wyniki_layout = 2131492946;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class layout {
        public static final int activity_ad_loader = 2130903040;
        public static final int card_back = 2130903041;
        public static final int card_front = 2130903042;
        public static final int card_view = 2130903043;
        public static final int default_dialog = 2130903044;
        public static final int error_dialog = 2130903045;
        public static final int fonts_activity = 2130903046;
        public static final int game_activity = 2130903047;
        public static final int info_dialog = 2130903048;
        public static final int locked_dialog = 2130903049;
        public static final int main_menu_activity = 2130903050;
        public static final int menu_strip_item = 2130903051;
        public static final int menu_strip_widget = 2130903052;
        public static final int options_activity = 2130903053;
        public static final int otherapps_layout = 2130903054;
        public static final int player_activity = 2130903055;
        public static final int ranking = 2130903056;
        public static final int user_entry_list_item = 2130903057;
        public static final int win_dialog = 2130903058;
    }

    public static final class raw {
        public static final int gtm_analytics = 2131099648;
    }

    public static final class string {
        public static final int about = 2131165214;
        public static final int accept = 2131165215;
        public static final int afirican_animal_sounds_title = 2131165216;
        public static final int animal_sounds_title = 2131165217;
        public static final int app10_title = 2131165218;
        public static final int app11_title = 2131165219;
        public static final int app12_title = 2131165220;
        public static final int app13_title = 2131165221;
        public static final int app14_title = 2131165222;
        public static final int app9_title = 2131165223;
        public static final int app_name = 2131165224;
        public static final int app_version_name = 2131165225;
        public static final int arctic_animals_title = 2131165226;
        public static final int asian_animal_sounds_title = 2131165227;
        public static final int austarlian_animals_title = 2131165228;
        public static final int auth_google_play_services_client_facebook_display_name = 2131165229;
        public static final int auth_google_play_services_client_google_display_name = 2131165230;
        public static final int back_to_main = 2131165231;
        public static final int banner_url = 2131165232;
        public static final int buy = 2131165233;
        public static final int cancel = 2131165234;
        public static final int common_android_wear_notification_needs_update_text = 2131165184;
        public static final int common_android_wear_update_text = 2131165185;
        public static final int common_android_wear_update_title = 2131165186;
        public static final int common_google_play_services_api_unavailable_text = 2131165187;
        public static final int common_google_play_services_enable_button = 2131165188;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165190;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131165191;
        public static final int common_google_play_services_install_button = 2131165192;
        public static final int common_google_play_services_install_text_phone = 2131165193;
        public static final int common_google_play_services_install_text_tablet = 2131165194;
        public static final int common_google_play_services_install_title = 2131165195;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_invalid_account_title = 2131165197;
        public static final int common_google_play_services_needs_enabling_title = 2131165198;
        public static final int common_google_play_services_network_error_text = 2131165199;
        public static final int common_google_play_services_network_error_title = 2131165200;
        public static final int common_google_play_services_notification_needs_update_title = 2131165201;
        public static final int common_google_play_services_notification_ticker = 2131165202;
        public static final int common_google_play_services_sign_in_failed_text = 2131165203;
        public static final int common_google_play_services_sign_in_failed_title = 2131165204;
        public static final int common_google_play_services_unknown_issue = 2131165205;
        public static final int common_google_play_services_unsupported_text = 2131165206;
        public static final int common_google_play_services_unsupported_title = 2131165207;
        public static final int common_google_play_services_update_button = 2131165208;
        public static final int common_google_play_services_update_text = 2131165209;
        public static final int common_google_play_services_update_title = 2131165210;
        public static final int common_google_play_services_updating_text = 2131165211;
        public static final int common_google_play_services_updating_title = 2131165212;
        public static final int common_open_on_phone = 2131165213;
        public static final int create_calendar_message = 2131165235;
        public static final int create_calendar_title = 2131165236;
        public static final int decline = 2131165237;
        public static final int domestic_animals_title = 2131165238;
        public static final int err_connection = 2131165239;
        public static final int err_connection_header = 2131165240;
        public static final int err_game_initialization = 2131165241;
        public static final int err_invalid_username = 2131165242;
        public static final int err_option_locked = 2131165243;
        public static final int err_option_locked_text = 2131165244;
        public static final int err_validation = 2131165245;
        public static final int european_animals_title = 2131165246;
        public static final int exit = 2131165247;
        public static final int facebook_url = 2131165248;
        public static final int game_finished = 2131165249;
        public static final int info_text = 2131165250;
        public static final int left_arrow = 2131165251;
        public static final int menu_exit = 2131165252;
        public static final int menu_exit_title = 2131165253;
        public static final int msg_browsernotfound = 2131165254;
        public static final int my_text = 2131165255;
        public static final int next_player = 2131165256;
        public static final int ok = 2131165257;
        public static final int options = 2131165258;
        public static final int other_apps_info = 2131165259;
        public static final int player_get_ready = 2131165260;
        public static final int rate_us = 2131165261;
        public static final int ready = 2131165262;
        public static final int right_arrow = 2131165263;
        public static final int shop_url = 2131165264;
        public static final int south_american_animal_sounds_title = 2131165265;
        public static final int store_picture_message = 2131165266;
        public static final int store_picture_title = 2131165267;
        public static final int success = 2131165268;
        public static final int tabela_wynikow = 2131165269;
        public static final int the_new_title = 2131165270;
        public static final int try_again = 2131165271;
        public static final int try_again_later = 2131165272;
        public static final int unlock = 2131165273;
        public static final int username_saved = 2131165274;
        public static final int website_url = 2131165275;
    }

    public static final class style {
        public static final int MyDialog = 2131427328;
        public static final int Theme_IAPTheme = 2131427329;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] CustomButton = {R.attr.customButtonFont};
        public static final int CustomButton_customButtonFont = 0;
        public static final int[] CustomEditText = {R.attr.customEditTextFont};
        public static final int CustomEditText_customEditTextFont = 0;
        public static final int[] CustomTextView = {R.attr.customTextViewFont};
        public static final int CustomTextView_customTextViewFont = 0;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] MenuStrip = {R.attr.menuStripFont, R.attr.menuStripFontColorSelected, R.attr.menuStripFontColorFaded, R.attr.menuStripFontSizeSelected, R.attr.menuStripFontSizeFaded};
        public static final int MenuStripBig_menuStripBigFont = 0;
        public static final int[] MenuStripBig = {R.attr.menuStripBigFont, R.attr.menuStripBigFontColorSelected, R.attr.menuStripBigFontColorFaded, R.attr.menuStripBigFontSizeSelected, R.attr.menuStripBigFontSizeFaded};
        public static final int MenuStripBig_menuStripBigFontColorFaded = 2;
        public static final int MenuStripBig_menuStripBigFontColorSelected = 1;
        public static final int MenuStripBig_menuStripBigFontSizeFaded = 4;
        public static final int MenuStripBig_menuStripBigFontSizeSelected = 3;
        public static final int MenuStrip_menuStripFont = 0;
        public static final int MenuStrip_menuStripFontColorFaded = 2;
        public static final int MenuStrip_menuStripFontColorSelected = 1;
        public static final int MenuStrip_menuStripFontSizeFaded = 4;
        public static final int MenuStrip_menuStripFontSizeSelected = 3;
    }

    public static final class xml {
        public static final int app_tracker = 2131034112;
    }
}
