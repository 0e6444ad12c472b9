package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.RefreshEvent2;

public class CustomTabLayout extends RelativeLayout {

    private TextView unreadBadge;
    /**
     * Fixed at five tabs, so valid indexes are 0 to 4.
     */
    private RelativeLayout[] tabLayouts = new RelativeLayout[5];
    private ImageView[] tabIcons = new ImageView[5];
    private TextView[] tabLabels = new TextView[5];

    private Button[] tabButtons = new Button[5];
    private ViewPager viewPager;
    private TabSelectedListener tabSelectedListener;

    public CustomTabLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_tablayout, this);
        tabLayouts[0] = (RelativeLayout) findViewById(R.id.tab1);
        tabLayouts[1] = (RelativeLayout) findViewById(R.id.tab2);
        tabLayouts[2] = (RelativeLayout) findViewById(R.id.tab3);
        tabLayouts[3] = (RelativeLayout) findViewById(R.id.tab4);
        tabLayouts[4] = (RelativeLayout) findViewById(R.id.tab5);

        tabIcons[0] = (ImageView) findViewById(R.id.tab1_img);
        tabIcons[1] = (ImageView) findViewById(R.id.tab2_img);
        tabIcons[2] = (ImageView) findViewById(R.id.tab3_img);
        tabIcons[3] = (ImageView) findViewById(R.id.tab4_img);
        tabIcons[4] = (ImageView) findViewById(R.id.tab5_img);

        tabLabels[0] = (TextView) findViewById(R.id.tab1_tv);
        tabLabels[1] = (TextView) findViewById(R.id.tab2_tv);
        tabLabels[2] = (TextView) findViewById(R.id.tab3_tv);
        tabLabels[3] = (TextView) findViewById(R.id.tab4_tv);
        tabLabels[4] = (TextView) findViewById(R.id.tab5_tv);

        tabButtons[0] = (Button)findViewById(R.id.tab1_btn);
        unreadBadge = (TextView) findViewById(R.id.tv_unread);

        // Clicks go through selectTab, so the listener is told even when the tab is already
        // selected.
        tabLayouts[0].setOnClickListener(view -> selectTab(0, false));
        tabLayouts[1].setOnClickListener(view -> selectTab(1, false));
        tabLayouts[2].setOnClickListener(view -> selectTab(2, false));
        tabLayouts[3].setOnClickListener(view -> selectTab(3, false));
        tabLayouts[4].setOnClickListener(view -> selectTab(4, false));

        // Taps on the first tab's button go through this detector. A single tap selects tab 0 only
        // after the double-tap timeout has passed. A double tap never selects it and only acts
        // when tab 0 is already selected.
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onContextClick(MotionEvent e) {
                return super.onContextClick(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if(tabLayouts[0].isSelected()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent2(0));
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public void onShowPress(MotionEvent e) {
                super.onShowPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                selectTab(0, false);
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
        tabButtons[0].setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });


        new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onContextClick(MotionEvent e) {
                return super.onContextClick(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if(tabLayouts[2].isSelected()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent2(2));
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public void onShowPress(MotionEvent e) {
                super.onShowPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                selectTab(2, false);
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * 选中指定Tab
     * @param index 0-4
     */
    public void selectTab(int index, boolean smooth) {
        // Out-of-range indexes are ignored and nothing changes.
        if (index < 0 || index >= tabLayouts.length) return;

        // The listener fires even if index was already selected, and only after the pager has
        // moved.
        for (int i = 0; i < tabLayouts.length; i++) {
            if (i == index) {
                tabLayouts[i].setSelected(true);
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, smooth);
                }
                if (tabSelectedListener != null) {
                    tabSelectedListener.onTabSelected(index);
                }
            } else {
                tabLayouts[i].setSelected(false);
            }
        }
    }

    /**
     * 选中指定Tab，不触发监听器
     */
    public void selectTabSilently(int index, boolean smooth) {
        // Same selection and pager move as selectTab, but the listener is not called.
        if (index < 0 || index >= tabLayouts.length) return;
        for (int i = 0; i < tabLayouts.length; i++) {
            if (i == index) {
                tabLayouts[i].setSelected(true);
                if (viewPager != null) viewPager.setCurrentItem(index, smooth);
            } else {
                tabLayouts[i].setSelected(false);
            }
        }
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    /**
     * Hiding a tab leaves its selected state as it is, so a hidden tab can stay selected.
     */
    public void setTab1Visibility(int visibility) {
        tabLayouts[0].setVisibility(visibility);
    }

    public void setTab2Visibility(int visibility) {
        tabLayouts[1].setVisibility(visibility);
    }

    public void setTab3Visibility(int visibility) {
        tabLayouts[2].setVisibility(visibility);
    }

    public void setTab4Visibility(int visibility) {
        tabLayouts[3].setVisibility(visibility);
    }

    public void setTab5Visibility(int visibility) {
        tabLayouts[4].setVisibility(visibility);
    }

    public interface TabSelectedListener {
        void onTabSelected(int index);
    }

    /**
     * Counts above 99 show "99+": 150 shows "99+" and 7 shows "7". Zero or less hides the badge.
     */
    public void setTotalUnreadMsgCount(int count){
        if(count > 0){
            unreadBadge.setVisibility(VISIBLE);
            unreadBadge.setText(count>99?"99+":(""+count));
        } else {
            unreadBadge.setVisibility(GONE);
        }
    }

    /**
     * Only stores the pager, so selecting a tab moves the pager. This class registers no page
     * listener, so swiping pages leaves the tab selection unchanged.
     */
    public void setupWithViewPager(ViewPager mViewpager) {
        viewPager = mViewpager;
    }
}
