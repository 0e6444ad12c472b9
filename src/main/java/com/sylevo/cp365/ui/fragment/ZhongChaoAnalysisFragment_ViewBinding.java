/*
 * Looks up the fragment's view fields by id and sends clicks on the three odds tabs to
 * onViewClicked through debouncing listeners, on top of what the base binding sets up. It keeps
 * the three tab views so that unbind can detach their listeners after clearing the target's
 * fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ZhongChaoAnalysisFragment_ViewBinding<T extends ZhongChaoAnalysisFragment> extends BaseFragment_ViewBinding<T> {
    private View europeanOddsView;
    private View asianOddsView;
    private View sizeOddsView;

    /**
     * Each required lookup throws, using the given description, if the layout has no view with
     * that id. A view of the wrong type makes the typed lookup or castView fail the same way.
     */
    public ZhongChaoAnalysisFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View europeanOddsV = Utils.findRequiredView(source, R.id.european_odds, "field 'europeanOdds' and method 'onViewClicked'");
        target.europeanOdds = Utils.castView(europeanOddsV, R.id.european_odds, "field 'europeanOdds'", TextView.class);
        europeanOddsView = europeanOddsV;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the clicked
        // view, so onViewClicked can switch on its id.
        europeanOddsV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View asianOddsV = Utils.findRequiredView(source, R.id.asian_odds, "field 'asianOdds' and method 'onViewClicked'");
        target.asianOdds = Utils.castView(asianOddsV, R.id.asian_odds, "field 'asianOdds'", TextView.class);
        asianOddsView = asianOddsV;
        asianOddsV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View sizeOddsV = Utils.findRequiredView(source, R.id.size_odds, "field 'sizeOdds' and method 'onViewClicked'");
        target.sizeOdds = Utils.castView(sizeOddsV, R.id.size_odds, "field 'sizeOdds'", TextView.class);
        sizeOddsView = sizeOddsV;
        sizeOddsV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAiImg = Utils.findRequiredViewAsType(source, R.id.ai_img, "field 'mAiImg'", ImageView.class);
        target.mAiImgRl = Utils.findRequiredViewAsType(source, R.id.ai_img_rl, "field 'mAiImgRl'", RelativeLayout.class);
        target.mOddsTitle = Utils.findRequiredViewAsType(source, R.id.odds_title, "field 'mOddsTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind runs so its fields can still be cleared
        // afterwards. The tab listeners are then detached so the views no longer call back into
        // the fragment.
        T target = this.target;
        super.unbind();
        target.viewPager = null;
        target.europeanOdds = null;
        target.asianOdds = null;
        target.sizeOdds = null;
        target.mAiImg = null;
        target.mAiImgRl = null;
        target.mOddsTitle = null;

        europeanOddsView.setOnClickListener(null);
        europeanOddsView = null;
        asianOddsView.setOnClickListener(null);
        asianOddsView = null;
        sizeOddsView.setOnClickListener(null);
        sizeOddsView = null;
    }
}
