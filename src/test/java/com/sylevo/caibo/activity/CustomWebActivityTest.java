/*
 * Robolectric tests for CustomWebActivity. Each test builds the activity through one of its intent
 * factories, pointed at a page served by ServerRule. It then drives the shadow WebView's clients,
 * the JavaScript bridge, key events or dialogs, and checks what follows: the title bar, finishing,
 * started intents, posted events or callback values. pageUrl, open, web and link are helpers that
 * every test builds on.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;
import com.sylevo.cp365.event.BuySuccessEvent;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.util.LoginIntents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CustomWebActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Application context passed to the CustomWebActivity intent factories and to LoginIntents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Rebuilt on every call from the rule's server, so the URL is only valid inside a test, after
     * the rule has started that server.
     */
    private String pageUrl() {
        return rule.server.baseUrl() + "web/page?name=links";
    }

    /**
     * setup() runs the lifecycle through resume, so the WebView has already been given its URL
     * when assertions begin.
     */
    private static CustomWebActivity open(Intent intent) {
        return Robolectric.buildActivity(CustomWebActivity.class, intent).setup().get();
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.custom_webview));
    }

    /** The href of the page's link with this id, as the WebView would hand it over on a tap. */
    private static String link(String pageUrl, String id) throws Exception {
        // Opens the page itself over HTTP. With the delimiter "\\A", the Scanner returns the whole
        // body as one token.
        try (InputStream in = new URL(pageUrl).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // Matches only single-quoted attributes with id written before href; the group
            // captures the href text, which is handed over unresolved.
            Matcher m = Pattern.compile("id='" + id + "' href='([^']*)'").matcher(s.useDelimiter("\\A").next());
            // Fails the test outright if the page has no link with that id.
            assertTrue(m.find());
            return m.group(1);
        }
    }

    @Test
    public void showsTheTitledPageAndItsCloseLinkFinishes() throws Exception {
        // getWebIntent passes a title, and that title is expected both in the title view and in a
        // visible title bar.
        CustomWebActivity activity = open(CustomWebActivity.getWebIntent(app, pageUrl(), "Links"));
        assertEquals("Links", activity.titleBar.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.titleBar.layout.getVisibility());
        ShadowWebView web = web(activity);
        assertEquals(pageUrl(), web.getLastLoadedUrl());

        WebView view = activity.findViewById(R.id.custom_webview);
        // Both file-URL access settings must stay off for a page loaded from the network.
        assertFalse(view.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(view.getSettings().getAllowUniversalAccessFromFileURLs());
        // Returning true means the activity consumed the close link instead of letting the WebView
        // load it; finishing is the effect.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, link(pageUrl(), "close")));
        assertTrue(activity.isFinishing());
    }

    public static class BuyListener {
        int bought;

        @Subscribe
        public void onEvent(BuySuccessEvent event) {
            bought++;
        }
    }

    @Test
    public void theJsBridgeOpensExchangeRecordsAndReportsAPurchase() throws Exception {
        // getUrlIntent carries no title, so the title bar is expected to be GONE.
        CustomWebActivity activity = open(CustomWebActivity.getUrlIntent(app, pageUrl()));
        assertEquals(View.GONE, activity.titleBar.layout.getVisibility());
        // Fetched by the name the page's JavaScript would use; its methods are then called
        // reflectively by name, as a script would call them.
        Object bridge = web(activity).getJavascriptInterface("exchangeRecord");
        bridge.getClass().getMethod("goExchangeRecord").invoke(bridge);
        // getNextStartedActivity removes the intent it returns, so each started intent can be
        // checked only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GameRecordActivity.INDEX_EXCHANGE_RECORD, next.getIntExtra("index", -1));

        BuyListener listener = new BuyListener();
        // Registered only around the call, so a count of 1 shows that exactly one event was posted
        // by buySuccesss; default EventBus delivery runs on the posting thread, so the count is
        // set before unregister.
        EventBus.getDefault().register(listener);
        bridge.getClass().getMethod("buySuccesss").invoke(bridge);
        EventBus.getDefault().unregister(listener);
        assertEquals(1, listener.bought);
    }

    @Test
    public void theFileChooserHandsThePickedImageToThePage() {
        CustomWebActivity activity = open(CustomWebActivity.getUrlIntent(app, pageUrl()));
        WebView view = activity.findViewById(R.id.custom_webview);
        // One-slot array, because the lambda can only write through an effectively final
        // reference.
        Uri[][] picked = new Uri[1][];
        // Null file chooser params are enough here; true means the activity took charge of
        // delivering the result to the callback.
        assertTrue(web(activity).getWebChromeClient().onShowFileChooser(view, uris -> picked[0] = uris, null));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser wraps the real pick intent in EXTRA_INTENT, and that inner intent must ask
        // for images.
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        Uri image = Uri.parse("content://media/external/images/1");
        // Feeds the picked URI back through onActivityResult, which must pass it on as a
        // one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[] {image}, picked[0]);
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        CustomWebActivity activity = open(CustomWebActivity.getUrlIntent(app, pageUrl()));
        List<Boolean> answers = new ArrayList<>();
        WebChromeClient chrome = web(activity).getWebChromeClient();
        // The callback records only the allow flag; the list stays empty until the user answers
        // the dialog.
        chrome.onGeolocationPermissionsShowPrompt("https://a.example", (origin, allow, retain) -> answers.add(allow));
        assertTrue(answers.isEmpty());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        chrome.onGeolocationPermissionsShowPrompt("https://a.example", (origin, allow, retain) -> answers.add(allow));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work posted to the main looper before the order of answers is checked: false
        // from the first prompt, then true.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void aPushedPageOpensTheMainScreenOnlyWhenBackLeavesIt() {
        CustomWebActivity activity = open(CustomWebActivity.getPushIntent(app, pageUrl(), "News"));
        // A non-back key must neither navigate nor start anything.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // With history present, back steps the WebView back once and starts no activity.
        web(activity).setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(activity).getGoBackInvocations());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With no history left, back from a pushed page starts the main screen; only the component
        // is compared, not the extras.
        web(activity).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LoginIntents.getMainIntent(app).getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void backIntentClosesOnBackAndDoesNotRefreshOnPull() {
        // For a page opened by getBackIntent, pull-to-refresh is disabled, and back finishes the
        // activity even though the WebView could go back.
        CustomWebActivity activity = open(CustomWebActivity.getBackIntent(app, pageUrl(), "1"));
        web(activity).setCanGoBack(true);
        assertFalse(activity.findViewById(R.id.customweb_swiperefresh).isEnabled());
        // True means the back key was consumed rather than passed on.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        assertEquals(0, web(activity).getGoBackInvocations());
    }
}
