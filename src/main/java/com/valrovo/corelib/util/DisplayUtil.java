/*
 * Reads screen metrics from the system resources and converts dp and sp to pixels. It caches the
 * installed-package list to look up version names, reaches into private tab view fields by
 * reflection to restyle or hide tabs, and checks whether the active network is Wi-Fi. The package
 * cache is shared static state: it is filled on the first getVersionName call and emptied only by
 * clearPackageCache. The reflection helpers print and swallow lookup failures, so a tab whose
 * field cannot be read is left as it was.
 */
package com.valrovo.corelib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;

import java.lang.reflect.Field;
import java.util.List;

public class DisplayUtil {
    /**
     * Null until the first getVersionName call; later calls reuse this snapshot, so packages
     * installed afterwards are missed until clearPackageCache runs.
     */
    private static List<PackageInfo> installedPackages = null;

    /**
     * Resources.getSystem() supplies the system-wide display metrics, so none of these metric
     * helpers needs a Context.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.density;
    }

    public static float getScaledDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.scaledDensity;
    }

    /**
     * @return whether the API level is below 25 (Android 7.1, N_MR1)
     */
    public static boolean isBelowNougat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1;
    }

    /**
     * Rounds to the nearest pixel, while spToPx truncates: at density 1.5, dpToPx(3) gives
     * round(4.5) = 5, but spToPx(3) at the same scaled density gives (int) 4.5 = 4.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * getDensity());
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * getDensity());
    }

    public static int spToPx(int sp) {
        return (int) (sp * getScaledDensity());
    }

    public static int getStatusBarHeight() {
        int result = 0;

        // Looks up the framework's status bar dimension by name; an id of 0 means it was not
        // found, and the height stays 0.
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        if (installedPackages == null) {
            installedPackages = context.getPackageManager().getInstalledPackages(0);
        }
        // Matches package names ignoring case and stops at the first hit; returns "" when nothing
        // matches, or else whatever versionName that package reports.
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                versionName = packageInfo.versionName;
                break;
            }
        }

        return versionName;
    }

    public static void clearPackageCache() {
        installedPackages = null;
    }

    public static void setTabBottomMargin(int margin, TabLayout.Tab tab) {
        try {
            // Reads the tab's "view" field by reflection. If the field is absent, the
            // exception is only printed and the tab is left unchanged.
            Field field = TabLayout.Tab.class.getDeclaredField("view");
            field.setAccessible(true);
            ViewGroup view = (ViewGroup)field.get(tab);
            // Every ImageView child gets the margin, and its existing layout params are changed in
            // place.
            for (int index = 0; index < view.getChildCount(); index ++) {
                if (view.getChildAt(index) instanceof ImageView) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((ImageView)view.getChildAt(index)).getLayoutParams();
                    layoutParams.bottomMargin = margin;
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setTabBackground(TabLayout.Tab tab, @DrawableRes int background) {
        try {
            Field field = TabLayout.Tab.class.getDeclaredField("view");
            field.setAccessible(true);
            ViewGroup view = (ViewGroup)field.get(tab);
            // Padding of the whole tab view is cleared before each TextView child gets the
            // drawable as its background.
            view.setPadding(0, 0, 0, 0);
            for (int index = 0; index < view.getChildCount(); index ++) {
                if (view.getChildAt(index) instanceof TextView) {
                    ((TextView) view.getChildAt(index)).setBackgroundResource(background);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void hideTabView(XTabLayout.Tab tab) {
        try {
            // XTabLayout keeps its tab view in a field named "mView", unlike the "view" field read
            // from TabLayout above; GONE also removes the tab's space from the layout.
            Field field = XTabLayout.Tab.class.getDeclaredField("mView");
            field.setAccessible(true);
            ViewGroup view = (ViewGroup)field.get(tab);
            view.setVisibility(View.GONE);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the tab view's visibility, or -11111 if it could not be read
     */
    public static int getTabVisibility(XTabLayout.Tab tab) {
        int visibility = -11111;
        try {
            Field field = XTabLayout.Tab.class.getDeclaredField("mView");
            field.setAccessible(true);
            ViewGroup view = (ViewGroup)field.get(tab);
            visibility = view.getVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return visibility;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // A null active network counts as not connected; the type name must equal "WIFI" exactly.
        return activeNetInfo != null && activeNetInfo.getTypeName().equals("WIFI");
    }
}
