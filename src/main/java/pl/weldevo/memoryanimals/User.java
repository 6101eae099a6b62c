/*
 * Keeps one process-wide User, created on the first call to instance(). Its username, highscore
 * and uploaded flag round-trip through the private "UserPreferences" preferences via load and
 * save. load must run before these fields mean anything, and when a username is found it also
 * derives uid from the device ID and that username. uid and entries live only in memory; save
 * never writes them.
 */
package pl.weldevo.memoryanimals;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.List;

import pl.weldevo.memoryanimals.net.UserEntry;

public class User {

    public static final String USER_PREFS_KEY = "UserPreferences";
    public static final String USER_PREFS_USERNAME = "Username";
    public static final String USER_PREFS_HIGHSCORE = "Highscore";
    public static final String USER_PREFS_UPLOADED = "Uploaded";
    private String username;
    private long highscore = 0;
    private String uid;
    private boolean uploaded;

    private List<UserEntry> entries;

    private static User instance;

    private User() {}

    public static User instance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public void load(Context context) {
        SharedPreferences settings = context.getSharedPreferences(USER_PREFS_KEY, Context.MODE_PRIVATE);

        setUsername(settings.getString(USER_PREFS_USERNAME, null));
        setHighscore(settings.getLong(USER_PREFS_HIGHSCORE, 0));
        // Runs after setHighscore because its default reads the highscore field. With no stored
        // flag, a highscore of 0 gives true, while a stored 150 gives false.
        setUploaded(settings.getBoolean(USER_PREFS_UPLOADED, highscore<=0));
        if (username != null) {
            generateUID(context);
        }
    }

    public boolean save(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                USER_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // In SharedPreferences, putString with a null value removes the key, so the next load
        // reads null and skips generateUID.
        editor.putString(USER_PREFS_USERNAME, username);
        editor.putLong(USER_PREFS_HIGHSCORE, highscore);
        editor.putBoolean(USER_PREFS_UPLOADED, uploaded);
        // commit writes synchronously on the calling thread and returns false if the write failed.
        return editor.commit();
    }

    public void generateUID(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = TelephonyMgr.getDeviceId();
        // Concatenates the device ID with the current username before hashing with Utils.md5, so a
        // different username gives a different uid on the same device.
        uid = Utils.md5(imei+username);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getHighscore() {
        return highscore;
    }

    public void setHighscore(long highscore) {
        this.highscore = highscore;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public List<UserEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<UserEntry> entries) {
        this.entries = entries;
    }
}
