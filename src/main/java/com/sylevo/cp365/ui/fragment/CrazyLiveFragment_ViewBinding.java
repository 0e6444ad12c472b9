/*
 * ButterKnife view binding for CrazyLiveFragment. The constructor looks up each required view by
 * id in source and assigns it to the matching field of the target, and findRequiredViewAsType
 * throws when a view is missing or has another type. unbind clears the base binding and then sets
 * all seven of these fields to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyLiveFragment_ViewBinding<T extends CrazyLiveFragment> extends BaseFragment_ViewBinding<T> {


    public CrazyLiveFragment_ViewBinding(T target, View source) {
        super(target, source);
        // The quoted field name is what appears in the error thrown when this view cannot be
        // found.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.live_return, "field 'mFinishBtn'", ImageView.class);
        target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", RadioButton.class);
        target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", RadioButton.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);

    }

    @Override
    public void unbind() {
        // Held in a local before the base unbind runs, so the fields below are cleared on the same
        // target.
        T target = this.target;
        super.unbind();


        // Dropping these references keeps the fragment from holding views after its view is
        // destroyed.
        target.mViewPager = null;
        target.mFinishBtn = null;
        target.first = null;
        target.second = null;
        target.group = null;
        target.mTitleText = null;
        target.ivHead = null;

    }
}
