/*
 * Maps drawable names to fixed int identifiers held in public static final fields, with no methods
 * and no state beyond the constants. Fields given a value on their declaration are constant
 * variables that javac copies into any class that reads them. The remaining fields are blank
 * finals filled in by the static initializer and read from this class at run time. Declarations
 * follow ascending value order, and each value carries its decimal form in a trailing comment.
 */
package app.resource;

/**
 * Declared final so it cannot be subclassed; callers reach the identifiers only through static
 * field access such as DrawableRes.abc_ic_clear_material.
 */
public  final class DrawableRes  
{
  /**
   * Blank final with no initializer, so the static block must assign it exactly once (0x7f070006
   * there). Dropping that assignment or adding a second one is a compile error, and any read from
   * another class first triggers initialization of DrawableRes.
   */
  public final static int abc_ab_share_pack_mtrl_alpha;
  /**
   * Initialized with a constant expression, so this is a compile-time constant that javac inlines
   * into referencing classes; a changed value here reaches already-compiled callers only after
   * they are recompiled. The trailing comment is the same number in decimal: 0x7f070007 =
   * 2131165191.
   */
  public final static int abc_action_bar_item_background_material = 0x7f070007;            //2131165191
  public final static int abc_btn_borderless_material;
  public final static int abc_btn_check_material;
  public final static int abc_btn_check_material_anim;
  /**
   * Inline constants like this one can serve as switch case labels, whereas blank finals such as
   * abc_btn_check_material above cannot, because case labels require constant expressions.
   */
  public final static int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;          //2131165195
  public final static int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;          //2131165196
  public final static int abc_btn_colored_material;
  public final static int abc_btn_default_mtrl_shape;
  public final static int abc_btn_radio_material;
  public final static int abc_btn_radio_material_anim;
  public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;            //2131165201
  public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;            //2131165202
  public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;            //2131165203
  public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;            //2131165204
  public final static int abc_cab_background_internal_bg;
  public final static int abc_cab_background_top_material;
  public final static int abc_cab_background_top_mtrl_alpha;
  public final static int abc_control_background_material = 0x7f070018;            //2131165208
  public final static int abc_dialog_material_background;
  public final static int abc_edit_text_material;
  public final static int abc_ic_ab_back_material;
  /**
   * Each decimal comment follows from adding the low bits to 0x7f070000 = 2131165184; here 0x1c =
   * 28 gives 2131165212, which is how a trailing comment can be checked after editing a value.
   */
  public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;              //2131165212
  public final static int abc_ic_clear_material = 0x7f07001d;        //2131165213
  public final static int abc_ic_commit_search_api_mtrl_alpha;
  public final static int abc_ic_go_search_api_material = 0x7f07001f;        //2131165215
  public final static int abc_ic_menu_copy_mtrl_am_alpha;
  public final static int abc_ic_menu_cut_mtrl_alpha;
  public final static int abc_ic_menu_overflow_material = 0x7f070022;        //2131165218
  public final static int abc_ic_menu_paste_mtrl_am_alpha;
  public final static int abc_ic_menu_selectall_mtrl_alpha;
  public final static int abc_ic_menu_share_mtrl_alpha;
  public final static int abc_ic_search_api_material = 0x7f070026;        //2131165222
  public final static int abc_ic_star_black_16dp = 0x7f070027;        //2131165223
  public final static int abc_ic_star_black_36dp = 0x7f070028;        //2131165224
  public final static int abc_ic_star_black_48dp = 0x7f070029;        //2131165225
  public final static int abc_ic_star_half_black_16dp = 0x7f07002a;            //2131165226
  public final static int abc_ic_star_half_black_36dp = 0x7f07002b;            //2131165227
  public final static int abc_ic_star_half_black_48dp = 0x7f07002c;            //2131165228
  public final static int abc_ic_voice_search_api_material = 0x7f07002d;            //2131165229
  public final static int abc_item_background_holo_dark = 0x7f07002e;        //2131165230
  public final static int abc_item_background_holo_light = 0x7f07002f;        //2131165231
  public final static int abc_list_divider_material = 0x7f070030;        //2131165232
  public final static int abc_list_divider_mtrl_alpha;
  public final static int abc_list_focused_holo = 0x7f070032;        //2131165234
  public final static int abc_list_longpressed_holo = 0x7f070033;        //2131165235
  public final static int abc_list_pressed_holo_dark = 0x7f070034;        //2131165236
  public final static int abc_list_pressed_holo_light = 0x7f070035;        //2131165237
  public final static int abc_list_selector_background_transition_holo_dark = 0x7f070036;            //2131165238
  public final static int abc_list_selector_background_transition_holo_light = 0x7f070037;            //2131165239
  public final static int abc_list_selector_disabled_holo_dark = 0x7f070038;            //2131165240
  public final static int abc_list_selector_disabled_holo_light = 0x7f070039;            //2131165241
  public final static int abc_list_selector_holo_dark = 0x7f07003a;        //2131165242
  public final static int abc_list_selector_holo_light = 0x7f07003b;        //2131165243
  /**
   * This field and the following ones through abc_ratingbar_small_material are blank finals, given
   * 0x7f07003c to 0x7f070040 in the static block; renaming one means renaming its assignment there
   * too.
   */
  public final static int abc_menu_hardkey_panel_mtrl_mult;
  public final static int abc_popup_background_mtrl_mult;
  public final static int abc_ratingbar_indicator_material;
  public final static int abc_ratingbar_material;
  public final static int abc_ratingbar_small_material;
  /**
   * Picks up right after the five blank finals above: 0x7f070041 follows the 0x7f070040 assigned
   * to abc_ratingbar_small_material.
   */
  public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;            //2131165249
  public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;            //2131165250
  public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;            //2131165251
  public final static int abc_scrubber_primary_mtrl_alpha = 0x7f070044;            //2131165252
  public final static int abc_scrubber_track_mtrl_alpha = 0x7f070045;            //2131165253
  public final static int abc_seekbar_thumb_material;
  public final static int abc_seekbar_tick_mark_material;
  public final static int abc_seekbar_track_material;
  public final static int abc_spinner_mtrl_am_alpha;
  public final static int abc_spinner_textfield_background_material;
  public final static int abc_switch_thumb_material;
  public final static int abc_switch_track_mtrl_alpha;
  public final static int abc_tab_indicator_material;
  public final static int abc_tab_indicator_mtrl_alpha = 0x7f07004e;            //2131165262
  /**
   * This and the following blank finals down to abc_textfield_search_material take consecutive
   * values 0x7f07004f through 0x7f07005a in the static block, continuing from the inline
   * 0x7f07004e above.
   */
  public final static int abc_text_cursor_material;
  public final static int abc_text_select_handle_left_mtrl_dark;
  public final static int abc_text_select_handle_left_mtrl_light;
  public final static int abc_text_select_handle_middle_mtrl_dark;
  public final static int abc_text_select_handle_middle_mtrl_light;
  public final static int abc_text_select_handle_right_mtrl_dark;
  public final static int abc_text_select_handle_right_mtrl_light;
  public final static int abc_textfield_activated_mtrl_alpha;
  public final static int abc_textfield_default_mtrl_alpha;
  public final static int abc_textfield_search_activated_mtrl_alpha;
  public final static int abc_textfield_search_default_mtrl_alpha;
  public final static int abc_textfield_search_material;
  public final static int abc_vector_test = 0x7f07005b;                //2131165275
  /**
   * After 0x7f07005b the sequence jumps to 0x7f070063, so values are not contiguous across the
   * table and one identifier cannot be derived by adding an offset to another.
   */
  public final static int btn_checkbox_checked_mtrl = 0x7f070063;        //2131165283
  public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070064;              //2131165284
  public final static int btn_checkbox_unchecked_mtrl = 0x7f070065;          //2131165285
  public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070066;              //2131165286
  public final static int btn_radio_off_mtrl = 0x7f070067;        //2131165287
  public final static int btn_radio_off_to_on_mtrl_animation = 0x7f070068;            //2131165288
  public final static int btn_radio_on_mtrl = 0x7f070069;        //2131165289
  public final static int btn_radio_on_to_off_mtrl_animation = 0x7f07006a;            //2131165290
  /**
   * Another jump, from 0x7f07006a to 0x7f0700ab; the notification entries then run consecutively
   * through 0x7f0700b6.
   */
  public final static int notification_action_background = 0x7f0700ab;            //2131165355
  public final static int notification_bg = 0x7f0700ac;        //2131165356
  public final static int notification_bg_low = 0x7f0700ad;        //2131165357
  public final static int notification_bg_low_normal = 0x7f0700ae;            //2131165358
  public final static int notification_bg_low_pressed = 0x7f0700af;            //2131165359
  public final static int notification_bg_normal = 0x7f0700b0;            //2131165360
  public final static int notification_bg_normal_pressed = 0x7f0700b1;            //2131165361
  public final static int notification_icon_background = 0x7f0700b2;            //2131165362
  public final static int notification_template_icon_bg = 0x7f0700b3;            //2131165363
  public final static int notification_template_icon_low_bg = 0x7f0700b4;            //2131165364
  public final static int notification_tile_bg = 0x7f0700b5;            //2131165365
  public final static int notify_panel_notification_icon_bg = 0x7f0700b6;            //2131165366
  /**
   * The two tooltip entries hold the highest values in the table, 0x7f0700bd = 2131165373 and
   * 0x7f0700be = 2131165374, after a gap following 0x7f0700b6.
   */
  public final static int tooltip_frame_dark = 0x7f0700bd;                //2131165373
  public final static int tooltip_frame_light = 0x7f0700be;                //2131165374

  // Assigned here, so these are not compile-time constants
  static
  {
    // Runs once, in textual order, when DrawableRes is initialized, which happens on the first
    // read of any blank final field; a read of an inline constant is compiled to its literal and
    // triggers nothing. Each assignment here pairs by name with one blank declaration above.
    abc_ab_share_pack_mtrl_alpha = 0x7f070006;        //2131165190
    abc_btn_borderless_material = 0x7f070008;        //2131165192
    abc_btn_check_material = 0x7f070009;        //2131165193
    abc_btn_check_material_anim = 0x7f07000a;          //2131165194
    abc_btn_colored_material = 0x7f07000d;        //2131165197
    abc_btn_default_mtrl_shape = 0x7f07000e;       //2131165198
    abc_btn_radio_material = 0x7f07000f;            //2131165199
    abc_btn_radio_material_anim = 0x7f070010;            //2131165200
    // The three cab entries take 0x7f070015 to 0x7f070017, directly after the inline switch
    // constant 0x7f070014.
    abc_cab_background_internal_bg = 0x7f070015;            //2131165205
    abc_cab_background_top_material = 0x7f070016;            //2131165206
    abc_cab_background_top_mtrl_alpha = 0x7f070017;            //2131165207
    abc_dialog_material_background = 0x7f070019;        //2131165209
    abc_edit_text_material = 0x7f07001a;        //2131165210
    abc_ic_ab_back_material = 0x7f07001b;        //2131165211
    abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;              //2131165214
    abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;              //2131165216
    abc_ic_menu_cut_mtrl_alpha = 0x7f070021;        //2131165217
    abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;              //2131165219
    abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;              //2131165220
    abc_ic_menu_share_mtrl_alpha = 0x7f070025;        //2131165221
    // 0x7f070031 sits between the inline abc_list_divider_material (0x7f070030) and
    // abc_list_focused_holo (0x7f070032), matching its place in the declaration list.
    abc_list_divider_mtrl_alpha = 0x7f070031;        //2131165233
    abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;            //2131165244
    abc_popup_background_mtrl_mult = 0x7f07003d;            //2131165245
    abc_ratingbar_indicator_material = 0x7f07003e;            //2131165246
    abc_ratingbar_material = 0x7f07003f;            //2131165247
    abc_ratingbar_small_material = 0x7f070040;            //2131165248
    // Seekbar, spinner, switch and tab values 0x7f070046 to 0x7f07004d continue straight on from
    // the inline scrubber constant 0x7f070045.
    abc_seekbar_thumb_material = 0x7f070046;            //2131165254
    abc_seekbar_tick_mark_material = 0x7f070047;            //2131165255
    abc_seekbar_track_material = 0x7f070048;            //2131165256
    abc_spinner_mtrl_am_alpha = 0x7f070049;            //2131165257
    abc_spinner_textfield_background_material = 0x7f07004a;            //2131165258
    abc_switch_thumb_material = 0x7f07004b;            //2131165259
    abc_switch_track_mtrl_alpha = 0x7f07004c;            //2131165260
    abc_tab_indicator_material = 0x7f07004d;            //2131165261
    abc_text_cursor_material = 0x7f07004f;            //2131165263
    abc_text_select_handle_left_mtrl_dark = 0x7f070050;            //2131165264
    abc_text_select_handle_left_mtrl_light = 0x7f070051;            //2131165265
    abc_text_select_handle_middle_mtrl_dark = 0x7f070052;            //2131165266
    abc_text_select_handle_middle_mtrl_light = 0x7f070053;            //2131165267
    abc_text_select_handle_right_mtrl_dark = 0x7f070054;            //2131165268
    abc_text_select_handle_right_mtrl_light = 0x7f070055;            //2131165269
    abc_textfield_activated_mtrl_alpha = 0x7f070056;            //2131165270
    abc_textfield_default_mtrl_alpha = 0x7f070057;            //2131165271
    abc_textfield_search_activated_mtrl_alpha = 0x7f070058;            //2131165272
    abc_textfield_search_default_mtrl_alpha = 0x7f070059;            //2131165273
    // Last assignment; 0x7f07005a is followed by the inline abc_vector_test at 0x7f07005b, so
    // blank and inline fields together cover 0x7f070006 to 0x7f07005b without a gap.
    abc_textfield_search_material = 0x7f07005a;              //2131165274
  }
}
