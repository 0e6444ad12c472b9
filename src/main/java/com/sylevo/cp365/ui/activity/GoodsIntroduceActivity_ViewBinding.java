/*
 * Binds the include_recyclerview view into the activity's mRecyclerView field, throwing if the
 * layout lacks it.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GoodsIntroduceActivity_ViewBinding<T extends GoodsIntroduceActivity> extends BaseActivity_ViewBinding<T> {

    public GoodsIntroduceActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Binding fails here with an exception if the id is missing or the view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }
}
