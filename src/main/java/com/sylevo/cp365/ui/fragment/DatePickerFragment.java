/*
 * Date dialog that opens on the device's current date and reports the choice to the listener given
 * in the constructor.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

/** A date picker opened on today; the listener gets the picker's 0-based month. */
public class DatePickerFragment extends DialogFragment {
    private DatePickerDialog.OnDateSetListener listener;

    /**
     * Android uses this constructor when it recreates the dialog, which leaves listener null.
     */
    public DatePickerFragment() {
    }

    public DatePickerFragment(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is 0-based like the picker's month, so no conversion is needed: March is
        // passed as 2.
        return new DatePickerDialog(getActivity(), listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
