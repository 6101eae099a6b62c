/*
 * End-to-end Robolectric tests of a game, played through its screens. Each test starts at the
 * launcher through App, picks options on the main menu, plays cards by tapping them, and moves the
 * looper clock to run flips, timers and dialogs. The tests check the timer, turn passing, toasts,
 * the end dialog and the score file. restartedTimerCountsFromZero runs a TimerViewController
 * alone. Game is a singleton that outlives an activity, so each test releases it afterwards; the
 * score file is read back as a stream of serialized Wynik objects.
 */
package pl.weldevo.memoryanimals;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import android.content.Context;

import java.io.EOFException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.weldevo.memoryanimals.activities.GameActivity;
import pl.weldevo.memoryanimals.activities.MainMenuActivity;
import pl.weldevo.memoryanimals.game.Game;
import pl.weldevo.memoryanimals.game.TimerViewController;
import pl.weldevo.memoryanimals.ui.cards.CardView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Without this, a game left started by one test would still be the Game.instance() seen by the
     * next.
     */
    @After
    public void releaseGame() {
        if (Game.instance().isStarted()) Game.instance().release();
    }

    @Test
    public void onePlayerGamePlaysToTheEnd() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        ActivityController<GameActivity> game = App.startGame(menu);
        List<CardView> cards = App.cards();
        // The default board is expected to hold 6 cards showing 3 distinct pictures.
        assertEquals(6, cards.size());
        Map<Integer, Integer> perPicture = new HashMap<>();
        for (CardView c : cards) perPicture.merge(c.getCard().getCardId(), 1, Integer::sum);
        assertEquals(3, perPicture.size());
        TextView timer = game.get().findViewById(R.id.timer);
        assertEquals(View.VISIBLE, timer.getVisibility());

        CardView first = cards.get(0);
        // With each picture on exactly two cards, at most one of cards 1 and 2 is first's partner,
        // so the chosen card never matches first.
        CardView miss = cards.get(1) == App.partner(first) ? cards.get(2) : cards.get(1);
        App.tap(first);
        // the clock stands still while the screen is paused
        game.pause();
        // 5 s pass while paused; after resuming and 200 ms more, the shown time must still be
        // under one second.
        App.idle(5000);
        game.resume();
        App.idle(200);
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("00:00."));
        App.tap(miss);
        // After the 1 s wait for the miss, first must still be on the board with its Layout02
        // child gone, and no toast may appear for a miss.
        App.idle(1000);
        assertFalse(App.hidden(first));
        assertEquals(View.GONE, first.findViewById(R.id.Layout02).getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());

        // each new turn restarts the one clock, not one more
        App.tap(first);
        // A one-element array, because the anonymous watcher can only change the contents of an
        // effectively final local.
        int[] updates = {0};
        // The watcher is added after the tap, so only updates made during the next 100 ms are
        // counted.
        timer.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { updates[0]++; }
        });
        App.idle(100);
        // 110 is the most updates the test allows for one running clock in 100 ms.
        assertTrue(updates[0] + " updates", updates[0] <= 110);
        App.tap(App.partner(first));

        // Cards already matched, including each partner tapped in an earlier pass, are hidden and
        // skipped; each visible card is matched with its partner, which must hide it.
        for (CardView c : cards) {
            if (App.hidden(c)) continue;
            App.tap(c);
            App.tap(App.partner(c));
            assertTrue(App.hidden(c));
        }
        // One toast for each of the three pairs: the first pair matched above and the two matched
        // in the loop.
        assertEquals(3, ShadowToast.shownToastCount());
        // The end dialog is shown only after this 1.5 s wait.
        App.idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String msg = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(game.get().isFinishing());
        List<Wynik> saved = saved(menu);
        assertEquals(1, saved.size());
        assertEquals("Player 1", saved.get(0).name);
        // The message must carry the same points that were saved for the single player, under the
        // default name.
        assertTrue(msg, msg.startsWith("You have won with " + saved.get(0).punkty + " points and time "));
    }

    @Test
    public void twoPlayerGamePassesTheTurnOnAMissAndSavesBoth() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        // The names go into the "settings" preferences before the strip switches to two players.
        menu.getSharedPreferences("settings", 0).edit().putString("pl1", "Ann").putString("pl2", "Bob").commit();
        menu.findViewById(R.id.menuPlayers).findViewById(R.id.next).performClick();
        ActivityController<GameActivity> game = App.startGame(menu);
        View marker1 = game.get().findViewById(R.id.playerMarker1);
        View marker2 = game.get().findViewById(R.id.playerMarker2);
        // readyDialogText also dismisses the dialog, so the first turn can begin.
        assertEquals("Player 1, get ready!", readyDialogText());
        assertTrue(marker1.isSelected() && !marker2.isSelected());

        // a running turn's clock goes on after a pause
        game.pause();
        game.resume();
        // Pause and resume come right after each other here, so the clock should show 3 s after
        // this idle.
        App.idle(3000);
        TextView timer = game.get().findViewById(R.id.timer);
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("00:03."));

        List<CardView> cards = App.cards();
        CardView first = cards.get(0);
        App.tap(first);
        // The mirror of the choice in the one-player test: the second card is never first's
        // partner, so this turn is a miss.
        App.tap(first == App.partner(cards.get(1)) ? cards.get(2) : cards.get(1));
        App.idle(1000);
        assertEquals("Player 2, get ready!", readyDialogText());
        assertTrue(!marker1.isSelected() && marker2.isSelected());

        // Player 2 holds the turn after the miss, and every later turn matches a pair, so Player 2
        // collects every pair.
        for (CardView c : cards) {
            if (App.hidden(c)) continue;
            App.tap(c);
            App.tap(App.partner(c));
        }
        App.idle(1500);
        Dialog end = ShadowDialog.getLatestDialog();
        String msg = ((TextView) end.findViewById(R.id.message)).getText().toString();
        assertTrue(msg, msg.startsWith("Player 2 has won with "));
        // Scores are saved in player order under the names from preferences, while the end message
        // names players by number.
        List<Wynik> saved = saved(menu);
        assertEquals("Ann", saved.get(0).name);
        assertEquals(0, saved.get(0).punkty);
        assertEquals("Bob", saved.get(1).name);
        assertTrue(saved.get(1).punkty > 0);
        end.findViewById(R.id.ok).performClick();
        // Destroying GameActivity is expected to release the Game singleton.
        game.pause().stop().destroy();
        assertTrue(Game.instance().isReleased());

        // played again from the main menu, the game is set up anew
        ActivityController<GameActivity> again = App.startGame(menu);
        assertEquals(6, App.cards().size());
        assertTrue(Game.instance().isStarted());
    }

    @Test
    public void restartedTimerCountsFromZero() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // The controller writes its time into the TextView through a handler on the main looper,
        // so looper idling drives it.
        TimerViewController timer = new TimerViewController(new Handler(Looper.getMainLooper()), view);
        timer.startTimer();
        App.idle(5000);
        timer.restartTimer();
        App.idle(1000);
        // After the restart, only the last 1 s of the 6 s should count.
        assertTrue(view.getText().toString(), view.getText().toString().startsWith("00:01."));
    }

    /**
     * Clicking ok dismisses the ready dialog so that the turn can go on.
     */
    private static String readyDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        dialog.findViewById(R.id.ok).performClick();
        return text;
    }

    /**
     * Reads serialized Wynik objects from "tabelaWynikow" until EOFException marks the end.
     * try-with-resources closes the stream before the catch returns the list. A missing file
     * throws FileNotFoundException, which is not caught here.
     */
    static List<Wynik> saved(Context context) throws Exception {
        List<Wynik> list = new ArrayList<>();
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput("tabelaWynikow"))) {
            while (true) list.add((Wynik) in.readObject());
        } catch (EOFException end) {
            return list;
        }
    }
}
