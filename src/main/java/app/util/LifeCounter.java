/*
 * Every getter reads the preferences file directly and every setter writes through the put helpers
 * with apply, so the object caches nothing and all instances share the same values. Keys are
 * string literals, some built by appending ids, so a getter and its setter must spell a key
 * identically. Each read supplies its own default for an unset key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences store: session, membership, lives and the practice and player
 * settings. Each value is kept under one key; the other names callers use for the same value
 * delegate to it. Membership is false until the server or a payment sets it.
 */
public class LifeCounter {

    /**
     * Name of the preferences file; renaming it makes every value read back as its default,
     * because the old file is no longer opened.
     */
    public static final String PREFS_NAME = "life_counter";

    public final SharedPreferences prefs;

    private LifeCounter(Context context) {
        // The application context is used, so the same file opens whichever Activity or Service
        // passes its context.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static LifeCounter getInstance(Context context) {
        // Builds a new wrapper on each call; instances keep no state of their own beyond the prefs
        // handle.
        return new LifeCounter(context);
    }

    private String getString(String key) {
        return prefs.getString(key, "");
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a set sees the new value, though a crash before the write can lose it.
        prefs.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    // device and session

    public String getUuid() { return getString("uuid"); }

    public void setUuid(String uuid) { putString("uuid", uuid); }

    public String getAccessToken() { return getString("accessToken"); }

    public void setAccessToken(String token) { putString("accessToken", token); }

    public String getUserId() { return getString("userId"); }

    public void setUserId(String userId) { putString("userId", userId); }

    public String getUsername() { return getString("username"); }

    public void saveUsername(String username) { putString("username", username); }

    public String getEmail() { return getString("email"); }

    /**
     * Writes the "email" key that getEmail reads.
     */
    public void setLoginName(String email) { putString("email", email); }

    public boolean isLoggedIn() { return prefs.getBoolean("loggedIn", false); }

    public void setLoggedIn(boolean loggedIn) { putBoolean("loggedIn", loggedIn); }

    public boolean isLoginPrompted() { return prefs.getBoolean("loginPrompted", false); }

    public boolean isPrivacyAgreed() { return prefs.getBoolean("privacyAgreed", false); }

    public void setPrivacyAgreed(boolean agreed) { putBoolean("privacyAgreed", agreed); }

    // membership

    public boolean isMember() { return prefs.getBoolean("member", false); }

    public void setMember(boolean member) { putBoolean("member", member); }

    /**
     * All membership checks below read the one "member" flag, so setVipStatus or setMember turns
     * every one of them on or off together.
     */
    public void setVipStatus(boolean vip) { setMember(vip); }

    public boolean isVip() { return isMember(); }

    public boolean isPro() { return isMember(); }

    public boolean isPremium() { return isMember(); }

    public boolean hasAccess() { return isMember(); }

    public boolean isUnlocked() { return isMember(); }

    public boolean isAdFree() { return isMember(); }

    public boolean hasReward() { return isMember(); }

    public boolean hasUnlimitedLives() { return isMember(); }

    public String getVipExpireDate() { return getString("vipExpireDate"); }

    public void setVipExpireDate(String date) { putString("vipExpireDate", date); }

    // lives: -5 until the first start stores 5

    public int getLifeCount() { return prefs.getInt("lives", -5); }

    /**
     * getLifeCount reads -5 while nothing is stored, but any int can be written here, so -5 alone
     * does not prove the key is unset.
     */
    public void setLifeCount(int lives) { putInt("lives", lives); }

    public int getLives() { return getLifeCount(); }

    public void setLives(int lives) { setLifeCount(lives); }

    public int getHeartCount() { return getLifeCount(); }

    public int getCounter() { return getLifeCount(); }

    public void setCounter(int lives) { setLifeCount(lives); }

    public String getRestStartTime() { return getString("restStartTime"); }

    public void setRestStartTime(String time) { putString("restStartTime", time); }

    /**
     * Wrong time and life restore time share the restStartTime key, so setting one overwrites the
     * other.
     */
    public String getWrongTime() { return getRestStartTime(); }

    public void setWrongTime(String time) { setRestStartTime(time); }

    public void setLifeRestoreTime(String time) { setRestStartTime(time); }

    // counters

    public int getCount() { return prefs.getInt("tapCount", 0); }

    public void setCount(int count) { putInt("tapCount", count); }

    public int getLaunchCount() { return prefs.getInt("launchCount", 0); }

    public void setLaunchCount(int count) { putInt("launchCount", count); }

    public boolean hasShownPrompt() { return prefs.getBoolean("rated", false); }

    public void setRated(boolean rated) { putBoolean("rated", rated); }

    // player and practice settings

    public boolean isAutoPlay() { return prefs.getBoolean("autoPlay", false); }

    public void setAutoPlay(boolean autoPlay) { putBoolean("autoPlay", autoPlay); }

    /**
     * Group mode is the autoPlay flag read under another name.
     */
    public boolean isGroupMode() { return isAutoPlay(); }

    public float getPlayerSpeed() { return prefs.getFloat("playerSpeed", 1.0f); }

    public void setPlayerSpeed(float speed) { prefs.edit().putFloat("playerSpeed", speed).apply(); }

    public float getPlaySpeed() { return getPlayerSpeed(); }

    public float getPronunciationSpeed() { return prefs.getFloat("pronunciationSpeed", 1.0f); }

    public void setPronunciationSpeed(float speed) { prefs.edit().putFloat("pronunciationSpeed", speed).apply(); }

    public void saveProgress(int phraseType, int practiceType, int completedCount) {
        // Example: phraseType 2 and practiceType 3 give progress_2_3; the underscore keeps 1 and
        // 23 apart from 12 and 3.
        putInt("progress_" + phraseType + "_" + practiceType, completedCount);
    }

    public int getCompletedCount(int phraseType, int practiceType) {
        return prefs.getInt("progress_" + phraseType + "_" + practiceType, 0);
    }

    // downloads

    public boolean isResRequested(int phraseType, String languageCode) {
        // phraseType 1 with "en" reads resRequested_1_en; a null languageCode becomes the text
        // null in the key.
        return prefs.getBoolean("resRequested_" + phraseType + "_" + languageCode, false);
    }

    public void setResRequested(boolean requested, int phraseType, String languageCode) {
        putBoolean("resRequested_" + phraseType + "_" + languageCode, requested);
    }

    public boolean isDownloaded(int category) { return prefs.getBoolean("downloaded_" + category, false); }

    public void setDownloaded(boolean downloaded, int category) { putBoolean("downloaded_" + category, downloaded); }

    public void setVideoState(boolean complete, int category) { putBoolean("videos_" + category, complete); }

    public void setCoverState(boolean complete, int category) { putBoolean("covers_" + category, complete); }

    public boolean hasResource(int category) {
        // True only when both the videos_ and covers_ flags for the category are set; the
        // downloaded_ flag is not consulted.
        return prefs.getBoolean("videos_" + category, false) && prefs.getBoolean("covers_" + category, false);
    }
}
