package com.google.android.gms.appindexing;

public final class R {
	
	public static final class styleable {
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] AdsAttrs = {
			2130771968,
			2130771969,
			2130771970
		};
		public static final int[] LoadingImageView = {
			2130771974,
			2130771975,
			2130771976
		};
	}
	
	public static final class style {
		public static final int Theme_IAPTheme = 2131427329;
	}
	
	public static final class string {
		public static final int accept = 2131165215;
		public static final int auth_google_play_services_client_facebook_display_name = 2131165229;
		public static final int auth_google_play_services_client_google_display_name = 2131165230;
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
		public static final int store_picture_message = 2131165266;
		public static final int store_picture_title = 2131165267;
	}
	
	public static final class raw {
		public static final int gtm_analytics = 2131099648;
	}
	
	public static final class integer {
		public static final int google_play_services_version = 2131361792;
	}
	
	public static final class id {
		public static final int adjust_height = 2131492864;
		public static final int adjust_width = 2131492865;
		public static final int none = 2131492866;
	}
	
	public static final class drawable {
		public static final int common_full_open_on_phone = 2130837513;
		public static final int common_ic_googleplayservices = 2130837514;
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
	}
	
	public static final class attr {
		public static final int adSize = 2130771968;
		public static final int adSizes = 2130771969;
		public static final int adUnitId = 2130771970;
		public static final int circleCrop = 2130771976;
		public static final int imageAspectRatio = 2130771975;
		public static final int imageAspectRatioAdjust = 2130771974;
	}
}
