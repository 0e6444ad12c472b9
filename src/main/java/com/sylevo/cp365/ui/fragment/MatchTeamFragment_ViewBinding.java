/*
 * Connects MatchTeamFragment to its inflated layout. The constructor finds the pager and both
 * labeled views, writes them into the fragment's fields and sends clicks on either view to
 * onViewClicked. unbind nulls those fields and removes the listeners.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MatchTeamFragment_ViewBinding<T extends MatchTeamFragment> extends BaseFragment_ViewBinding<T> {
    private View europeanOddsView;
    private View sizeOddsView;

    public MatchTeamFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // This is a required lookup: a missing id makes ButterKnife throw, and the quoted
        // description names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.european_odds, "field 'europeanOdds' and method 'onViewClicked'");
        target.europeanOdds = Utils.castView(view, R.id.european_odds, "field 'europeanOdds'", TextView.class);
        // Stored so that unbind can detach this view's click listener.
        europeanOddsView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
        // it forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.size_odds, "field 'sizeOdds' and method 'onViewClicked'");
        target.sizeOdds = Utils.castView(view, R.id.size_odds, "field 'sizeOdds'", TextView.class);
        sizeOddsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind(), so the field resets below still reach the
        // fragment.
        T target = this.target;

        super.unbind();

        target.viewPager = null;
        target.europeanOdds = null;
        target.sizeOdds = null;

        // Detaching the listeners stops the views from holding references to the fragment.
        europeanOddsView.setOnClickListener(null);
        europeanOddsView = null;
        sizeOddsView.setOnClickListener(null);
        sizeOddsView = null;
    }
}
