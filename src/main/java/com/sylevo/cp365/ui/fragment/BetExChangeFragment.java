/*
 * Order list whose arguments always carry type "exchange" and the user name. The other factory
 * parameters, including isChange, are not stored.
 */
package com.sylevo.cp365.ui.fragment;

/** A user's exchange records. */
public class BetExChangeFragment extends BetOrderFragment {

    public static BetExChangeFragment newInstance(String betType, String type, String userName, String userId, String nickName,
                                                  String[] digitalLotteryIds, String[] footballLotteryIds, String isChange) {
        BetExChangeFragment fragment = new BetExChangeFragment();
        fragment.setArguments(args("type", "exchange", "userName", userName));
        return fragment;
    }
}
