/*
 * Shows the signed-in user's gold-bean history through the PagedListFragment base: loadPage
 * fetches one page for getUserName(), bindRow fills each row and onRowClick opens that entry's
 * details.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.cp365.caibodata.GoldFlow;
import com.sylevo.cp365.ui.activity.RewardDetailsActivity;

import java.util.List;

import io.reactivex.Observable;

/** The user's gold-bean flow; a tap opens the entry's details. */
public class GoldFlowFragment extends PagedListFragment<GoldFlow.IntegralListBean> {

    @Override
    protected Observable<List<GoldFlow.IntegralListBean>> loadPage(int page, int size) {
        // Pages are fetched per user name, and check unwraps code, message and data as in the
        // other paged lists.
        return matchService.getGoldFlows(getUserName(), page, size).map(d -> check(d.getCode(), d.getMessage(), d.getData()));
    }

    @Override
    protected void bindRow(View row, GoldFlow.IntegralListBean item) {
        // There is no picture: the remark is the title, the creation time the subtitle and the
        // goal amount the trailing value.
        row(row, null, item.getRemark(), item.getCreate_time(), item.getGoal_amount());
    }

    @Override
    protected void onRowClick(GoldFlow.IntegralListBean item) {
        // The whole entry goes along as the goldflow extra, so the details screen needs no second
        // request; putExtra takes it only because the bean is Parcelable or Serializable.
        startActivity(new Intent(getActivity(), RewardDetailsActivity.class).putExtra("goldflow", item));
    }
}
