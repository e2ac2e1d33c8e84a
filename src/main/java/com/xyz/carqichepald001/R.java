package com.xyz.carqichepald001;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ad1=0x7f020000;
        public static final int ad2=0x7f020001;
        public static final int bg_images=0x7f020002;
        public static final int bg_menu=0x7f020003;
        public static final int cartoon01=0x7f020004;
        public static final int cartoon04=0x7f020005;
        public static final int cartoon07=0x7f020006;
        public static final int cartoon10=0x7f020007;
        public static final int cartoon13=0x7f020008;
        public static final int cartoon16=0x7f020009;
        public static final int cartoon19=0x7f02000a;
        public static final int cartoon22=0x7f02000b;
        public static final int cartoon25=0x7f02000c;
        public static final int cartoon28=0x7f02000d;
        public static final int cartoon31=0x7f02000e;
        public static final int cartoon34=0x7f02000f;
        public static final int cartoon37=0x7f020010;
        public static final int cartoon40=0x7f020011;
        public static final int cartoon43=0x7f020012;
        public static final int cartoon46=0x7f020013;
        public static final int cartoon49=0x7f020014;
        public static final int cartoon52=0x7f020015;
        public static final int cartoon55=0x7f020016;
        public static final int cartoon58=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        public static final int menu01=0x7f020019;
        public static final int menu04=0x7f02001a;
        public static final int menu07=0x7f02001b;
        public static final int menu10=0x7f02001c;
        public static final int menu13=0x7f02001d;
        public static final int menu16=0x7f02001e;
        public static final int menu19=0x7f02001f;
        public static final int menu22=0x7f020020;
        public static final int menu25=0x7f020021;
        public static final int menu28=0x7f020022;
        public static final int menu31=0x7f020023;
        public static final int menu34=0x7f020024;
        public static final int menu37=0x7f020025;
        public static final int menu40=0x7f020026;
        public static final int menu43=0x7f020027;
        public static final int menu46=0x7f020028;
        public static final int menu49=0x7f020029;
        public static final int menu52=0x7f02002a;
        public static final int menu55=0x7f02002b;
        public static final int menu58=0x7f02002c;
    }
    public static final class id {
        public static final int ads_layout=0x7f050008;
        public static final int ads_switcher=0x7f050009;
        public static final int grid_imageView=0x7f05000b;
        public static final int grid_textView=0x7f05000c;
        public static final int grid_title=0x7f050002;
        public static final int images_layout=0x7f050004;
        public static final int menu_grid=0x7f050003;
        public static final int menu_layout=0x7f050001;
        public static final int next_page=0x7f050007;
        public static final int previous_page=0x7f050006;
        public static final int textView1=0x7f05000a;
        public static final int touch_imageview=0x7f050005;
        public static final int view_switcher=0x7f050000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int menu_grid=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int title=0x7f040002;
    }
}
