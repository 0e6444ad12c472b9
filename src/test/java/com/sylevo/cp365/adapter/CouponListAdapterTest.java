/*
 * Checks that the coupon list adapter reports one row per bean and binds each bean's info text
 * into the row it returns, both when it makes a new row and when an old row is passed back for
 * reuse.
 */
package com.sylevo.cp365.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylevo.cp365.caipiaodata.YhmList.YouHuiMaListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CouponListAdapterTest {
    @Test
    public void eachCouponShowsItsInfo() {
        Gson gson = new Gson();
        // Gson builds the beans from JSON, so only the info field is set; the list order fixes the
        // positions, so position 1 must show "10 off".
        CouponListAdapter adapter = new CouponListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                gson.fromJson("{\"info\":\"5 off\"}", YouHuiMaListBean.class),
                gson.fromJson("{\"info\":\"10 off\"}", YouHuiMaListBean.class)));
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getCount());
        TextView row = (TextView) adapter.getView(1, null, parent);
        assertEquals("10 off", row.getText().toString());
        // The row made for position 1 is passed back as convertView, so position 0's text must
        // replace the old text in that reused view.
        assertEquals("5 off", ((TextView) adapter.getView(0, row, parent)).getText().toString());
    }
}
