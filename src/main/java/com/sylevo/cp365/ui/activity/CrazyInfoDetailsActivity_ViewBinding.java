/*
 * Connects a CrazyInfoDetailsActivity to its layout through ButterKnife's helpers. The constructor
 * looks up fourteen views by id and stores them in the activity's fields, then wires six views to
 * the activity's goShare and sendComment methods. Lookups run in order, and the first view that is
 * missing or of the wrong type throws, leaving the earlier fields already set. unbind must only
 * run after the constructor has finished, because it clears every field and detaches every
 * listener the constructor stored.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyInfoDetailsActivity_ViewBinding<T extends CrazyInfoDetailsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the six clickable views, at indexes 0 to 5 in the order they are wired, so unbind can
   * remove their listeners; the size must equal the number of listeners set below.
   */
  private final View[] clickViews = new View[6];

  public CrazyInfoDetailsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws, naming the quoted field in its message, if the id is absent from source
    // or the view found is not of the given class.
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.crazy_info_details_recyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    target.lowShareIv = Utils.findRequiredViewAsType(source, R.id.crazy_info_details_share, "field 'lowShareIv'", ImageView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    target.mSendComment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'mSendComment'", TextView.class);
    target.mInputHint = Utils.findRequiredViewAsType(source, R.id.input_hint, "field 'mInputHint'", TextView.class);
    target.mInputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'mInputRl'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivAuthor = Utils.findRequiredViewAsType(source, R.id.ivAuthor, "field 'ivAuthor'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.imgAdBottom = Utils.findRequiredViewAsType(source, R.id.img_ad_bottom, "field 'imgAdBottom'", ImageView.class);

    // The share view is looked up a second time, apart from the lowShareIv field, so it can take
    // the click listener.
    clickViews[0] = Utils.findRequiredView(source, R.id.crazy_info_details_share, "method 'goShare'");
    // A debounced listener, so a rapid double tap reaches goShare once rather than twice.
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goShare();
      }
    });
    clickViews[1] = Utils.findRequiredView(source, R.id.ivBack, "method 'sendComment'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
    // tvComment, input_hint, comment_rl and top_layout all go to the same sendComment, which
    // receives the tapped view and so can act on which one it was.
    clickViews[2] = Utils.findRequiredView(source, R.id.tvComment, "method 'sendComment'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
    clickViews[3] = Utils.findRequiredView(source, R.id.input_hint, "method 'sendComment'");
    clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
    clickViews[4] = Utils.findRequiredView(source, R.id.comment_rl, "method 'sendComment'");
    clickViews[4].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
    clickViews[5] = Utils.findRequiredView(source, R.id.top_layout, "method 'sendComment'");
    clickViews[5].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() runs, so the clearing below works on this activity whatever the
    // base class does with its own reference.
    T target = this.target;
    super.unbind();
    target.commentRecyclerView = null;
    target.lowShareIv = null;
    target.mEtContent = null;
    target.mCommentCount = null;
    target.mIvPraise = null;
    target.mSendComment = null;
    target.mInputHint = null;
    target.mInputRl = null;
    target.ivBack = null;
    target.ivAuthor = null;
    target.tvAuthor = null;
    target.tvComment = null;
    target.ivCollect = null;
    target.imgAdBottom = null;
    // Relies on every slot having been filled by the constructor; a null slot would throw here.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
