package com.google.nativetemplates.utils;

import android.app.Activity;

/**
 * What the screens do right after they start another screen.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The new screen fades in. */
    public static void afterStartActivity(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
