/*
 * Dialog that lists the records passed in, each as its message and "+count", under a title with
 * one button. The list travels in the arguments as a Serializable ArrayList, so it survives when
 * the fragment is recreated. The button has no listener, so pressing it only dismisses the dialog.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.CpScoreListBean;

import java.util.ArrayList;

/** The user's daily points tasks, each with its points; the button (buttonDes) closes it. */
public class CpScoreDialogFragment extends DialogFragment {

    public static CpScoreDialogFragment newInstance(ArrayList<CpScoreListBean.DataBean.RecordsBean> records, String buttonDes) {
        Bundle args = new Bundle();
        args.putSerializable("records", records);
        args.putString("buttonDes", buttonDes);
        CpScoreDialogFragment fragment = new CpScoreDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The unchecked cast relies on newInstance having stored this key as an ArrayList of
        // RecordsBean.
        ArrayList<CpScoreListBean.DataBean.RecordsBean> records = (ArrayList<CpScoreListBean.DataBean.RecordsBean>) getArguments().getSerializable("records");
        String[] items = new String[records.size()];
        for (int i = 0; i < items.length; i++) {
            // For example, msg "Sign in" with count 5 gives "Sign in  +5".
            items[i] = records.get(i).getMsg() + "  +" + records.get(i).getCount();
        }
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.mine_mission).setItems(items, null)
                .setPositiveButton(getArguments().getString("buttonDes"), null).create();
    }
}
