/*
 * Shows LotteryChooseData entries in a ChoosePopWindow by passing only their names, in list order,
 * so row i of the window is entry i of lotteries; clicks go straight to the given callback.
 */
package com.sylevo.cp365.customview;

import android.content.Context;

import com.sylevo.cp365.caibodata.LotteryChooseData;
import com.valrovo.corelib.customview.ItemClickCallback;

import java.util.ArrayList;

/** The lottery filter list. */
public class LotteryChoosePopWindow extends ChoosePopWindow {
    public LotteryChoosePopWindow(Context context, ArrayList<LotteryChooseData> lotteries, ItemClickCallback callback) {
        super(context, names(lotteries), callback::onclick, 0);
    }

    /**
     * Copies each name into a new list; an empty input gives an empty window, and a null input
     * throws NullPointerException.
     */
    private static ArrayList<String> names(ArrayList<LotteryChooseData> lotteries) {
        ArrayList<String> names = new ArrayList<>();
        for (LotteryChooseData lottery : lotteries) names.add(lottery.name);
        return names;
    }
}
