/*
 * Single game session that ties options, the card map, players, points and the on-screen timer
 * together. Expected order: initialize(context), set options and handler, setTextViews,
 * initializeMap, prepareStart, start; release ends it. Card flips from the map go to
 * PlayersManager. Its player listener scores the finished turn and either removes the matched pair
 * or schedules it to flip back. A closing listener on the map then ends the game or hands over to
 * the next player and loads that player's clock.
 */
package pl.weldevo.memoryanimals.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import pl.weldevo.memoryanimals.game.managers.CheersManager;
import pl.weldevo.memoryanimals.game.managers.PlayersManager;
import pl.weldevo.memoryanimals.game.managers.PointsManager;
import pl.weldevo.memoryanimals.game.managers.StyleManager;
import pl.weldevo.memoryanimals.game.options.MapOptions;
import pl.weldevo.memoryanimals.game.options.ModeOptions;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.TACGridView;
import pl.weldevo.memoryanimals.ui.cards.CardListener;
import pl.weldevo.memoryanimals.ui.cards.CardView;

// singleton
public class Game
{
    protected PlayersOptions playerOption;
    protected MapOptions mapOption;
    protected ModeOptions modeOption;

    protected Map map;
    protected GameListener gameListener;
    protected GameInitializationListener gameInitializationListener;
    protected TimerViewController timerViewController;
    protected Handler handler;
    protected PlayersManager playersMan;
    protected PointsManager pointsMan;
    protected StyleManager styleMan;
    protected boolean isReleased = false;
    protected boolean isErrorState = false;

    public boolean isErrorState() {
        return isErrorState;
    }

    public void setErrorState(boolean errorState) {
        isErrorState = errorState;
    }

    /**
     * True only for a single player in BEST_TIME mode.
     */
    public boolean isPointMode() {
        return (playerOption == PlayersOptions.ONE_PLAYER) &&
                (modeOption == ModeOptions.BEST_TIME);
    }

    protected Context context;
    private Game() {}

    protected static Game instance;

    protected boolean isStarted;

    /**
     * Created lazily; synchronized so concurrent first calls share one object.
     */
    public static synchronized Game instance() {
        if (instance == null) instance = new Game();

        return instance;
    }

    /**
     * Needs initialize and initializeMap first, since it uses playersMan and map. Unlocks the grid
     * that initializeMap left locked.
     */
    public synchronized void prepareStart() {
        playersMan.initialize(playerOption, playerListener, gameListener);
        map.unlock();
        isStarted = true;
        isReleased = false;
    }

    public synchronized void start() {
        playersMan.start();
    }

    public boolean isStarted() {
        return isStarted;
    }

    public synchronized void setHandler(Handler handler) {
        this.handler = handler;
    }

    public synchronized void setGameListener(GameListener listener) {
        this.gameListener = listener;
    }

    public synchronized void setGameInitializationListener(GameInitializationListener listener) {
        gameInitializationListener = listener;
    }

    public synchronized void setMapOption(MapOptions option) {
        mapOption = option;
    }

    public synchronized void setGameMode(ModeOptions option) {
        modeOption = option;
    }

    public synchronized PlayersOptions getPlayerOption() {
        return playerOption;
    }

    public synchronized void setPlayerOption(PlayersOptions option) {
        this.playerOption = option;
    }

    /**
     * A fresh grid for each map; the transparent selector hides the default touch highlight.
     */
    private synchronized TACGridView getGrid() {
        TACGridView grid = new TACGridView(context);
        grid.setExpanded(true);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setScrollContainer(false);
        grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        return grid;
    }

    /**
     * Needs setHandler first, because the timer controller is built with that handler. Later games
     * re-point the existing controller at the new view instead of creating a new one.
     */
    public synchronized void setTextViews(TextView nametxt, TextView timeTxt) {
        if(modeOption == ModeOptions.NORMAL) timeTxt.setVisibility(View.GONE);
        else timeTxt.setVisibility(View.VISIBLE);
        nametxt.setText(modeOption.getName());
        if (timerViewController == null) {
            timerViewController = new TimerViewController(handler, timeTxt);
        }
        else {
            timerViewController.setView(handler, timeTxt);
        }
    }

    /**
     * Clears the release and error flags from any earlier game before building a new map.
     */
    public synchronized void initializeMap() throws Exception {
        isReleased = false;
        isErrorState = false;
        TACGridView grid = getGrid();
        map = new Map(context, mapOption);
        map.setListener(mapListener);
        // Styling runs before prepareMap, which hands the map's card-back bitmap to the adapter.
        styleMan.style(map);
        map.setCardListener(cardListener);
        map.prepareMap(grid);
        // Cards stay untouchable until prepareStart unlocks the grid.
        map.lock();
        // The listener is called only after the map is built and locked.
        if(gameInitializationListener != null) gameInitializationListener.onMapInitialized();
    }

    public GridView getMapView() {
        return map.getView();
    }

    /**
     * Must run before initializeMap or prepareStart. Each call replaces the managers with new
     * instances.
     */
    public synchronized void initialize(Context context) {
        this.context = context;
        pointsMan = new PointsManager();
        styleMan = new StyleManager(context);
        playersMan = new PlayersManager();
    }

    public synchronized boolean isReleased() {
        return isReleased;
    }

    /**
     * Stops the timer if one exists, releases the players, and marks the game as not started.
     */
    public synchronized void release() {
        if (timerViewController != null)
            timerViewController.stopTimer();
        playersMan.release();
        isStarted = false;
        isReleased = true;
    }

    private boolean timerRanAtPause;

    /**
     * Both modes pause here. Resume restarts the timer in one-player mode, and in two-player mode
     * only if it ran at the pause, so a turn waiting for its player stays stopped.
     */
    public synchronized void pause() {
        // Throws NullPointerException if setTextViews has not yet created the timer controller.
        timerRanAtPause = timerViewController.isRunning();
        timerViewController.pauseTimer();
    }

    public synchronized void resume() {
        if(playerOption == PlayersOptions.ONE_PLAYER || timerRanAtPause) {
            timerViewController.startTimer();
        }
    }

    /**
     * Restarts the timer unconditionally, unlike resume.
     */
    public synchronized void timerResume() {
        timerViewController.startTimer();
    }

    public synchronized void timerPause() {
        timerViewController.pauseTimer();
    }

    /**
     * The message and score are computed when the delayed task runs, one second later. The handler
     * must already be set.
     */
    protected synchronized void callFinishListener() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gameListener!=null) {
                    List<Player> players = playersMan.getWinners();
                    String msg = pointsMan.generateWinningMessage(players, playerOption, modeOption);
                    long score = pointsMan.getHighestScore(players);

                    gameListener.onGameFinish(msg, score);
                }
            }
        }, 1000);
    }

    public List<Player> getPlayers() {
        return playersMan.getPlayers();
    }

    /**
     * Shows a short toast with text from CheersManager.
     */
    protected synchronized void showPoints(long points) {
        String msg = CheersManager.instance().get();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // gracz i wynik ostatnio zakonczonej tury, odczytywane przy zamykaniu kart
    Player curPlayer;
    boolean curCorrect;
    /**
     * The closing listener is installed once and reads the latest turn through these getters, not
     * through captured values.
     */
    private Player getTurnedPlayer() {return curPlayer;}
    private boolean getTurnedValue() {return curCorrect;}

    protected CardListener cardListener = new CardListener()
    {
        @Override
        public void onLockTouch(CardView cardView, boolean byHand, boolean isBackImage)
        {
        }

        @Override
        public void onUnlockTouch(View v)
        {
        }

        @Override
        public void onCardFlipStart(CardView v, boolean isHand, boolean isBackImage)
        {
            // Only flips made by hand that reveal the face are reported, stamped with the current
            // timer time.
            if (isHand && !isBackImage) playersMan.onCardPicked(timerViewController.getTime(), v);
        }

        @Override
        public void onCardFlipEnd(CardView v, boolean isHand, boolean isBackImage)
        {
            if (isHand && !isBackImage) playersMan.onCardShown(timerViewController.getTime(), v);
        }
    };

    protected MapListener mapListener = new MapListener()
    {
        @Override
        public void onDisclosedHidden()
        {
        }
    };

    protected Player.PlayerListener playerListener = new Player.PlayerListener()
    {
        @Override
        public void onTurnStart(Player player)
        {
            // Each turn start restarts the shared timer.
            timerViewController.startTimer();
        }

        @Override
        public void onTurnFinish(Player player)
        {
            // Stores the player and result first, because the closing listener may run before this
            // method returns.
            Turn turn = player.getTurn();
            curPlayer = player;
            boolean correct = pointsMan.isCorrect(turn);
            curCorrect = correct;
            // A closing listener is installed only the first time; later turns reuse it.
            if (!map.isOnClosingListener())
            {
                map.setOnClosingListener(new OnClosingListener()
                {
                    @Override
                    public void onClose()
                    {
                        boolean end = false;
                        Player player = getTurnedPlayer();
                        boolean correct = getTurnedValue();
                        // In two-player mode a miss pauses the clock until the next player's turn
                        // starts it again.
                        if (!correct && playerOption == PlayersOptions.TWO_PLAYERS)
                        {
                            timerViewController.pauseTimer();
                        }

                        if (map.isEmpty()) end = true;
                        // The elapsed time on the timer is saved into the finishing player before
                        // any switch.
                        player.setTime(timerViewController.getTime());
                        if (end) callFinishListener();
                        else
                        {
                            playersMan.onPlayerTurnFinish(player, correct);
                            Player currentPlayer = playersMan.getPlayer();
                            // Loads the next player's own accumulated time into the shared timer.
                            timerViewController.setTime(currentPlayer.getTime());
                        }
                    }
                });
            }
            if (correct)
            {
                long points = pointsMan.getPoints(turn, mapOption);
                // Points are added before removeDisclosed, whose closing callback may schedule the
                // end of the game.
                player.addPoints(points);
                showPoints(points);
                // Hides the pair and calls the closing listener synchronously.
                map.removeDisclosed();
            }
            else
            {
                // A miss locks the grid; the cards flip back and the closing listener runs 700 ms
                // later.
                map.setReadyToClose();
            }
        }
    };
}
