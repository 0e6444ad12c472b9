/*
 * Runs a side-swipe clear-screen container and moves the registered views with it. The constructor
 * fixes the order: first the container, then the view list and a default RIGHT side, then the
 * callbacks. Without a container, a ScreenSideView is added full-size to the window's decor view,
 * so the context must then be an Activity. Each position change becomes the translation of every
 * added view, and clear or restore events go to an optional listener.
 */
package com.sylevo.cp365.suixinbo.chat2;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylevo.cp365.suixinbo.chat2.contract.ClearEventListener;
import com.sylevo.cp365.suixinbo.chat2.contract.PositionCallBack;
import com.sylevo.cp365.suixinbo.chat2.contract.SideContainer;
import com.sylevo.cp365.suixinbo.chat2.contract.side.ClearSide;
import com.sylevo.cp365.suixinbo.customviews.ScreenSideView;

import java.util.LinkedList;

/**
 * 屏幕侧滑清屏控制类
 */
public class ScreenSideController {
    private SideContainer sideContainer;
    private LinkedList<View> viewList;
    private ClearEventListener clearListener;
    public ScreenSideController(Context context, SideContainer sideView) {
        setupContainer(context,sideView);

        initViews();

        bindCallbacks();
    }



    private void initViews() {
        viewList = new LinkedList<>();
        // Must run after setupContainer, since it calls into sideContainer.
        setClearSide(ClearSide.RIGHT);
    }

    private void setupContainer(Context context, SideContainer sideView) {
        if (sideView == null){
            //找到根布局
            ViewGroup decorView = (ViewGroup) ((Activity)context).getWindow().getDecorView();
            ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            sideContainer = new ScreenSideView(context);
            // Casting to View assumes the container is itself a view, which holds for the
            // ScreenSideView made here.
            decorView.addView((View)sideContainer,l);
        }else {
            sideContainer = sideView;
            //在最底层插入一个可点击的占位视图
            View trueLayout = new View(context);
            trueLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            trueLayout.setClickable(true);
            sideView.addView(trueLayout,0);
        }
    }

    /**
     * 设置回调事件
     */
    private void bindCallbacks() {
        sideContainer.setIPositionCallBack(new PositionCallBack() {
            @Override
            public void onPositionChanged(int dx, int dy) {
                // dx and dy are set as the translation, not added to it: dx 300 leaves each view
                // 300 px right of its layout position, whatever it was before.
                for (int i=0; i < viewList.size(); i++){
                    viewList.get(i).setTranslationX(dx);
                    viewList.get(i).setTranslationY(dy);
                }
            }
        });

        sideContainer.setIClearEvent(new ClearEventListener() {
            @Override
            public void onClear() {
                // Events are passed on only once a listener is set, and dropped before that.
                if (clearListener != null)clearListener.onClear();
            }

            @Override
            public void onRestore() {
                if (clearListener != null)clearListener.onRestore();
            }
        });
    }

    public void setClearListener(ClearEventListener clearListener) {
        this.clearListener = clearListener;
    }

    public void setClearSide(ClearSide clearSide) {
        sideContainer.setClearSide(clearSide);
    }

    public void addViews(@NonNull View ...views){
        for (View view:views){
            // A view already in the list is skipped, so it is moved only once for each position
            // change.
            if (!viewList.contains(view)){
                viewList.add(view);
            }
        }
    }
}
