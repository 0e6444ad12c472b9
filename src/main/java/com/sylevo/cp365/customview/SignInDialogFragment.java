/*
 * Builds the dialog with an empty message and returns it at once, then fills the message when the
 * streak count arrives on the main thread. The sign-in button calls the service for the same user
 * name; its message is always toasted, and only code 0000 posts SignedEvent. Both requests report
 * errors through ErrorConsumer with the application context.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.event.SignedEvent;
import com.sylevo.cp365.network.CaiboService;
import com.sylevo.cp365.network.ErrorConsumer;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The daily sign-in: shows the days signed in a row; "Sign in" signs today and posts SignedEvent. */
public class SignInDialogFragment extends DialogFragment {

    public static SignInDialogFragment newInstance() {
        return new SignInDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The application context outlives the dialog, so the late callbacks toast and read
        // strings through it.
        Context app = getActivity().getApplicationContext();
        CaiboService service = CaiboApp.getInstance().getDataRepository();
        // getAccount() is used without a null check, so a signed-in account is required before
        // showing this.
        String userName = CaiboApp.getInstance().getAccount().userName;
        // Starting with an empty message keeps the message area in the layout, so the later
        // setMessage can show the day count.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.sign_in_title).setMessage("")
                .setPositiveButton(R.string.sign_in, (d, which) -> service.signIn(userName).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(status -> {
                            Toast.makeText(app, status.getMessage(), Toast.LENGTH_SHORT).show();
                            if ("0000".equals(status.getCode())) EventBus.getDefault().post(new SignedEvent());
                        }, new ErrorConsumer(app)))
                .create();
        // Requested while the dialog is built; if it fails, the message stays empty.
        service.getEverydayLogin(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> dialog.setMessage(app.getString(R.string.sign_in_days, state.getDays())), new ErrorConsumer(app));
        return dialog;
    }
}
