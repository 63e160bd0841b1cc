package com.obralix.qrcode;

/**
 * Build-time switches of the app.
 */
public class BuildFlags {
    /** Banner, native and interstitial ads are requested. */
    public static final boolean ADS_ENABLED = true;
    /** The cut-down flavour: fewer tabs, gray buttons, settings on the scan screen. */
    public static final boolean IS_FEATURE_ENABLED = false;
    /** Debug logging; also hides the pro-version row in settings. */
    public static final boolean IS_LOG_ENABLED = false;
}
