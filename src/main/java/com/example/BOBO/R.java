package com.example.BOBO;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        /**
         * SlidingMenu mode
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_mode
         */
        public static final int mode = 0x7f010000;
        /**
         * SlidingMenu viewAbove
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_viewAbove
         */
        public static final int viewAbove = 0x7f010001;
        /**
         * SlidingMenu viewBehind
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_viewBehind
         */
        public static final int viewBehind = 0x7f010002;
        /**
         * SlidingMenu behindOffset
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_behindOffset
         */
        public static final int behindOffset = 0x7f010003;
        /**
         * SlidingMenu behindWidth
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_behindWidth
         */
        public static final int behindWidth = 0x7f010004;
        /**
         * SlidingMenu behindScrollScale
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_behindScrollScale
         */
        public static final int behindScrollScale = 0x7f010005;
        /**
         * SlidingMenu touchModeAbove
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_touchModeAbove
         */
        public static final int touchModeAbove = 0x7f010006;
        /**
         * SlidingMenu touchModeBehind
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_touchModeBehind
         */
        public static final int touchModeBehind = 0x7f010007;
        /**
         * SlidingMenu shadowDrawable
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_shadowDrawable
         */
        public static final int shadowDrawable = 0x7f010008;
        /**
         * SlidingMenu shadowWidth
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_shadowWidth
         */
        public static final int shadowWidth = 0x7f010009;
        /**
         * SlidingMenu fadeEnabled
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_fadeEnabled
         */
        public static final int fadeEnabled = 0x7f01000a;
        /**
         * SlidingMenu fadeDegree
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_fadeDegree
         */
        public static final int fadeDegree = 0x7f01000b;
        /**
         * SlidingMenu selectorEnabled
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_selectorEnabled
         */
        public static final int selectorEnabled = 0x7f01000c;
        /**
         * SlidingMenu selectorDrawable
         *
         * @attr ref com.example.BOBO.R.styleable#SlidingMenu_selectorDrawable
         */
        public static final int selectorDrawable = 0x7f01000d;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
        public static final int shadow_width = 0x7f080002;
        public static final int slidingmenu_offset = 0x7f080003;
        public static final int language_dialog_height = 0x7f080004;
        public static final int language_dialog_width = 0x7f080005;
    }

    public static final class drawable {
        public static final int bg = 0x7f020000;
        public static final int bg_lauguage = 0x7f020001;
        public static final int bg_liveplay_normal = 0x7f020002;
        public static final int bg_liveplay_press = 0x7f020003;
        public static final int bg_loading = 0x7f020004;
        public static final int bg_loading_logo = 0x7f020005;
        public static final int bg_open_detail = 0x7f020006;
        public static final int bt_menu = 0x7f020007;
        public static final int bt_menu_press = 0x7f020008;
        public static final int bt_playing_back = 0x7f020009;
        public static final int bt_playing_back_press = 0x7f02000a;
        public static final int bt_playing_pause = 0x7f02000b;
        public static final int bt_playing_pause_press = 0x7f02000c;
        public static final int bt_playing_play = 0x7f02000d;
        public static final int bt_playing_play_press = 0x7f02000e;
        public static final int bt_sound0 = 0x7f02000f;
        public static final int bt_sound1 = 0x7f020010;
        public static final int bt_sound2 = 0x7f020011;
        public static final int ic_back_selector = 0x7f020012;
        public static final int ic_launcher = 0x7f020013;
        public static final int ic_live_play_selector = 0x7f020014;
        public static final int ic_menu_selector = 0x7f020015;
        public static final int ic_pause_selector = 0x7f020016;
        public static final int ic_play_selector = 0x7f020017;
        public static final int ic_seekbar_thumb = 0x7f020018;
        public static final int ic_size_nor = 0x7f020019;
        public static final int ic_size_sel = 0x7f02001a;
        public static final int ic_size_selector = 0x7f02001b;
        public static final int loading1 = 0x7f02001c;
        public static final int loading2 = 0x7f02001d;
        public static final int loading3 = 0x7f02001e;
        public static final int loading4 = 0x7f02001f;
        public static final int loading5 = 0x7f020020;
        public static final int loading6 = 0x7f020021;
        public static final int logo = 0x7f020022;
        public static final int open_detail = 0x7f020023;
        public static final int permis_dialog_border = 0x7f020024;
        public static final int po_seekbar = 0x7f020025;
        public static final int score_bg = 0x7f020026;
        public static final int seekbar_thumb = 0x7f020027;
        public static final int sliding_menu_shadow = 0x7f020028;
        public static final int vs = 0x7f020029;
    }

    public static final class id {
        public static final int action_settings = 0x7f050030;
        public static final int main_surface = 0x7f050027;
        public static final int audio_overlay_seekbar = 0x7f05002c;
        public static final int audio_sound_icon = 0x7f05002b;
        public static final int video_player_overlay = 0x7f050028;
        public static final int video_player_playpause = 0x7f05002a;
        public static final int rl_play_contain = 0x7f050029;
        public static final int iv_loading_spot = 0x7f050021;
        public static final int iv_match_msg = 0x7f05000c;
        public static final int iv_detail_logo = 0x7f05000b;
        public static final int tv_match_stats = 0x7f05000f;
        public static final int iv_sliding_menu = 0x7f050022;
        public static final int tv_match_channel = 0x7f050017;
        public static final int tv_match_vs = 0x7f050012;
        public static final int vf_adv_flipper = 0x7f050023;
        public static final int explain = 0x7f050006;
        public static final int tv_match_name = 0x7f05000a;
        public static final int tv_match_score = 0x7f050015;
        public static final int ll_match_team_contain = 0x7f050010;
        public static final int tv_language_en = 0x7f05001f;
        public static final int tv_match_team_null = 0x7f050014;
        public static final int tv_expandListChild_name = 0x7f05001a;
        public static final int tv_expandListChild_count = 0x7f05001b;
        public static final int tv_disagree = 0x7f050007;
        public static final int tv_team_msg = 0x7f05002f;
        public static final int tv_match_start = 0x7f050016;
        public static final int tv_language_close = 0x7f050020;
        public static final int tv_match_quality = 0x7f050018;
        public static final int tv_match_team1 = 0x7f050011;
        public static final int tv_match_detail_hide = 0x7f050019;
        public static final int tv_agree = 0x7f050008;
        public static final int fullscreen = 0x7f050003;
        public static final int iv_back = 0x7f05002e;
        public static final int tv_language_tw = 0x7f05001e;
        public static final int tv_match_team2 = 0x7f050013;
        public static final int webview = 0x7f050009;
        public static final int ll_title_contain = 0x7f05002d;
        public static final int tv_match_time = 0x7f05000d;
        public static final int tv_expandList_group = 0x7f05001c;
        public static final int tv_language_cn = 0x7f05001d;
        public static final int slidingmenumain = 0x7f050026;
        public static final int tv_match_stop_time = 0x7f05000e;
        public static final int lv_channel = 0x7f050025;
        public static final int lv_channel_detail = 0x7f050024;
        public static final int scrollview = 0x7f050005;
        public static final int selected_view = 0x7f050000;
        public static final int left = 0x7f050001;
        public static final int right = 0x7f050002;
        public static final int margin = 0x7f050004;
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a SlidingMenu.
         *
         * @see #SlidingMenu_behindOffset
         * @see #SlidingMenu_behindScrollScale
         * @see #SlidingMenu_behindWidth
         * @see #SlidingMenu_fadeDegree
         * @see #SlidingMenu_fadeEnabled
         * @see #SlidingMenu_mode
         * @see #SlidingMenu_selectorDrawable
         * @see #SlidingMenu_selectorEnabled
         * @see #SlidingMenu_shadowDrawable
         * @see #SlidingMenu_shadowWidth
         * @see #SlidingMenu_touchModeAbove
         * @see #SlidingMenu_touchModeBehind
         * @see #SlidingMenu_viewAbove
         * @see #SlidingMenu_viewBehind
         */
        public static final int[] SlidingMenu = {
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c, 0x7f01000d
        };
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:fadeDegree</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:fadeDegree
         */
        public static final int SlidingMenu_fadeDegree = 11;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:fadeEnabled</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:fadeEnabled
         */
        public static final int SlidingMenu_fadeEnabled = 10;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:behindScrollScale</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:behindScrollScale
         */
        public static final int SlidingMenu_behindScrollScale = 5;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:behindOffset</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:behindOffset
         */
        public static final int SlidingMenu_behindOffset = 3;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:behindWidth</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:behindWidth
         */
        public static final int SlidingMenu_behindWidth = 4;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:selectorDrawable</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:selectorDrawable
         */
        public static final int SlidingMenu_selectorDrawable = 13;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:selectorEnabled</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:selectorEnabled
         */
        public static final int SlidingMenu_selectorEnabled = 12;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:shadowDrawable</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:shadowDrawable
         */
        public static final int SlidingMenu_shadowDrawable = 8;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:shadowWidth</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:shadowWidth
         */
        public static final int SlidingMenu_shadowWidth = 9;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:touchModeAbove</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:touchModeAbove
         */
        public static final int SlidingMenu_touchModeAbove = 6;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:touchModeBehind</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:touchModeBehind
         */
        public static final int SlidingMenu_touchModeBehind = 7;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:mode</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr description SlidingMenu mode
         * @attr name com.example.BOBO:mode
         */
        public static final int SlidingMenu_mode = 0;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:viewAbove</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:viewAbove
         */
        public static final int SlidingMenu_viewAbove = 1;
        /**
         * <p>This symbol is the offset where the
         * <code>com.example.BOBO:viewBehind</code>
         * attribute's value can be found in the {@link #SlidingMenu} array.
         *
         * @attr name com.example.BOBO:viewBehind
         */
        public static final int SlidingMenu_viewBehind = 2;
    }

    public static final class string {
        public static final int action_settings = 0x7f090003;
        public static final int agree = 0x7f09000e;
        public static final int app_name = 0x7f090002;
        public static final int channel_play_txt = 0x7f090011;
        public static final int disagree = 0x7f09000f;
        public static final int hello_world = 0x7f090004;
        public static final int match_msg = 0x7f090010;
        public static final int msg_extrnal_stroge_unable = 0x7f090013;
        public static final int msg_net_error = 0x7f090014;
        public static final int permit = 0x7f09000d;
        public static final int txt_back = 0x7f090015;
        public static final int txt_menu = 0x7f090016;
        public static final int txt_network_status_info = 0x7f090012;
        public static final int txt_play_pause = 0x7f090017;
        public static final int umengappkey = 0x7f090000;
        public static final int umengstorename = 0x7f090001;
        public static final int video_player_16x9 = 0x7f090009;
        public static final int video_player_4x3 = 0x7f09000a;
        public static final int video_player_best_fit = 0x7f090005;
        public static final int video_player_fill = 0x7f090008;
        public static final int video_player_fit_horizontal = 0x7f090006;
        public static final int video_player_fit_vertical = 0x7f090007;
        public static final int video_player_original = 0x7f09000b;
        public static final int volume = 0x7f09000c;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f0a0000;
        public static final int AppTheme = 0x7f0a0001;
        public static final int text_style = 0x7f0a0002;
        public static final int MyDialogStyle = 0x7f0a0003;
    }

    public static final class color {
        public static final int item_common = 0x7f070000;
        public static final int item_1 = 0x7f070001;
        public static final int item_2 = 0x7f070002;
        public static final int orange = 0x7f070003;
        public static final int darkorange = 0x7f070004;
        public static final int transparent_gray = 0x7f070005;
        public static final int white = 0x7f070006;
        public static final int black = 0x7f070007;
        public static final int transpant = 0x7f070008;
        public static final int green = 0x7f070009;
        public static final int blue = 0x7f07000a;
    }

    public static final class array {
        public static final int expandList_group = 0x7f060000;
    }

    public static final class anim {
        public static final int in_right = 0x7f040000;
        public static final int loading = 0x7f040001;
        public static final int out_left = 0x7f040002;
        public static final int trans = 0x7f040003;
    }

    public static final class menu {
        public static final int main = 0x7f0b0000;
    }

    public static final class layout {
        public static final int agree_dialog = 0x7f030000;
        public static final int agree_dialog_new = 0x7f030001;
        public static final int channel_detail_layout = 0x7f030002;
        public static final int expand_list_child_layout = 0x7f030003;
        public static final int expand_list_group_layout = 0x7f030004;
        public static final int init_stax = 0x7f030005;
        public static final int language_chose = 0x7f030006;
        public static final int lanuch_layout = 0x7f030007;
        public static final int main_act = 0x7f030008;
        public static final int sliding_layout = 0x7f030009;
        public static final int slidingmenumain = 0x7f03000a;
        public static final int video_player = 0x7f03000b;
    }
}
