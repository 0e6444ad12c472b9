/*
 * Pages the user's goods from matchService into the shared paged list, one row per item with its
 * picture, its name and a count.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.GoodsListData;

import java.util.List;

import io.reactivex.Observable;

/** My backpack: the items the user holds, with their counts. */
public class ShowCaseFragment extends PagedListFragment<GoodsListData.Goods> {

    public static ShowCaseFragment newInstance() {
        return new ShowCaseFragment();
    }

    @Override
    protected Observable<List<GoodsListData.Goods>> loadPage(int page, int size) {
        // check turns any code other than "0000" into a toast and a null list into an empty page.
        return matchService.getShowCase(getUserName(), page, size).map(d -> check(d.getCode(), d.getMessage(), d.getData()));
    }

    @Override
    protected void bindRow(View row, GoodsListData.Goods item) {
        // The row has no description. The count is shown as "x" followed by the amount, so an
        // amount of 3 gives "x3".
        row(row, item.product_pic, item.product_name, null, "x" + item.amount);
    }
}
