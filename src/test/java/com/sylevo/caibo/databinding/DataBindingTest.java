/*
 * Robolectric checks of generated data bindings. They inflate layouts against a plain
 * AppCompatActivity and check bean values written into views and click routing through a proxy
 * LiveClickHandler. They also check that DataBindingUtil returns null for a layout without a
 * binding, and they walk every R.layout field, inflating each layout the generated mapper claims.
 */
package com.sylevo.caibo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.InfoTowerData;
import com.sylevo.cp365.ui.activity.LiveActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * A bare activity gives the inflater a themed context with string resources for every test.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void newsItemFillsItsViewsFromTheBean() {
        // Inflated with no parent and not attached, so the binding's root is the layout's own top
        // view.
        InfoTowerNewsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_infotower_news, null, false);
        binding.setInfoTowerBean(new Gson().fromJson(
                "{title:'Derby',comment_number:'3',read_number:'12',image_type:'2'}", InfoTowerData.InfoTowerBean.class));
        // Applies the bean at once; without it, bindings wait for the next frame and the views
        // still hold layout defaults.
        binding.executePendingBindings();

        assertEquals("Derby", binding.title.getText().toString());
        assertEquals("3", binding.commentNumber.getText().toString());
        // The read count is shown after the infotowerread string, e.g. that string followed by
        // "12".
        assertEquals(activity.getString(R.string.infotowerread) + "12", binding.readNumber.getText().toString());
        // With image_type '2', the bound expression is expected to hide the picture.
        assertEquals(View.GONE, binding.pic.getVisibility());
    }

    @Test
    public void theHostsRotateAndMuteButtonsCallTheirOwnHandlers() {
        ActivityLiveBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_live, null, false);
        List<String> clicks = new ArrayList<>();
        // The proxy records the name of whichever handler method is called; `? null : null` just
        // returns null after add, which suits the void methods.
        binding.setHandler((LiveActivity.LiveClickHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LiveActivity.LiveClickHandler.class}, (proxy, method, args) -> clicks.add(method.getName()) ? null : null));
        // Pending bindings must run before the clicks, otherwise the listeners are not attached
        // yet.
        binding.executePendingBindings();
        binding.hostRotateButton.performClick();
        binding.hostMuteButton.performClick();
        assertEquals(Arrays.asList("onHostRotateClick", "onHostMuteClick"), clicks);
    }

    @Test
    public void layoutTheMapperDoesNotKnowGivesNull() {
        // DataBindingUtil.inflate returns null for a layout with no generated binding, instead of
        // throwing.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.support_simple_spinner_dropdown_item, null, false));
    }

    @Test
    public void everyLayoutTheMapperKnowsInflatesIntoItsBinding() throws Exception {
        // Reflects into the generated mapper, because getLayoutId is not public.
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);
        Object mapper = mapperClass.newInstance();
        int known = 0;
        for (Field field : R.layout.class.getFields()) {
            // A layout counts as bound only if its tag "layout/<name>_0" maps back to its own
            // resource id; every other R.layout field is skipped.
            if ((int) getLayoutId.invoke(mapper, "layout/" + field.getName() + "_0") != field.getInt(null)) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), null, false);
            assertNotNull(field.getName(), binding);
            // getBinding on the root must return the same instance, which shows the binding was
            // stored on its view.
            assertSame(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            known++;
        }
        // The exact count must match, so adding or removing a bound layout changes this number.
        assertEquals(246, known);
    }
}
