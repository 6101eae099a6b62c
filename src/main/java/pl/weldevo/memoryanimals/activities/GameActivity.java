/*
 * Runs one game screen on top of the shared Game singleton. onCreate binds views and reads the two
 * player names from the "settings" preferences into static fields. onStart hands Game the handler,
 * listener and text views, places its map view in the grid and runs GameStart. Game then drives
 * the screen through gameListener: each turn flips the player markers and shows a ready dialog,
 * and the finish callback merges this game's results into the stored result file. Lifecycle
 * callbacks pass pause, resume and release on to Game.
 */
package pl.weldevo.memoryanimals.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.List;

import pl.weldevo.memoryanimals.OtherApps;
import pl.weldevo.memoryanimals.R;
import pl.weldevo.memoryanimals.Ranking;
import pl.weldevo.memoryanimals.Wynik;
import pl.weldevo.memoryanimals.game.Game;
import pl.weldevo.memoryanimals.game.GameListener;
import pl.weldevo.memoryanimals.game.Player;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.DefaultDialog;
import pl.weldevo.memoryanimals.ui.InfoDialog;

import utils.AdmobManager;

public class GameActivity extends AnimatedActivity {

	public static final int MENU_BACK = Menu.FIRST;
	public static final int MENU_INFO = Menu.FIRST + 1;

	private FrameLayout btPlayerMarker1;
	private FrameLayout btPlayerMarker2;
	private TextView tvTimer;
	private TextView tvMode;

    private DefaultDialog defDialog;
	private boolean gameStarted;

	private RelativeLayout gridHolder;
	private Handler handler;

	private String strNextPlayer;
	private String strPlayerGetReady;
	private String strReady;
	private String strOk;
	private String strGameFinished;
	private String strMenuAbout;
	private String strMenuBackToMain;
    /**
     * Static, so they outlive this instance; they are rewritten on each onCreate and read by
     * wczytajWyniki to name the result rows.
     */
    public static SharedPreferences appPrefs;
    public static String player1;
    public static String player2;

	private void initTexts() {
		strNextPlayer = getString(R.string.next_player);
		strPlayerGetReady = getString(R.string.player_get_ready);
		strReady = getString(R.string.ready);
		strOk = getString(R.string.ok);
		strGameFinished = getString(R.string.game_finished);
		strMenuBackToMain = getString(R.string.back_to_main);
		strMenuAbout = getString(R.string.about);
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game_activity);
		initTexts();
		handler = new Handler();
		initDialogs();
		gridHolder = (RelativeLayout) findViewById(R.id.cardsGrid);
		btPlayerMarker1 = (FrameLayout) findViewById(R.id.playerMarker1);
		btPlayerMarker2 = (FrameLayout) findViewById(R.id.playerMarker2);
		tvTimer = (TextView) findViewById(R.id.timer);
		tvMode = (TextView) findViewById(R.id.mode);

		// INVISIBLE rather than GONE keeps the markers' space in the layout.
		if (Game.instance().getPlayerOption() == PlayersOptions.ONE_PLAYER) {
            btPlayerMarker1.setVisibility(View.INVISIBLE);
            btPlayerMarker2.setVisibility(View.INVISIBLE);
		}

        appPrefs = getSharedPreferences("settings",
                MODE_PRIVATE);
        player1 = appPrefs.getString("pl1", "Player 1");
        player2 = appPrefs.getString("pl2", "Player 2");

        TextView title = (TextView) findViewById(R.id.titleTextView);
        title.setText(Html.fromHtml(getString(R.string.the_new_title)));
        // Only screens whose size name contains "large" get the bigger title, mode and timer text.
        if (OtherApps.getSizeName(getBaseContext()).contains("large")) {
            title.setTextSize(70);
            tvMode.setTextSize(33);
            tvTimer.setTextSize(33);
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdmobManager.getInstance(this).onBannerAdResume(
				(RelativeLayout) findViewById(R.id.adsLayout));
		Game.instance().resume();
	}

	@Override
	protected void onPause() {
		Game.instance().pause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases Game once the screen is gone; MainMenuActivity checks isReleased before opening
		// a new game screen.
		Game.instance().release();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// onStart runs again each time the activity returns from the stopped state. Once Game
		// reports it is started, this check skips setup, so the map view is not added a second
		// time and the game is not restarted.
		if (!Game.instance().isStarted()) {
			Game.instance().setHandler(handler);
			Game.instance().setGameListener(gameListener);
			Game.instance().setTextViews(tvMode, tvTimer);

			LayoutParams viewParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			viewParams.setMargins(0, 0, 0, 0);
			viewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			gridHolder.addView(Game.instance().getMapView(), viewParams);
			new GameStart().execute((Void) null);
		}
	}

	/**
	 * prepareStart runs on a background thread, and start follows in onPostExecute on the UI
	 * thread, so start never runs before prepareStart has returned.
	 */
	class GameStart extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			Game.instance().prepareStart();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Game.instance().start();
		}
	}

	/**
	 * The first call, from the first onNextPlayer, selects marker 1 only. Each later call flips
	 * both, so the highlight alternates between the markers turn by turn.
	 */
	private void setPlayersMarkers() {
		if (!gameStarted) {
			gameStarted = true;
			btPlayerMarker1.setSelected(true);
			btPlayerMarker2.setSelected(false);
		} else {
			btPlayerMarker1.setSelected(!btPlayerMarker1.isSelected());
			btPlayerMarker2.setSelected(!btPlayerMarker2.isSelected());
		}
	}

	private void initDialogs() {
		defDialog = new DefaultDialog(this);
        // Key events pressed while the dialog is open go to this activity's onKeyDown. The action
        // is not checked, so both down and up events are forwarded.
        defDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return onKeyDown(keyCode, event);
            }
        });
	}

	private GameListener gameListener = new GameListener() {

		@Override
		public void onNextPlayer(Player player) {
			setPlayersMarkers();
			// The text resource must contain "_A_" for the player's name to appear in the message.
			String playerReady = strPlayerGetReady.replace("_A_",
					player.getName());
			defDialog.setTitle(strNextPlayer);
			defDialog.setText(playerReady);
			defDialog.setOkButtonText(strReady);
			// Game.timerResume runs only when the ready button is tapped.
			defDialog.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Game.instance().timerResume();
				}
			});
			defDialog.show();
		}

		@Override
		public void onGameFinish(String text, final long score) {
			Game.instance().timerPause();
            // Order matters: wczytajWyniki rebuilds Ranking.lista_wynikow from the file and
            // appends this game's rows, then zapisWynikow overwrites the file with that whole
            // list. Swapped, the old list would be written and the new rows never stored.
            wczytajWyniki();
            zapisWynikow();
			defDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

			defDialog.setOkButtonText(strOk);
			defDialog.setTitle(strGameFinished);
			defDialog.setText(text);
			defDialog.show();
		}
	};

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		menu.add(0, MENU_BACK, 0, strMenuBackToMain).setIcon(
				R.drawable.ic_menu_back);
        menu.add(0, MENU_INFO, 0,
                strMenuAbout).setIcon(R.drawable.ic_menu_info);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_INFO:
                new InfoDialog(this).show();
                return true;
		case MENU_BACK:
			finish();
			return true;
		}
		return false;
	}
    /**
     * Overwrites the private file with each list entry as a separate serialized object, with no
     * count or end marker, so the reader relies on reaching the end of the stream. An IOException
     * is only printed.
     */
    private void zapisWynikow() {
        FileOutputStream fos;
        try {
            fos = openFileOutput("tabelaWynikow", MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            for (Wynik item : Ranking.lista_wynikow) {
                os.writeObject(item);
            }
            os.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void wczytajWyniki() {
        // Clearing first makes the list end up as the file contents plus this game's rows, with no
        // duplicates from earlier calls.
        Ranking.lista_wynikow.clear();
        try (FileInputStream fis = openFileInput("tabelaWynikow")) {
            ObjectInputStream is = new ObjectInputStream(fis);
            Wynik readFile;
            // readObject never returns null at the end of the file; it throws EOFException, an
            // IOException caught below, which ends the loop with every earlier object already
            // added. A missing file on the first run lands in the same catch and leaves the list
            // empty.
            while ((readFile = (Wynik) is.readObject()) != null) {
                Ranking.lista_wynikow.add(readFile);
            }
            is.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<Player> players = Game.instance().getPlayers();
        Wynik s1;
        Wynik s2;
        // A two-player game adds two rows: player index 0 under player1 and index 1 under player2.
        // Any other option adds one row. Example: a file with 3 rows plus a two-player game leaves
        // 5 rows in the list.
        if (Game.instance().getPlayerOption() == PlayersOptions.TWO_PLAYERS){
            s1 = new Wynik(player1, players.get(0).getTime(), players.get(0).getPoints());
            Ranking.lista_wynikow.add(s1);
            s2 = new Wynik(player2, players.get(1).getTime(), players.get(1).getPoints());
            Ranking.lista_wynikow.add(s2);
        } else {
            s1 = new Wynik(player1, players.get(0).getTime(), players.get(0).getPoints());
            Ranking.lista_wynikow.add(s1);
        }
    }
}
