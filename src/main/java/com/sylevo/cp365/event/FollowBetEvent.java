/*
 * A mutable set of fifteen string fields describing the bet to follow, filled one setter at a time
 * after construction. Each setter writes exactly its own field; none is required or checked, so
 * any field left unset stays null.
 */
package com.sylevo.cp365.event;

/** A follow-bet card in the group chat was tapped: the bet to follow. */
public class FollowBetEvent {
    private String lotteryClassCode;
    private String content;
    private String playTypeCode;
    private String placeId;
    private String hostName;
    private String guessBetInfo;
    private String orderType;
    /**
     * The three option slots are set independently; nothing here ties how many are filled to the
     * play type or order type.
     */
    private String option1;
    private String option2;
    private String option3;
    /**
     * selectionId, marketId and eventId are three separate ids; setting one never fills or clears
     * another.
     */
    private String selectionId;
    private String marketId;
    private String eventId;
    private String pollTypeCode;
    private String verifyResult;

    public void setLotteryClassCode(String lotteryClassCode) {
        this.lotteryClassCode = lotteryClassCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlayTypeCode(String playTypeCode) {
        this.playTypeCode = playTypeCode;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setGuessBetInfo(String guessBetInfo) {
        this.guessBetInfo = guessBetInfo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public void setSelectionId(String selectionId) {
        this.selectionId = selectionId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setPollTypeCode(String pollTypeCode) {
        this.pollTypeCode = pollTypeCode;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }
}
