/*
 * Keeps the players created by initialize, named "1" up to the count, and the index of whose turn
 * it is; card events go to that player. A correct turn keeps the same player, an incorrect one
 * advances the index and notifies the game listener. getWinners returns every player tied at the
 * top score. release clears the list and index, so initialize must run again before any other
 * call.
 */
package pl.weldevo.memoryanimals.game.managers;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.memoryanimals.game.GameListener;
import pl.weldevo.memoryanimals.game.Player;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.cards.CardView;

public class MultiplayerManagerMode implements PlayersManagerMode {

    public List<Player> players;

    private GameListener gameListener;

    private int currentPlayerID;

    public MultiplayerManagerMode() {
        players = new ArrayList<>();
        currentPlayerID = 0;
    }

    @Override
    public void initialize(PlayersOptions playerOption,
                           Player.PlayerListener playerListener, GameListener gameListener) {
        this.gameListener = gameListener;

        for (int i = 0; i < playerOption.getCount(); i++) {
            Player p = new Player(String.valueOf(i + 1));
            p.setListener(playerListener);
            this.players.add(p);
        }

        this.currentPlayerID = 0;
    }

    @Override
    public void onCardPicked(long time, CardView view) {
        players.get(currentPlayerID).cardPicked(time, view.getCard());
    }

    @Override
    public void onCardShown(long time, CardView card) {
        players.get(currentPlayerID).cardShown(time, card.getCard());
    }

    @Override
    public void onTurnStart() {

    }

    @Override
    public void onPlayerTurnFinish(Player player, boolean isTurnCorrect) {
        // A matched pair lets the same player continue.
        if (!isTurnCorrect) {
            this.setNextPlayer();
            if (gameListener != null) {
                gameListener.onNextPlayer(players.get(currentPlayerID));
            }
        }
    }

    @Override
    public void release() {
        this.currentPlayerID = 0;
        this.players.clear();
    }

    /**
     * The index wraps after 1, so turns alternate 0 -> 1 -> 0 between the first two players.
     */
    private void setNextPlayer() {
        this.currentPlayerID++;
        if (this.currentPlayerID > 1)
            this.currentPlayerID = 0;
    }

    @Override
    public Player getPlayer() {
        return this.players.get(this.currentPlayerID);
    }

    @Override
    public List<Player> getWinners() {
        List<Player> winners = new ArrayList<>();
        // Starting at 0, e.g. scores 30, 50, 50 give a maximum of 50 and the last two as winners;
        // all zero scores make everyone a winner, an empty list gives none.
        long maxPoints = 0;

        for (Player p : players) {
            maxPoints = Math.max(maxPoints, p.getPoints());
        }

        for (Player p : players) {
            if (p.getPoints() == maxPoints)
                winners.add(p);
        }

        return winners;
    }

    /**
     * Announces the current player, which is the first one right after initialize.
     */
    @Override
    public void start() {
        if (gameListener != null) {
            gameListener.onNextPlayer(players.get(currentPlayerID));
        }
    }

}
