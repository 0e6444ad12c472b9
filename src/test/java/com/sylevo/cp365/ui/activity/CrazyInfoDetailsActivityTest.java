/*
 * Exercises the article detail screen against the test server: comments, collecting, praise,
 * sharing and guest handling. login saves an account directly, without the login screen, and open
 * starts the activity for a post id. pageFinished calls the web view client's onPageFinished by
 * hand so the header rows of the comment list are built. The shared texts helper flattens a
 * recycler view's rows into one string, and the tests search that string for expected pieces.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.caibodata.LoginSaveData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrazyInfoDetailsActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    static void login(String user, String id) {
        LoginSaveData data = new LoginSaveData();
        data.user_name = user;
        data.userId = id;
        // Only the first sample account gets a nickname, so its posted comment shows a display
        // name; any other account is saved with none.
        data.nick_name = user.equals("alice") ? "Alice" : null;
        CaiboApp.getInstance().saveLoginData(data);
    }

    private static CrazyInfoDetailsActivity open(String postId) {
        return Robolectric.buildActivity(CrazyInfoDetailsActivity.class,
                CrazyInfoDetailsActivity.getPostIntent(RuntimeEnvironment.getApplication(), postId)).setup().get();
    }

    /** The article page has loaded: its header (praise, share, tags) shows. */
    static void pageFinished(WebView web) {
        // The last loaded URL is passed, so the client is told about the page it actually loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPostedCommentAppearsUnderTheArticle() {
        login("alice", "1001");
        CrazyInfoDetailsActivity article = open("p1");
        // The page is expected at the server's news path for the post id; seeing it loaded
        // confirms that the detail reply arrived.
        assertTrue(waitFor(() -> "http://127.0.0.1/news/p1.html".equals(shadowOf((WebView) article.findViewById(R.id.crazy_info_details_webView)).getLastLoadedUrl())));
        // In the flattened text a comment reads as name, time, body and praise count, separated by
        // pipes; the seeded comment starts with zero praise.
        assertTrue(waitFor(() -> texts(article.commentRecyclerView).contains("Bob|2018-07-15 10:30|Croatia will surprise everyone.|0|")));
        ((EditText) article.findViewById(R.id.et_content)).setText("What a final!");
        article.findViewById(R.id.send_comment).performClick();
        // The name and the body of the new comment are matched separately, because its time is the
        // moment it was sent.
        assertTrue(waitFor(() -> texts(article.commentRecyclerView).contains("Alice|")
                && texts(article.commentRecyclerView).contains("|What a final!|0|")));
        // The header text reports two comments before posting, so the count must read 3
        // afterwards.
        assertEquals("3", ((TextView) article.findViewById(R.id.comment_count)).getText().toString());
    }

    @Test
    public void aReaderCollectsAndPraisesTheArticle() {
        login("alice", "1001");
        CrazyInfoDetailsActivity article = open("p1");
        // The collect icon keeps its state in its view tag: FALSE once the status reply arrives,
        // and TRUE after the tap has gone through.
        assertTrue(waitFor(() -> Boolean.FALSE.equals(article.ivCollect.getTag())));
        article.ivCollect.performClick();
        assertTrue(waitFor(() -> Boolean.TRUE.equals(article.ivCollect.getTag())));

        // The header with the praise count is built only after the page is reported finished.
        pageFinished(article.findViewById(R.id.crazy_info_details_webView));
        assertTrue(waitFor(() -> "1".contentEquals(((TextView) article.findViewById(R.id.info_praise_count)).getText())));
        String header = texts(article.commentRecyclerView);
        // The header must start with the tag, the praise count and the share entries, and must
        // include the related news and the comment count.
        assertTrue(header, header.startsWith("France|1|WeChat|Moments|Related news|") && header.contains("Moscow in pictures|") && header.contains("2条评论|"));
        // The tap goes to the server, so the count is polled until it moves from 1 to 2.
        article.findViewById(R.id.info_praise).performClick();
        assertTrue(waitFor(() -> "2".contentEquals(((TextView) article.findViewById(R.id.info_praise_count)).getText())));
    }

    @Test
    public void aGuestIsSentToLoginToCommentAndASharedArticleIsCancelled() {
        CrazyInfoDetailsActivity article = open("p1");
        article.findViewById(R.id.send_comment).performClick();
        assertEquals(CrazyGuessHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The share entry belongs to the header, so the test waits for it before tapping.
        assertTrue(waitFor(() -> article.findViewById(R.id.info_share_friend) != null));
        article.findViewById(R.id.info_share_friend).performClick();
        // The screen reports the cancelled share with this toast.
        assertEquals("Share cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPraiseTappedBeforeTheCommentsArriveIsIgnored() {
        login("alice", "1001");
        List<Throwable> crashes = new ArrayList<>();
        // RxJava passes errors that have no subscriber to this handler, so collecting them turns a
        // would-be crash into a failed assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Praise is tapped right after open, before the comment request can return, and no
            // errors may be recorded.
            open("p1").findViewById(R.id.info_praise).performClick();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // reset in finally restores the default handler even when the assertion fails, so
            // later tests are not affected.
            RxJavaPlugins.reset();
        }
    }
}
