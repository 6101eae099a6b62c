/*
 * Drives the ranking, options, other-apps and dialog screens under Robolectric and checks what
 * each one shows and starts. Each test reaches its screen from the main menu through the App
 * helpers. It then reads views by id, toasts through ShadowToast, started intents from the
 * activity's shadow and analytics hits from ShadowLog. Link tests first turn on activity checking
 * while no activity matches, which should give the browser-not-found toast. They then call
 * addBrowser so the same kind of click resolves. The ranking test writes results to the file the
 * screen is expected to read, and the user test sends a record through save and load.
 */
package pl.weldevo.memoryanimals;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import pl.weldevo.memoryanimals.activities.MainMenuActivity;
import pl.weldevo.memoryanimals.activities.OptionsActivity;
import pl.weldevo.memoryanimals.ui.DefaultDialog;
import pl.weldevo.memoryanimals.ui.ErrorDialog;
import pl.weldevo.memoryanimals.ui.InfoDialog;
import pl.weldevo.memoryanimals.ui.LockedDialog;
import pl.weldevo.memoryanimals.ui.WinDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Reads one cell of a column. An empty column holds a single child, so result row 0 sits at
     * child index 1 and row n at n + 1.
     */
    private static String column(Ranking ranking, int id, int row) {
        return ((TextView) ((LinearLayout) ranking.findViewById(id)).getChildAt(row + 1)).getText().toString();
    }

    private static Ranking openRanking(MainMenuActivity menu) {
        menu.findViewById(R.id.ranks).performClick();
        return App.open(menu.getApplication(), Ranking.class).get();
    }

    @Test
    public void rankingListsTheSavedResultsInOrder() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        // With no saved results the column holds only that one leading child, which is why
        // column() skips index 0.
        assertEquals(1, ((LinearLayout) openRanking(menu).findViewById(R.id.col_2)).getChildCount());

        // Writes three Wynik objects to the private file tabelaWynikow before the ranking is
        // opened again. The expected cells show the second argument as a time in milliseconds and
        // the third as points.
        try (ObjectOutputStream out = new ObjectOutputStream(menu.openFileOutput("tabelaWynikow", Context.MODE_PRIVATE))) {
            out.writeObject(new Wynik("Ann", 30000, 500));
            out.writeObject(new Wynik("Bob", 12340, 900));
            out.writeObject(new Wynik("Cid", 5000, 500));
        }
        Ranking ranking = openRanking(menu);
        // Bob has the most points (900), so he ranks first, and his 12340 is shown as 12.34 s.
        assertEquals("1", column(ranking, R.id.col_1, 0));
        assertEquals("Bob", column(ranking, R.id.col_2, 0));
        assertEquals("900", column(ranking, R.id.col_3, 0));
        assertEquals("12.34 s", column(ranking, R.id.col_4, 0));
        // equal points: the shorter time first
        assertEquals("Cid", column(ranking, R.id.col_2, 1));
        // 5000 is shown as 5 s, with no decimal part, unlike 12340 above.
        assertEquals("5 s", column(ranking, R.id.col_4, 1));
        assertEquals("Ann", column(ranking, R.id.col_2, 2));
        // Ann ties Cid on 500 points but has 30000, so she falls to rank 3.
        assertEquals("3", column(ranking, R.id.col_1, 2));
    }

    /**
     * Registers an activity that answers VIEW intents for http, https and market links, so that
     * after checkActivities(true) those intents resolve instead of failing. CATEGORY_DEFAULT is
     * needed because startActivity adds it to implicit intents, and a filter without it would not
     * match.
     */
    private static void addBrowser() throws Exception {
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : new String[]{"http", "https", "market"}) filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void optionsKeepTheNamesAndOpenTheLinks() throws Exception {
        OptionsActivity options = openOptions();
        EditText name1 = options.findViewById(R.id.user1name);
        // With nothing saved yet, both name fields show their default names.
        assertEquals("Player 1", name1.getText().toString());
        assertEquals("Player 2", ((EditText) options.findViewById(R.id.user2name)).getText().toString());
        name1.setText("Ann");
        // Save stores the first field under key pl1 of the settings preferences and confirms this
        // with a toast.
        App.click(options, R.id.save);
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", options.getSharedPreferences("settings", 0).getString("pl1", null));

        // From here on, starting an activity that nothing matches fails. The screen must answer
        // this with the browser-not-found toast and leave no started intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        App.click(options, R.id.fb_but);
        assertEquals(options.getString(R.string.msg_browsernotfound), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(options).getNextStartedActivity());
        addBrowser();
        App.click(options, R.id.our_web);
        // Once a browser is registered, the website and Facebook buttons each start a VIEW intent
        // that carries the URL from resources.
        assertEquals(options.getString(R.string.website_url), shadowOf(options).getNextStartedActivity().getDataString());
        App.click(options, R.id.fb_but);
        assertEquals(options.getString(R.string.facebook_url), shadowOf(options).getNextStartedActivity().getDataString());

        App.click(options, R.id.other_apis);
        App.open(options, OtherApps.class);
        // The back key finishes Options and sets fade_in as the enter animation.
        options.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(options.isFinishing());
        assertEquals(R.anim.fade_in, shadowOf(options).getPendingTransitionEnterAnimationResourceId());

        // A new Options instance shows the name saved above, so the value outlives the activity
        // that saved it.
        OptionsActivity again = openOptions();
        assertEquals("Ann", ((EditText) again.findViewById(R.id.user1name)).getText().toString());
        // The options-menu back item also finishes the screen.
        shadowOf(again).clickMenuItem(OptionsActivity.MENU_BACK);
        assertTrue(again.isFinishing());
    }

    /** Opens Options from the main menu's options menu. */
    private static OptionsActivity openOptions() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        shadowOf(menu).clickMenuItem(MainMenuActivity.MENU_OPTIONS);
        return App.open(menu, OptionsActivity.class).get();
    }

    @Test
    public void otherAppsOpenTheirStorePages() throws Exception {
        OptionsActivity options = openOptions();
        App.click(options, R.id.other_apis);
        OtherApps apps = App.open(options, OtherApps.class).get();
        // The title views are found by building the id names oters_title1 to oters_title14 at
        // runtime, and each of them must carry text.
        for (int i = 1; i <= 14; i++) {
            int id = apps.getResources().getIdentifier("oters_title" + i, "id", apps.getPackageName());
            assertFalse(((TextView) apps.findViewById(id)).getText().toString().isEmpty());
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        App.click(apps, R.id.app3);
        assertEquals(apps.getString(R.string.msg_browsernotfound), ShadowToast.getTextOfLatestToast());
        // A failed start logs no analytics hit; the shown Tracker writes each hit to the log under
        // the tag Tracker.
        assertTrue(ShadowLog.getLogsForTag("Tracker").isEmpty());
        addBrowser();
        App.click(apps, R.id.app3);
        // With a browser present, app3 opens its store page through a market URL, and the hit's
        // label carries the same URL.
        assertEquals("market://details?id=pl.weldevo.sudoku", shadowOf(apps).getNextStartedActivity().getDataString());
        // The hit is logged as the text of its map, so the label appears as label= followed by the
        // URL.
        String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
        assertTrue(hit, hit.contains("label=market://details?id=pl.weldevo.sudoku"));
    }

    @Test
    public void userRecordIsSavedAndLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the device id are set on the shadows before User is used, and getUid
        // is checked against a fixed value for them below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        User user = User.instance();
        user.setUsername("Ann");
        user.setHighscore(1200);
        user.setUploaded(false);
        assertTrue(user.save(app));
        // Clearing the name and the score before load shows that the asserted values come back
        // from storage, not from the same object.
        user.setUsername(null);
        user.setHighscore(0);
        user.load(app);
        assertEquals("Ann", user.getUsername());
        assertEquals(1200, user.getHighscore());
        assertFalse(user.isUploaded());
        assertEquals("af6ae6609f13b9ae4b081917820c5796", user.getUid());
    }

    @Test
    public void dialogsDismissAndCallTheirListeners() throws Exception {
        Context context = App.mainMenu();
        // A one-element array lets the lambda count its calls, since a local it captures must be
        // effectively final.
        int[] calls = {0};
        View.OnClickListener count = v -> calls[0]++;

        DefaultDialog defaultDialog = new DefaultDialog(context);
        defaultDialog.setOnClickListener(count);
        LockedDialog locked = new LockedDialog(context);
        locked.setOnOkClickListener(count);
        ErrorDialog error = new ErrorDialog(context);
        error.setOnClickListener(count);
        // InfoDialog gets no listener, so four OK clicks add only 3 to the count, yet every OK
        // click must still dismiss its dialog.
        Dialog[] withOk = {defaultDialog, locked, error, new InfoDialog(context)};
        for (Dialog d : withOk) {
            d.show();
            d.findViewById(R.id.ok).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals(3, calls[0]);

        // The connection type shows tryAgain, and clicking it dismisses the dialog and counts a
        // call, bringing the total to 4. ERR_OTHER then hides the button.
        error.setType(ErrorDialog.Type.ERR_CONNECTION);
        error.setOnTryAgainClickListener(count);
        error.show();
        error.findViewById(R.id.tryAgain).performClick();
        assertFalse(error.isShowing());
        error.setType(ErrorDialog.Type.ERR_OTHER);
        assertEquals(View.GONE, error.findViewById(R.id.tryAgain).getVisibility());

        WinDialog win = new WinDialog(context);
        win.setOnShareClickListener(count);
        win.setOnLeaveClickListener(count);
        // The dialog is shown again before each button because the previous click dismissed it,
        // and share and leave bring the total to 6.
        for (int button : new int[]{R.id.share, R.id.leave}) {
            win.show();
            win.findViewById(button).performClick();
            assertFalse(win.isShowing());
        }
        assertEquals(6, calls[0]);
    }
}
