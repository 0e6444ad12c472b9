/*
 * Lists the prizes that gold beans can buy, page by page, through the PagedListFragment base,
 * which calls loadPage for each page, bindRow for each row and onRowClick on a tap. Each page
 * comes from the prize service, and its code, message and data go through check before the base
 * sees them.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import com.sylevo.cp365.caibodata.GoodsListData;
import com.sylevo.cp365.ui.activity.GoodsIntroduceActivity;

import java.util.List;

import io.reactivex.Observable;

/** The prizes gold beans exchange for; a tap opens the prize's introduction. */
public class GoldExchangeFragment extends PagedListFragment<GoodsListData.Goods> {

    public static GoldExchangeFragment newInstance(boolean inExchangeScreen) {
        return new GoldExchangeFragment();
    }

    @Override
    protected Observable<List<GoodsListData.Goods>> loadPage(int page, int size) {
        // The base supplies page and size, and check unwraps the response into the list for that
        // page.
        return matchService.getGoldPrizes(page, size).map(d -> check(d.getCode(), d.getMessage(), d.getData()));
    }

    @Override
    protected void bindRow(View row, GoodsListData.Goods item) {
        // No subtitle is passed, and the price shows as the amount followed by 金豆, so an amount of
        // 50 reads 50金豆.
        row(row, item.product_pic, item.product_name, null, item.amount + "金豆");
    }

    @Override
    protected void onRowClick(GoodsListData.Goods item) {
        // The introduction screen gets only the prize's product_no to identify it.
        startActivity(GoodsIntroduceActivity.createIntent(getActivity(), item.product_no));
    }
}
