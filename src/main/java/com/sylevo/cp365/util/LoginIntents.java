/*
 * Builds intents for the app's screens from a context. getLoginIntent, its three aliases and
 * toLogin all lead to CrazyGuessHomeActivity, while getMainIntent goes through getHomeIntent to
 * CrazyHomeTabActivity. The launch intent comes from the package manager, and the video intent
 * comes from CustomWebActivity.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.content.Intent;

import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyHomeTabActivity;

public class LoginIntents {

    public static Intent getLoginIntent(Context context) {
        return new Intent(context, CrazyGuessHomeActivity.class);
    }

    public static Intent createLoginIntent(Context context) {
        return getLoginIntent(context);
    }

    public static Intent create(Context context) {
        return getLoginIntent(context);
    }

    public static Intent loginIntent(Context context) {
        return getLoginIntent(context);
    }

    public static void toLogin(Context context) {
        // Pass an Activity context: the intent carries no FLAG_ACTIVITY_NEW_TASK, and starting
        // from any other kind of context requires that flag.
        context.startActivity(getLoginIntent(context));
    }

    public static Intent getHomeIntent(Context context) {
        return new Intent(context, CrazyHomeTabActivity.class);
    }

    /** The manifest's launcher, as the home screen's icon starts it. */
    public static Intent getLaunchIntent(Context context) {
        // Null when the package declares no launcher activity, so callers must check before
        // starting it.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static Intent getMainIntent(Context context) {
        return getHomeIntent(context);
    }

    /** A video's own page, as its title opens it. */
    public static Intent getVideoIntent(Context context, VideoBean video) {
        // A null video throws here; its URL and title are handed on unchanged.
        return CustomWebActivity.getWebIntent(context, video.getVideoUrl(), video.getTitle());
    }
}
