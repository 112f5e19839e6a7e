/*
 * Declares a set of named int constants for dimension-style entries and nothing else. Most of them
 * are compile-time constants initialised where they are declared. The last eighteen are blank
 * finals that a static initializer assigns. Declared in order, the first group's values strictly
 * increase, and the initializer's values fall exactly into the gaps in that run, so no two
 * constants here share a value. Callers only read the fields, and the two kinds behave differently
 * when a value changes or when the class is loaded.
 */
package unnamed;

/**
 * Final, with only static members and no declared constructor, so Java supplies a public
 * no-argument constructor whose instances carry no state. Callers reach every value as
 * DimenResourceIds.name, and none of the fields can be reassigned after initialization.
 */
public final class DimenResourceIds {
   /**
    * Every field initialised on its own declaration line is a constant variable, so javac copies
    * the number into each caller's bytecode. Changing a value here therefore leaves already
    * compiled callers with the old number until they are recompiled. Such fields may also be used
    * as switch case labels and annotation values.
    */
   public static final int compat_button_inset_horizontal_material = 2131165313;

   public static final int compat_button_inset_vertical_material = 2131165314;

   public static final int compat_button_padding_horizontal_material = 2131165315;

   public static final int compat_button_padding_vertical_material = 2131165316;

   public static final int compat_control_corner_material = 2131165317;

   public static final int compat_notification_large_icon_max_height = 2131165318;

   public static final int compat_notification_large_icon_max_width = 2131165319;

   /**
    * The run jumps from 2131165319 to 2131165415, leaving the 95 values 2131165320 through
    * 2131165414 unused by any constant in this class.
    */
   public static final int fastscroll_default_thickness = 2131165415;

   public static final int fastscroll_margin = 2131165416;

   public static final int fastscroll_minimum_range = 2131165417;

   /**
    * After 2131165417 the next value is 2131165444, so the 26 values 2131165418 through 2131165443
    * are unused here. These three then take 2131165444 to 2131165446 consecutively.
    */
   public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165444;

   public static final int item_touch_helper_swipe_escape_max_velocity = 2131165445;

   public static final int item_touch_helper_swipe_escape_velocity = 2131165446;

   /**
    * Value 2131165447 is skipped, and this group starts at 2131165448. Together with the static
    * block, every value from 2131165448 through 2131165685 belongs to exactly one constant in this
    * class, 238 values in all.
    */
   public static final int lb_action_1_line_height = 2131165448;

   public static final int lb_action_2_lines_height = 2131165449;

   public static final int lb_action_button_corner_radius = 2131165450;

   public static final int lb_action_icon_margin = 2131165451;

   public static final int lb_action_padding_horizontal = 2131165452;

   public static final int lb_action_text_size = 2131165453;

   public static final int lb_action_with_icon_padding_end = 2131165454;

   public static final int lb_action_with_icon_padding_start = 2131165455;

   public static final int lb_basic_card_content_text_size = 2131165456;

   public static final int lb_basic_card_info_badge_margin = 2131165457;

   public static final int lb_basic_card_info_badge_size = 2131165458;

   public static final int lb_basic_card_info_height = 2131165459;

   public static final int lb_basic_card_info_height_no_content = 2131165460;

   public static final int lb_basic_card_info_padding_bottom = 2131165461;

   public static final int lb_basic_card_info_padding_horizontal = 2131165462;

   public static final int lb_basic_card_info_padding_top = 2131165463;

   public static final int lb_basic_card_info_text_margin = 2131165464;

   public static final int lb_basic_card_main_height = 2131165465;

   public static final int lb_basic_card_main_width = 2131165466;

   public static final int lb_basic_card_title_text_size = 2131165467;

   public static final int lb_browse_expanded_row_no_hovercard_bottom_padding = 2131165468;

   public static final int lb_browse_expanded_selected_row_top_padding = 2131165469;

   public static final int lb_browse_header_description_text_size = 2131165470;

   public static final int lb_browse_header_fading_length = 2131165471;

   public static final int lb_browse_header_height = 2131165472;

   public static final int lb_browse_header_padding_end = 2131165473;

   public static final int lb_browse_header_select_duration = 2131165474;

   public static final int lb_browse_header_select_scale = 2131165475;

   public static final int lb_browse_header_text_size = 2131165476;

   public static final int lb_browse_headers_vertical_spacing = 2131165477;

   public static final int lb_browse_headers_width = 2131165478;

   public static final int lb_browse_headers_z = 2131165479;

   public static final int lb_browse_item_horizontal_spacing = 2131165480;

   public static final int lb_browse_item_vertical_spacing = 2131165481;

   public static final int lb_browse_padding_bottom = 2131165482;

   public static final int lb_browse_padding_end = 2131165483;

   public static final int lb_browse_padding_start = 2131165484;

   public static final int lb_browse_padding_top = 2131165485;

   public static final int lb_browse_row_hovercard_description_font_size = 2131165486;

   public static final int lb_browse_row_hovercard_max_width = 2131165487;

   public static final int lb_browse_row_hovercard_title_font_size = 2131165488;

   public static final int lb_browse_rows_fading_edge = 2131165489;

   public static final int lb_browse_rows_margin_start = 2131165490;

   public static final int lb_browse_rows_margin_top = 2131165491;

   public static final int lb_browse_section_header_text_size = 2131165492;

   public static final int lb_browse_selected_row_top_padding = 2131165493;

   public static final int lb_browse_title_height = 2131165494;

   public static final int lb_browse_title_icon_height = 2131165495;

   public static final int lb_browse_title_icon_max_width = 2131165496;

   public static final int lb_browse_title_text_size = 2131165497;

   public static final int lb_control_button_diameter = 2131165498;

   public static final int lb_control_button_height = 2131165499;

   public static final int lb_control_button_secondary_diameter = 2131165500;

   public static final int lb_control_button_secondary_height = 2131165501;

   public static final int lb_control_button_text_size = 2131165502;

   public static final int lb_control_icon_height = 2131165503;

   public static final int lb_control_icon_width = 2131165504;

   /**
    * Still part of the unbroken run: 2131165505 follows 2131165504 on the line before. Inserting a
    * new constant in the middle of this sequence would collide unless every later value moved up.
    */
   public static final int lb_details_cover_drawable_parallax_movement = 2131165505;

   public static final int lb_details_description_body_line_spacing = 2131165506;

   public static final int lb_details_description_body_text_size = 2131165507;

   public static final int lb_details_description_subtitle_text_size = 2131165508;

   public static final int lb_details_description_title_baseline = 2131165509;

   public static final int lb_details_description_title_line_spacing = 2131165510;

   public static final int lb_details_description_title_padding_adjust_bottom = 2131165511;

   public static final int lb_details_description_title_padding_adjust_top = 2131165512;

   public static final int lb_details_description_title_resized_text_size = 2131165513;

   public static final int lb_details_description_title_text_size = 2131165514;

   public static final int lb_details_description_under_subtitle_baseline_margin = 2131165515;

   public static final int lb_details_description_under_title_baseline_margin = 2131165516;

   public static final int lb_details_overview_action_items_spacing = 2131165517;

   public static final int lb_details_overview_action_select_duration = 2131165518;

   public static final int lb_details_overview_actions_fade_size = 2131165519;

   public static final int lb_details_overview_actions_height = 2131165520;

   public static final int lb_details_overview_actions_padding_end = 2131165521;

   public static final int lb_details_overview_actions_padding_start = 2131165522;

   public static final int lb_details_overview_description_margin_bottom = 2131165523;

   public static final int lb_details_overview_description_margin_end = 2131165524;

   public static final int lb_details_overview_description_margin_start = 2131165525;

   public static final int lb_details_overview_description_margin_top = 2131165526;

   public static final int lb_details_overview_height_large = 2131165527;

   public static final int lb_details_overview_height_small = 2131165528;

   public static final int lb_details_overview_image_margin_horizontal = 2131165529;

   public static final int lb_details_overview_image_margin_vertical = 2131165530;

   public static final int lb_details_overview_margin_bottom = 2131165531;

   public static final int lb_details_overview_margin_end = 2131165532;

   public static final int lb_details_overview_margin_start = 2131165533;

   public static final int lb_details_overview_z = 2131165534;

   public static final int lb_details_rows_align_top = 2131165535;

   public static final int lb_details_v2_actions_height = 2131165536;

   public static final int lb_details_v2_align_pos_for_actions = 2131165537;

   public static final int lb_details_v2_align_pos_for_description = 2131165538;

   public static final int lb_details_v2_blank_height = 2131165539;

   public static final int lb_details_v2_card_height = 2131165540;

   public static final int lb_details_v2_description_margin_end = 2131165541;

   public static final int lb_details_v2_description_margin_start = 2131165542;

   public static final int lb_details_v2_description_margin_top = 2131165543;

   public static final int lb_details_v2_left = 2131165544;

   public static final int lb_details_v2_logo_margin_start = 2131165545;

   public static final int lb_details_v2_logo_max_height = 2131165546;

   public static final int lb_details_v2_logo_max_width = 2131165547;

   public static final int lb_error_image_max_height = 2131165548;

   public static final int lb_error_message_max_width = 2131165549;

   public static final int lb_error_message_text_size = 2131165550;

   public static final int lb_error_under_image_baseline_margin = 2131165551;

   public static final int lb_error_under_message_baseline_margin = 2131165552;

   /**
    * The run continues with no gap: 2131165553 follows 2131165552. Each line in this stretch adds
    * exactly one to the value before it.
    */
   public static final int lb_guidedactions_elevation = 2131165553;

   public static final int lb_guidedactions_item_bottom_padding = 2131165554;

   public static final int lb_guidedactions_item_checkmark_diameter = 2131165555;

   public static final int lb_guidedactions_item_delimiter_padding = 2131165556;

   public static final int lb_guidedactions_item_description_font_size = 2131165557;

   public static final int lb_guidedactions_item_disabled_chevron_alpha = 2131165558;

   public static final int lb_guidedactions_item_disabled_description_text_alpha = 2131165559;

   public static final int lb_guidedactions_item_disabled_text_alpha = 2131165560;

   public static final int lb_guidedactions_item_enabled_chevron_alpha = 2131165561;

   public static final int lb_guidedactions_item_end_padding = 2131165562;

   public static final int lb_guidedactions_item_icon_height = 2131165563;

   public static final int lb_guidedactions_item_icon_width = 2131165564;

   public static final int lb_guidedactions_item_space_between_title_and_description = 2131165565;

   public static final int lb_guidedactions_item_start_padding = 2131165566;

   public static final int lb_guidedactions_item_text_width = 2131165567;

   public static final int lb_guidedactions_item_text_width_no_icon = 2131165568;

   public static final int lb_guidedactions_item_title_font_size = 2131165569;

   public static final int lb_guidedactions_item_top_padding = 2131165570;

   public static final int lb_guidedactions_item_unselected_description_text_alpha = 2131165571;

   public static final int lb_guidedactions_item_unselected_text_alpha = 2131165572;

   public static final int lb_guidedactions_list_padding_end = 2131165573;

   public static final int lb_guidedactions_list_padding_start = 2131165574;

   public static final int lb_guidedactions_list_vertical_spacing = 2131165575;

   public static final int lb_guidedactions_section_shadow_width = 2131165576;

   public static final int lb_guidedactions_sublist_bottom_margin = 2131165577;

   public static final int lb_guidedactions_sublist_padding_bottom = 2131165578;

   public static final int lb_guidedactions_sublist_padding_top = 2131165579;

   public static final int lb_guidedactions_vertical_padding = 2131165580;

   public static final int lb_guidedactions_width_weight = 2131165581;

   public static final int lb_guidedactions_width_weight_two_panels = 2131165582;

   public static final int lb_guidedbuttonactions_width_weight = 2131165583;

   public static final int lb_guidedstep_height_weight = 2131165584;

   public static final int lb_guidedstep_height_weight_translucent = 2131165585;

   public static final int lb_guidedstep_keyline = 2131165586;

   public static final int lb_guidedstep_slide_ime_distance = 2131165587;

   /**
    * Consecutive numbering carries on to 2131165600 at the onboarding entries below, the last
    * value before the first gap in this group.
    */
   public static final int lb_list_row_height = 2131165588;

   public static final int lb_material_shadow_details_z = 2131165589;

   public static final int lb_material_shadow_focused_z = 2131165590;

   public static final int lb_material_shadow_normal_z = 2131165591;

   public static final int lb_onboarding_content_margin_bottom = 2131165592;

   public static final int lb_onboarding_content_margin_top = 2131165593;

   public static final int lb_onboarding_content_width = 2131165594;

   public static final int lb_onboarding_header_height = 2131165595;

   public static final int lb_onboarding_header_margin_top = 2131165596;

   public static final int lb_onboarding_navigation_height = 2131165597;

   public static final int lb_onboarding_start_button_height = 2131165598;

   public static final int lb_onboarding_start_button_margin_bottom = 2131165599;

   public static final int lb_onboarding_start_button_translation_offset = 2131165600;

   /**
    * The declared values jump from 2131165600 to 2131165607 here. The six values 2131165601
    * through 2131165606 are the page indicator fields assigned in the static block.
    */
   public static final int lb_playback_controls_card_height = 2131165607;

   public static final int lb_playback_controls_child_margin_bigger = 2131165608;

   public static final int lb_playback_controls_child_margin_biggest = 2131165609;

   public static final int lb_playback_controls_child_margin_default = 2131165610;

   public static final int lb_playback_controls_margin_bottom = 2131165611;

   public static final int lb_playback_controls_margin_end = 2131165612;

   public static final int lb_playback_controls_margin_start = 2131165613;

   public static final int lb_playback_controls_padding_bottom = 2131165614;

   public static final int lb_playback_controls_time_text_size = 2131165615;

   public static final int lb_playback_controls_z = 2131165616;

   public static final int lb_playback_current_time_margin_start = 2131165617;

   public static final int lb_playback_description_margin_end = 2131165618;

   public static final int lb_playback_description_margin_start = 2131165619;

   public static final int lb_playback_description_margin_top = 2131165620;

   public static final int lb_playback_major_fade_translate_y = 2131165621;

   public static final int lb_playback_media_item_radio_icon_size = 2131165622;

   public static final int lb_playback_media_radio_width_with_padding = 2131165623;

   public static final int lb_playback_media_row_details_selector_width = 2131165624;

   public static final int lb_playback_media_row_horizontal_padding = 2131165625;

   public static final int lb_playback_media_row_radio_selector_width = 2131165626;

   public static final int lb_playback_media_row_selector_round_rect_radius = 2131165627;

   public static final int lb_playback_media_row_separator_height = 2131165628;

   public static final int lb_playback_minor_fade_translate_y = 2131165629;

   public static final int lb_playback_now_playing_bar_height = 2131165630;

   public static final int lb_playback_now_playing_bar_left_margin = 2131165631;

   public static final int lb_playback_now_playing_bar_margin = 2131165632;

   public static final int lb_playback_now_playing_bar_top_margin = 2131165633;

   public static final int lb_playback_now_playing_bar_width = 2131165634;

   public static final int lb_playback_now_playing_view_size = 2131165635;

   public static final int lb_playback_other_rows_center_to_bottom = 2131165636;

   public static final int lb_playback_play_icon_size = 2131165637;

   public static final int lb_playback_time_padding_top = 2131165638;

   public static final int lb_playback_total_time_margin_end = 2131165639;

   public static final int lb_playback_transport_control_info_margin_bottom = 2131165640;

   public static final int lb_playback_transport_control_row_padding_bottom = 2131165641;

   public static final int lb_playback_transport_controlbar_margin_start = 2131165642;

   /**
    * The values jump from 2131165642 to 2131165645. The hero thumbs height and width fields take
    * 2131165643 and 2131165644 in the static block.
    */
   public static final int lb_playback_transport_image_height = 2131165645;

   public static final int lb_playback_transport_image_margin_end = 2131165646;

   /**
    * The values jump from 2131165646 to 2131165650. The three progress bar fields set in the
    * static block take 2131165647, 2131165648 and 2131165649.
    */
   public static final int lb_playback_transport_progressbar_height = 2131165650;

   public static final int lb_playback_transport_thumbs_bottom_margin = 2131165651;

   /**
    * The values jump from 2131165651 to 2131165655. The thumbs height, margin and width fields
    * hold 2131165652 through 2131165654 from the static block.
    */
   public static final int lb_playback_transport_time_margin = 2131165655;

   public static final int lb_playback_transport_time_margin_top = 2131165656;

   public static final int lb_rounded_rect_corner_radius = 2131165657;

   public static final int lb_search_bar_edit_text_margin_start = 2131165658;

   /**
    * The values jump from 2131165658 to 2131165660. The search bar height field assigned in the
    * static block holds the skipped 2131165659.
    */
   public static final int lb_search_bar_hint_margin_start = 2131165660;

   public static final int lb_search_bar_icon_height = 2131165661;

   public static final int lb_search_bar_icon_margin_start = 2131165662;

   public static final int lb_search_bar_icon_width = 2131165663;

   public static final int lb_search_bar_inner_margin_bottom = 2131165664;

   public static final int lb_search_bar_inner_margin_top = 2131165665;

   public static final int lb_search_bar_items_height = 2131165666;

   public static final int lb_search_bar_items_layout_margin_top = 2131165667;

   public static final int lb_search_bar_items_margin_start = 2131165668;

   public static final int lb_search_bar_items_width = 2131165669;

   public static final int lb_search_bar_padding_start = 2131165670;

   public static final int lb_search_bar_padding_top = 2131165671;

   public static final int lb_search_bar_speech_orb_margin_start = 2131165672;

   public static final int lb_search_bar_speech_orb_size = 2131165673;

   public static final int lb_search_bar_text_size = 2131165674;

   public static final int lb_search_bar_unfocused_text_size = 2131165675;

   public static final int lb_search_browse_row_padding_start = 2131165676;

   public static final int lb_search_browse_rows_align_top = 2131165677;

   /**
    * The values jump from 2131165677 to 2131165679. The focused z field assigned in the static
    * block holds 2131165678.
    */
   public static final int lb_search_orb_margin_bottom = 2131165679;

   public static final int lb_search_orb_margin_end = 2131165680;

   public static final int lb_search_orb_margin_start = 2131165681;

   public static final int lb_search_orb_margin_top = 2131165682;

   public static final int lb_search_orb_size = 2131165683;

   /**
    * The values jump from 2131165683 to 2131165685. The unfocused z field assigned in the static
    * block holds 2131165684, which completes the run that began at 2131165448.
    */
   public static final int lb_vertical_grid_padding_bottom = 2131165685;

   /**
    * The values jump from 2131165685 to 2131166364, so the 678 values in between are unused here.
    * The notification group then runs consecutively through 2131166378.
    */
   public static final int notification_action_icon_size = 2131166364;

   public static final int notification_action_text_size = 2131166365;

   public static final int notification_big_circle_margin = 2131166366;

   public static final int notification_content_margin_start = 2131166367;

   public static final int notification_large_icon_height = 2131166368;

   public static final int notification_large_icon_width = 2131166369;

   public static final int notification_main_column_padding_top = 2131166370;

   public static final int notification_media_narrow_margin = 2131166371;

   public static final int notification_right_icon_size = 2131166372;

   public static final int notification_right_side_padding_top = 2131166373;

   public static final int notification_small_icon_background_padding = 2131166374;

   public static final int notification_small_icon_size_as_large = 2131166375;

   public static final int notification_subtext_size = 2131166376;

   public static final int notification_top_pad = 2131166377;

   public static final int notification_top_pad_large_text = 2131166378;

   /**
    * The values 2131166379 and 2131166380 are unused here, and this group starts at 2131166381.
    */
   public static final int picker_column_horizontal_padding = 2131166381;

   /**
    * 2131166383 follows 2131166381 on the line before. The skipped 2131166382 belongs to
    * picker_item_height, which the static block assigns.
    */
   public static final int picker_item_spacing = 2131166383;

   public static final int picker_separator_horizontal_padding = 2131166384;

   /**
    * From here on the fields are blank finals with no initializer, so they are not constant
    * variables. Callers read them at run time instead of inlining them, so a changed value here
    * reaches callers without recompiling them. They cannot serve as switch case labels or
    * annotation values. Java requires each one to be definitely assigned exactly once in the
    * static initializer, or the class fails to compile.
    */
   public static final int lb_playback_transport_progressbar_active_bar_height;

   public static final int lb_playback_transport_progressbar_active_radius;

   public static final int lb_playback_transport_progressbar_bar_height;

   /**
    * The declaration order of these blank finals differs from the order of assignment in the
    * static block. Either order compiles, because each field is assigned exactly once and no
    * assignment reads another field.
    */
   public static final int lb_page_indicator_arrow_gap;

   public static final int lb_page_indicator_arrow_radius;

   public static final int lb_page_indicator_arrow_shadow_offset;

   public static final int lb_page_indicator_arrow_shadow_radius;

   public static final int lb_page_indicator_dot_gap;

   public static final int lb_page_indicator_dot_radius;

   public static final int lb_playback_transport_hero_thumbs_height;

   public static final int lb_playback_transport_hero_thumbs_width;

   public static final int lb_playback_transport_thumbs_height;

   public static final int lb_playback_transport_thumbs_margin;

   public static final int lb_playback_transport_thumbs_width;

   /**
    * The value assigned to this field, 2131165659, sits between the two search bar constants
    * declared with 2131165658 and 2131165660 above.
    */
   public static final int lb_search_bar_height;

   public static final int lb_search_orb_focused_z;

   public static final int lb_search_orb_unfocused_z;

   /**
    * This is the only blank final outside the range 2131165448 to 2131165685. Its value,
    * 2131166382, falls in the picker group's gap.
    */
   public static final int picker_item_height;

   static {
      // Runs once, when the class is initialised. Reading one of the blank finals counts as first
      // use and triggers initialization. Reading a constant-variable field declared above does
      // not, since its value was copied into the caller. Every assignment is a plain literal, so
      // initialization cannot fail here.
      lb_page_indicator_arrow_gap = 2131165601;
      lb_page_indicator_arrow_radius = 2131165602;
      lb_page_indicator_arrow_shadow_offset = 2131165603;
      lb_page_indicator_arrow_shadow_radius = 2131165604;
      lb_page_indicator_dot_gap = 2131165605;
      lb_page_indicator_dot_radius = 2131165606;
      // These two fill 2131165643 and 2131165644, between the declared 2131165642 and 2131165645.
      lb_playback_transport_hero_thumbs_height = 2131165643;
      lb_playback_transport_hero_thumbs_width = 2131165644;
      // These three fill 2131165647 to 2131165649. The active bar height takes the lowest value,
      // even though the bar height was declared first.
      lb_playback_transport_progressbar_active_bar_height = 2131165647;
      lb_playback_transport_progressbar_active_radius = 2131165648;
      lb_playback_transport_progressbar_bar_height = 2131165649;
      // These three fill 2131165652 to 2131165654, between the declared 2131165651 and 2131165655.
      lb_playback_transport_thumbs_height = 2131165652;
      lb_playback_transport_thumbs_margin = 2131165653;
      lb_playback_transport_thumbs_width = 2131165654;
      // This fills the single gap at 2131165659 in the search bar group.
      lb_search_bar_height = 2131165659;
      // The focused and unfocused z fields take 2131165678 and 2131165684. The two gaps are not
      // adjacent, because five orb values declared above lie between them.
      lb_search_orb_focused_z = 2131165678;
      lb_search_orb_unfocused_z = 2131165684;
      // This fills 2131166382 between the declared 2131166381 and 2131166383. Removing this line,
      // or assigning the field a second time anywhere, is a compile error, because it is a blank
      // final.
      picker_item_height = 2131166382;
   }
}
