package com.windo.common.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Builds styled text: colorText marks a piece with a colour and a size, toSpanned turns the marks into spans. */
public class SpanFormatter {
    private static final Pattern MARK = Pattern.compile("<span color=\"(#\\w+)\" size=\"(\\d+)\">(.*?)</span>", Pattern.DOTALL);

    /** color "#rrggbb", size in pixels. */
    public String colorText(String color, int px, String text) {
        return "<span color=\"" + color + "\" size=\"" + px + "\">" + text + "</span>";
    }

    public CharSequence toSpanned(String marked) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        Matcher m = MARK.matcher(marked);
        int last = 0;
        while (m.find()) {
            out.append(marked, last, m.start());
            int start = out.length();
            out.append(m.group(3));
            out.setSpan(new ForegroundColorSpan(Color.parseColor(m.group(1))), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            out.setSpan(new AbsoluteSizeSpan(Integer.parseInt(m.group(2))), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        return out.append(marked, last, marked.length());
    }
}
