/*
 * Follows the launch from the splash screen to the main menu under Robolectric and checks what
 * each one shows. The splash is checked for its images and for a logo frame that must change once
 * time is advanced, and then for finishing. The main menu it opens is read into a one-line
 * summary: its title, the selected option of each strip and the two button labels. That summary is
 * printed and compared as a whole.
 */
package pl.weldevo.memoryanimals;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.weldevo.memoryanimals.activities.MainMenuActivity;
import pl.weldevo.memoryanimals.activities.SplashActivity;
import pl.weldevo.memoryanimals.ui.menu.MenuStripWidget;

/** The start: also the README's command that shows what the main menu offers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the bitmap an ImageView shows; the cast fails the test if its drawable is not a
     * BitmapDrawable.
     */
    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void launcherShowsTheSplashThenTheMainMenu() throws Exception {
        Activity splash = App.splash();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(shown(splash, R.id.loader_bg));
        assertNotNull(shown(splash, R.id.loader_weldevo));
        Bitmap firstFrame = shown(splash, R.id.loader_logo);
        // After 2150 ms of advanced time, the logo must show a different bitmap object and the
        // splash must be finishing.
        App.idle(2150);
        assertNotSame(firstFrame, shown(splash, R.id.loader_logo));
        assertTrue(splash.isFinishing());

        MainMenuActivity menu = App.open(splash, MainMenuActivity.class).get();
        StringBuilder shows = new StringBuilder("Main menu: ")
                .append(((TextView) menu.findViewById(R.id.titleTextView)).getText());
        for (int id : new int[]{R.id.menuMap, R.id.menuMode, R.id.menuPlayers}) {
            // trim removes only the outer spaces of each option name, so the inner double space in
            // "Map  2 x 3" stays in the expected line.
            shows.append(" | ").append(((MenuStripWidget) menu.findViewById(id)).getSelectedItem().getOption().getName().trim());
        }
        shows.append(" | [").append(((Button) menu.findViewById(R.id.startGame)).getText())
                .append("] [").append(((Button) menu.findViewById(R.id.ranks)).getText()).append("]");
        // The summary is printed for whoever runs the test, and the assertion then pins every part
        // of it exactly.
        System.out.println(shows);
        assertEquals("Main menu: Memory Animals | Map  2 x 3 | Best time | 1 player | [Start] [Ranking]", shows.toString());
    }
}
