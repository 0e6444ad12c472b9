/*
 * Holds fifteen string fields read through getters: game type and id, match id, bet content,
 * option and description, eight guess parameters and a guess description. No constructor or setter
 * is declared.
 */
package com.sylevo.cp365.event;

/** A guess picked on a group's guess page, for the chat's bet panel (texts URL-encoded). */
public class BetInfoEvent {
    private String gameType;
    private String gameId;
    private String matchId;
    private String betContent;
    private String betOption;
    private String betDesc;
    /**
     * The eight guessParam slots are positional: each getter returns its own slot with no meaning
     * fixed here, so poster and receiver must agree on what each number holds.
     */
    private String guessParam1;
    private String guessParam2;
    private String guessParam3;
    private String guessParam4;
    private String guessParam5;
    private String guessParam6;
    private String guessParam7;
    private String guessParam8;
    private String guessDesc;

    public String getGameType() {
        return gameType;
    }

    public String getGameId() {
        return gameId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getBetContent() {
        return betContent;
    }

    public String getBetOption() {
        return betOption;
    }

    public String getBetDesc() {
        return betDesc;
    }

    public String getGuessParam1() {
        return guessParam1;
    }

    public String getGuessParam2() {
        return guessParam2;
    }

    public String getGuessParam3() {
        return guessParam3;
    }

    public String getGuessParam4() {
        return guessParam4;
    }

    public String getGuessParam5() {
        return guessParam5;
    }

    public String getGuessParam6() {
        return guessParam6;
    }

    public String getGuessParam7() {
        return guessParam7;
    }

    public String getGuessParam8() {
        return guessParam8;
    }

    public String getGuessDesc() {
        return guessDesc;
    }
}
