/*
 * Shows a single-message alert whose only button, OK, just closes it.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.sylevo.caibo.R;

/** Points the user at the share entry after the share guide selects its tab. */
public class ShareHintDialogFragment extends DialogFragment {

    public static ShareHintDialogFragment newInstance(String type) {
        ShareHintDialogFragment fragment = new ShareHintDialogFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building the dialog in onCreateDialog lets DialogFragment recreate it after a
        // configuration change. The positive button's null listener simply dismisses the dialog.
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.share_hint)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
