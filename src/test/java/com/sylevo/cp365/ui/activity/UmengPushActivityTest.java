/*
 * Checks how a tapped Umeng push is routed. click builds the message JSON with jms_type and
 * jms_type_url extras and opens UmengPushActivity through UmengNotifyClickActivity.clickIntent. It
 * then asserts the activity finishes and returns the intent it started. setUp clears storage left
 * by UpdateServiceTest and, when the package has no launcher, registers one with the package
 * manager so launcher-bound types can be checked. tearDown releases UpdateService after every
 * test.
 */
package com.sylevo.cp365.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sylevo.caibo.ServerRule;
import com.sylevo.caibo.service.UpdateService;
import com.sylevo.caibo.service.UpdateServiceTest;
import com.sylevo.cp365.event.GroupEvent;
import com.umeng.message.UmengNotifyClickActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UmengPushActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counted by onGroupEvent only while this test object is registered with EventBus.
     */
    private int groupEvents;

    @Subscribe
    public void onGroupEvent(GroupEvent event) {
        groupEvents++;
    }

    @Before
    public void setUp() throws Exception {
        UpdateServiceTest.forgetOtherTestsStorage();
        // A launcher entry is added only when none resolves, so a launcher already declared is
        // used as is.
        if (app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) == null) {
            // The launcher screen comes into the manifest with its own work; until then one stands in for it here.
            ComponentName launcher = new ComponentName(app, "com.sylevo.caibo.CaiboActivity");
            IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        }
    }

    @After
    public void tearDown() {
        UpdateService.getInstance().release();
    }

    /** Clicks a pushed message with these extras; returns the screen the click opened. */
    private Intent click(String type, String url) {
        // type and url are spliced in unescaped, so neither may contain a double quote.
        String message = "{\"body\":{\"title\":\"Caibo\",\"text\":\"news\"},\"extra\":{\"jms_type\":\"" + type
                + "\",\"jms_type_url\":\"" + url + "\"}}";
        Activity activity = Robolectric.buildActivity(UmengPushActivity.class,
                UmengNotifyClickActivity.clickIntent(app, UmengPushActivity.class, message)).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPushOfEachTypeOpensItsScreen() {
        // Types 1 and 0 open the launcher, 3 opens a web page with the url under "URL", and 4 and
        // 5 open the match screen.
        assertEquals(launcher(), click("1", "").getComponent());
        Intent web = click("3", "http://127.0.0.1/news/1.html");
        assertEquals("com.sylevo.caibo.activity.CustomWebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/1.html", web.getStringExtra("URL"));
        Intent football = click("4", "2001");
        assertEquals("com.sylevo.cp365.ui.activity.MatchAnalysisActivity", football.getComponent().getClassName());
        assertEquals("com.sylevo.cp365.ui.activity.MatchAnalysisActivity", click("5", "3001").getComponent().getClassName());
        assertEquals(launcher(), click("0", "").getComponent());
    }

    @Test
    public void aGroupPushOpensTheGroupsTabAndTellsTheGroups() {
        // The running task reports the push screen as its top activity before the group push is
        // clicked.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, UmengPushActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        EventBus.getDefault().register(this);
        try {
            // The group push must open GroupTabActivity on tab 2 and post exactly one GroupEvent.
            Intent groups = click("group", "g1");
            assertEquals(GroupTabActivity.class.getName(), groups.getComponent().getClassName());
            assertEquals(2, groups.getIntExtra("tab", -1));
            assertEquals(1, groupEvents);
        } finally {
            // Unregistering in finally stops this instance from receiving events in later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void anUpdatePushStartsTheApkDownload() {
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // The route counts requests and answers with 16 zero bytes; one request is enough to show
        // the download began.
        serverRule.server.register("download/pushed.apk", (p, d) -> {
            asked.incrementAndGet();
            return new byte[16];
        });
        // Type 109 takes the url as the address of the apk to download.
        click("109", serverRule.server.baseUrl() + "download/pushed.apk");
        assertTrue(ServerRule.waitFor(() -> asked.get() > 0));
    }

    /**
     * Resolves the launcher through the package manager, whether it is declared or was added in
     * setUp.
     */
    private ComponentName launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
    }
}
