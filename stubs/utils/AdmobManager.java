// Stand-in for the ad service, which no reachable registry serves: it shows no ads and only
// hands the app on where an ad would have stood in the way.
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

public class AdmobManager {

    private static AdmobManager instance;

    private Activity activity;

    private AdmobManager() {
    }

    public static AdmobManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdmobManager();
        }
        instance.activity = activity;
        return instance;
    }

    public void splashScreenOnCreate(Context context) {
    }

    /**
     * Shows no full-screen ad: opens the given screen at once and leaves the splash behind.
     */
    public void waitOrShowFullScreen(Intent intent) {
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Shows no banner; the layout stays empty.
     */
    public void onBannerAdResume(RelativeLayout adsLayout) {
    }
}
