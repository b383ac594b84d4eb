package com.melmevio.phoneInformer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_icon=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int background=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int cloud_small=0x7f020005;
        public static final int contact_icon=0x7f020006;
        public static final int custom_menu_header=0x7f020007;
        public static final int custom_menu_selector=0x7f020008;
        public static final int custome_image_options=0x7f020009;
        public static final int divider=0x7f02000a;
        public static final int home_icon=0x7f02000b;
        public static final int ic_action_search=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int icon1=0x7f02000f;
        public static final int icon2=0x7f020010;
        public static final int icon3=0x7f020011;
        public static final int icon4=0x7f020012;
        public static final int icon_72=0x7f020013;
        public static final int import_icon=0x7f020014;
        public static final int list_img1=0x7f020015;
        public static final int listimg=0x7f020016;
        public static final int logoicon=0x7f020017;
        public static final int main=0x7f020018;
        public static final int menu_item_bg=0x7f020019;
        public static final int menu_item_pressed=0x7f02001a;
        public static final int nav_bar=0x7f02001b;
        public static final int navbar=0x7f02001c;
        public static final int selected_overlay=0x7f02001d;
        public static final int selected_overlay1=0x7f02001e;
        public static final int share_btn=0x7f02001f;
        public static final int share_unsel=0x7f020020;
        public static final int splash1=0x7f020021;
        public static final int tab=0x7f020022;
        public static final int tab_bar_bg=0x7f020023;
        public static final int title=0x7f020024;
    }
    public static final class id {
        public static final int about=0x7f07001f;
        public static final int banner=0x7f07000c;
        public static final int banner1=0x7f07000a;
        public static final int bg=0x7f070000;
        public static final int button1=0x7f07000f;
        public static final int button2=0x7f070010;
        public static final int button3=0x7f070011;
        public static final int contact=0x7f070020;
        public static final int custom_menu_item_caption=0x7f070016;
        public static final int custom_menu_item_icon=0x7f070015;
        public static final int custom_menu_table=0x7f070014;
        public static final int custome_image_button1=0x7f07001c;
        public static final int custome_image_button2=0x7f07001d;
        public static final int custome_image_button3=0x7f070021;
        public static final int custome_image_layout=0x7f07001a;
        public static final int custome_image_layout1=0x7f070019;
        public static final int custome_image_layout2=0x7f07001b;
        public static final int divider=0x7f070001;
        public static final int home=0x7f07001e;
        public static final int image=0x7f070009;
        public static final int list=0x7f070007;
        public static final int menu_settings=0x7f070022;
        public static final int rl=0x7f07000d;
        public static final int rl1=0x7f070002;
        public static final int rl2=0x7f070012;
        public static final int rl3=0x7f070013;
        public static final int share=0x7f07000b;
        public static final int table_row=0x7f07000e;
        public static final int tex1=0x7f070006;
        public static final int text=0x7f070017;
        public static final int text1=0x7f070004;
        public static final int text2=0x7f070005;
        public static final int title=0x7f070003;
        public static final int transparent_image=0x7f070008;
        public static final int value=0x7f070018;
    }
    public static final class layout {
        public static final int abc=0x7f030000;
        public static final int activity_about__info=0x7f030001;
        public static final int activity_all__apps=0x7f030002;
        public static final int activity_android_app2=0x7f030003;
        public static final int activity_extra_image=0x7f030004;
        public static final int activity_phone_info=0x7f030005;
        public static final int activity_running__apps=0x7f030006;
        public static final int activity_web_view=0x7f030007;
        public static final int custom=0x7f030008;
        public static final int custom_menu=0x7f030009;
        public static final int custom_menu_item=0x7f03000a;
        public static final int custom_row=0x7f03000b;
        public static final int custom_row_allapp=0x7f03000c;
        public static final int custome_image_options=0x7f03000d;
        public static final int menu=0x7f03000e;
    }
    public static final class menu {
        public static final int activity_about__info=0x7f060000;
        public static final int activity_android_app2=0x7f060001;
        public static final int activity_web_view=0x7f060002;
        public static final int custom_menu_item=0x7f060003;
    }
    public static final class raw {
        public static final int abc=0x7f040000;
        public static final int sulabh=0x7f040001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int lst_share_title=0x7f050006;
        public static final int menu_settings=0x7f050002;
        public static final int title_activity_about__info=0x7f050005;
        public static final int title_activity_android_app2=0x7f050003;
        public static final int title_activity_web_view=0x7f050004;
    }
}
