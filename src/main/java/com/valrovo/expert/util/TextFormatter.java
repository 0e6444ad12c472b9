package com.valrovo.expert.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

// styled() marks a run as \u0001color\u0002size\u0002text\u0003; render() turns the marks into spans.
public class TextFormatter {

    public String styled(String color, int px, String text) {
        return "\u0001" + color + "\u0002" + px + "\u0002" + text + "\u0003";
    }

    public CharSequence render(String marked) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int i = 0;
        int start;
        while ((start = marked.indexOf('\u0001', i)) >= 0) {
            builder.append(marked, i, start);
            String[] run = marked.substring(start + 1, marked.indexOf('\u0003', start)).split("\u0002", 3);
            int from = builder.length();
            builder.append(run[2]);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(run[0])), from, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(Integer.parseInt(run[1])), from, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = marked.indexOf('\u0003', start) + 1;
        }
        return builder.append(marked.substring(i));
    }

    public String colorText(String color, int px, String text) {
        return styled(color, px, text);
    }

    public CharSequence format(String marked) {
        return render(marked);
    }
}
