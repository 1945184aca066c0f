package com.talrolix.misp;

public final class R {

	public static final class anim {
		public static final int activity_out_anim=0x7f040000;
			public static final int guide_trans_down=0x7f040001;
			public static final int guide_trans_up=0x7f040002;
			public static final int home_load_anim=0x7f040003;
			public static final int loading_diss_anim=0x7f040004;
			public static final int other_policy_right=0x7f040005;
			public static final int progressbar_down=0x7f040006;
	}
	/**
	 * 自定义view 属性attrs
	 */
	public static final class attr {
		public static final int lineColor=0x7f010000;
		public static final int lineSize=0x7f010001;
		public static final int horizontalSpacing=0x7f010002;
		public static final int verticalSpacing=0x7f010003;
		public static final int layout_breakLine=0x7f010004;
		public static final int layout_horizontalSpacing=0x7f010005;
	}
	public static final class color{
		public static final int new_price_color_red=0x7f060001;
		public static final int old_price_color_gray=0x7f060000;
		public static final int color_gray=0x7f060004;
		public static final int color_text_normal=0x7f060006;
		public static final int color_text_selected=0x7f060005;
		public static final int transparent=0x7f060003;
		public static final int con_bg_color=0x7f060002;
	}
	public static final class dimen{
		public static final int text_size_big_1=0x7f070000;
		public static final int text_size_big_2=0x7f070001;
		public static final int text_size_big_3=0x7f070002;
		public static final int text_size_middle_1=0x7f070003;
		public static final int text_size_middle_2=0x7f070004;
		public static final int text_size_middle_3=0x7f070005;
		public static final int text_size_little_1=0x7f070006;
		public static final int text_size_little_2=0x7f070007;
		public static final int text_size_little_3=0x7f070008;
		public static final int alert_padding=0x7f070009;
		public static final int alert_btn_mar=0x7f07000a;
		public static final int hot_min=0x7f07000b;
		public static final int ulic_title_height=0x7f07000c;
		public static final int item_height=0x7f07000d;
		public static final int bottom_item_height=0x7f07000e;
		public static final int loading_bt_bottom=0x7f07000f;
		public static final int home_page_size=0x7f070010;
		public static final int home_page_size_1=0x7f070011;
		public static final int home_page_size_2=0x7f070012;
		public static final int home_page_padding=0x7f070013;
		public static final int home_page_middle_width=0x7f070014;
		public static final int home_page_middle_height=0x7f070015;
		public static final int home_page_tab_image_wh=0x7f070016;
		public static final int home_page_tab_mar_top=0x7f070017;
		public static final int home_page_tab_mar_left=0x7f070018;
		public static final int home_page_tab_mar_left_1=0x7f070019;
		public static final int home_page_bottom_bar=0x7f07001a;
		public static final int home_page_viewpager_h=0x7f07001b;
		public static final int owner_lin_mar_top=0x7f07001c;
		public static final int owner_lin_mar_bot=0x7f07001d;
		public static final int pro_list_price_w=0x7f07001e;
		public static final int pro_list_price_t=0x7f07001f;
		public static final int list_image_w=0x7f070020;
		public static final int list_image_h=0x7f070021;
		public static final int title_h=0x7f070022;
		public static final int p_padd_left=0x7f070023;
		public static final int p_mar_r=0x7f070024;
		public static final int p_ima_wh=0x7f070025;
		public static final int p_padding=0x7f070026;
		public static final int p_mar_left=0x7f070027;
		public static final int del_tab_mar_top=0x7f070028;
		public static final int del_tab_mar_bot=0x7f070029;
		public static final int more_padding=0x7f07002a;
		public static final int policy_manager_tab_height=0x7f07002b;
		public static final int text_mar_left=0x7f07002c;
		public static final int btn2_mar_left=0x7f07002d;
		public static final int text_mar_top=0x7f07002e;
		public static final int hot_image_w=0x7f07002f;
		public static final int hot_image_h=0x7f070030;
		public static final int history_item_h=0x7f070031;
		public static final int history_item_w=0x7f070032;
		public static final int list_divider_height=0x7f070033;
		public static final int list_left_right_padding=0x7f070034;
	}
}
