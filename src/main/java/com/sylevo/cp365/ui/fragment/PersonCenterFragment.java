/*
 * Shows the user's nickname above two buttons, one opening the won-records screen and one opening
 * the address screen. It reuses the activity_text_info layout, and this screen makes those buttons
 * visible and gives them labels and targets.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.TreasureAddAddressActivity;
import com.sylevo.cp365.ui.activity.TreasureWinRecordActivity;

/** The treasure tab of the user: the won draws and the delivery address. */
public class PersonCenterFragment extends BaseFragment {

    public static PersonCenterFragment newInstance() {
        return new PersonCenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_text_info, container, false);
        ((TextView) view.findViewById(R.id.tv_info)).setText(getNickName());
        button(view, R.id.btn_first, R.string.treasure_win_records, TreasureWinRecordActivity.class);
        button(view, R.id.btn_second, R.string.treasure_address, TreasureAddAddressActivity.class);
        return view;
    }

    /**
     * Makes a layout button visible, sets its text resource, and makes a tap start the given
     * activity class with no extras.
     */
    private void button(View view, int id, int text, Class<?> screen) {
        TextView button = view.findViewById(id);
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(v -> startActivity(new Intent(getActivity(), screen)));
    }
}
