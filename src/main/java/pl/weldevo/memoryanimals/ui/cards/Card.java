package pl.weldevo.memoryanimals.ui.cards;

/**
 * The picture id behind one CardView; two cards with the same id make a pair.
 */
public class Card {
	private int cardId;

	/**
	 * The view is not kept, and tests pass null for it.
	 */
	public Card(CardView view, int cardId) {
		this.cardId = cardId;
	}

	public int getCardId() {
		return cardId;
	}
}
