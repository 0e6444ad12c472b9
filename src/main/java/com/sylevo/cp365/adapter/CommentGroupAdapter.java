/*
 * Binds each comment into an item_comment_group row and sends row, praise and avatar taps to one
 * listener that can be set after construction. The list belongs to the caller and is read live, so
 * the caller must notify after changing it. Detail and avatar callbacks default to doing nothing,
 * so a listener needs only the other three.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GameCommentListData.DataBean.EvaluationBean;
import com.sylevo.cp365.util.ImageLoader;

import java.util.List;

/** An article's comments: author, time, text and praise count; taps go to the listener. */
public class CommentGroupAdapter extends RecyclerView.Adapter<CommentGroupAdapter.Holder> {
    public interface OnCommentClickListener {
        void onPraiseClick(EvaluationBean model);

        void onItemClick(EvaluationBean model);

        void onReplyClick(EvaluationBean model);

        default void onDetailClick(EvaluationBean model) {
        }

        default void onAvatarClick(EvaluationBean model) {
        }
    }

    private final Context context;
    private final List<EvaluationBean> list;
    /**
     * Null until set; taps are ignored until then.
     */
    private OnCommentClickListener listener;

    public CommentGroupAdapter(Context context, List<EvaluationBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_comment_group, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EvaluationBean bean = list.get(position);
        ImageLoader.loadAvatar(context, bean.getHead(), holder.avatar, R.drawable.ic_list_head_default, R.drawable.ic_list_head_default);
        holder.nick.setText(bean.getNick_name());
        holder.time.setText(bean.getCreate_time());
        holder.content.setText(bean.getContent());
        holder.praise.setText(bean.getPraiseNum());
        // A praise status of 1 shows the praised icon; any other value shows the not-praised one.
        holder.praise.setCompoundDrawablesWithIntrinsicBounds(bean.getPraiseStatus() == 1 ? R.drawable.icon_new_price : R.drawable.icon_news_praise_no, 0, 0, 0);
        // Listeners are set on every bind, so a recycled row reports its current bean. Each lambda
        // reads the listener field at tap time, so a listener set later still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bean);
        });
        holder.praise.setOnClickListener(v -> {
            if (listener != null) listener.onPraiseClick(bean);
        });
        // The avatar has its own click handler, so tapping it does not also fire the row's item
        // click.
        holder.avatar.setOnClickListener(v -> {
            if (listener != null) listener.onAvatarClick(bean);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nick;
        final TextView time;
        final TextView content;
        final TextView praise;

        Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.comment_avatar);
            nick = view.findViewById(R.id.comment_nick);
            time = view.findViewById(R.id.comment_time);
            content = view.findViewById(R.id.comment_content);
            praise = view.findViewById(R.id.comment_praise);
        }
    }
}
