/*
 * Handles a single player named "1": card events go straight to that player, turn starts and turn
 * results are ignored, and that player is always the only winner. initialize ignores the option
 * and game listener, and start notifies no one. release sets the player to null, so initialize
 * must run again before events arrive.
 */
package pl.weldevo.memoryanimals.game.managers;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.memoryanimals.game.GameListener;
import pl.weldevo.memoryanimals.game.Player;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.cards.CardView;

public class SinglePlayerManagerMode implements PlayersManagerMode {

    private Player player;

    @Override
    public void initialize(PlayersOptions playerOption,
                           Player.PlayerListener playerListener, GameListener gameListener) {
        this.player = new Player("1");
        this.player.setListener(playerListener);
    }

    @Override
    public void onTurnStart() {

    }

    @Override
    public void onCardShown(long time, CardView view) {
        this.player.cardShown(time, view.getCard());
    }

    @Override
    public void onCardPicked(long time, CardView view) {
        this.player.cardPicked(time, view.getCard());
    }

    /**
     * No player switching happens with one player.
     */
    @Override
    public void onPlayerTurnFinish(Player player, boolean isTurnCorrect) {
    }

    @Override
    public void release() {
        this.player = null;
    }

    @Override
    public Player getPlayer() {
        return this.player;
    }

    @Override
    public List<Player> getWinners() {
        List<Player> winners = new ArrayList<>();
        // After release this list holds null.
        winners.add(this.player);

        return winners;
    }

    @Override
    public void start() {

    }

}
