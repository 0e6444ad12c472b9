/*
 * Static helpers used across the app: image decoding and JPEG recompression, hex and digest
 * strings, currency conversion with a ratio read from preferences, saving and restoring lists
 * through PreferenceUtil, date, number and URL formatting, synthetic touch gestures, and launching
 * game screens by type code. The helpers share no state. The currency helpers read preferences
 * through the application instance on each call, while the list helpers use the Context they are
 * given.
 */
package com.sylevo.cp365.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.TextView;

import com.vertical.util.NumberUtil;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.caibodata.GroupListData;
import com.sylevo.cp365.footballgame.FootballGameActivity;
import com.sylevo.cp365.footballgame.FootballGameTabActivity;
import com.sylevo.cp365.ui.activity.LiveGameActivity;
import com.sylevo.cp365.ui.activity.SockerBallListActivity;
import com.valrovo.corelib.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AppUtils {
    public static final String logTag = LogUtil.getTag(AppUtils.class);

    public static Bitmap decodeBitmap(Context context, int imgId) {
        Bitmap image = BitmapFactory.decodeResource(context.getResources(), imgId);
        return image;
    }

    /**
     * Writes each byte as two lowercase hex digits, so {0x0A, (byte) 0xFF} gives "0aff"; null
     * input yields no digits.
     */
    public static String toHexString(byte[] b) {
        if (b == null) {
            return "";
        }

        StringBuffer hexString = new StringBuffer(b.length * 2);

        for (byte element : b) {
            appendHexByte(hexString, element);
        }
        return hexString.toString();

    }

    private static void appendHexByte(StringBuffer hexString, byte b) {
        String hexChars = "0123456789abcdef";
        // Masking after the shift removes sign extension: (byte) 0xFF is -1, -1 >> 4 is still -1,
        // and & 0x0F turns it into 15, which is 'f'.
        hexString.append(hexChars.charAt((b >> 4) & 0x0F)).append(hexChars.charAt(b & 0x0F));
    }

    /**
     * Hashes the default-charset bytes of pwd and returns the digest as hex; if the algorithm is
     * unavailable, the exception is printed and the initial value is returned.
     */
    public static String computeDigest(String pwd) {
        String str = "";
        try {
            MessageDigest md = MessageDigest.getInstance("");
            md.update(pwd.getBytes());
            byte[] digest = md.digest();
            str = toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static int getLauncherIcon() {
        int iconId = R.mipmap.ic_launcher;
        if ("".equals("")) {
        }
        return iconId;
    }

    /**
     * 获取当前站点资源名
     * @return
     */
    public static int getAppNameResId() {
        int appNameId = R.string.app_name;
        if ("".equals("")) {
            appNameId = R.string.crazy_app_name;
        }

        return appNameId;
    }

    private static ByteArrayOutputStream compressToStream(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 50; the logged size is in whole kilobytes because of integer division.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
        LogUtil.logDebug("Util", "compressed:size = " + output.toByteArray().length / 1024);
        return output;
    }

    /**
     * The first decode reads only the bounds. The sample size is the larger of width/720 and
     * height/1280 in integer division, so 3000x4000 gives max(4, 3) = 4, and 1000x1500 gives
     * max(1, 1) = 1. The bitmap is then decoded at that scale and recompressed.
     */
    public static ByteArrayOutputStream compressImageFile(String source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int inSampleSize = 1;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width > 0 || height > 0) {
            int widthRatio = (int) (width / 720);
            int heightRatio = (int) (height / 1280);
            inSampleSize = Math.max(widthRatio, heightRatio);
        }
        options.inJustDecodeBounds = false;
        // Ratios of 0 or 1 both mean no subsampling.
        options.inSampleSize = inSampleSize < 2 ? 1 : inSampleSize;
        Bitmap result = BitmapFactory.decodeFile(source, options);
        File sourceFile = new File(source);
        // The original file size is only logged; it plays no part in the result.
        long size = org.apache.commons.io.FileUtils.sizeOf(sourceFile);

        LogUtil.logDebug("Util", "original:size = " + size / 1024);

        return compressToStream(result);
    }

    public static String getCurrencyUnit() {
        return PreferenceUtil.getString(CaiboApp.getInstance(), "key_currency_unit", "");
    }

    /**
     * Ratio that convertAmount and convertAmountToInt multiply by; it is "10" when no preference
     * is stored.
     */
    public static String getCurrencyRatio() {
        return PreferenceUtil.getString(CaiboApp.getInstance(), "key_currency_ratio", "10");
    }

    /**
     * Multiplies by the stored ratio and truncates toward zero at one decimal, so "0.333" with
     * ratio 10 gives about 3.33 and then "3.3". Null or empty input is returned as is, and
     * non-numeric text throws NumberFormatException.
     */
    public static String convertAmount(String originalData) {
        if (!TextUtils.isEmpty(originalData)) {
            double entry = Double.parseDouble(originalData);
            double s = entry * Double.parseDouble(getCurrencyRatio());
            return String.valueOf(new BigDecimal(s).setScale(1, RoundingMode.DOWN).doubleValue());
        }
        return originalData;
    }

    /**
     * Same product, but the int cast truncates it: "1.25" with ratio 10 gives 12.5 and then "12".
     */
    public static String convertAmountToInt(String originalData) {
        if (!TextUtils.isEmpty(originalData)) {
            double entry = Double.parseDouble(originalData);
            return String.valueOf((int) (entry * Double.parseDouble(getCurrencyRatio())));
        }
        return originalData;
    }

    /**
     * Replaces the list's contents only when a non-empty collection is stored under the key;
     * otherwise the list is left untouched. The same list is returned in both cases.
     */
    public static List restoreLiveAnchorNames(Context context, List<String> list) {
        if (PreferenceUtil.getObject(context, list, "key_liveanchorname") != null && ((Collection) PreferenceUtil.getObject(context, list,
            "key_liveanchorname")).size() > 0) {
            list.clear();
            list.addAll((Collection) PreferenceUtil.getObject(context, list, "key_liveanchorname"));
        }
        return list;
    }

    /**
     * The key is prefixed with matchType, so each match type keeps its own stored list; matchType
     * "1" uses "1key_grouplistserver".
     */
    public static List restoreGroupList(Context context, List<GroupListData.DataBean> list, String matchType) {
        if (PreferenceUtil.getObject(context, list, matchType + "key_grouplistserver") != null && ((Collection) PreferenceUtil.getObject(context, list,
            matchType + "key_grouplistserver")).size() > 0) {
            list.clear();
            list.addAll((Collection) PreferenceUtil.getObject(context, list, matchType + "key_grouplistserver"));
        }
        return list;
    }

    /**
     * Restoring and then clearing leaves just a copy of the given list, and that copy is what gets
     * stored.
     */
    public static void saveLiveAnchorNames(Context context, List<String> list) {
        List names = restoreLiveAnchorNames(context, new ArrayList<String>());
        names.clear();
        names.addAll(list);
        PreferenceUtil.putObject(context, names, "key_liveanchorname");
    }

    public static void saveGroupList(Context context, List<GroupListData.DataBean> list, String matchType) {
        List<GroupListData.DataBean> names = restoreGroupList(context, new ArrayList<GroupListData.DataBean>(), matchType);
        names.clear();
        names.addAll(list);
        PreferenceUtil.putObject(context, names, matchType + "key_grouplistserver");
    }

    /**
     * String.split drops trailing empty pieces, so "a,,b," gives [a, "", b]; null input throws
     * NullPointerException.
     */
    public static ArrayList<String> splitToList(String inputString) {
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, inputString.split(","));
        return list;
    }

    public static String getWeekday(String date) {

        String weekday = "";
        // The pattern uses the default locale and lenient parsing.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dateNow = null;
        try {
            dateNow = format.parse(date);
            String[] weeks = new String[]{"", "", "", "", "", "", ""};
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateNow);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the seven-entry
            // array from 0; a Sunday picks index 0. A parse error is printed, and the initial
            // value is returned.
            int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
            weekday = weeks[i >= 0 ? i : 0];
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return weekday;
    }

    /**
     * Values of 10000 or more are divided by 10000 and rounded half-up to two decimals, so
     * "123456" gives 12.3456 and then "12.35". Smaller values come back as the input string, with
     * null replaced first.
     */
    public static String formatLargeNumber(String s) {
        if (TextUtils.isEmpty(s)) {
            s = "";
        }
        double value = NumberUtil.toDouble(s, 0.0);
        if (value >= 10000) {
            BigDecimal bd = new BigDecimal(value / 10000);
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP) + "";
        }
        return s;
    }

    /**
     * Re-reads the default-charset bytes of url as UTF-8, then percent-encodes the result through
     * UrlEncoder. Null input and any exception return the initial value.
     */
    public static String encodeUtf8Url(String url) {
        String temp = "";
        try {
            if (url != null && !url.equals("")) {
                temp = UrlEncoder.encodeWithCharset(new String(url.getBytes(), "UTF-8"), "UTF-8");
            }
            return temp;
        } catch (Exception e) {
            return temp;
        }
    }

    public static String codeToText(String text) {
        String status = "";
        // A switch on a String calls hashCode, so a null text throws NullPointerException.
        switch (text) {
            case "-5":
                status = "";
                break;
            case "-4":
                status = "";
                break;
            case "-3":
                status = "";
                break;
            case "-2":
                status = "";
                break;
            case "-1":
                status = "";
                break;
            case "0":
                status = "";
                break;
            case "1":
                status = "";
                break;
            case "2":
                status = "";
                break;
            case "3":
                status = "";
                break;
            case "4":
                status = "";
                break;
            case "5":
                status = "";
                break;
            case "6":
                status = "";
                break;
            case "7":
                status = "";
                break;
            case "8":
                status = "";
                break;
            case "9":
                status = "";
                break;
            case "50":
                status = "";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }

    /**
     * Dispatches down at (400, 500), then move and up at (400, 500 + distance), all stamped with
     * the current uptime. This makes an instant vertical drag of distance pixels, downward when
     * distance is positive.
     */
    public static void simulateTouch(int distance, Activity activity) {
        if (activity != null) {
            MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 400, 500, 0);
            activity.dispatchTouchEvent(downEvent);
            MotionEvent actionMove = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent
                .ACTION_MOVE, 400, distance + 500, 0);
            activity.dispatchTouchEvent(actionMove);
            MotionEvent actionUp = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent
                .ACTION_UP, 400, distance + 500, 0);
            activity.dispatchTouchEvent(actionUp);
        }
    }

    /**
     * Each matched code starts one screen; any other code, including null, starts nothing.
     */
    public static void launchGameByType(String gameType, Context context) {
        if ("1001".equals(gameType)) {
            Intent intent1 = new Intent(context, FootballGameTabActivity.class);
            context.startActivity(intent1);
        } else if ("1002".equals(gameType)) {
            Intent intent1 = FootballGameActivity.newIntent(context, "");
            context.startActivity(intent1);
        } else if ("1003".equals(gameType)) {
            context.startActivity(SockerBallListActivity.newIntent(context));
        } else if ("2001".equals(gameType)) {
            BasketballGameBetActivity.start(context);
        } else if ("3001".equals(gameType)) {
            context.startActivity(LiveGameActivity.newIntent(context, "12", "live123456"));
        }
    }

    /**
     * 处理返回的信息，设置为相对应的值。
     *
     * @param status
     * @param textView
     */
    public static void setGradeBackground(String status, TextView textView) {
        int level = 0;
        // Null or empty status counts as level 1, and non-numeric text throws
        // NumberFormatException.
        if (TextUtils.isEmpty(status)) {
            status = "1";
        }
        level = Integer.parseInt(status);
        // Bands are up to 5, 6 to 10, 11 to 15, 16 to 20, and above 20; "12" gets the fifteen
        // background and the text "12", and negative levels fall into the first band.
        if (level <= 5) {
            textView.setBackgroundResource(R.drawable.bg_livegrade_tofive);
        } else if (level <= 10) {
            textView.setBackgroundResource(R.drawable.bg_livegrade_toten);
        } else if (level <= 15) {
            textView.setBackgroundResource(R.drawable.bg_livegrade_tofifteen);
        } else if (level <= 20) {
            textView.setBackgroundResource(R.drawable.bg_livegrade_totwenty);
        } else {
            textView.setBackgroundResource(R.drawable.bg_livegrade_totwentyfive);
        }
        textView.setText(String.valueOf(level));

    }

    /**
     * Stored under key_url_list.
     */
    public static void saveUrlList(Context context, List<String> urls) {
        PreferenceUtil.putObject(context, urls, "key_url_list");
    }
}
