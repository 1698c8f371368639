/*
 * Holds the integer resource ids of the app's animation resources as named constants, so other
 * code refers to an animation by field name rather than by a raw number. Every field except
 * anim_sqb_dialog is a compile-time constant, and its value is copied into any class that reads
 * it. anim_sqb_dialog is a blank final that gets its value in the static block.
 */
package app.core;

/**
 * 动画的 resId
 */
public final class AnimResIds {

  /**
   * Declared without a value and assigned in the static block, so it is not a compile-time
   * constant. Reads of it go through this class at run time, and unlike the other fields it cannot
   * be used as a switch case label.
   */
  public static final int anim_sqb_dialog;
  /**
   * Values are taken as given and are not checked against any resource table here. Constant reads
   * are inlined, so a changed value reaches other classes only after they are recompiled.
   */
  public static final int actionsheet_dialog_in_800			        = 2130771981;
  public static final int actionsheet_dialog_out_800			      = 2130771983;

  /**
   * No two fields in this class share a value, so any of them can serve as a map key without
   * collisions.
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
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771986;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771987;
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771988;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771989;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771990;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771991;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771992;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771993;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771994;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771995;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771996;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771997;
  public static final int design_bottom_sheet_slide_in = 2130771998;
  public static final int design_bottom_sheet_slide_out = 2130771999;
  public static final int design_snackbar_in = 2130772000;
  public static final int design_snackbar_out = 2130772001;
  public static final int fragment_close_enter = 2130772002;
  public static final int fragment_close_exit = 2130772003;
  public static final int fragment_fade_enter = 2130772004;
  public static final int fragment_fade_exit = 2130772005;
  public static final int fragment_fast_out_extra_slow_in = 2130772006;
  public static final int fragment_open_enter = 2130772007;
  public static final int fragment_open_exit = 2130772008;
  public static final int item_notice_in = 2130772009;
  public static final int item_notice_out = 2130772010;
  public static final int mtrl_bottom_sheet_slide_in = 2130772011;
  public static final int mtrl_bottom_sheet_slide_out = 2130772012;
  public static final int mtrl_card_lowers_interpolator = 2130772013;
  public static final int nav_default_enter_anim = 2130772014;
  public static final int nav_default_exit_anim = 2130772015;
  public static final int nav_default_pop_enter_anim = 2130772016;
  public static final int nav_default_pop_exit_anim = 2130772017;
  public static final int pop_top_in = 2130772020;
  public static final int pop_top_out = 2130772021;
  public static final int push_bottom_in = 2130772022;
  public static final int push_bottom_out = 2130772023;

  static {
    // Runs once when the class is initialized, so a read of anim_sqb_dialog sees this value and
    // never an unset field.
    anim_sqb_dialog = 2130771985;
  }
}
