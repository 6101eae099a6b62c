// Stand-in for the analytics service, which no reachable registry serves: it hands out one
// Tracker that writes each hit to the log instead of sending it.
package utils;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

public class AnalyticsTrackers {

    private static AnalyticsTrackers instance;

    private final Tracker tracker = new Tracker();

    public static synchronized AnalyticsTrackers getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTrackers();
        }
        return instance;
    }

    public Tracker get() {
        return tracker;
    }
}
