/*
 * Binds a camp to the home list row and checks the title, its coloured count, the explanation and
 * that a tap passes the same bean to the presenter.
 */
package com.valrovo.expert.layoutbinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.sylevo.caibo.R;
import com.valrovo.expert.data.CampInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemHomeShendanBindingTest {

    @Test
    public void theRowShowsTheCampWithItsCountStyledAndATapReportsIt() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ItemHomeShendanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_home_shendan, null, false);
        // Gson parses this lenient JSON, with bare names and single quotes, into the bean the row
        // binds.
        CampInfoData.CampInfoBean camp = new Gson().fromJson(
                "{title:'Home bankers(8 of 10)',explain:'Picked by our top experts',imgUrl:'http://file.example/camp.png'}",
                CampInfoData.CampInfoBean.class);
        // A one-element array lets the lambda record the tapped bean, since a lambda cannot assign
        // a local.
        CampInfoData.CampInfoBean[] clicked = new CampInfoData.CampInfoBean[1];
        binding.setCampInfo(camp);
        binding.setPresenter(bean -> clicked[0] = bean);
        binding.executePendingBindings();

        assertEquals("Home bankers  (8 of 10)", binding.title.getText().toString());
        Spanned title = (Spanned) binding.title.getText();
        // The row puts two spaces before the bracket and colours from there to the end: 23
        // characters in all, span starting at index 12, so 11 characters, the length of "  (8 of
        // 10)".
        assertEquals("  (8 of 10)".length(), title.length() - title.getSpanStart(title.getSpans(0, title.length(), ForegroundColorSpan.class)[0]));
        assertEquals("Picked by our top experts", binding.explain.getText().toString());
        binding.root.performClick();
        assertSame(camp, clicked[0]);
    }
}
