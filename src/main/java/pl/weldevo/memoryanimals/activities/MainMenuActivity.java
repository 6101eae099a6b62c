/*
 * Main menu that collects map, mode and player choices and launches a game. Three MenuStripWidgets
 * are filled from the MapOptions, ModeOptions and PlayersOptions values. The start button checks
 * that no selected item is locked, shows a loader that swallows touches, and runs StartGameTask,
 * which sets up the Game singleton in the background and registers gameInitListener. That listener
 * opens GameActivity unless Game is released or in error, and a failed setup shows errorDialog
 * instead. Back shows an exit dialog that can also open this app's store page.
 */
package pl.weldevo.memoryanimals.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.memoryanimals.OtherApps;
import pl.weldevo.memoryanimals.R;
import pl.weldevo.memoryanimals.Ranking;
import pl.weldevo.memoryanimals.game.Game;
import pl.weldevo.memoryanimals.game.GameInitializationListener;
import pl.weldevo.memoryanimals.game.options.MapOptions;
import pl.weldevo.memoryanimals.game.options.ModeOptions;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.ErrorDialog;
import pl.weldevo.memoryanimals.ui.InfoDialog;
import pl.weldevo.memoryanimals.ui.LockedDialog;
import pl.weldevo.memoryanimals.ui.menu.MenuStripItem;
import pl.weldevo.memoryanimals.ui.menu.MenuStripWidget;

import utils.AdmobManager;
import utils.AnalyticsTrackers;

public class MainMenuActivity extends AnimatedActivity {

    public static final int MENU_OPTIONS = Menu.FIRST;
    public static final int MENU_INFO = Menu.FIRST + 1;
	public static final int MENU_EXIT = Menu.FIRST + 2;
	public static final int MENU_BUY = Menu.FIRST + 3;
    private AudioManager audioManager;
    private Button startButton;

	private MenuStripWidget mapMenuStrip;
	private MenuStripWidget modeMenuStrip;
	private MenuStripWidget playersMenuStrip;

	private String strOptions;
	private String strExit;
	private String strErrGameInitialization;
	private String strTryAgainLater;
	private String strOk;
	private String strErrOptionLocked;
	private String strErrOptionLockedText;
	private String strMenuAbout;

	private RelativeLayout loader;

	private LockedDialog lockedDialog;
	private ErrorDialog errorDialog;
    Button ranks;
	private void initTexts() {
		strOptions = getString(R.string.options);
		strExit = getString(R.string.exit);
		strErrGameInitialization = getString(R.string.err_game_initialization);
		strTryAgainLater = getString(R.string.try_again_later);
		strOk = getString(R.string.ok);
		strErrOptionLocked = getString(R.string.err_option_locked);
		strErrOptionLockedText = getString(R.string.err_option_locked_text);
		strMenuAbout = getString(R.string.about);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_menu_activity);
		initTexts();
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		lockedDialog = new LockedDialog(this);
        lockedDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN events reach onKeyDown, so a volume key changes the volume once
                // per press rather than on both press and release.
                return event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event);
            }
        });
		errorDialog = new ErrorDialog(this);

		loader = (RelativeLayout) findViewById(R.id.loader);
		// swallow touches while the loader is shown
		loader.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		initMapMenuStrip();
		initModeMenuStrip();
		initPlayersMenuStrip();
        initStartButton();

        TextView textView = (TextView) findViewById(R.id.titleTextView);
        textView.setText(Html.fromHtml(getString(R.string.the_new_title)));
        if (OtherApps.getSizeName(this).contains("large")) {
            textView.setTextSize(70);
        }
        ranks = (Button) findViewById(R.id.ranks);
        ranks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),Ranking.class));
            }
        });

    }



	@Override
	protected void onResume() {
		super.onResume();
		AdmobManager.getInstance(this).onBannerAdResume(
				(RelativeLayout) findViewById(R.id.adsLayout));
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		menu.add(0, MENU_OPTIONS, 0, strOptions).setIcon(
				R.drawable.ic_menu_options);
		menu.add(0, MENU_INFO, 0,
				strMenuAbout).setIcon(R.drawable.ic_menu_info);
        menu.add(0, MENU_EXIT, 0, strExit).setIcon(R.drawable.ic_menu_exit);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_OPTIONS:
                startActivity(new Intent(this, OptionsActivity.class));
                return true;
            case MENU_INFO:
                new InfoDialog(this).show();
                return true;
            case MENU_EXIT:
                finish();
                return true;
			// MENU_BUY is consumed with no action, and onCreateOptionsMenu does not add it to the
			// menu.
			case MENU_BUY:
				return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys move the music stream one step and show the system volume UI, consuming the
        // event. Example: at level 5, a volume-up press requests 6.
        switch (keyCode) {
            case (KeyEvent.KEYCODE_VOLUME_UP):
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1,
                        AudioManager.FLAG_SHOW_UI);
                return true;

            case (KeyEvent.KEYCODE_VOLUME_DOWN):
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_MENU:
                // While the loader is visible, the menu key is swallowed. Otherwise there is no
                // break, so control falls through to default and the superclass handles the key.
                if (loader.getVisibility() == View.VISIBLE) {
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
	}

	class StartGameTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPostExecute(Boolean result) {
			// The error state is set before the dialog, so if onMapInitialized fires afterwards
			// its isErrorState check keeps GameActivity closed. The loader is hidden in both
			// outcomes.
			if (!result) {
				Game.instance().setErrorState(true);
				showGameError(strErrGameInitialization);
			}
            loader.setVisibility(View.INVISIBLE);
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			boolean initialized;
			try {
				// Setup order: initialize with the application context, apply the three options
				// read from the strips' selected items, register the listener, then initializeMap.
				// This puts the options and listener in place when the map is built.
				Game.instance().initialize(getApplicationContext());

				MapOptions mapOption = (MapOptions) mapMenuStrip
						.getSelectedItem().getOption();
				ModeOptions modeOption = (ModeOptions) modeMenuStrip
						.getSelectedItem().getOption();
				PlayersOptions playerOption = (PlayersOptions) playersMenuStrip
						.getSelectedItem().getOption();

				Game.instance().setMapOption(mapOption);
				Game.instance().setGameMode(modeOption);
				Game.instance().setPlayerOption(playerOption);

                Game.instance().setGameInitializationListener(gameInitListener);
				Game.instance().initializeMap();
				initialized = true;
			} catch (Exception e) {
				e.printStackTrace();
				initialized = false;
			}

			return initialized;
		}


    }
	private void initPlayersMenuStrip() {
		playersMenuStrip = (MenuStripWidget) findViewById(R.id.menuPlayers);

		List<MenuStripItem> items = new ArrayList<MenuStripItem>();
		for (PlayersOptions option : PlayersOptions.values()) {
			items.add(new MenuStripItem(option));
		}

		playersMenuStrip.setItems(items);
	}

	private void initModeMenuStrip() {
		modeMenuStrip = (MenuStripWidget) findViewById(R.id.menuMode);

		List<MenuStripItem> items = new ArrayList<MenuStripItem>();
		for (ModeOptions option : ModeOptions.values()) {
			items.add(new MenuStripItem(option));
		}

		modeMenuStrip.setItems(items);
	}

	private void initMapMenuStrip() {
		// locked stays empty, so setLocked receives false for every map option.
		List<MapOptions> locked = new ArrayList<MapOptions>();

		mapMenuStrip = (MenuStripWidget) findViewById(R.id.menuMap);

		List<MenuStripItem> items = new ArrayList<MenuStripItem>();
		for (MapOptions option : MapOptions.values()) {
			MenuStripItem item = new MenuStripItem(option)
					.setLocked(locked.contains(option));
			items.add(item);
		}

		mapMenuStrip.setItems(items);
	}

    private void initStartButton() {
        startButton = (Button) findViewById(R.id.startGame);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A locked selection in any strip shows lockedDialog instead of starting.
                // Otherwise the loader is made visible before the task runs, so it covers the menu
                // for the whole setup.
                if (isAnyOptionLocked()) {
                    showLockedDialog();
                } else {
                    loader.setVisibility(View.VISIBLE);
                    new StartGameTask().execute((Void) null);
                }
            }
        });
    }

	private void showLockedDialog() {
		lockedDialog.setTitle(strErrOptionLocked);
		lockedDialog.setText(strErrOptionLockedText);
		lockedDialog.show();
	}

	private void showGameError(String message) {
		errorDialog.setType(ErrorDialog.Type.ERR_OTHER);

		errorDialog.setTitle(strErrGameInitialization);
		// Title and text come from fixed string resources, and the try-again text is parsed as
		// HTML.
		errorDialog.setText(Html.fromHtml(strTryAgainLater));
		errorDialog.setOkButtonText(strOk);
		errorDialog.show();
	}

	private boolean isAnyOptionLocked() {
		// Short-circuits: the mode and player strips are checked only while the earlier selections
		// are unlocked.
		return mapMenuStrip.getSelectedItem().isLocked()
				|| modeMenuStrip.getSelectedItem().isLocked()
				|| playersMenuStrip.getSelectedItem().isLocked();
	}

    private GameInitializationListener gameInitListener = new GameInitializationListener() {

        @Override
        public void onMapInitialized() {
            // Opens the game only if Game was not released, as GameActivity.onDestroy does, and
            // StartGameTask did not flag an error.
            if (!Game.instance().isReleased() && !Game.instance().isErrorState()) {
                Intent intent = new Intent(MainMenuActivity.this, GameActivity.class);
                startActivity(intent);
            }
        }
    };

	@Override
	protected void onPause() {
		// Dismissed on pause so the dialog is not left showing when the activity leaves the
		// foreground.
		lockedDialog.dismiss();
		super.onPause();
	}
    @Override
    public void onBackPressed() {
        // Back never finishes directly; it always goes through the MenuExit confirmation.
        MenuExit();
    }

    private void MenuExit() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setTitle(getString(R.string.menu_exit_title));
        dlg.setMessage(getString(R.string.menu_exit));
        // Only the OK button finishes the activity; Cancel just closes the dialog.
        dlg.setPositiveButton(getString(R.string.ok),

                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int whichButton) {

                        finish();

                    }

                });

        dlg.setNegativeButton(getString(R.string.cancel),

                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int whichButton) {

                        // cancel

                    }

                });
        dlg.setNeutralButton(getString(R.string.rate_us), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Passes this app's own package name so linkToApp builds its store page address.
                linkToApp("pl.weldevo.memoryanimals");
            }
        });
        dlg.show();
    }

    private void linkToApp(String packageStr) {
        // The address is the shop_url string resource with the package name appended, opened with
        // ACTION_VIEW.
        String myStr = getString(R.string.shop_url);

        myStr += packageStr;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri u = Uri.parse(myStr);
        intent.setData(u);

        try {
            startActivity(intent);

            // The analytics event is sent only after startActivity returns without throwing. With
            // no activity to handle the address, nothing is sent and the toast is shown.
            AnalyticsTrackers.getInstance(MainMenuActivity.this).get()
                    .send(new HitBuilders.EventBuilder()
                    .setCategory("Link")
                    .setAction("Kliknieto \"nasze aplikacje\"")
                    .setLabel(myStr).build());
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getBaseContext(), getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT).show();
        }
    }
}
