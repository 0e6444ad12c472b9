/*
 * Robolectric tests of IncomeActivity for Alice, which lists income rows under a total for the
 * chosen month. Tapping the title opens a date picker, and the picked date reloads the rows and
 * renames the title.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.cp365.ui.activity.Screens.contains;
import static com.sylevo.cp365.ui.activity.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {
    @Rule
    public ServerRule serverRule = new ServerRule();

    @Before
    public void signIn() {
        Screens.signInAlice();
    }

    @Test
    public void incomeListsTheRowsUnderTheirTotal() {
        IncomeActivity activity = Robolectric.setupActivity(IncomeActivity.class);
        assertTrue(shows(activity, "收入总计￥54.50"));
        assertTrue(contains(activity.getWindow().getDecorView(), "Plan sold: Title race"));
        assertTrue(contains(activity.getWindow().getDecorView(), "¥18.00"));
    }

    @Test
    public void theMonthFilterSendsAndKeepsTheCalendarMonthShown() {
        // The controller is kept so the activity can be paused and resumed later, to check that
        // the picked month survives it.
        ActivityController<IncomeActivity> controller = Robolectric.buildActivity(IncomeActivity.class).setup();
        IncomeActivity activity = controller.get();
        assertTrue(shows(activity, "Plan sold: Title race"));

        activity.findViewById(R.id.treasuretitle).performClick();
        // The picker is shown as a DialogFragment tagged datePicker. Pending transactions are run
        // so the fragment and its dialog exist before the lookup.
        activity.getSupportFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // DatePicker months start at 0, so 2 is March, and the title must then read 2019 and month
        // 3.
        picker.updateDate(2019, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the confirm click queued on the main looper, so the reload has
        // happened before the checks.
        ShadowLooper.idleMainLooper();

        TextView title = activity.findViewById(R.id.treasuretitle);
        assertEquals("2019年3月", title.getText().toString());
        assertTrue(shows(activity, "收入总计￥46.00"));
        assertFalse(contains(activity.getWindow().getDecorView(), "Plan sold: Title race"));
        controller.pause().resume();
        assertEquals("2019年3月", title.getText().toString());
    }
}
