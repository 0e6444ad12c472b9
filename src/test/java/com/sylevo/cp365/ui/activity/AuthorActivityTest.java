/*
 * Follows an article's author link to the author's page. The article activity loads its web view
 * from the test server. The test then hands the web view client the link URL, expects an
 * AuthorActivity intent, starts that activity and checks its title and the articles in its list.
 * The tall screen qualifier gives the list room to lay out more rows.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AuthorActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void theArticlesAuthorLinkOpensTheAuthorsPageWithTheirArticles() {
        CrazyInfoDetailsActivity article = Robolectric.buildActivity(CrazyInfoDetailsActivity.class,
                CrazyInfoDetailsActivity.getPostIntent(RuntimeEnvironment.getApplication(), "p1")).setup().get();
        WebView web = article.findViewById(R.id.crazy_info_details_webView);
        // Waiting for a loaded URL shows that the page request has been made and the web view
        // client is in place before it is called.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        // Calling shouldOverrideUrlLoading directly acts as if the page navigated to the link; the
        // start it causes is recorded on the application's shadow.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://fengkuangshare/");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), intent.getComponent().getClassName());

        AuthorActivity author = Robolectric.buildActivity(AuthorActivity.class, intent).setup().get();
        // The title comes from the server's author data, so it is polled.
        assertTrue(waitFor(() -> "Bob".contentEquals(author.getTitle())));
        // The list fills asynchronously, so the test waits for one known title and then reads the
        // text once for the other checks.
        assertTrue(waitFor(() -> texts(author.findViewById(R.id.recyclerView)).contains("Basketball: the summer league opens")));
        String list = texts(author.findViewById(R.id.recyclerView));
        // The absent title shows that the list holds only this author's articles; list is passed
        // as the failure message so a mismatch prints the contents.
        assertTrue(list, list.contains("Final preview: France v Croatia") && list.contains("Inside the tactics: Croatia's midfield")
                && !list.contains("Moscow in pictures"));
    }
}
