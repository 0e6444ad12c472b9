// Stand-in for the XTabLayout library (com.androidkun:XTabLayout), which no registry serves here:
// a row of text tabs that follows a ViewPager's page titles, with the members the app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        strip.removeAllViews();
        tabs.clear();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            Tab tab = new Tab();
            LinearLayout tabView = new LinearLayout(getContext());
            tabView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            tabView.setPadding(padding, 0, padding, 0);
            TextView text = new TextView(getContext());
            text.setText(viewPager.getAdapter().getPageTitle(i));
            tabView.addView(text);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tab.mView = tabView;
            tabs.add(tab);
            strip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    /**
     * Only the tabs' selected state changes here, while the library also moves its indicator under
     * the chosen tab.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).mView.setSelected(i == position);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /**
     * Empty here, so every tab keeps an equal share of the strip; the library switches between
     * fixed and scrollable tabs.
     */
    public void setTabMode(int mode) {
    }

    public static class Tab {
        private LinearLayout mView;
    }
}
