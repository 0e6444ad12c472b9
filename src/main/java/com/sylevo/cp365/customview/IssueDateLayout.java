/*
 * Rebuilds all its children on each setIssueList call, one centered two-line TextView per issue,
 * and colors the chosen one. A tap recolors the rows, then reports that row's issue to the
 * listener if one is set. The listener is read at tap time, so it may be set before or after the
 * list.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.listener.OnIssueDateChooseListener;
import com.valrovo.expert.util.DateUtil;

import java.util.List;

/** A row of days (issues); tapping one marks it and tells the listener. */
public class IssueDateLayout extends LinearLayout {
    private OnIssueDateChooseListener listener;

    public IssueDateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Today (isDay "1") starts marked; the days show in the given order, or reversed when inOrder is false. */
    public void setIssueList(List<LiveIssueData.DataBean> issues, String type, boolean inOrder) {
        removeAllViews();
        for (LiveIssueData.DataBean bean : issues) {
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            day.setPadding(24, 12, 24, 12);
            day.setText(DateUtil.formatDate(bean.getIssue()) + "\n" + DateUtil.formatDateExtra(bean.getIssue()));
            day.setOnClickListener(v -> {
                mark(v);
                if (listener != null) {
                    listener.onIssueDateChoose(bean.getIssue());
                }
            });
            // Inserting at index 0 reverses the order: issues A, B, C end up as C, B, A.
            addView(day, inOrder ? getChildCount() : 0);
            // Marking right after adding works in either order, because mark scans all current
            // children. If several issues have isDay "1", the last one processed stays marked.
            if ("1".equals(bean.getIsDay())) {
                mark(day);
            }
        }
    }

    private void mark(Object chosen) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getChildAt(i) == chosen ? Color.parseColor("#D31726") : Color.parseColor("#333333"));
        }
    }

    public void setOnIssueDateChooseListener(OnIssueDateChooseListener listener) {
        this.listener = listener;
    }
}
