package androidx.viewpager;

public final class R {
	private R() {}

	public static final class attr {
		public static int alpha = 2130903089;
		public static int font = 2130903622;
		public static int fontProviderAuthority = 2130903624;
		public static int fontProviderCerts = 2130903625;
		public static int fontProviderFetchStrategy = 2130903627;
		public static int fontProviderFetchTimeout = 2130903628;
		public static int fontProviderPackage = 2130903629;
		public static int fontProviderQuery = 2130903630;
		public static int fontStyle = 2130903632;
		public static int fontVariationSettings = 2130903633;
		public static int fontWeight = 2130903634;
		public static int ttcIndex = 2130904449;

		private attr() {}
	}
	public static final class color {
		public static int notification_action_color_filter = 2131035123;
		public static int notification_icon_bg_color = 2131035124;
		public static int ripple_material_light = 2131035146;
		public static int secondary_text_default_material_light = 2131035148;

		private color() {}
	}
	public static final class dimen {
		public static int compat_button_inset_horizontal_material = 2131099747;
		public static int compat_button_inset_vertical_material = 2131099748;
		public static int compat_button_padding_horizontal_material = 2131099749;
		public static int compat_button_padding_vertical_material = 2131099750;
		public static int compat_control_corner_material = 2131099751;
		public static int compat_notification_large_icon_max_height = 2131099752;
		public static int compat_notification_large_icon_max_width = 2131099753;
		public static int notification_action_icon_size = 2131100670;
		public static int notification_action_text_size = 2131100671;
		public static int notification_big_circle_margin = 2131100672;
		public static int notification_content_margin_start = 2131100673;
		public static int notification_large_icon_height = 2131100674;
		public static int notification_large_icon_width = 2131100675;
		public static int notification_main_column_padding_top = 2131100676;
		public static int notification_media_narrow_margin = 2131100677;
		public static int notification_right_icon_size = 2131100678;
		public static int notification_right_side_padding_top = 2131100679;
		public static int notification_small_icon_background_padding = 2131100680;
		public static int notification_small_icon_size_as_large = 2131100681;
		public static int notification_subtext_size = 2131100682;
		public static int notification_top_pad = 2131100683;
		public static int notification_top_pad_large_text = 2131100684;

		private dimen() {}
	}
	public static final class drawable {
		public static int notification_action_background = 2131165730;
		public static int notification_bg = 2131165731;
		public static int notification_bg_low = 2131165732;
		public static int notification_bg_low_normal = 2131165733;
		public static int notification_bg_low_pressed = 2131165734;
		public static int notification_bg_normal = 2131165735;
		public static int notification_bg_normal_pressed = 2131165736;
		public static int notification_icon_background = 2131165737;
		public static int notification_template_icon_bg = 2131165739;
		public static int notification_template_icon_low_bg = 2131165740;
		public static int notification_tile_bg = 2131165741;
		public static int notify_panel_notification_icon_bg = 2131165742;

		private drawable() {}
	}
	public static final class id {
		public static int action_container = 2131230793;
		public static int action_divider = 2131230795;
		public static int action_image = 2131230796;
		public static int action_text = 2131230803;
		public static int actions = 2131230804;
		public static int async = 2131230855;
		public static int blocking = 2131230955;
		public static int chronometer = 2131231024;
		public static int forever = 2131231172;
		public static int icon = 2131231229;
		public static int icon_group = 2131231233;
		public static int info = 2131231252;
		public static int italic = 2131231476;
		public static int line1 = 2131231535;
		public static int line3 = 2131231536;
		public static int normal = 2131231660;
		public static int notification_background = 2131231663;
		public static int notification_main_column = 2131231664;
		public static int notification_main_column_container = 2131231665;
		public static int right_icon = 2131231752;
		public static int right_side = 2131231753;
		public static int tag_transition_group = 2131231862;
		public static int tag_unhandled_key_event_manager = 2131231863;
		public static int tag_unhandled_key_listeners = 2131231864;
		public static int text = 2131231873;
		public static int text2 = 2131231874;
		public static int time = 2131231989;
		public static int title = 2131231992;

		private id() {}
	}
	public static final class integer {
		public static int status_bar_notification_info_maxnum = 2131296328;

		private integer() {}
	}
	public static final class layout {
		public static int notification_action = 2131427718;
		public static int notification_action_tombstone = 2131427719;
		public static int notification_template_custom_big = 2131427720;
		public static int notification_template_icon_group = 2131427721;
		public static int notification_template_part_chronometer = 2131427722;
		public static int notification_template_part_time = 2131427723;

		private layout() {}
	}
	public static final class string {
		public static int status_bar_notification_info_overflow = 2131821159;

		private string() {}
	}
	public static final class style {
		public static int TextAppearance_Compat_Notification = 2131886588;
		public static int TextAppearance_Compat_Notification_Info = 2131886589;
		public static int TextAppearance_Compat_Notification_Line2 = 2131886590;
		public static int TextAppearance_Compat_Notification_Time = 2131886591;
		public static int TextAppearance_Compat_Notification_Title = 2131886592;
		public static int Widget_Compat_NotificationActionContainer = 2131886999;
		public static int Widget_Compat_NotificationActionText = 2131887000;

		private style() {}
	}
	public static final class styleable {
		public static int ColorStateListItem_alpha = 3;
		public static int ColorStateListItem_android_alpha = 1;
		public static int ColorStateListItem_android_color = 0;
		public static int ColorStateListItem_android_lStar = 2;
		public static int ColorStateListItem_lStar = 4;
		public static int[] ColorStateListItem = { 16843173, 16843551, 16844359, 2130903089, 2130903753 };
		public static int FontFamilyFont_android_font = 0;
		public static int FontFamilyFont_android_fontStyle = 2;
		public static int FontFamilyFont_android_fontVariationSettings = 4;
		public static int FontFamilyFont_android_fontWeight = 1;
		public static int FontFamilyFont_android_ttcIndex = 3;
		public static int FontFamilyFont_font = 5;
		public static int FontFamilyFont_fontStyle = 6;
		public static int FontFamilyFont_fontVariationSettings = 7;
		public static int FontFamilyFont_fontWeight = 8;
		public static int FontFamilyFont_ttcIndex = 9;
		public static int[] FontFamilyFont = {
			16844082, 16844083, 16844095, 16844143,
			16844144, 2130903622, 2130903632, 2130903633,
			2130903634, 2130904449
		};
		public static int FontFamily_fontProviderAuthority = 0;
		public static int FontFamily_fontProviderCerts = 1;
		public static int FontFamily_fontProviderFallbackQuery = 2;
		public static int FontFamily_fontProviderFetchStrategy = 3;
		public static int FontFamily_fontProviderFetchTimeout = 4;
		public static int FontFamily_fontProviderPackage = 5;
		public static int FontFamily_fontProviderQuery = 6;
		public static int FontFamily_fontProviderSystemFontFamily = 7;
		public static int[] FontFamily = { 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631 };
		public static int GradientColorItem_android_color = 0;
		public static int GradientColorItem_android_offset = 1;
		public static int[] GradientColorItem = { 16843173, 16844052 };
		public static int GradientColor_android_centerColor = 7;
		public static int GradientColor_android_centerX = 3;
		public static int GradientColor_android_centerY = 4;
		public static int GradientColor_android_endColor = 1;
		public static int GradientColor_android_endX = 10;
		public static int GradientColor_android_endY = 11;
		public static int GradientColor_android_gradientRadius = 5;
		public static int GradientColor_android_startColor = 0;
		public static int GradientColor_android_startX = 8;
		public static int GradientColor_android_startY = 9;
		public static int GradientColor_android_tileMode = 6;
		public static int GradientColor_android_type = 2;
		public static int[] GradientColor = {
			16843165, 16843166, 16843169, 16843170,
			16843171, 16843172, 16843265, 16843275,
			16844048, 16844049, 16844050, 16844051
		};

		private styleable() {}
	}
}
