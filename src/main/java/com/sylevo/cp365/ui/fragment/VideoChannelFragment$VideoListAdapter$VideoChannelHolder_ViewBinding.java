/*
 * Looks up the views of one video row and stores them in the holder's fields. Each lookup throws
 * if the id is absent or the view has a different type.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoChannelFragment$VideoListAdapter$VideoChannelHolder_ViewBinding implements Unbinder {

    public VideoChannelFragment$VideoListAdapter$VideoChannelHolder_ViewBinding(VideoChannelFragment.VideoListAdapter.VideoChannelHolder target, View source) {
        target.topRelative = Utils.findRequiredViewAsType(source, R.id.topRelative, "field 'topRelative'", RelativeLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        target.customcontrol = Utils.findRequiredViewAsType(source, R.id.customcontrol, "field 'customcontrol'", CustomControl.class);
        // The text helper performs the same required lookup for TextViews, but its error message
        // says only "field" instead of naming the field.
        target.videotime = text(source, R.id.videotime);
        target.playbutton = Utils.findRequiredViewAsType(source, R.id.playbutton, "field 'playbutton'", ImageView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
        target.nickname = text(source, R.id.nickname);
        target.title = text(source, R.id.title);
        // commentnum is bound from the writecomment id, not from an id of the same name.
        target.commentnum = text(source, R.id.writecomment);
        target.readcount = text(source, R.id.readcount);
    }

    private static TextView text(View source, int id) {
        return Utils.findRequiredViewAsType(source, id, "field", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
