/*
 * Robolectric tests of the paid-article screen, each opening it for article p2 with a word count
 * of 1200 against the ServerRule backend and polling with waitFor until asynchronous loads land.
 * Who is signed in decides which view appears: with nobody signed in, a guest preview with a
 * subscribe bar; with the author signed in through the shared login helper before open, the full
 * article with a delete action.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.valrovo.corelib.util.DisplayUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrazyInfoDetailsInChargeActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * Builds the activity and runs setup through create, start and resume, so its views exist and
     * its first requests have started when the caller begins asserting.
     */
    private static CrazyInfoDetailsInChargeActivity open() {
        return Robolectric.buildActivity(CrazyInfoDetailsInChargeActivity.class,
                CrazyInfoDetailsInChargeActivity.newIntent(RuntimeEnvironment.getApplication(), "p2", null, "1200")).setup().get();
    }

    @Test
    public void aGuestSeesThePreviewAndIsSentToLoginToSubscribe() {
        CrazyInfoDetailsInChargeActivity article = open();
        // The hint view may not exist right after setup, so the test polls for it before reading
        // its text, which must embed the 1200 passed to newIntent.
        assertTrue(waitFor(() -> article.findViewById(R.id.tvWordCountHint) != null));
        assertEquals("本文共计1200字，订阅后继续阅读", ((TextView) article.findViewById(R.id.tvWordCountHint)).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.llSubscribe).getVisibility());
        assertEquals("订阅", article.tvComment.getText().toString());
        WebView web = article.findViewById(R.id.crazy_info_details_webView);
        // The preview WebView is capped at 66% of the screen height, truncated to int: a 1000 px
        // screen gives 660.
        assertEquals((int) (DisplayUtil.getScreenHeight() * 0.66), web.getLayoutParams().height);
        assertTrue(waitFor(() -> "http://127.0.0.1/news/p2.html".equals(shadowOf(web).getLastLoadedUrl())));
        article.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(CrazyGuessHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAuthorReadsItAllAndDeletesIt() {
        login("bob", "1002");
        CrazyInfoDetailsInChargeActivity article = open();
        assertTrue(waitFor(() -> "删除".contentEquals(article.tvComment.getText())));
        assertEquals(View.GONE, article.findViewById(R.id.llSubscribe).getVisibility());
        // The tap opens a confirmation dialog, and only its sure_tv button goes on to delete;
        // after that the screen must finish and show a toast.
        article.tvComment.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv).performClick();
        assertTrue(waitFor(article::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPraiseTappedBeforeTheCommentsArriveIsIgnored() {
        login("bob", "1002");
        List<Throwable> crashes = new ArrayList<>();
        // Routes errors that RxJava cannot deliver into a list, so a praise tap that fails before
        // the comment data exists becomes an entry rather than a crash. The finally block restores
        // the default handler for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            open().findViewById(R.id.info_praise).performClick();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
