/*
 * Holds int constants, one per named dimension entry, that other code passes around by number;
 * nothing here is computed at run time. All values share the upper half 0x7f0b, and the lower half
 * counts up by one per declaration from 0x0000 to 0x0063, so the hundred entries are distinct and
 * leave no gaps. Each field is static final with a constant initializer, which makes it a
 * compile-time constant that javac copies into any code that reads it. A changed value therefore
 * only reaches callers once they are recompiled.
 */
package com.syvovik.indaus2016;

/**
 * Dimension class
 **/
public final class dimen {
    /**
     * The public no-argument constructor builds an object with no instance fields; every member is
     * static, so code reads the constants through the class name and an instance carries nothing
     * extra.
     */
    public dimen() {}

    /**
     * Numbering starts here at lower half 0x0000, and an entry's position in the list equals its
     * value minus 0x7f0b0000. Inserting a name between existing ones therefore means shifting
     * every later value up by one to keep the sequence gapless and the values unique.
     */
    public static final int abc_action_bar_content_inset_material=0x7f0b0000;
    public static final int abc_action_bar_default_height_material=0x7f0b0001;
    public static final int abc_action_bar_default_padding_material=0x7f0b0002;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f0b0003;
    public static final int abc_action_bar_navigation_padding_start_material=0x7f0b0004;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f0b0005;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f0b0006;
    public static final int abc_action_bar_progress_bar_size=0x7f0b0007;
    public static final int abc_action_bar_stacked_max_height=0x7f0b0008;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f0b0009;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0b000a;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f0b000b;
    public static final int abc_action_button_min_height_material=0x7f0b000c;
    public static final int abc_action_button_min_width_material=0x7f0b000d;
    public static final int abc_action_button_min_width_overflow_material=0x7f0b000e;
    public static final int abc_alert_dialog_button_bar_height=0x7f0b000f;
    public static final int abc_button_inset_horizontal_material=0x7f0b0010;
    public static final int abc_button_inset_vertical_material=0x7f0b0011;
    public static final int abc_button_padding_horizontal_material=0x7f0b0012;
    public static final int abc_button_padding_vertical_material=0x7f0b0013;
    public static final int abc_config_prefDialogWidth=0x7f0b0014;
    public static final int abc_control_corner_material=0x7f0b0015;
    public static final int abc_control_inset_material=0x7f0b0016;
    public static final int abc_control_padding_material=0x7f0b0017;
    public static final int abc_dialog_list_padding_vertical_material=0x7f0b0018;
    public static final int abc_dialog_min_width_major=0x7f0b0019;
    public static final int abc_dialog_min_width_minor=0x7f0b001a;
    public static final int abc_dialog_padding_material=0x7f0b001b;
    public static final int abc_dialog_padding_top_material=0x7f0b001c;
    /**
     * These two and the unprefixed disabled_alpha pair further down share name endings but are
     * separate entries with separate values: 0x7f0b001d and 0x7f0b001e here, against 0x7f0b004b
     * and 0x7f0b004c there. Code must pick the one it means.
     */
    public static final int abc_disabled_alpha_material_dark=0x7f0b001d;
    public static final int abc_disabled_alpha_material_light=0x7f0b001e;
    public static final int abc_dropdownitem_icon_width=0x7f0b001f;
    public static final int abc_dropdownitem_text_padding_left=0x7f0b0020;
    public static final int abc_dropdownitem_text_padding_right=0x7f0b0021;
    public static final int abc_edit_text_inset_bottom_material=0x7f0b0022;
    public static final int abc_edit_text_inset_horizontal_material=0x7f0b0023;
    public static final int abc_edit_text_inset_top_material=0x7f0b0024;
    public static final int abc_floating_window_z=0x7f0b0025;
    public static final int abc_list_item_padding_horizontal_material=0x7f0b0026;
    public static final int abc_panel_menu_list_width=0x7f0b0027;
    public static final int abc_search_view_preferred_width=0x7f0b0028;
    public static final int abc_search_view_text_min_width=0x7f0b0029;
    public static final int abc_switch_padding=0x7f0b002a;
    public static final int abc_text_size_body_1_material=0x7f0b002b;
    public static final int abc_text_size_body_2_material=0x7f0b002c;
    public static final int abc_text_size_button_material=0x7f0b002d;
    public static final int abc_text_size_caption_material=0x7f0b002e;
    public static final int abc_text_size_display_1_material=0x7f0b002f;
    public static final int abc_text_size_display_2_material=0x7f0b0030;
    public static final int abc_text_size_display_3_material=0x7f0b0031;
    public static final int abc_text_size_display_4_material=0x7f0b0032;
    public static final int abc_text_size_headline_material=0x7f0b0033;
    public static final int abc_text_size_large_material=0x7f0b0034;
    public static final int abc_text_size_medium_material=0x7f0b0035;
    public static final int abc_text_size_menu_material=0x7f0b0036;
    public static final int abc_text_size_small_material=0x7f0b0037;
    public static final int abc_text_size_subhead_material=0x7f0b0038;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f0b0039;
    public static final int abc_text_size_title_material=0x7f0b003a;
    public static final int abc_text_size_title_material_toolbar=0x7f0b003b;
    public static final int activity_horizontal_margin=0x7f0b003c;
    public static final int activity_vertical_margin=0x7f0b003d;
    public static final int base_tab_title_text_size=0x7f0b003e;
    public static final int base_toolbar_min_height=0x7f0b003f;
    public static final int base_toolbar_title_text_size=0x7f0b0040;
    /**
     * Worked position: common_margin holds 0x7f0b0041, and 0x41 is 65, so it is the sixty-sixth
     * constant counting from one. common_margin1 and common_margin_2 follow at 0x42 and 0x43 with
     * their spellings exactly as written, so any reference must match the field name character for
     * character.
     */
    public static final int common_margin=0x7f0b0041;
    public static final int common_margin1=0x7f0b0042;
    public static final int common_margin_2=0x7f0b0043;
    public static final int common_min_height=0x7f0b0044;
    public static final int common_padding=0x7f0b0045;
    public static final int common_padding1=0x7f0b0046;
    public static final int dialog_fixed_height_major=0x7f0b0047;
    public static final int dialog_fixed_height_minor=0x7f0b0048;
    public static final int dialog_fixed_width_major=0x7f0b0049;
    public static final int dialog_fixed_width_minor=0x7f0b004a;
    public static final int disabled_alpha_material_dark=0x7f0b004b;
    public static final int disabled_alpha_material_light=0x7f0b004c;
    public static final int fixture_layout_date_time_padding=0x7f0b004d;
    public static final int fixture_layout_margin=0x7f0b004e;
    public static final int fixture_part_ofmargin=0x7f0b004f;
    public static final int fixture_reminder_height=0x7f0b0050;
    public static final int fixture_reminder_margin=0x7f0b0051;
    public static final int fixture_reminder_width=0x7f0b0052;
    public static final int fixture_team_logo_height=0x7f0b0053;
    public static final int fixture_team_logo_margin=0x7f0b0054;
    public static final int fixture_team_logo_width=0x7f0b0055;
    /**
     * Being distinct compile-time constants, any of these values can serve as a case label in a
     * switch over an int, and no two labels can collide because no two fields share a value.
     */
    public static final int mr_media_route_controller_art_max_height=0x7f0b0056;
    public static final int notification_large_icon_height=0x7f0b0057;
    public static final int notification_large_icon_width=0x7f0b0058;
    public static final int notification_subtext_size=0x7f0b0059;
    public static final int player_detail_name_size=0x7f0b005a;
    public static final int player_list_item_width=0x7f0b005b;
    public static final int player_photo_height=0x7f0b005c;
    public static final int player_photo_width=0x7f0b005d;
    public static final int player_type_logo_height=0x7f0b005e;
    public static final int player_type_logo_width=0x7f0b005f;
    public static final int reminder_add_layout_height=0x7f0b0060;
    public static final int splash_screen_title_text_size=0x7f0b0061;
    public static final int standing_list_item_width=0x7f0b0062;
    /**
     * The last entry takes 0x0063, which is 99; with the first at 0x0000, that confirms one
     * hundred fields. A name appended after it would take 0x7f0b0064 without disturbing any
     * earlier value.
     */
    public static final int standings_list_header_height=0x7f0b0063;
}
