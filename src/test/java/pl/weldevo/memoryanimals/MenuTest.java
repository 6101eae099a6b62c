/*
 * Robolectric tests of the main menu. Each option strip is a MenuStripWidget. The tests move it
 * with its prev and next arrows or with drags built from MotionEvents, then read the selected
 * option. They also cover the options menu, the info and exit dialogs, the volume keys, and a game
 * setup that fails. Every test opens the menu through App, and Game is released afterwards because
 * it is a singleton that would carry into the next test.
 */
package pl.weldevo.memoryanimals;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import pl.weldevo.memoryanimals.activities.GameActivity;
import pl.weldevo.memoryanimals.activities.MainMenuActivity;
import pl.weldevo.memoryanimals.activities.OptionsActivity;
import pl.weldevo.memoryanimals.game.Game;
import pl.weldevo.memoryanimals.game.options.MapOptions;
import pl.weldevo.memoryanimals.game.options.ModeOptions;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.menu.MenuStripItem;
import pl.weldevo.memoryanimals.ui.menu.MenuStripWidget;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @After
    public void releaseGame() {
        // Releases the Game singleton only if a game was started, so its state does not reach the
        // next test.
        if (Game.instance().isStarted()) Game.instance().release();
    }

    private static MenuStripWidget strip(MainMenuActivity menu, int id) {
        return (MenuStripWidget) menu.findViewById(id);
    }

    /**
     * The arrow view is looked up again on every click.
     */
    private static void arrow(MainMenuActivity menu, int stripId, int arrowId, int times) {
        for (int i = 0; i < times; i++) strip(menu, stripId).findViewById(arrowId).performClick();
    }

    @Test
    public void chosenBoardAndModeStartTheGame() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        // Two steps of the map strip past its first item land on MAP3x4, and one step of the mode
        // strip selects the mode shown as "Normal".
        arrow(menu, R.id.menuMap, R.id.next, 2);
        arrow(menu, R.id.menuMode, R.id.next, 1);
        assertEquals(MapOptions.MAP3x4, strip(menu, R.id.menuMap).getSelectedItem().getOption());
        ActivityController<GameActivity> game = App.startGame(menu);
        assertEquals(12, App.cards().size());
        // In that mode the timer is GONE, and the menu's loader is INVISIBLE again once the game
        // has started.
        assertEquals(View.GONE, game.get().findViewById(R.id.timer).getVisibility());
        assertEquals("Normal", ((TextView) game.get().findViewById(R.id.mode)).getText().toString());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void arrowsStopAtEitherEnd() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        // prev on the first item does nothing, and three nexts stop on TWO_PLAYERS, so the strip
        // does not wrap at either end.
        arrow(menu, R.id.menuPlayers, R.id.prev, 1);
        assertEquals(PlayersOptions.ONE_PLAYER, strip(menu, R.id.menuPlayers).getSelectedItem().getOption());
        arrow(menu, R.id.menuPlayers, R.id.next, 3);
        assertEquals(PlayersOptions.TWO_PLAYERS, strip(menu, R.id.menuPlayers).getSelectedItem().getOption());
    }

    private static void drag(View view, float by) {
        drag(view, by, 4);
    }

    /**
     * Sends DOWN at the view's middle, then MOVEs in steps of stepSize in the direction of by,
     * then UP at exactly x + by. The last MOVE can overshoot by up to one step: for by = -10 and
     * step 4 the moves go to x-4, x-8 and x-12, then UP lands at x-10. With by = 0 no MOVE is
     * sent. All events carry the same time t.
     */
    private static void drag(View view, float by, float stepSize) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        float step = Math.signum(by) * stepSize;
        for (float moved = 0; Math.abs(moved) < Math.abs(by); moved += step) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + moved + step, 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + by, 5, 0));
    }

    @Test
    public void dragSettlesOnTheItemNearestTheCentre() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        View map = strip(menu, R.id.menuMap).findViewById(R.id.menuStrip);
        // A quarter of the strip's width is used as the distance between neighbouring items.
        float distance = map.getWidth() / 4f;
        // 0.3 of a distance does not leave the first item, while 1.9 of a distance lands on
        // MAP3x4, two items on.
        drag(map, -distance * 0.3f);
        assertEquals(MapOptions.MAP2x3, strip(menu, R.id.menuMap).getSelectedItem().getOption());
        drag(map, -distance * 1.9f);
        assertEquals(MapOptions.MAP3x4, strip(menu, R.id.menuMap).getSelectedItem().getOption());
        // a drag past the first item is held at it
        drag(map, distance * 6);
        assertEquals(MapOptions.MAP2x3, strip(menu, R.id.menuMap).getSelectedItem().getOption());

        // a fast drag past the last item is held at it
        View players = strip(menu, R.id.menuPlayers).findViewById(R.id.menuStrip);
        // Steps of nearly a quarter width give few, large moves, so this drag runs much faster
        // than the 4 px default.
        float step = players.getWidth() / 4f - 10;
        drag(players, -step * 5, step);
        assertEquals(PlayersOptions.TWO_PLAYERS, strip(menu, R.id.menuPlayers).getSelectedItem().getOption());
    }

    @Test
    public void menusDialogsAndVolumeKeys() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        // The info dialog text must carry the version label.
        shadowOf(menu).clickMenuItem(MainMenuActivity.MENU_INFO);
        String info = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
        assertTrue(info, info.contains("version 1.0"));
        shadowOf(menu).clickMenuItem(MainMenuActivity.MENU_OPTIONS);
        // Choosing options from the menu starts OptionsActivity; the intent is taken off the queue
        // here.
        assertEquals(OptionsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        AudioManager audio = (AudioManager) menu.getSystemService(AudioManager.class);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // onKeyDown is called directly, and the music stream volume must rise by exactly one step.
        menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        menu.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the exit dialog and keeps the menu open.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle(0);
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        App.idle(0);
        // The neutral button opens the app's market page.
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals("market://details?id=pl.weldevo.memoryanimals", rate.getDataString());
        menu.onBackPressed();
        // The positive button finishes the menu.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(0);
        assertTrue(menu.isFinishing());

        // A fresh menu, since the first one is finishing; MENU_EXIT finishes it too, yet the test
        // still starts a game from it.
        MainMenuActivity other = App.mainMenu();
        shadowOf(other).clickMenuItem(MainMenuActivity.MENU_EXIT);
        assertTrue(other.isFinishing());

        GameActivity game = App.startGame(other).get();
        shadowOf(game).clickMenuItem(GameActivity.MENU_INFO);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // MENU_BACK in the game finishes GameActivity.
        shadowOf(game).clickMenuItem(GameActivity.MENU_BACK);
        assertTrue(game.isFinishing());
    }

    @Test
    public void failedSetupShowsTheErrorAndNoGame() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        // a map strip whose item is not a map makes the setup throw
        List<MenuStripItem> wrong = new ArrayList<>();
        wrong.add(new MenuStripItem(ModeOptions.NORMAL));
        // The only item left is a mode option, and one next keeps it selected.
        strip(menu, R.id.menuMap).setItems(wrong);
        arrow(menu, R.id.menuMap, R.id.next, 1);
        // click is used, not startGame, because no GameActivity is expected to start.
        App.click(menu, R.id.startGame);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(menu.getString(R.string.err_game_initialization),
                ((TextView) error.findViewById(R.id.title)).getText().toString());
        assertEquals(menu.getString(R.string.try_again_later),
                ((TextView) error.findViewById(R.id.message)).getText().toString());
        // The failed setup must show the error dialog, start no activity and leave Game in its
        // error state.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(Game.instance().isErrorState());
    }
}
