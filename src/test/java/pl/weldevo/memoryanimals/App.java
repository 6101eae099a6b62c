/*
 * Robolectric helpers that run the app the way Android would: start the launcher activity, follow
 * each started intent into the next screen, and drive the game board through its views. After
 * every action the paused main looper is idled, so work posted to it runs before the test goes on.
 * An idle can also advance the clock, which drives flips and timers. The card helpers read the
 * board from the Game singleton, so they work only after a game has been started through
 * startGame.
 */
package pl.weldevo.memoryanimals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import pl.weldevo.memoryanimals.activities.GameActivity;
import pl.weldevo.memoryanimals.activities.MainMenuActivity;
import pl.weldevo.memoryanimals.game.Game;
import pl.weldevo.memoryanimals.ui.cards.CardView;

/** Drives the app as Android would: from the manifest's launcher, through the started intents. */
class App {

    /**
     * Holds only if the launcher activity starts MainMenuActivity by the end of its setup;
     * otherwise open throws an AssertionError that names the intent it found.
     */
    static MainMenuActivity mainMenu() throws Exception {
        return open(splash(), MainMenuActivity.class).get();
    }

    /** Starts the manifest's launcher activity. */
    static Activity splash() throws Exception {
        // AsyncTasks run at once on the calling thread; their results come through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The launch intent comes from the package manager's launcher entry in the manifest, so a
        // rename of the launcher activity needs no change here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pl.weldevo.memoryanimals");
        // asSubclass throws a ClassCastException if the launcher entry names a class that is not
        // an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, launch).setup().get();
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> ActivityController<T> open(ContextWrapper from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // can be opened only once; a second call sees the next intent or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(cls.getName())) {
            throw new AssertionError("did not start " + cls.getSimpleName() + ": " + next);
        }
        // setup runs the whole create, start and resume sequence; idle(0) then runs what those
        // callbacks posted, without moving the clock.
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        idle(0);
        return controller;
    }

    /**
     * The click alone only posts some of its work, so idle(0) lets handlers due now run before the
     * caller checks the result.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Opens GameActivity only if the click on startGame started it from this menu, so a failed
     * setup surfaces as an AssertionError here.
     */
    static ActivityController<GameActivity> startGame(MainMenuActivity menu) {
        click(menu, R.id.startGame);
        return open(menu, GameActivity.class);
    }

    /**
     * idleFor moves the paused looper's clock forward by millis and runs each task that falls due;
     * with 0 only tasks already due run.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The adapter's items are the CardView objects themselves, so the list follows the grid's
     * order, and the cast fails on any other item type.
     */
    static List<CardView> cards() {
        GridView grid = Game.instance().getMapView();
        List<CardView> cards = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            cards.add((CardView) grid.getAdapter().getItem(i));
        }
        return cards;
    }

    /** Taps a face-down card and lets its flip finish. */
    static void tap(CardView card) {
        // The click goes to the back-face child, not the card, and the 500 ms idle gives the
        // posted halves of the flip time to run.
        card.findViewById(R.id.imageBack).performClick();
        idle(500);
    }

    /**
     * Matches by card id and excludes the card itself by identity; the first other card with the
     * same id is returned.
     */
    static CardView partner(CardView card) {
        for (CardView other : cards()) {
            if (other != card && other.getCard().getCardId() == card.getCard().getCardId()) return other;
        }
        throw new AssertionError("no pair");
    }

    /**
     * Both INVISIBLE and GONE count as hidden.
     */
    static boolean hidden(CardView card) {
        return card.getVisibility() != View.VISIBLE;
    }
}
