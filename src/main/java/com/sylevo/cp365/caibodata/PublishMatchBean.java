/*
 * Describes one match offered for selection, with its ids, team names and logos, times, league
 * name, live-animation URL and hot flag, plus a local chosen flag. The data fields are public and
 * also have getters and setters, so a direct field write and a setter call change the same value.
 * Only chosenState is private and does not come from the match details; it starts false and
 * changes only through setChosenState.
 */
package com.sylevo.cp365.caibodata;

public class PublishMatchBean {

    /**
     * Public, so any code can read or replace it without going through the setter, and nothing
     * here checks the value.
     */
    public String   matchId;            //比赛Id
    public String   playId;             //玩法Id
    public String   hostName;           //主队名称
    public String   guestName;          //客队名称
    public String   hostLogo;           //主队Logo
    public String   guestLogo;          //客队Logo
    public String   distant_begin_time; //已开赛时间
    public String   matchStartTime;     //比赛时间
    /**
     * Capitalized field name; setLeagueName assigns it without this because the parameter
     * leagueName differs in case, so the two names do not clash.
     */
    public String   LeagueName;         //联赛名称
    public String   cartoonLiveUrl;     //动画直播地址
    /**
     * Stored as text rather than boolean, so callers compare its string value and should expect
     * null when it was never set.
     */
    public String   hotFlag;            //是否热门
    private boolean chosenState = false;//选中状态

    public boolean isChosenState() {
        return chosenState;
    }

    /**
     * The only way this flag changes; no other setter touches it, so replacing match data keeps
     * the current choice.
     */
    public void setChosenState(boolean chosenState) {
        this.chosenState = chosenState;
    }


    public String getCartoonLiveUrl() {
        return cartoonLiveUrl;
    }

    public String getDistant_begin_time() {
        return distant_begin_time;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHotFlag() {
        return hotFlag;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public String getPlayId() {
        return playId;
    }


    public void setCartoonLiveUrl(String cartoonLiveUrl) {
        this.cartoonLiveUrl = cartoonLiveUrl;
    }

    public void setDistant_begin_time(String distant_begin_time) {
        this.distant_begin_time = distant_begin_time;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHotFlag(String hotFlag) {
        this.hotFlag = hotFlag;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }
}
