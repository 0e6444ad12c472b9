/*
 * Order list whose factory stores only the given type and the user name. Loading runs through
 * BetOrderFragment's request with that type.
 */
package com.sylevo.cp365.ui.fragment;

/** A user's follow orders: type "0" those the user started, "1" those joined. */
public class BetGendanFragment extends BetOrderFragment {

    public static BetGendanFragment newInstance(String betType, String type, String userName, String userId, String nickName,
                                                String[] digitalLotteryIds, String[] footballLotteryIds) {
        BetGendanFragment fragment = new BetGendanFragment();
        fragment.setArguments(args("type", type, "userName", userName));
        return fragment;
    }
}
