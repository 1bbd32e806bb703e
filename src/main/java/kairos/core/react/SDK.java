package kairos.core.react;

import android.os.Bundle;

import kairos.core.models.KairosEnvironmentStyle;

/**
 * The page SDKActivity shows, set by Kairos before it starts the activity.
 */
public class SDK {
    /** The page's JavaScript bundle; null when there is none to load. */
    public static String BUNDLE_PATH;
    public static String PAGE_ID;
    /** The component of the bundle that renders the page. */
    public static String COMPONENT_NAME;
    /** Handed to the page as its extraData. */
    public static Bundle EXTRA_DATA;
    public static KairosEnvironmentStyle ENVIRONMENT_STYLE = KairosEnvironmentStyle.AUTO;
}
