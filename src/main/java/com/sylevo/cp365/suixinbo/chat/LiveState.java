/*
 * Keeps the current live room and user session in static fields shared across the whole process,
 * read and written without an instance. Most fields are private and used through getters and
 * setters. roomType, pageNum, userId, headUrl, userSig, roomId and groupName are public and can
 * also be assigned directly, bypassing the setters. reset returns every field to its declared
 * initial value. Several getters derive their result instead of returning the raw field: page and
 * user level fall back to defaults, and sceneType is parsed for the match, game and entertainment
 * checks.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.text.TextUtils;

public class LiveState {
    public static int roomType = 0;
    public static int pageNum = 0;
    /**
     * May hold any int; getPage clamps non-positive values to 1.
     */
    private static int page = 1;
    private static int liveStatus = 0;
    private static String groupId = "";
    private static double balance = 0,score = 0;
    private static String ownerId = "";
    private static String nickname = "";
    /**
     * Public int whose initial and reset value is 0.
     */
    public static int userId;
    public static String headUrl = "";
    public static String userSig = "";
    public static String roomId = "";
    public static String groupName = "";
    private static String sceneType = "";
    private static String liveFlag = "";
    private static String matchId = "";
    private static String homeTeam = "";
    private static String awayTeam = "";
    private static String oddsInfo = "";
    private static String matchStatus = "";

    private static String lotteryId = "";
    private static String playType = "";
    private static String optionId = "";
    private static String betAmount = "";
    private static String betInfo = "";
    private static String gameId = "";
    /**
     * Starts true and is set back to true by reset.
     */
    private static boolean isEnabled = true;
    private static String userLevel = "";

    public static int getLiveStatus() {
        return liveStatus;
    }

    public static String getRoomId() {
        return roomId;
    }

    /**
     * After setPage(0) or setPage(-3) this returns 1, while setPage(4) returns 4.
     */
    public static int getPage() {
        return page > 0 ? page : 1;
    }

    public static int getUserId() {
        return userId;
    }

    public static String getHeadUrl() {
        return headUrl;
    }

    public static String getUserSig() {
        return userSig;
    }

    public static String getNickname() {
        return nickname;
    }

    /**
     * Decimal text of userId, for example "0" before any user is set.
     */
    public static String getUserIdText() {
        return userId + "";
    }

    /**
     * Restores every field, public and private, to the value it is declared with, including page 1
     * and isEnabled true.
     */
    public static void reset() {
        roomType = 0;
        pageNum = 0;
        page = 1;
        liveStatus = 0;
        groupId = "";
        balance = 0;
        score = 0;
        ownerId = "";
        nickname = "";
        userId = 0;
        headUrl = "";
        userSig = "";
        roomId = "";
        groupName = "";
        sceneType = "";
        liveFlag = "";
        matchId = "";
        homeTeam = "";
        awayTeam = "";
        oddsInfo = "";
        lotteryId = "";
        matchStatus = "";

        playType = "";
        optionId = "";
        betAmount = "";
        betInfo = "";
        gameId = "";
        isEnabled = true;
        userLevel = "";
    }

    public static boolean isEnabled() {
        return isEnabled;
    }

    public static void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public static String getUserLevel() {
        // A null or empty level reads as "0", so callers never see an empty level.
        return TextUtils.isEmpty(userLevel) ? "0" : userLevel;
    }

    public static void setUserLevel(String userLevel) {
        LiveState.userLevel = userLevel;
    }

    public static boolean hasUserLevel() {
        // True for any level other than "0"; null, "" and "0" all give false.
        return !"0".equals(getUserLevel());
    }

    public static String getGameId() {
        return gameId;
    }

    public static void setGameId(String gameId) {
        LiveState.gameId = gameId;
    }

    public static String getBetInfo() {
        return betInfo;
    }

    public static void setBetInfo(String betInfo) {
        LiveState.betInfo = betInfo;
    }

    public static void setLiveStatus(int liveStatus) {
        LiveState.liveStatus = liveStatus;
    }

    public static void setGroupId(String groupId) {
        LiveState.groupId = groupId;
    }

    public static void setUserId(int userId) {
        LiveState.userId = userId;
    }

    public static void setNickname(String nickname) {
        LiveState.nickname = nickname;
    }

    public static void setHeadUrl(String headUrl) {
        LiveState.headUrl = headUrl;
    }

    public static void setUserSig(String userSig) {
        LiveState.userSig = userSig;
    }

    public static void setRoomId(String roomId) {
        LiveState.roomId = roomId;
    }

    public static void setRoomType(int type) {
        roomType = type;
    }

    public static void setPage(int page) {
        LiveState.page = page;
    }

    public static String getGroupName() {
        return groupName;
    }

    public static void setGroupName(String gn) {
        groupName = gn;
    }

    public static boolean isMatch() {
        // isMatch and isEntertainment need an exact sceneType, while isGame accepts any value that
        // contains "game".
        return "match".equals(sceneType);
    }

    public static boolean isGame() {
        // Calls contains on sceneType directly, so sceneType must not be null here or in
        // getGameType.
        return sceneType.contains("game");
    }

    public static void setSceneType(String sceneType) {
        LiveState.sceneType = sceneType;
    }

    public static boolean isEntertainment(){
        return "entertainment".equals(sceneType);
    }

    public static String getGameType() {
        // Defaults to "12". For a game scene it splits on underscores and takes the third part:
        // "game_x_5" gives "5", while "game_x" has only two parts and keeps "12".
        String gameType = "12";
        if(sceneType.contains("game")){
            String[] split = sceneType.split("_");
            if(split.length>2){
                gameType = split[2];
            }
        }
        return gameType;
    }

    public static void setLiveFlag(String liveFlag) {
        LiveState.liveFlag = liveFlag;
    }

    public static String getLiveFlag() {
        return liveFlag;
    }

    public static boolean isLiveFlag() {
        // Only the exact string "1" counts as set; getLiveFlag returns the raw value.
        return "1".equals(liveFlag);
    }

    public static void setMatchId(String matchId) {
        LiveState.matchId = matchId;
    }

    public static void setHomeTeam(String homeTeam) {
        LiveState.homeTeam = homeTeam;
    }

    public static void setAwayTeam(String awayTeam) {
        LiveState.awayTeam = awayTeam;
    }

    public static void setOddsInfo(String oddsInfo) {
        LiveState.oddsInfo = oddsInfo;
    }

    public static void setMatchStatus(String matchStatus) {
        LiveState.matchStatus = matchStatus;
    }

    public static String getMatchId() {
        return matchId;
    }

    public static String getHomeTeam() {
        return homeTeam;
    }

    public static String getAwayTeam() {
        return awayTeam;
    }

    public static String getOddsInfo() {
        return oddsInfo;
    }

    public static String getMatchStatus() {
        return matchStatus;
    }

    public static void setLotteryId(String lotteryId) {
        LiveState.lotteryId = lotteryId;
    }

    public static String getLotteryId() {
        return lotteryId;
    }


    public static void setPlayType(String playType) {
        LiveState.playType = playType;
    }

    public static String getPlayType() {
        return playType;
    }

    public static void setOptionId(String optionId) {
        LiveState.optionId = optionId;
    }

    public static String getOptionId() {
        return optionId;
    }

    public static void setBetAmount(String betAmount) {
        LiveState.betAmount = betAmount;
    }

    public static String getBetAmount() {
        return betAmount;
    }

}
