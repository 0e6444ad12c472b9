/*
 * Names each tile by its channel name; every item must be a ChannelBean, or the cast throws.
 */
package com.sylevo.cp365.adapter;

import com.sylevo.cp365.caibodata.CrazyInfoChannelList;

/** News channels left out of the user's channels. */
public class ChannelDragAdapter extends DragAdapter {
    @Override
    protected String getName(Object item) {
        return ((CrazyInfoChannelList.DataBean.ChannelBean) item).getChancel_name();
    }
}
