/*
 * Abstract callbacks for game end, with message and score, and for a player change.
 */
package pl.weldevo.memoryanimals.game;

public abstract class GameListener
{
    public abstract void onGameFinish(String msg, long score);
    public abstract void onNextPlayer(Player player);
}
