/*
 * Turns each GuessRecordData into its name and hands the names to ChoosePopWindow, so row
 * positions match indexes into types.
 */
package com.sylevo.cp365.customview;

import android.content.Context;

import com.sylevo.cp365.caibodata.GuessRecordData;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;

/** The guess-record page list under the title. */
public class GuessRecordChoosePopWindow extends ChoosePopWindow {
    public GuessRecordChoosePopWindow(Context context, ArrayList<GuessRecordData> types, OnItemClickListener listener, int selected) {
        super(context, names(types), listener, selected);
    }

    /**
     * Static because it runs inside the super call, before the instance exists. It keeps the order
     * of types.
     */
    private static ArrayList<String> names(ArrayList<GuessRecordData> types) {
        ArrayList<String> names = new ArrayList<>();
        for (GuessRecordData type : types) names.add(type.name);
        return names;
    }
}
