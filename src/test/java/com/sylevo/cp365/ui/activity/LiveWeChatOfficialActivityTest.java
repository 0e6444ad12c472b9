/*
 * Verifies the official-account screen: its title carries a coloured span over the account name,
 * and tapping the account value copies a fixed name to the clipboard and shows a confirmation
 * toast.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.sylevo.caibo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveWeChatOfficialActivityTest {
    @Test
    public void showsTheAccountAndCopiesItsName() {
        LiveWeChatOfficialActivity activity = Robolectric.setupActivity(LiveWeChatOfficialActivity.class);
        Spanned title = (Spanned) ((TextView) activity.findViewById(R.id.official_title)).getText();
        assertEquals("请关注样例平台微信公众号", title.toString());
        // The range 3..4 picks spans covering the fourth character, where the highlighted name
        // begins; index 0 takes the first ForegroundColorSpan found there as the highlight.
        ForegroundColorSpan highlight = title.getSpans(3, 4, ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#f95133"), highlight.getForegroundColor());
        // Cutting the text at the span's own start and end proves that the highlight covers
        // exactly the name and none of the surrounding words.
        assertEquals("样例平台", title.subSequence(title.getSpanStart(highlight), title.getSpanEnd(highlight)).toString());

        activity.findViewById(R.id.official_value).performClick();
        // The clipboard is read back through the same system service the click must write to.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yanglipingtai", clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}
