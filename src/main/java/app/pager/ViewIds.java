package app.pager;

/**
 * View resource ids.
 */
public final class ViewIds {

    /**
     * Id definition for view "action_bar".
     */
    public static final int action_bar = 2131361843;

    /**
     * Id definition for view "action_bar_activity_content".
     */
    public static final int action_bar_activity_content = 2131361844;

    /**
     * Id definition for view "action_bar_container".
     */
    public static final int action_bar_container = 2131361845;

    /**
     * Id definition for view "action_bar_root".
     */
    public static final int action_bar_root = 2131361846;

    /**
     * Id definition for view "action_bar_spinner".
     */
    public static final int action_bar_spinner = 2131361847;

    /**
     * Id definition for view "action_bar_subtitle".
     */
    public static final int action_bar_subtitle = 2131361848;

    /**
     * Id definition for view "action_bar_title".
     */
    public static final int action_bar_title = 2131361849;

    /**
     * Id definition for view "action_container".
     */
    public static final int action_container = 2131361850;

    /**
     * Id definition for view "action_context_bar".
     */
    public static final int action_context_bar = 2131361851;

    /**
     * Id definition for view "action_divider".
     */
    public static final int action_divider = 2131361852;

    /**
     * Id definition for view "action_image".
     */
    public static final int action_image = 2131361853;

    /**
     * Id definition for view "action_menu_divider".
     */
    public static final int action_menu_divider = 2131361854;

    /**
     * Id definition for view "action_menu_presenter".
     */
    public static final int action_menu_presenter = 2131361855;

    /**
     * Id definition for view "action_mode_bar".
     */
    public static final int action_mode_bar = 2131361856;

    /**
     * Id definition for view "action_mode_bar_stub".
     */
    public static final int action_mode_bar_stub = 2131361857;

    /**
     * Id definition for view "action_mode_close_button".
     */
    public static final int action_mode_close_button = 2131361858;

    /**
     * Id definition for view "action_text".
     */
    public static final int action_text = 2131361859;

    /**
     * Id definition for view "actions".
     */
    public static final int actions = 2131361860;

    /**
     * Id definition for view "activity_chooser_view_content".
     */
    public static final int activity_chooser_view_content = 2131361861;

    /**
     * Id definition for view "add".
     */
    public static final int add = 2131361862;

    /**
     * Id definition for view "alertTitle".
     */
    public static final int alertTitle = 2131361863;

    /**
     * Id definition for view "async".
     */
    public static final int async = 2131361873;

    /**
     * Id definition for view "blocking".
     */
    public static final int blocking = 2131361893;

    /**
     * Id definition for view "bottom".
     */
    public static final int bottom = 2131361894;

    /**
     * Id definition for view "buttonPanel".
     */
    public static final int buttonPanel = 2131361900;

    /**
     * Id definition for view "checkbox".
     */
    public static final int checkbox = 2131361913;

    /**
     * Id definition for view "chronometer".
     */
    public static final int chronometer = 2131361921;

    /**
     * Id definition for view "containerViewPager".
     */
    public static final int containerViewPager;

    /**
     * Id definition for view "contentPanel".
     */
    public static final int contentPanel = 2131361932;

    /**
     * Id definition for view "custom".
     */
    public static final int custom = 2131361942;

    /**
     * Id definition for view "customPanel".
     */
    public static final int customPanel = 2131361943;

    /**
     * Id definition for view "decor_content_parent".
     */
    public static final int decor_content_parent = 2131361951;

    /**
     * Id definition for view "default_activity_button".
     */
    public static final int default_activity_button = 2131361952;

    /**
     * Id definition for view "depth".
     */
    public static final int depth = 2131361956;

    /**
     * Id definition for view "edit_query".
     */
    public static final int edit_query = 2131361981;

    /**
     * Id definition for view "end".
     */
    public static final int end = 2131361984;

    /**
     * Id definition for view "expand_activities_button".
     */
    public static final int expand_activities_button = 2131361990;

    /**
     * Id definition for view "expanded_menu".
     */
    public static final int expanded_menu = 2131361991;

    /**
     * Id definition for view "flow".
     */
    public static final int flow = 2131362010;

    /**
     * Id definition for view "forever".
     */
    public static final int forever = 2131362012;

    /**
     * Id definition for view "gone".
     */
    public static final int gone = 2131362020;

    /**
     * Id definition for view "home".
     */
    public static final int home = 2131362031;

    /**
     * Id definition for view "horizontal".
     */
    public static final int horizontal = 2131362036;

    /**
     * Id definition for view "icon".
     */
    public static final int icon = 2131362038;

    /**
     * Id definition for view "icon_group".
     */
    public static final int icon_group = 2131362040;

    /**
     * Id definition for view "image".
     */
    public static final int image = 2131362045;

    /**
     * Id definition for view "indicator".
     */
    public static final int indicator;

    /**
     * Id definition for view "info".
     */
    public static final int info = 2131362052;

    /**
     * Id definition for view "invisible".
     */
    public static final int invisible = 2131362058;

    /**
     * Id definition for view "italic".
     */
    public static final int italic = 2131362059;

    /**
     * Id definition for view "item_touch_helper_previous_elevation".
     */
    public static final int item_touch_helper_previous_elevation = 2131362064;

    /**
     * Id definition for view "left".
     */
    public static final int left = 2131362073;

    /**
     * Id definition for view "line1".
     */
    public static final int line1 = 2131362076;

    /**
     * Id definition for view "line3".
     */
    public static final int line3 = 2131362077;

    /**
     * Id definition for view "listMode".
     */
    public static final int listMode = 2131362079;

    /**
     * Id definition for view "list_item".
     */
    public static final int list_item = 2131362080;

    /**
     * Id definition for view "message".
     */
    public static final int message = 2131362094;

    /**
     * Id definition for view "multiply".
     */
    public static final int multiply = 2131362135;

    /**
     * Id definition for view "none".
     */
    public static final int none = 2131362144;

    /**
     * Id definition for view "normal".
     */
    public static final int normal = 2131362145;

    /**
     * Id definition for view "notification_background".
     */
    public static final int notification_background = 2131362147;

    /**
     * Id definition for view "notification_main_column".
     */
    public static final int notification_main_column = 2131362148;

    /**
     * Id definition for view "notification_main_column_container".
     */
    public static final int notification_main_column_container = 2131362149;

    /**
     * Id definition for view "parentPanel".
     */
    public static final int parentPanel = 2131362168;

    /**
     * Id definition for view "progress_circular".
     */
    public static final int progress_circular = 2131362196;

    /**
     * Id definition for view "progress_horizontal".
     */
    public static final int progress_horizontal = 2131362197;

    /**
     * Id definition for view "radio".
     */
    public static final int radio = 2131362199;

    /**
     * Id definition for view "right".
     */
    public static final int right = 2131362209;

    /**
     * Id definition for view "right_icon".
     */
    public static final int right_icon = 2131362210;

    /**
     * Id definition for view "right_side".
     */
    public static final int right_side = 2131362211;

    /**
     * Id definition for view "screen".
     */
    public static final int screen = 2131362224;

    /**
     * Id definition for view "scrollIndicatorDown".
     */
    public static final int scrollIndicatorDown = 2131362226;

    /**
     * Id definition for view "scrollIndicatorUp".
     */
    public static final int scrollIndicatorUp = 2131362227;

    /**
     * Id definition for view "scrollView".
     */
    public static final int scrollView = 2131362228;

    /**
     * Id definition for view "search_badge".
     */
    public static final int search_badge = 2131362231;

    /**
     * Id definition for view "search_bar".
     */
    public static final int search_bar = 2131362232;

    /**
     * Id definition for view "search_button".
     */
    public static final int search_button = 2131362233;

    /**
     * Id definition for view "search_close_btn".
     */
    public static final int search_close_btn = 2131362234;

    /**
     * Id definition for view "search_edit_frame".
     */
    public static final int search_edit_frame = 2131362235;

    /**
     * Id definition for view "search_go_btn".
     */
    public static final int search_go_btn = 2131362236;

    /**
     * Id definition for view "search_mag_icon".
     */
    public static final int search_mag_icon = 2131362237;

    /**
     * Id definition for view "search_plate".
     */
    public static final int search_plate = 2131362238;

    /**
     * Id definition for view "search_src_text".
     */
    public static final int search_src_text = 2131362239;

    /**
     * Id definition for view "search_voice_btn".
     */
    public static final int search_voice_btn = 2131362240;

    /**
     * Id definition for view "select_dialog_listview".
     */
    public static final int select_dialog_listview = 2131362244;

    /**
     * Id definition for view "shortcut".
     */
    public static final int shortcut = 2131362252;

    /**
     * Id definition for view "slide_over".
     */
    public static final int slide_over = 2131362260;

    /**
     * Id definition for view "spacer".
     */
    public static final int spacer = 2131362268;

    /**
     * Id definition for view "split_action_bar".
     */
    public static final int split_action_bar = 2131362271;

    /**
     * Id definition for view "src_atop".
     */
    public static final int src_atop = 2131362275;

    /**
     * Id definition for view "src_in".
     */
    public static final int src_in = 2131362276;

    /**
     * Id definition for view "src_over".
     */
    public static final int src_over = 2131362277;

    /**
     * Id definition for view "start".
     */
    public static final int start = 2131362280;

    /**
     * Id definition for view "submenuarrow".
     */
    public static final int submenuarrow = 2131362297;

    /**
     * Id definition for view "submit_area".
     */
    public static final int submit_area = 2131362298;

    /**
     * Id definition for view "tabMode".
     */
    public static final int tabMode = 2131362301;

    /**
     * Id definition for view "tag_transition_group".
     */
    public static final int tag_transition_group = 2131362308;

    /**
     * Id definition for view "text".
     */
    public static final int text = 2131362322;

    /**
     * Id definition for view "text2".
     */
    public static final int text2 = 2131362323;

    /**
     * Id definition for view "textSpacerNoButtons".
     */
    public static final int textSpacerNoButtons = 2131362325;

    /**
     * Id definition for view "textSpacerNoTitle".
     */
    public static final int textSpacerNoTitle = 2131362326;

    /**
     * Id definition for view "time".
     */
    public static final int time = 2131362337;

    /**
     * Id definition for view "title".
     */
    public static final int title = 2131362339;

    /**
     * Id definition for view "titleDividerNoCustom".
     */
    public static final int titleDividerNoCustom = 2131362340;

    /**
     * Id definition for view "title_template".
     */
    public static final int title_template = 2131362341;

    /**
     * Id definition for view "top".
     */
    public static final int top = 2131362346;

    /**
     * Id definition for view "topPanel".
     */
    public static final int topPanel = 2131362347;

    /**
     * Id definition for view "uniform".
     */
    public static final int uniform = 2131362360;

    /**
     * Id definition for view "up".
     */
    public static final int up = 2131362362;

    /**
     * Id definition for view "vertical".
     */
    public static final int vertical = 2131362366;

    /**
     * Id definition for view "visible".
     */
    public static final int visible = 2131362372;

    /**
     * Id definition for view "wrap_content".
     */
    public static final int wrap_content = 2131362378;

    /**
     * Id definition for view "zoom".
     */
    public static final int zoom = 2131362381;

    static {
        // Each value must be the id the resource build gives its view.
        containerViewPager = 2131361930;
        indicator = 2131362050;
    }

}
