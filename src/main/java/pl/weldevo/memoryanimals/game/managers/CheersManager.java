/*
 * Singleton that loads cheer strings from resources and returns a random one, trying to avoid
 * repeating the previous pick. init must run before get.
 */
package pl.weldevo.memoryanimals.game.managers;

import android.content.Context;

import java.util.Random;

import pl.weldevo.memoryanimals.R;

public class CheersManager {

    private static CheersManager instance = new CheersManager();

    private String[] cheers;
    private final int MAX_RET_TIMES = 4;
    private int lastId = -1;

    Random random = new Random();

    private CheersManager() {
    }

    public static CheersManager instance() {
        return instance;
    }

    public void init(Context context) {
        this.cheers = context.getResources().getStringArray(R.array.cheers);
    }

    /**
     * Draws up to MAX_RET_TIMES (4) times; if every draw equals lastId the repeat is returned. A
     * one-entry array returns that entry each time, and an empty one makes nextInt throw.
     */
    public String get() {
        int times = MAX_RET_TIMES;
        int id;
        do {
            id = random.nextInt(cheers.length);

            if (id != lastId)
                break;

            times--;
        } while (times > 0);

        this.lastId = id;

        return cheers[id];
    }

}
