/*
 * Holds int constants, one per named drawable entry, so other code can refer to each entry by a
 * fixed number. Values share the upper half 0x7f02, and the lower half climbs by one per
 * declaration from 0x0000 to 0x00a1, giving 162 distinct entries with no gaps. Names run in
 * alphabetical order except the final one, which still takes the highest value. Each field is a
 * static final constant that javac inlines into readers, so a changed value needs its callers
 * rebuilt.
 */
package com.syvovik.indaus2016;

/**
 * Drawable class
 **/
public final class drawable {
    /**
     * The constructor is public and takes no arguments, but the class declares only static
     * members, so a created object holds no state and the constants are read as drawable.name.
     */
    public drawable() {}

    /**
     * First entry, at lower half 0x0000. A constant's place in the list is its value minus
     * 0x7f020000; for example, alert_delete further down holds 0x7f02003b, which puts it at place
     * 59 counting from zero.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    public static final int abc_btn_borderless_material=0x7f020001;
    public static final int abc_btn_check_material=0x7f020002;
    /**
     * Entries ending in digits, such as _000 and _015, are separate constants with consecutive
     * values, here 0x7f020003 and 0x7f020004. The value gap is 1 while the suffix gap is 15, so
     * the digits in a name do not predict its value.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
    public static final int abc_btn_default_mtrl_shape=0x7f020005;
    public static final int abc_btn_radio_material=0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
    public static final int abc_cab_background_internal_bg=0x7f02000d;
    public static final int abc_cab_background_top_material=0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
    public static final int abc_dialog_material_background_dark=0x7f020010;
    public static final int abc_dialog_material_background_light=0x7f020011;
    public static final int abc_edit_text_material=0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
    public static final int abc_item_background_holo_dark=0x7f02001f;
    public static final int abc_item_background_holo_light=0x7f020020;
    public static final int abc_list_divider_mtrl_alpha=0x7f020021;
    public static final int abc_list_focused_holo=0x7f020022;
    public static final int abc_list_longpressed_holo=0x7f020023;
    public static final int abc_list_pressed_holo_dark=0x7f020024;
    public static final int abc_list_pressed_holo_light=0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
    public static final int abc_list_selector_disabled_holo_light=0x7f020029;
    public static final int abc_list_selector_holo_dark=0x7f02002a;
    public static final int abc_list_selector_holo_light=0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
    public static final int abc_popup_background_mtrl_mult=0x7f02002d;
    public static final int abc_ratingbar_full_material=0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
    public static final int abc_spinner_textfield_background_material=0x7f020030;
    public static final int abc_switch_thumb_material=0x7f020031;
    public static final int abc_switch_track_mtrl_alpha=0x7f020032;
    public static final int abc_tab_indicator_material=0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
    public static final int abc_textfield_search_material=0x7f02003a;
    public static final int alert_delete=0x7f02003b;
    public static final int app_logo=0x7f02003c;
    public static final int calendar_clock_32=0x7f02003d;
    /**
     * The numbered cast_ic_notification entries 0, 1 and 2 sit at 0x7f02003e, 0x7f02003f and
     * 0x7f020040, so here the suffix and the value offset line up. Code that steps through them by
     * adding 0, 1 or 2 to the first value relies on these three staying adjacent and in this
     * order.
     */
    public static final int cast_ic_notification_0=0x7f02003e;
    public static final int cast_ic_notification_1=0x7f02003f;
    public static final int cast_ic_notification_2=0x7f020040;
    public static final int cast_ic_notification_connecting=0x7f020041;
    public static final int cast_ic_notification_on=0x7f020042;
    public static final int common_full_open_on_phone=0x7f020043;
    /**
     * From here the sign-in button entries come in dark and light sets. Each set is a base name
     * followed by disabled, focused, normal and pressed variants, so a set covers five consecutive
     * values. The plus_signin block below repeats the same layout with its own values.
     */
    public static final int common_google_signin_btn_icon_dark=0x7f020044;
    public static final int common_google_signin_btn_icon_dark_disabled=0x7f020045;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f020046;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f020047;
    public static final int common_google_signin_btn_icon_dark_pressed=0x7f020048;
    public static final int common_google_signin_btn_icon_light=0x7f020049;
    public static final int common_google_signin_btn_icon_light_disabled=0x7f02004a;
    public static final int common_google_signin_btn_icon_light_focused=0x7f02004b;
    public static final int common_google_signin_btn_icon_light_normal=0x7f02004c;
    public static final int common_google_signin_btn_icon_light_pressed=0x7f02004d;
    public static final int common_google_signin_btn_text_dark=0x7f02004e;
    public static final int common_google_signin_btn_text_dark_disabled=0x7f02004f;
    public static final int common_google_signin_btn_text_dark_focused=0x7f020050;
    public static final int common_google_signin_btn_text_dark_normal=0x7f020051;
    public static final int common_google_signin_btn_text_dark_pressed=0x7f020052;
    public static final int common_google_signin_btn_text_light=0x7f020053;
    public static final int common_google_signin_btn_text_light_disabled=0x7f020054;
    public static final int common_google_signin_btn_text_light_focused=0x7f020055;
    public static final int common_google_signin_btn_text_light_normal=0x7f020056;
    public static final int common_google_signin_btn_text_light_pressed=0x7f020057;
    public static final int common_ic_googleplayservices=0x7f020058;
    public static final int common_plus_signin_btn_icon_dark=0x7f020059;
    public static final int common_plus_signin_btn_icon_dark_disabled=0x7f02005a;
    public static final int common_plus_signin_btn_icon_dark_focused=0x7f02005b;
    public static final int common_plus_signin_btn_icon_dark_normal=0x7f02005c;
    public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02005d;
    public static final int common_plus_signin_btn_icon_light=0x7f02005e;
    public static final int common_plus_signin_btn_icon_light_disabled=0x7f02005f;
    public static final int common_plus_signin_btn_icon_light_focused=0x7f020060;
    public static final int common_plus_signin_btn_icon_light_normal=0x7f020061;
    public static final int common_plus_signin_btn_icon_light_pressed=0x7f020062;
    public static final int common_plus_signin_btn_text_dark=0x7f020063;
    public static final int common_plus_signin_btn_text_dark_disabled=0x7f020064;
    public static final int common_plus_signin_btn_text_dark_focused=0x7f020065;
    public static final int common_plus_signin_btn_text_dark_normal=0x7f020066;
    public static final int common_plus_signin_btn_text_dark_pressed=0x7f020067;
    public static final int common_plus_signin_btn_text_light=0x7f020068;
    public static final int common_plus_signin_btn_text_light_disabled=0x7f020069;
    public static final int common_plus_signin_btn_text_light_focused=0x7f02006a;
    public static final int common_plus_signin_btn_text_light_normal=0x7f02006b;
    public static final int common_plus_signin_btn_text_light_pressed=0x7f02006c;
    public static final int ic_cast_dark=0x7f02006d;
    public static final int ic_cast_disabled_light=0x7f02006e;
    public static final int ic_cast_light=0x7f02006f;
    public static final int ic_cast_off_light=0x7f020070;
    /**
     * ic_cast_on_0_light, _1_light and _2_light take 0x7f020071 through 0x7f020073 in suffix
     * order. Likewise, the ic_media_route_on_ entries 0 to 2 further down take 0x7f020079 through
     * 0x7f02007b, so each numbered run is contiguous.
     */
    public static final int ic_cast_on_0_light=0x7f020071;
    public static final int ic_cast_on_1_light=0x7f020072;
    public static final int ic_cast_on_2_light=0x7f020073;
    public static final int ic_cast_on_light=0x7f020074;
    public static final int ic_media_pause=0x7f020075;
    public static final int ic_media_play=0x7f020076;
    public static final int ic_media_route_disabled_mono_dark=0x7f020077;
    public static final int ic_media_route_off_mono_dark=0x7f020078;
    public static final int ic_media_route_on_0_mono_dark=0x7f020079;
    public static final int ic_media_route_on_1_mono_dark=0x7f02007a;
    public static final int ic_media_route_on_2_mono_dark=0x7f02007b;
    public static final int ic_media_route_on_mono_dark=0x7f02007c;
    public static final int ic_menu_share=0x7f02007d;
    public static final int ic_menu_share_holo_light=0x7f02007e;
    public static final int ic_notification=0x7f02007f;
    public static final int ic_notification_deprecated=0x7f020080;
    public static final int ic_pause_dark=0x7f020081;
    public static final int ic_pause_light=0x7f020082;
    public static final int ic_play_dark=0x7f020083;
    public static final int ic_play_light=0x7f020084;
    public static final int ic_plusone_medium_off_client=0x7f020085;
    public static final int ic_plusone_small_off_client=0x7f020086;
    public static final int ic_plusone_standard_off_client=0x7f020087;
    public static final int ic_plusone_tall_off_client=0x7f020088;
    public static final int ic_setting_dark=0x7f020089;
    public static final int ic_setting_light=0x7f02008a;
    /**
     * image_border_circle at 0x7f02008b begins the run of unprefixed list, player, logo and screen
     * entries. Each name maps to exactly one value and no two fields share one, so comparing a
     * stored int against these constants identifies a single entry.
     */
    public static final int image_border_circle=0x7f02008b;
    public static final int list_item_background=0x7f02008c;
    public static final int list_item_fixture_background=0x7f02008d;
    public static final int list_item_standings_background=0x7f02008e;
    /**
     * The mr_ entries run from 0x7f02008f to 0x7f020099 and alternate dark and light for pause,
     * play and settings. Adjacent values therefore differ in theme rather than in kind, and a
     * theme pair sits one value apart.
     */
    public static final int mr_ic_audio_vol=0x7f02008f;
    public static final int mr_ic_media_route_connecting_mono_dark=0x7f020090;
    public static final int mr_ic_media_route_connecting_mono_light=0x7f020091;
    public static final int mr_ic_media_route_mono_dark=0x7f020092;
    public static final int mr_ic_media_route_mono_light=0x7f020093;
    public static final int mr_ic_pause_dark=0x7f020094;
    public static final int mr_ic_pause_light=0x7f020095;
    public static final int mr_ic_play_dark=0x7f020096;
    public static final int mr_ic_play_light=0x7f020097;
    public static final int mr_ic_settings_dark=0x7f020098;
    public static final int mr_ic_settings_light=0x7f020099;
    public static final int playerdetail_fragment_background=0x7f02009a;
    public static final int powered_by_google_dark=0x7f02009b;
    public static final int powered_by_google_light=0x7f02009c;
    public static final int share_logo=0x7f02009d;
    public static final int splash_screen=0x7f02009e;
    public static final int tba_logo=0x7f02009f;
    public static final int team_logo=0x7f0200a0;
    /**
     * This entry breaks the alphabetical order: notification_template_icon_bg would sort between
     * the mr_ names and playerdetail_, yet it takes 0x7f0200a1, the highest value, at place 161.
     * Because values follow list position, a field added after it would take 0x7f0200a2, and
     * moving it up among the n names would shift every value it passes.
     */
    public static final int notification_template_icon_bg=0x7f0200a1;
}
