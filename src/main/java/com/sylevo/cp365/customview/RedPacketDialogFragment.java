/*
 * Builds the dialog from the arguments packed by newInstance, so the keys used there and in
 * onCreateDialog must match. With result 0000 the open button asks the repository on an io thread;
 * on the main thread a success records the packet code and starts GroupRedPacketDetailActivity
 * with the packet and a copy of its details, and failures go to ErrorConsumer. Any other result
 * records the packet as soon as the dialog is built.
 */
package com.sylevo.cp365.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.ui.activity.GroupRedPacketDetailActivity;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A tapped red packet: with result "0000" it can be opened, which grabs a share and shows who got
 * what; "0011" (expired) and "0012" (all taken) only say so. A packet seen through is remembered
 * ("group_redpacket_get"), so its message shows it as taken.
 */
public class RedPacketDialogFragment extends DialogFragment {

    public static RedPacketDialogFragment newInstance(String code, String groupId, String packetCode, String msg, String resultCode, boolean isAdmin) {
        RedPacketDialogFragment fragment = new RedPacketDialogFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("groupId", groupId);
        args.putString("packetCode", packetCode);
        args.putString("msg", msg);
        args.putString("resultCode", resultCode);
        args.putBoolean("isAdmin", isAdmin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String resultCode = args.getString("resultCode");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(args.getString("msg"));
        // Any code other than 0000 or 0011, null included, falls to the all-taken message.
        if ("0000".equals(resultCode)) {
            builder.setMessage(R.string.red_packet_open_tip).setPositiveButton(R.string.red_packet_open, (dialog, which) -> open(args));
        } else {
            // Recorded while the dialog is built, before the user acts, so closing it still marks
            // the packet.
            remember(args.getString("packetCode"));
            builder.setMessage("0011".equals(resultCode) ? R.string.red_packet_expired : R.string.red_packet_all_taken);
        }
        // Cancel has a null listener, so it only closes the dialog.
        return builder.setNegativeButton(R.string.common_cancle, null).create();
    }

    private void open(Bundle args) {
        // Captured now so the later callbacks use this activity even after the dialog is gone.
        Activity activity = getActivity();
        CaiboApp app = CaiboApp.getInstance();
        // With no account the user id sent is an empty string.
        app.getDataRepository().grabGroupRedPacket(app.getAccount() == null ? "" : app.getAccount().userId, args.getString("packetCode"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packet -> {
                    remember(args.getString("packetCode"));
                    // Without data the packet is still recorded, but no screen opens.
                    if (packet.getData() != null) {
                        activity.startActivity(GroupRedPacketDetailActivity.newIntent(activity, args.getString("code"), args.getString("groupId"),
                                packet.getData(), new ArrayList<>(packet.getData().getDetails())));
                    }
                }, new ErrorConsumer(activity));
    }

    private void remember(String packetCode) {
        CaiboApp context = CaiboApp.getInstance();
        // Appends a comma and the code, so the stored string starts with a comma and grows on
        // every call: codes A then B give ",A,B", and a repeated code is appended again.
        PreferenceUtil.putString(context, "group_redpacket_get", PreferenceUtil.getString(context, "group_redpacket_get", "") + "," + packetCode);
    }
}
