/*
 * Contract for player handling: initialize with options and listeners, start, then feed card shown
 * and picked events and turn results; getPlayer gives the current player, getWinners the top
 * scorers, and release clears state.
 */
package pl.weldevo.memoryanimals.game.managers;

import java.util.List;

import pl.weldevo.memoryanimals.game.GameListener;
import pl.weldevo.memoryanimals.game.Player;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.cards.CardView;

public interface PlayersManagerMode {

    void initialize(PlayersOptions playerOption,
                    Player.PlayerListener playerListener, GameListener gameListener);

    void onTurnStart();

    void onCardShown(long time, CardView view);

    void onCardPicked(long time, CardView view);

    void onPlayerTurnFinish(Player currentPlayer, boolean turnCorrect);

    void release();

    Player getPlayer();

    List<Player> getWinners();

    void start();
}
