/*
 * Robolectric test of HistoryActivity, whose key_type extra picks the list. Type 1 gives the
 * reading history, newest first; type 2 gives the favourites, which stay empty for Alice until the
 * repository records one.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static com.sylevo.cp365.ui.fragment.FootballDataFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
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
public class HistoryActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    private static HistoryActivity open(int type) {
        return Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("key_type", type)).setup().get();
    }

    @Test
    public void historyListsTheLatestReadFirstAndFavouritesShowWhatWasCollected() {
        Screens.signInAlice();
        HistoryActivity history = open(1);
        assertEquals("最近浏览", history.getTitle().toString());
        assertTrue(waitFor(() -> texts(history.findViewById(R.id.recyclerview)).contains("Football news 1")));
        String list = texts(history.findViewById(R.id.recyclerview));
        // Positions in the joined text prove the order, and the list itself is the failure
        // message, so a mismatch shows what was drawn.
        assertTrue(list, list.indexOf("Final preview") < list.indexOf("Inside the tactics") && list.indexOf("Inside the tactics") < list.indexOf("Football news 1"));

        HistoryActivity none = open(2);
        assertEquals("我的收藏", none.getTitle().toString());
        assertTrue(waitFor(() -> none.findViewById(R.id.empty).getVisibility() == View.VISIBLE));

        // blockingFirst waits until the repository has stored p2 as Alice's favourite, so the
        // fresh screen opened next loads it; the earlier favourites screen keeps its empty state.
        CaiboApp.getInstance().getDataRepository().addCollection("p2", "alice").blockingFirst();
        HistoryActivity favourites = open(2);
        assertTrue(waitFor(() -> texts(favourites.findViewById(R.id.recyclerview)).contains("Inside the tactics")));
        assertTrue(!texts(favourites.findViewById(R.id.recyclerview)).contains("Final preview"));
    }
}
