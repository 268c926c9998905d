package app.pager;

/**
 * Boolean resource ids.
 */
public final class ResourceIds {

    /**
     * Id definition for boolean resource "abc_action_bar_embed_tabs".
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;

    /**
     * Id definition for boolean resource "abc_allow_stacked_button_bar".
     */
    public static final int abc_allow_stacked_button_bar = 2131034113;

    /**
     * Id definition for boolean resource "abc_config_actionMenuItemAllCaps".
     */
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;

    /**
     * Id definition for boolean resource "default_circle_indicator_centered".
     */
    public static final int default_circle_indicator_centered;

    /**
     * Id definition for boolean resource "default_circle_indicator_snap".
     */
    public static final int default_circle_indicator_snap;

    static {
        // Each value must be the id the resource build gives its resource.
        default_circle_indicator_centered = 2131034116;
        default_circle_indicator_snap = 2131034117;
    }

}
