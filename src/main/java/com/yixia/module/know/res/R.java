package com.yixia.module.know.res;

public final class R {

    private R() {}

    public static final class color {

        public static final int activity_set_password_description_color = 0x7f06001e;

        public static final int app_text_color = 0x7f060026;

        public static final int describe_text_color = 0x7f0600b6;

        public static final int forget_password_text1 = 0x7f06010f;
        public static final int get_back_password_color = 0x7f060112;

        public static final int night_dialog_bg_color = 0x7f06018c;

        public static final int night_dialog_exit_text_color = 0x7f06018d;

        public static final int night_dialog_input_password_color = 0x7f06018e;

        public static final int night_dialog_text_color = 0x7f06018f;


        private color() {}
    }

    public static final class drawable {
        public static final int icon_dialog_close_normal = 0x7f0800c2;
        public static final int selector_edit_password_circle = 0x7f080235;
        public static final int teenager_btn_back = 0x7f080292;
        public static final int teenager_dialog_shape_bg_ui_alert = 0x7f080293;
        public static final int teenager_sdk_confirm_btn = 0x7f080294;
        public static final int teenager_sdk_confirm_btn_text_color = 0x7f080295;
        public static final int teenager_sdk_ffeb00_btn = 0x7f080296;
        public static final int teenager_sdk_image_dialog = 0x7f080297;
        public static final int teenager_sdk_index_arrow = 0x7f080298;



        private drawable() {}
    }

    public static final class string {

        public static final int mpbusiness_addiction_limit_continue = 0x7f1201dd;

        public static final int mpbusiness_addiction_limit_i_know = 0x7f1201de;

        public static final int mpbusiness_addiction_limit_night = 0x7f1201df;

        public static final int mpbusiness_addiction_limit_part_unavailable = 0x7f1201e0;

        public static final int mpbusiness_addiction_phone_next = 0x7f1201e1;

        public static final int mpbusiness_addiction_set_desc = 0x7f1201e2;

        public static final int mpbusiness_addiction_verify_code_close_failed = 0x7f1201e3;

        public static final int mpbusiness_addiction_verify_code_goon = 0x7f1201e4;

        public static final int mpbusiness_addiction_verify_code_goon3 = 0x7f1201e5;

        public static final int mpbusiness_addiction_verify_code_logout = 0x7f1201e6;

        public static final int mpbusiness_addiction_verify_code_not_same = 0x7f1201e7;

        public static final int mpbusiness_addiction_verify_code_not_success = 0x7f1201e8;

        public static final int mpbusiness_addiction_verify_code_set_failed = 0x7f1201e9;

        public static final int mpbusiness_addiction_verify_code_update_success = 0x7f1201ea;

        public static final int mpbusiness_addiction_verify_desc = 0x7f1201eb;
        public static final int mpbusiness_addiction_verify_input_close_desc = 0x7f1201ec;
        public static final int mpbusiness_addiction_verify_input_desc = 0x7f1201ed;
        public static final int mpbusiness_addiction_verify_input_old_desc = 0x7f1201ee;
        public static final int mpbusiness_addiction_verify_input_old_title = 0x7f1201ef;
        public static final int mpbusiness_addiction_verify_input_title = 0x7f1201f0;
        public static final int mpbusiness_addiction_verify_input_title2 = 0x7f1201f1;
        public static final int mpbusiness_addiction_verify_phone = 0x7f1201f2;
        public static final int mpbusiness_addiction_verify_title = 0x7f1201f3;


        public static final int teenager_sdk_40_minutes = 0x7f1202c3;
        public static final int teenager_sdk_edit_password = 0x7f1202c4;
        public static final int teenager_sdk_forget_password = 0x7f1202c5;

        public static final int teenager_sdk_get_verify_code = 0x7f1202c6;

        public static final int teenager_sdk_go_open = 0x7f1202c7;
        public static final int teenager_sdk_input_password = 0x7f1202c8;

        public static final int teenager_sdk_know = 0x7f1202c9;

        public static final int teenager_sdk_mode = 0x7f1202ca;

        public static final int teenager_sdk_mode_close = 0x7f1202cb;

        public static final int teenager_sdk_mode_open = 0x7f1202cc;

        public static final int teenager_sdk_night = 0x7f1202cd;
        public static final int teenager_sdk_password_text = 0x7f1202ce;

        public static final int teenager_sdk_quite = 0x7f1202cf;

        public static final int teenager_sdk_set_mode_close = 0x7f1202d0;
        public static final int teenager_sdk_set_mode_open = 0x7f1202d1;

        public static final int teenager_sdk_setting = 0x7f1202d2;
        public static final int teenager_sdk_text1 = 0x7f1202d3;
        public static final int teenager_sdk_text2 = 0x7f1202d4;
        public static final int teenager_sdk_text3 = 0x7f1202d5;
        public static final int teenager_sdk_text4 = 0x7f1202d6;

        public static final int teenager_sdk_today = 0x7f1202d7;
        public static final int teenager_sdk_verify_code_had_send = 0x7f1202d8;
        public static final int teenager_sdk_verify_code_sending = 0x7f1202d9;
        public static final int teenager_sdk_verify_retry = 0x7f1202da;

        private string() {}
    }

    public static final class style {
        public static final int AlertDialogYX = 0x7f130002;
        public static final int DialogViewUnoutside = 0x7f1300f2;
        public static final int HomeTabLayoutStyle = 0x7f1300f4;
        public static final int LoginEditInputStyle = 0x7f1300f8;
        public static final int PasswordStyle = 0x7f130106;
        public static final int parentDialog = 0x7f1302fd;

        private style() {}
    }

}
