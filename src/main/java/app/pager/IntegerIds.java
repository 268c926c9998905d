package app.pager;

/**
 * Integer resource ids.
 */
public final class IntegerIds {

    /**
     * Id definition for integer resource "abc_config_activityDefaultDur".
     */
    public static final int abc_config_activityDefaultDur = 2131427328;

    /**
     * Id definition for integer resource "abc_config_activityShortDur".
     */
    public static final int abc_config_activityShortDur = 2131427329;

    /**
     * Id definition for integer resource "cancel_button_image_alpha".
     */
    public static final int cancel_button_image_alpha = 2131427333;

    /**
     * Id definition for integer resource "config_tooltipAnimTime".
     */
    public static final int config_tooltipAnimTime = 2131427334;

    /**
     * Id definition for integer resource "default_circle_indicator_orientation".
     */
    public static final int default_circle_indicator_orientation;

    /**
     * Id definition for integer resource "status_bar_notification_info_maxnum".
     */
    public static final int status_bar_notification_info_maxnum = 2131427351;

    static {
        // Must be the id the resource build gives this integer resource.
        default_circle_indicator_orientation = 2131427335;
    }

}
