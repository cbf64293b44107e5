package com.evlaza.common;

/**
 * Animation resource IDs, one per resource name, in name order with consecutive values. Adding or
 * removing a name shifts every later value. Because these are static final ints, javac copies the
 * numbers into calling classes, so callers compiled against an older set must be rebuilt. Refer to
 * the names and never to the raw numbers.
 */
public final class R$anim {
  /**
   * Only constants live here, so the class is never instantiated.
   */
  private R$anim() {
  }

  /**
   * 2130771968 is 0x7F010000: package byte 0x7F, type byte 0x01 shared by every constant here,
   * entry index 0. Each later name is one higher.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  public static final int base_hold = 2130771980;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771981;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771982;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771983;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771984;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771985;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771986;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771987;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771988;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771989;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771990;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771991;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771992;

  public static final int close_enter_anim = 2130771993;

  public static final int decelerate_cubic = 2130771994;

  public static final int design_bottom_sheet_slide_in = 2130771995;

  public static final int design_bottom_sheet_slide_out = 2130771996;

  public static final int design_snackbar_in = 2130771997;

  public static final int design_snackbar_out = 2130771998;

  public static final int fade_dialog_in_anim = 2130771999;

  public static final int fade_dialog_out_anim = 2130772000;

  public static final int fade_in = 2130772001;

  public static final int fade_out = 2130772002;

  public static final int h_fragment_enter = 2130772003;

  public static final int h_fragment_exit = 2130772004;

  public static final int h_fragment_pop_enter = 2130772005;

  public static final int h_fragment_pop_exit = 2130772006;

  public static final int mbridge_anim_scale = 2130772007;

  public static final int mbridge_reward_activity_open = 2130772008;

  public static final int mbridge_reward_activity_stay = 2130772009;

  public static final int no_anim = 2130772010;

  public static final int open_exit_anim = 2130772011;

  public static final int pop_exit_no_anim = 2130772012;

  public static final int popup_enter = 2130772013;

  public static final int popup_exit = 2130772014;

  public static final int slide_bottom_enter = 2130772015;

  public static final int slide_bottom_exit = 2130772016;

  public static final int slide_left_in = 2130772017;

  public static final int slide_left_out = 2130772018;

  public static final int slide_right_in = 2130772019;

  public static final int slide_right_out = 2130772020;

  public static final int tt_dislike_animation_dismiss = 2130772021;

  public static final int tt_dislike_animation_show = 2130772022;

  public static final int v_fragment_enter = 2130772023;

  public static final int v_fragment_exit = 2130772024;

  public static final int v_fragment_pop_enter = 2130772025;

  /**
   * Last entry, index 58 (2130772026 - 2130771968), which is 0x7F01003A.
   */
  public static final int v_fragment_pop_exit = 2130772026;
}
