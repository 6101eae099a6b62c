package pl.weldevo.memoryanimals.game;

import pl.weldevo.memoryanimals.ui.cards.Card;

// Player - uchwyt do gracza
// ten uchwyt ma byc uzywany przez obiekymty informacja
// z nim maja zawierac informacje o wynikach

public class Player
{
    private Turn turn;
    private long time, points;
    private String name;
    private PlayerListener listener;

    public Player(String name) {
        this.name = name;
        turn = new Turn();
    }

    public String getName() {
        return name;
    }

    public void setListener(PlayerListener listener)
    {
        this.listener = listener;
    }

    public void cardPicked(long time, Card card)
    {
        turn.onCardPick(time, card);
    }

    /**
     * A check that returns true means the turn has just started; otherwise a ready turn is
     * reported and then reset for the next one.
     */
    public void cardShown(long time, Card card) {
        if (turn.check(time, card)) {
            // uruchomic czasomierz
            if (listener != null) listener.onTurnStart(this);
            return;
        }

        if (turn.isReady()) {
            // informacja o tym, ze tura juz sie skonczyla
            if(listener!=null)listener.onTurnFinish(this);
            // Reset after the listener, so the listener can still read the finished turn.
            turn.reset();
        }
    }

    public Turn getTurn() {
        return turn;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getPoints()
    {
        return points;
    }

    public void addPoints(long points) {
        this.points += points;
    }

    public interface PlayerListener {
        void onTurnFinish(Player player);
        void onTurnStart(Player player);
    }
}
