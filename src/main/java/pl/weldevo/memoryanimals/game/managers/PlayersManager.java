/*
 * Implements the mode interface by forwarding each call to one of two held modes, picked in
 * initialize. Both modes are built once in the constructor and reused for every game. currentMode
 * starts null, so initialize must run before any forwarded call except release. getPlayers builds
 * a fresh list from the option held by Game rather than from currentMode.
 */
package pl.weldevo.memoryanimals.game.managers;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.memoryanimals.game.Game;
import pl.weldevo.memoryanimals.game.GameListener;
import pl.weldevo.memoryanimals.game.Player;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.cards.CardView;

public class PlayersManager implements PlayersManagerMode {

    public PlayersManagerMode currentMode;

    public SinglePlayerManagerMode singleMode;
    public MultiplayerManagerMode multiMode;

    public PlayersManager() {
        this.singleMode = new SinglePlayerManagerMode();
        this.multiMode = new MultiplayerManagerMode();
    }

    @Override
    public void initialize(PlayersOptions playerOption,
                           Player.PlayerListener playerListener, GameListener gameListener) {
        // ONE_PLAYER selects single mode; every other option selects multiplayer.
        switch (playerOption) {
            case ONE_PLAYER:
                currentMode = this.singleMode;
                break;
            default:
                currentMode = this.multiMode;
                break;
        }

        currentMode.initialize(playerOption, playerListener, gameListener);
    }

    @Override
    public void onTurnStart() {
        currentMode.onTurnStart();
    }

    @Override
    public void onCardShown(long time, CardView view) {
        currentMode.onCardShown(time, view);
    }

    @Override
    public void onCardPicked(long time, CardView view) {
        currentMode.onCardPicked(time, view);
    }

    @Override
    public void onPlayerTurnFinish(Player player, boolean isTurnCorrect) {
        currentMode.onPlayerTurnFinish(player, isTurnCorrect);
    }

    @Override
    public void release() {
        // The null check lets release run before any initialize.
        if (currentMode != null)
            currentMode.release();
    }

    @Override
    public Player getPlayer() {
        return currentMode.getPlayer();
    }

    @Override
    public List<Player> getWinners() {
        return currentMode.getWinners();
    }


    @Override
    public void start() {
        currentMode.start();
    }

    public List<Player> getPlayers() {
        List<Player> ret = new ArrayList<Player>();

        // The default branch reads the multiplayer mode's player list through a cast; the returned
        // list is new, though the Player objects are shared.
        switch (Game.instance().getPlayerOption()) {
            case ONE_PLAYER:
                ret.add(getPlayer());
                break;
            default:
                MultiplayerManagerMode mmp = (MultiplayerManagerMode) currentMode;
                ret.addAll(mmp.players);
                break;
        }

        return ret;
    }
}
