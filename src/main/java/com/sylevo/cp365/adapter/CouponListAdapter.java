/*
 * Shows a list of YouHuiMaListBean entries in an AdapterView, one row per entry, with the entry's
 * info text in a single TextView; row views and their cached TextView are reused through the view
 * tag.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.YhmList.YouHuiMaListBean;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<YouHuiMaListBean> list;
    public CouponListAdapter(Context c,List<YouHuiMaListBean> list) {
        inflater = LayoutInflater.from(c);
        context=c;
        setList(list);
    }
    /**
     * Swaps a null list for a new empty one on first access, so getCount returns 0 after
     * construction or setList with null instead of throwing.
     */
    public List<YouHuiMaListBean> getList(){
        if(list==null)
            list=new ArrayList<YouHuiMaListBean>();
        return list;
    }
    public void setList(List<YouHuiMaListBean> list){
        this.list=list;
    }
    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CouponViewHolder viewHolder = null;
        final YouHuiMaListBean info = getList().get(position);
        // A row is inflated only when no recycled view is offered; the holder stored as its tag
        // spares the findViewById lookup each time that view is reused for another position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.yhmlist_item, null);
            viewHolder = new CouponViewHolder();
            viewHolder.brandText = (TextView) convertView.findViewById(R.id.brand_item_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CouponViewHolder) convertView.getTag();
        }
        // Runs for new and reused rows alike, so a recycled row always shows the text of the entry
        // now at this position.
        viewHolder.brandText.setText(info.getInfo());

        return convertView;
    }

    class CouponViewHolder {


        TextView brandText;

    }
}
