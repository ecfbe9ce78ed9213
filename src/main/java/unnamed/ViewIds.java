/*
 * Named int identifiers for views, kept together in one final class so other code can refer to
 * them by name. The values rise in the order the fields are listed, and no two fields share a
 * value. Most fields have literal initializers. Five com_facebook_ fields are assigned in a static
 * initializer instead, which changes how callers read them.
 */
package unnamed;

public final class ViewIds {
  /**
   * Fields with literal initializers are compile-time constants. javac copies the number into
   * every class that reads one, so a changed value reaches those classes only after they are
   * recompiled as well.
   */
  public static final int action0 = 2131296328;
  public static final int action_bar = 2131296330;
  public static final int action_bar_activity_content = 2131296331;
  public static final int action_bar_container = 2131296332;
  public static final int action_bar_root = 2131296333;
  public static final int action_bar_spinner = 2131296334;
  public static final int action_bar_subtitle = 2131296335;
  public static final int action_bar_title = 2131296336;
  public static final int action_container = 2131296339;
  public static final int action_context_bar = 2131296340;
  public static final int action_divider = 2131296344;
  public static final int action_image = 2131296346;
  public static final int action_menu_divider = 2131296347;
  public static final int action_menu_presenter = 2131296348;
  public static final int action_mode_bar = 2131296349;
  public static final int action_mode_bar_stub = 2131296350;
  public static final int action_mode_close_button = 2131296351;
  public static final int action_text = 2131296355;
  public static final int actions = 2131296356;
  public static final int activity_chooser_view_content = 2131296357;
  public static final int add = 2131296362;
  public static final int alertTitle = 2131296407;
  public static final int async = 2131296473;
  public static final int automatic = 2131296503;
  public static final int blocking = 2131296532;
  public static final int bottom = 2131296533;
  public static final int box_count = 2131296542;
  public static final int button = 2131296574;
  public static final int buttonPanel = 2131296575;
  public static final int cancel_action = 2131296591;
  public static final int cancel_button = 2131296593;
  public static final int center = 2131296661;
  public static final int checkbox = 2131296671;
  public static final int chronometer = 2131296725;

  /**
   * These five fields take the values 2131296747 to 2131296751, which lie between chronometer and
   * confirmation_code in the ascending run. The com_facebook_ fields set in the static block fill
   * the values just before and just after this group.
   */
  public static final int com_facebook_device_auth_instructions = 2131296747;
  public static final int com_facebook_fragment_container = 2131296748;
  public static final int com_facebook_login_fragment_progress_bar = 2131296749;
  public static final int com_facebook_smart_instructions_0 = 2131296750;
  public static final int com_facebook_smart_instructions_or = 2131296751;

  /**
   * From here the literal run continues in ascending order up to wrap_content.
   */
  public static final int confirmation_code = 2131296772;
  public static final int contentPanel = 2131296779;
  public static final int custom = 2131296806;
  public static final int customPanel = 2131296807;
  public static final int decor_content_parent = 2131296823;
  public static final int default_activity_button = 2131296824;
  public static final int display_always = 2131296877;
  public static final int edit_query = 2131296919;
  public static final int end_padder = 2131296936;
  public static final int expand_activities_button = 2131296971;
  public static final int expanded_menu = 2131296975;
  public static final int forever = 2131297073;
  public static final int home = 2131297118;
  public static final int icon = 2131297134;
  public static final int icon_group = 2131297135;
  public static final int image = 2131297142;
  public static final int info = 2131297158;
  public static final int inline = 2131297163;
  public static final int italic = 2131297193;
  public static final int large = 2131297293;
  public static final int left = 2131297306;
  public static final int line1 = 2131297311;
  public static final int line3 = 2131297312;
  public static final int listMode = 2131297315;
  public static final int list_item = 2131297319;
  public static final int media_actions = 2131297409;
  public static final int message = 2131297434;
  public static final int multiply = 2131297472;
  public static final int never_display = 2131297487;
  public static final int none = 2131297496;
  public static final int normal = 2131297497;
  public static final int notification_background = 2131297498;
  public static final int notification_main_column = 2131297499;
  public static final int notification_main_column_container = 2131297500;
  public static final int open_graph = 2131297524;
  public static final int page = 2131297582;
  public static final int parentPanel = 2131297585;
  public static final int progress_bar = 2131297734;
  public static final int progress_circular = 2131297735;
  public static final int progress_horizontal = 2131297736;
  public static final int radio = 2131297799;
  public static final int right = 2131297878;
  public static final int right_icon = 2131297879;
  public static final int right_side = 2131297881;
  public static final int screen = 2131297925;
  public static final int scrollIndicatorDown = 2131297927;
  public static final int scrollIndicatorUp = 2131297928;
  public static final int scrollView = 2131297929;
  public static final int search_badge = 2131297934;
  public static final int search_bar = 2131297935;
  public static final int search_button = 2131297938;
  public static final int search_close_btn = 2131297939;
  public static final int search_edit_frame = 2131297940;
  public static final int search_go_btn = 2131297942;
  public static final int search_mag_icon = 2131297947;
  public static final int search_plate = 2131297948;
  public static final int search_src_text = 2131297950;
  public static final int search_voice_btn = 2131297952;
  public static final int select_dialog_listview = 2131297966;
  public static final int shortcut = 2131298042;
  public static final int small = 2131298059;
  public static final int spacer = 2131298077;
  public static final int split_action_bar = 2131298083;
  public static final int src_atop = 2131298090;
  public static final int src_in = 2131298091;
  public static final int src_over = 2131298092;
  public static final int standard = 2131298107;
  public static final int status_bar_latest_event_content = 2131298117;
  public static final int submenuarrow = 2131298132;
  public static final int submit_area = 2131298133;
  public static final int tabMode = 2131298156;
  public static final int tag_transition_group = 2131298165;
  public static final int text = 2131298173;
  public static final int text2 = 2131298175;
  public static final int textSpacerNoButtons = 2131298179;
  public static final int textSpacerNoTitle = 2131298180;
  public static final int time = 2131298206;
  public static final int title = 2131298220;
  public static final int titleDividerNoCustom = 2131298221;
  public static final int title_template = 2131298228;
  public static final int top = 2131298237;
  public static final int topPanel = 2131298238;
  public static final int uniform = 2131298389;
  public static final int unknown = 2131298390;
  public static final int up = 2131298392;
  /**
   * wrap_content holds the largest value, 2131298456; the fields declared after it are all set in
   * the static block.
   */
  public static final int wrap_content = 2131298456;

  /**
   * These are blank finals, and Java requires each to be assigned exactly once during class
   * initialization, which the static block does. Unlike the literal fields, they are not constant
   * variables, so readers load the field at run time.
   */
  public static final int com_facebook_body_frame;
  public static final int com_facebook_button_xout;
  
  /**
   * A switch case label needs a constant expression, so these blank finals cannot serve as case
   * labels, whereas the literal fields above can.
   */
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer;
  public static final int com_facebook_tooltip_bubble_view_text_body;
  public static final int com_facebook_tooltip_bubble_view_top_pointer;

  static {
    // Runs once when ViewIds is first initialized. Reading any of these five fields triggers that
    // initialization, while reading a literal field does not, because its value is already
    // inlined.
    com_facebook_body_frame = 2131296745;
    com_facebook_button_xout = 2131296746;
    com_facebook_tooltip_bubble_view_bottom_pointer = 2131296752;
    com_facebook_tooltip_bubble_view_text_body = 2131296753;
    // The last three values follow straight after com_facebook_smart_instructions_or (2131296751).
    com_facebook_tooltip_bubble_view_top_pointer = 2131296754;
  }
}
