package com.dalmevex.mahadev.ringtone;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f050021;
        public static final int color1 = 0x7f050032;
        public static final int color2 = 0x7f050033;
        public static final int ic_launcher_background = 0x7f050072;
        public static final int ic_launcher_main_background = 0x7f050073;
        public static final int purple_200 = 0x7f050264;
        public static final int purple_500 = 0x7f050265;
        public static final int purple_700 = 0x7f050266;
        public static final int teal_200 = 0x7f050273;
        public static final int teal_700 = 0x7f050274;
        public static final int white = 0x7f050277;
    }

    public static final class dimen {
        private dimen() {}

        public static final int fab_margin = 0x7f060326;
    }

    public static final class drawable {
        private drawable() {}

        public static final int circlback = 0x7f07007e;
        public static final int ic_baseline_pause_circle_outline_24 = 0x7f070099;
        public static final int ic_baseline_play_circle_outline_24 = 0x7f07009a;
        public static final int ic_launcher_background = 0x7f07009d;
        public static final int ic_launcher_foreground = 0x7f07009e;
        public static final int roundedbg = 0x7f0700ea;
    }

    public static final class id {
        private id() {}

        public static final int FirstFragment = 0x7f080005;
        public static final int SecondFragment = 0x7f08000d;
        public static final int action_FirstFragment_to_SecondFragment = 0x7f080035;
        public static final int action_SecondFragment_to_FirstFragment = 0x7f080036;
        public static final int adView = 0x7f08004a;
        public static final int bottom1 = 0x7f080066;
        public static final int btnrateering = 0x7f080070;
        public static final int btnsetringtone = 0x7f080071;
        public static final int endguideline = 0x7f0800c1;
        public static final int img_play = 0x7f0800f2;
        public static final int nav_graph = 0x7f080144;
        public static final int nav_host_fragment_content_main = 0x7f080146;
        public static final int playerbtn = 0x7f08016d;
        public static final int recycleview = 0x7f080176;
        public static final int sharering = 0x7f080198;
        public static final int startguideline = 0x7f0801b8;
        public static final int toolbar = 0x7f0801e4;
        public static final int txt_filename = 0x7f0801f0;
        public static final int txtnodat = 0x7f0801f1;
        public static final int txttimer = 0x7f0801f2;
        public static final int txttitle = 0x7f0801f3;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0b001c;
        public static final int content_main = 0x7f0b0020;
        public static final int fragment_first = 0x7f0b0032;
        public static final int fragment_second = 0x7f0b0033;
        public static final int rawitem = 0x7f0b006a;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_foreground = 0x7f0d0001;
        public static final int ic_launcher_main = 0x7f0d0002;
        public static final int ic_launcher_main_foreground = 0x7f0d0003;
        public static final int ic_launcher_main_round = 0x7f0d0004;
        public static final int ic_launcher_round = 0x7f0d0005;
    }

    public static final class navigation {
        private navigation() {}

        public static final int nav_graph = 0x7f0e0000;
    }

    public static final class string {
        private string() {}

        public static final int action_settings = 0x7f11001b;
        public static final int alarm_ringtone = 0x7f11001c;
        public static final int app_id = 0x7f11001e;
        public static final int app_name = 0x7f11001f;
        public static final int banner_id = 0x7f110021;
        public static final int camera_and_location_rationale = 0x7f110028;
        public static final int default_web_client_id = 0x7f110040;
        public static final int firebase_database_url = 0x7f110049;
        public static final int first_fragment_label = 0x7f11004a;
        public static final int full_Ad = 0x7f11004b;
        public static final int gcm_defaultSenderId = 0x7f11004c;
        public static final int google_api_key = 0x7f11004d;
        public static final int google_app_id = 0x7f11004e;
        public static final int google_crash_reporting_api_key = 0x7f11004f;
        public static final int google_storage_bucket = 0x7f110050;
        public static final int hello_first_fragment = 0x7f110051;
        public static final int hello_second_fragment = 0x7f110052;
        public static final int loading = 0x7f110056;
        public static final int message = 0x7f110076;
        public static final int native_id = 0x7f1100b1;
        public static final int next = 0x7f1100b5;
        public static final int previous = 0x7f1100c2;
        public static final int project_id = 0x7f1100c3;
        public static final int rating = 0x7f1100c4;
        public static final int rect_banner = 0x7f1100c7;
        public static final int second_fragment_label = 0x7f1100d0;
        public static final int set_ringtone = 0x7f1100d1;
        public static final int share = 0x7f1100d2;
        public static final int sms_ringtone = 0x7f1100d3;
    }

    public static final class style {
        private style() {}

        public static final int Theme_FirebaseRIngtone = 0x7f120203;
        public static final int Theme_FirebaseRIngtone_AppBarOverlay = 0x7f120204;
        public static final int Theme_FirebaseRIngtone_NoActionBar = 0x7f120205;
        public static final int Theme_FirebaseRIngtone_PopupOverlay = 0x7f120206;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f140000;
        public static final int data_extraction_rules = 0x7f140001;
        public static final int provider_paths = 0x7f140003;
    }
}
