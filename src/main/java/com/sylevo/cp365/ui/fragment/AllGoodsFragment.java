/*
 * Pages the treasure goods from matchService and shows each one as a row with its picture, issue
 * and name, and participant count. Tapping a row opens the details for that issue and product
 * number. DrawSoonFragment reuses all of this by overriding soon.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.GoodsListData;
import com.sylevo.cp365.ui.activity.GoodsDetailsActivity;

import java.util.List;

import io.reactivex.Observable;

/** The treasure goods on sale; a tap opens the draw. */
public class AllGoodsFragment extends PagedListFragment<GoodsListData.Goods> {

    public static AllGoodsFragment newInstance() {
        return new AllGoodsFragment();
    }

    /** "1" lists only the draws that close soon. */
    protected String soon() {
        // null here, passed as the third argument of getTreasureGoods; DrawSoonFragment returns
        // "1" instead.
        return null;
    }

    @Override
    protected Observable<List<GoodsListData.Goods>> loadPage(int page, int size) {
        return matchService.getTreasureGoods(null, null, soon(), page, size).map(d -> check(d.getCode(), d.getMessage(), d.getData()));
    }

    @Override
    protected void bindRow(View row, GoodsListData.Goods item) {
        // For example, issue 12 with current 30 and total 100 gives "第12期 " plus the name, and
        // "30/100人次".
        row(row, item.product_pic, "第" + item.issue + "期 " + item.product_name, item.current_number + "/" + item.total_number + "人次", null);
    }

    @Override
    protected void onRowClick(GoodsListData.Goods item) {
        startActivity(GoodsDetailsActivity.newIntent(getActivity(), item.issue, item.product_no));
    }
}
