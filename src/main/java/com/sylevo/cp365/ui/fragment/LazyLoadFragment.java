/*
 * Tracks whether the fragment is shown to the user inside a ViewPager and whether
 * onActivityCreated has run, then calls lazyLoad on each switch to visible and onUserInvisible on
 * each switch away. The two public flags let subclasses skip work when the visibility hint arrives
 * before the activity is ready.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

/**
 * @desc 与ViewPager很好配合的Fragment。当Fragment所在的ViewPager滑动切换时，
 * 会实时调用 Fragment 的 {@link BaseFragment#setUserVisibleHint(boolean)}, 它是控制此Fragment是否可见的方法。
 * 所以，在{@link BaseFragment#setUserVisibleHint(boolean)}的方法中，我们都可以准确知道Fragment是否可见，
 * 于是，LazyLoad就有了用武之地。
 */

public abstract class LazyLoadFragment extends BaseFragment {
    // 当前是否对用户可见
    public boolean visibleToUser;

    // onActivityCreated 是否已调用
    public boolean activityCreated;

    /**
     * 当Fragment可见时调用。
     */
    protected abstract void onLazyLoad();

    protected void lazyLoad() {
        onLazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only after the base call returns, so a subclass override that calls super first sees
        // it as true.
        activityCreated = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("lazyload", this.getClass().getName() + " setUserVisibleHint: " + getUserVisibleHint());
        // The flag is read back through getUserVisibleHint after super stores it. lazyLoad runs on
        // every visible transition, not just the first, so a subclass that needs a single load
        // must guard that itself.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
            onUserInvisible();
        }
    }

    /**
     * 当用户不可见时调用，即切换到别的页时
     */
    protected void onUserInvisible() {
    }
}
