/*
 * Keeps one shared instance that caches the decoded lock bitmap for the whole process.
 */
package pl.weldevo.memoryanimals.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import pl.weldevo.memoryanimals.R;

public class ResourceManager {

    private static ResourceManager instance = new ResourceManager();

    private Bitmap lock;

    private ResourceManager() {
    }

    public static ResourceManager instance() {
        return instance;
    }

    /**
     * Must run before getLockImage is used, which returns null until then; each call decodes the
     * bitmap again.
     */
    public void initialize(Resources res) {
        lock = BitmapFactory.decodeResource(res, R.drawable.lock);
    }

    public Bitmap getLockImage() {
        return lock;
    }

}
