/*
 * Maps layout names to int identifiers written in decimal, split the same way as the drawable
 * table. Fields initialized inline are compile-time constants that javac copies into callers, and
 * the rest are blank finals set once by the static initializer when the class is first
 * initialized.
 */
package app.resource;

public final class LayoutRes 
{
	/**
	 * Blank final set to 2131427328 in the static block, one less than the inline
	 * abc_action_bar_up_container, so the two kinds of field interleave by value.
	 */
	public final static int abc_action_bar_title_item;
	public final static int abc_action_bar_up_container =2131427329;
	public final static int abc_action_menu_item_layout;
	public final static int abc_action_menu_layout ;
	public final static int abc_action_mode_bar = 2131427332;
	public final static int abc_action_mode_close_item_material;
	public final static int abc_activity_chooser_view =2131427334;
	public final static int abc_activity_chooser_view_list_item =2131427335;
	public final static int abc_alert_dialog_button_bar_material =2131427336;
	public final static int abc_alert_dialog_material =2131427337;
	public final static int abc_alert_dialog_title_material =2131427338;
	public final static int abc_cascading_menu_item_layout ;
	public final static int abc_dialog_title_material;
	public final static int abc_expanded_menu_layout;
	public final static int abc_list_menu_item_checkbox;
	public final static int abc_list_menu_item_icon;
	public final static int abc_list_menu_item_layout;
	public final static int abc_list_menu_item_radio;
	public final static int abc_popup_menu_header_item_layout;
	public final static int abc_popup_menu_item_layout;
	public final static int abc_screen_content_include =2131427348;
	public final static int abc_screen_simple ;
	public final static int abc_screen_simple_overlay_action_mode ;
	public final static int abc_screen_toolbar;
	public final static int abc_search_dropdown_item_icons_2line;
	public final static int abc_search_view;
	public final static int abc_select_dialog_material =2131427354;
	public final static int abc_tooltip;
	/**
	 * Values jump here from 2131427355 (abc_tooltip) to 2131427368, and again to 2131427414 at
	 * notification_action, so neighbouring names do not imply neighbouring values.
	 */
	public final static int custom_dialog = 2131427368;
	public final static int notification_action = 2131427414;
	public final static int notification_action_tombstone = 2131427415;
	public final static int notification_template_custom_big = 2131427416;
	public final static int notification_template_icon_group = 2131427417;
	public final static int notification_template_part_chronometer = 2131427418;
	public final static int notification_template_part_time = 2131427419;
	public final static int select_dialog_item_material = 2131427420;
	public final static int select_dialog_multichoice_material = 2131427421;
	public final static int select_dialog_singlechoice_material = 2131427422;
	/**
	 * Highest value in the table, 2131427423, assigned in the static block one above
	 * select_dialog_singlechoice_material.
	 */
	public final static int support_simple_spinner_dropdown_item;
	
	// Assigned here, so these are not compile-time constants
	static
	{
		// Assignments run in order on class initialization, and each name must match exactly one
		// blank declaration above. The values 2131427328 to 2131427355 fill the slots between the
		// inline constants.
		abc_action_bar_title_item =2131427328;
		abc_action_menu_item_layout =2131427330;
		abc_action_menu_layout =2131427331;
		abc_action_mode_close_item_material =2131427333;
		abc_cascading_menu_item_layout =2131427339;
		abc_dialog_title_material =2131427340;
		abc_expanded_menu_layout =2131427341;
		abc_list_menu_item_checkbox =2131427342;
		abc_list_menu_item_icon =2131427343;
		abc_list_menu_item_layout =2131427344;
		abc_list_menu_item_radio =2131427345;
		abc_popup_menu_header_item_layout =2131427346;
		abc_popup_menu_item_layout =2131427347;
		abc_screen_simple  =2131427349;
		abc_screen_simple_overlay_action_mode  =2131427350;
		abc_screen_toolbar =2131427351;
		abc_search_dropdown_item_icons_2line =2131427352;
		abc_search_view =2131427353;
		abc_tooltip =2131427355;
		support_simple_spinner_dropdown_item =2131427423;
	}
}
