/*
 * Shows one comment fetched from appClient.getComment and lets a logged-in user praise it. The
 * comment id read from the intent is kept for both the fetch and the praise call. After a
 * successful praise, the count shown on the view is raised by one and sent out in a PraiseEvent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GameCommentListData.DataBean.EvaluationBean;
import com.sylevo.cp365.event.PraiseEvent;
import com.sylevo.cp365.network.ErrorConsumer;

/** One comment of an article, which the user can praise; the article's list hears of it by PraiseEvent. */
public class GameAppraisalDetailsActivity extends BaseActivity {
    /**
     * Read once in onCreate and reused by the praise click and by the posted event.
     */
    private String commentId;
    private TextView praiseView;

    public static void start(Context context, String commentId, String postId) {
        context.startActivity(new Intent(context, GameAppraisalDetailsActivity.class)
                .putExtra("comment_id", commentId).putExtra("post_id", postId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_appraisal_details);
        commentId = getIntent().getStringExtra("comment_id");
        praiseView = findViewById(R.id.comment_praise);
        appClient.getComment(this, getUserName(), commentId, getIntent().getStringExtra("post_id"), data -> {
            // Only a "0000" reply with at least one evaluation fills the screen, and only its
            // first entry is shown; any other reply leaves the views as the layout set them.
            if ("0000".equals(data.getCode()) && !data.getData().getEvaluation().isEmpty()) {
                EvaluationBean bean = data.getData().getEvaluation().get(0);
                ((TextView) findViewById(R.id.comment_nick)).setText(bean.getNick_name());
                ((TextView) findViewById(R.id.comment_time)).setText(bean.getCreate_time());
                ((TextView) findViewById(R.id.comment_content)).setText(bean.getContent());
                praiseView.setText(bean.getPraiseNum());
            }
        }, new ErrorConsumer(this));
        praiseView.setOnClickListener(v -> {
            // A visitor is sent to login instead, and no request is made.
            if (!isLogin()) {
                CrazyGuessHomeActivity.startLogin(this);
                return;
            }
            appClient.praise(this, getUserName(), "1", commentId, "5", status -> {
                if ("0000".equals(status.getCode())) {
                    // The new count comes from the text on screen, not from the server: "12"
                    // becomes "13", and text that does not parse counts as 0, so it becomes "1".
                    String praiseNum = String.valueOf(com.vertical.util.NumberUtil.parseInt(praiseView.getText().toString(), 0) + 1);
                    praiseView.setText(praiseNum);
                    // Carries the comment id and the new count, so listeners can update the same
                    // comment elsewhere.
                    postEvent(new PraiseEvent(commentId, praiseNum));
                } else {
                    // On failure the count stays as it was, and the server's message is shown.
                    showToast(status.getMessage());
                }
            }, new ErrorConsumer(this));
        });
    }
}
