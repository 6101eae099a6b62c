/*
 * Backs a grid with a fixed list of CardView objects, giving each card its own front bitmap and
 * the shared back bitmap when it is added.
 */
package pl.weldevo.memoryanimals.ui.cards;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardsAdapter extends BaseAdapter {
	private List<CardView> _cards = new ArrayList<CardView>();
	private Bitmap _cardBackBitmap;
	
	public CardsAdapter(Bitmap cardBackBitmap) {
		_cardBackBitmap = cardBackBitmap;
	}
	
	public void addCardView(CardView cv, Bitmap frontBitmap) {
		cv.setFrontImage(frontBitmap);
		cv.setBackImage(_cardBackBitmap);
		_cards.add(cv);
	}
	
	@Override
	public int getCount() {
		return _cards.size();
	}

	@Override
	public Object getItem(int pos) {
		return _cards.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convert, ViewGroup parent) {
		// Returns the stored view and ignores convert, so views are never recycled and each
		// position keeps its own card state.
		return _cards.get(pos);
	}
}
