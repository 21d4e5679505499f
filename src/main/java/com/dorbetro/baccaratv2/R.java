package com.dorbetro.baccaratv2;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f04001e;
        public static final int blue = 0x7f04001f;
        public static final int purple_200 = 0x7f04004c;
        public static final int purple_500 = 0x7f04004d;
        public static final int purple_700 = 0x7f04004e;
        public static final int red = 0x7f04004f;
        public static final int teal_200 = 0x7f04005c;
        public static final int teal_700 = 0x7f04005d;
        public static final int tiercolor = 0x7f04005e;
        public static final int white = 0x7f040061;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f060055;
        public static final int ic_launcher_foreground = 0x7f060056;
        public static final int logo = 0x7f060057;
        public static final int table = 0x7f060064;
        public static final int telegram_icon = 0x7f060065;
    }

    public static final class id {
        private id() {}

        public static final int blue_button_Cardview = 0x7f070031;
        public static final int blue_textview = 0x7f070032;
        public static final int cardview_backbutton = 0x7f070037;
        public static final int cardview_cardview = 0x7f070038;
        public static final int cardview_clearbutton = 0x7f070039;
        public static final int cardview_imageview = 0x7f07003a;
        public static final int cardview_textview = 0x7f07003b;
        public static final int green_button_Cardview = 0x7f07006b;
        public static final int green_textview = 0x7f07006c;
        public static final int imageView = 0x7f07007a;
        public static final int main_button = 0x7f070088;
        public static final int main_recyclerview = 0x7f070089;
        public static final int red_button_Cardview = 0x7f0700a2;
        public static final int red_textview = 0x7f0700a3;
        public static final int seconpage_relativelayout = 0x7f0700b7;
        public static final int telegram_icon = 0x7f0700d4;
        public static final int textView = 0x7f0700d9;
        public static final int textView2 = 0x7f0700da;
        public static final int textView3 = 0x7f0700db;
        public static final int textView4 = 0x7f0700dc;
        public static final int textView5 = 0x7f0700dd;
        public static final int textView6 = 0x7f0700de;
        public static final int textView7 = 0x7f0700df;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_first_screen = 0x7f09001c;
        public static final int activity_main = 0x7f09001d;
        public static final int activity_second_screen = 0x7f09001e;
        public static final int cardview_model = 0x7f09001f;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0a0000;
        public static final int ic_launcher_round = 0x7f0a0001;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0b0027;
        public static final int google_play_licanse_key = 0x7f0b0028;
    }

    public static final class style {
        private style() {}

        public static final int Theme_Baccarat = 0x7f0c010c;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f0e0000;
        public static final int data_extraction_rules = 0x7f0e0001;
    }
}
