/*
 * Builds the card from the arguments set in newInstance. The name shows at once from userName;
 * then a request for the member fetches the card's details from the server. The request runs on an
 * io thread and its result is handled on the main thread, with errors going to ErrorConsumer. A
 * tap on the record text opens the betting record dialog for the same user.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.ui.activity.BettingRecordDialog;
import com.sylevo.cp365.util.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A group member's card: name, head image, guesses played and winnings in the group. */
public class GroupPersonDialogFragment extends DialogFragment {

    /**
     * Values go into the arguments bundle rather than fields, so they survive the system
     * recreating the fragment.
     */
    public static GroupPersonDialogFragment newInstance(String userId, String groupId, String host, String fkGroupId, String userName) {
        GroupPersonDialogFragment fragment = new GroupPersonDialogFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("groupId", groupId);
        args.putString("host", host);
        args.putString("fkGroupId", fkGroupId);
        args.putString("userName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null parent is passed because the view goes into an AlertDialog, which supplies its
        // own container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_group_person, null);
        TextView name = view.findViewById(R.id.person_name_tv);
        TextView record = view.findViewById(R.id.person_record_tv);
        ImageView head = view.findViewById(R.id.person_head_iv);
        name.setText(getArguments().getString("userName"));
        // Reads userId from the arguments at tap time and passes an empty string as the dialog's
        // third argument.
        record.setOnClickListener(v -> new BettingRecordDialog(getActivity(), getArguments().getString("userId"), "").showDialog());
        CaiboApp.getInstance().getDataRepository().getGroupPerson(getArguments().getString("groupId"), getArguments().getString("userId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(person -> {
                    // All three checks must pass before the views are touched. The code must equal
                    // "0000", data must exist, and getActivity must be non-null, since the
                    // fragment may be detached before the answer arrives. Otherwise the card keeps
                    // the name from the arguments.
                    if ("0000".equals(person.getCode()) && person.getData() != null && getActivity() != null) {
                        name.setText(person.getData().getNick_name());
                        // Fills a string resource with the play count and bonus amount as its two
                        // format arguments.
                        record.setText(getString(R.string.group_person_record, person.getData().getPlay_count(), person.getData().getBonus_amount()));
                        ImageLoader.loadImage(getActivity(), person.getData().getImage(), head, R.drawable.sports_default_header_new, R.drawable.sports_default_header_new);
                    }
                }, new ErrorConsumer());
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
