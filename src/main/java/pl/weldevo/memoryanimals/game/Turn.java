/*
 * Holds the two cards of one pick attempt and the time gap between calls. check fills the first
 * slot, then the second, and records the difference from the previous call's time; isReady reports
 * both slots filled. onCardPick tracks picks separately through two flags and ignores its
 * arguments. reset clears cards, flags and time but keeps the last difference.
 */
package pl.weldevo.memoryanimals.game;

import pl.weldevo.memoryanimals.ui.cards.Card;

public class Turn {

    private Card firstCard;
    private Card secondCard;
    private long time;
    private long difference;

    private boolean firstPicked;
    private boolean secondPicked;

    public boolean isReady() {
        return this.firstCard != null && this.secondCard != null;
    }

    public void onCardPick(long time, Card card) {
        if (!firstPicked)
            this.firstPicked = true;
        else
            this.secondPicked = true;
    }

    public boolean isReadyAfterPick() {
        return this.firstPicked && this.secondPicked;
    }

    public long getTime() {
        return time;
    }

    public boolean check(long time, Card card) {
        // After reset time is 0, so the first check's difference equals its own time argument.
        this.difference = time - this.time;
        this.time = time;
        
        boolean firstCard = false;

        if (this.firstCard == null) {
            this.firstCard = card;
            firstCard = true;
        } else {
            // Any call after the second overwrites secondCard.
            this.secondCard = card;
        }

        return firstCard;
    }

    public long getTimeDiff() {
        return this.difference;
    }

    public void reset() {
        this.time = 0;
        this.secondCard = null;
        this.firstCard = null;

        this.secondPicked = false;
        this.firstPicked = false;
    }

    public Card getFirstCard() {
        return firstCard;
    }

    public Card getSecondCard() {
        return secondCard;
    }

}
