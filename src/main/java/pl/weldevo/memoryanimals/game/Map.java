/*
 * Board of face-down cards shown in a grid. prepareMap picks the card images, builds the views and
 * wraps each view's listener so flips lock the grid and keep the list of face-up cards current.
 * After a turn, removeDisclosed hides the face-up cards and flipDisclosed turns them back; both
 * then notify the closing listener. isEmpty reports the end once every card has been hidden.
 */
package pl.weldevo.memoryanimals.game;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import pl.weldevo.memoryanimals.MemoRandom;
import pl.weldevo.memoryanimals.game.options.MapOptions;
import pl.weldevo.memoryanimals.ui.TACGridView;
import pl.weldevo.memoryanimals.ui.cards.Card;
import pl.weldevo.memoryanimals.ui.cards.CardListener;
import pl.weldevo.memoryanimals.ui.cards.CardView;
import pl.weldevo.memoryanimals.ui.cards.CardsAdapter;

public class Map
{
    /**
     * Cards currently face up, added and removed as flips finish.
     */
    private List<CardView> disclosedCards;
    private MapOptions mapOption;
    private MapListener listener;
    private OnClosingListener onClosingListener = null;
    private CardListener cardListener;
    private TACGridView grid;
    /**
     * Number of cards hidden by removeDisclosed; compared with cardsNum by isEmpty.
     */
    private int invisibleCards;
    /**
     * Number of distinct card images card ids are drawn from.
     */
    private int avaibleCardsCount = 18;
    private int cardsNum;
    private boolean toClose = false;
    private Context context;
    private Bitmap cardFront, cardBack;

    public Map(Context context, MapOptions mapOption)
    {
        this.context = context;
        this.mapOption = mapOption;
        disclosedCards = new ArrayList<>();
    }

    /**
     * Returns null when the asset cannot be opened or decoded.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName)
    {
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try
        {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        }
        catch (IOException e)
        {
        }
        return bitmap;
    }

    public void setListener(MapListener listener)
    {
        this.listener = listener;
    }

    public boolean isOnClosingListener()
    {
        return onClosingListener != null;
    }

    public void setOnClosingListener(OnClosingListener listener)
    {
        onClosingListener = listener;
    }

    /**
     * A new Handler uses the calling thread's looper, so this must run on a thread that has one.
     * The cards stay face up for 700 ms, then flip back and the grid unlocks.
     */
    public void setReadyToClose()
    {
        lock();

        Handler handler = new Handler();
        Runnable r = new Runnable()
        {
            public void run()
            {
                flipDisclosed();
                unlock();
            }
        };
        handler.postDelayed(r, 700);
    }

    public boolean isClose()
    {
        return !toClose;
    }

    /**
     * Needs prepareMap first, since grid is set there.
     */
    public void lock()
    {
        grid.setClickable(false);
    }

    public void unlock()
    {
        grid.setClickable(true);
    }

    public void setCardFront(Bitmap card)
    {
        this.cardFront = card;
    }

    public void setCardBack(Bitmap card)
    {
        this.cardBack = card;
    }

    public MapOptions getOptions()
    {
        return mapOption;
    }

    /**
     * Each hidden card increments invisibleCards. The map listener is called before the closing
     * listener.
     */
    public void removeDisclosed()
    {
        for (CardView view : disclosedCards)
        {
            view.setVisibility(View.INVISIBLE);
            invisibleCards++;
        }
        disclosedCards.clear();

        if (listener != null) listener.onDisclosedHidden();
        if (onClosingListener != null) onClosingListener.onClose();
    }

    /**
     * Starts the flip back and clears the list at once. Each back-facing flip end then finds
     * nothing to remove.
     */
    public void flipDisclosed()
    {
        for (CardView view : disclosedCards) view.flip(false);
        disclosedCards.clear();
        if (onClosingListener != null) onClosingListener.onClose();
    }

    public void setCardListener(CardListener listener)
    {
        this.cardListener = listener;
    }

    /**
     * Example: on a 4x4 board, the game ends when 16 cards have been hidden.
     */
    public boolean isEmpty()
    {
        return invisibleCards >= cardsNum;
    }

    public TACGridView getView()
    {
        return grid;
    }

    /**
     * Card-back bitmap and listeners should be set before this call; it resets invisibleCards at
     * the end.
     */
    public void prepareMap(TACGridView grid) {
        this.grid = grid;

        grid.setSizes(mapOption.getWidth(), mapOption.getHeight());

        // ustawiamy 10px odleglosci miedzy kartami
        grid.setHorizontalSpacing(10);
        grid.setVerticalSpacing(10);
        // padding z kazdej strony planszy
        grid.setPadding(5, 5, 5, 5);

        // The adapter takes cardBack as it is now, so setCardBack must come first.
        CardsAdapter adapter = new CardsAdapter(cardBack);

        CardListener list = new CardListener()
        {
            @Override
            public void onLockTouch(CardView cardView, boolean byTouch, boolean isBackImage)
            {
                // When toClose is set, a touch on a locked card flips the face-up cards back.
                if (toClose)
                {
                    if (cardListener != null) cardListener.onLockTouch(cardView, byTouch, isBackImage);
                    toClose = false;
                    onCardFlipStart(cardView, byTouch, isBackImage);
                    flipDisclosed();
                }
            }

            @Override
            public void onUnlockTouch(View v)
            {
                if (toClose)
                {
                    toClose = false;
                    flipDisclosed();
                }
            }

            @Override
            public void onCardFlipStart(CardView v, boolean isHand, boolean isBackImage)
            {
                // Locking on each flip start prevents another card being touched mid-flip.
                lock();
                if (cardListener != null) cardListener.onCardFlipStart(v, isHand, isBackImage);
            }

            @Override
            public void onCardFlipEnd(CardView v, boolean isHand, boolean isBackImage)
            {
                // Face-up flips join disclosedCards; face-down flips leave it. Emptying the list
                // fires onDisclosedHidden before the event goes on to the game.
                unlock();
                if (!isBackImage)
                {
                    disclosedCards.add(v);
                }
                else
                {
                    disclosedCards.remove(v);
                    if (disclosedCards.size() == 0)
                        if (listener != null) listener.onDisclosedHidden();
                }
                if (cardListener != null) cardListener.onCardFlipEnd(v, isHand, isBackImage);
            }
        };

        cardsNum = mapOption.getWidth() * mapOption.getHeight();

        // wybieramy zakres kart
        // dla parzystych
        MemoRandom rand1 = new MemoRandom(avaibleCardsCount);
        // dla nieparzystych
        MemoRandom rand2 = new MemoRandom(avaibleCardsCount);
        // The same ids are eliminated from both sources, leaving cardsNum/2 shared ids. Example:
        // 4x4 gives 16 cards; 18 - 8 = 10 ids are removed, so 8 remain.
        MemoRandom temp = new MemoRandom(avaibleCardsCount);
        for (int i = 0; i < avaibleCardsCount - (cardsNum / 2); ++i)
        {
            int toElminate = temp.get();
            rand1.elminate(toElminate);
            rand2.elminate(toElminate);
        }

        for (int i = 0; i < cardsNum; ++i)
        {
            int id;
            // Even positions draw from rand1 and odd positions from rand2, so on 4x4 each source
            // serves 8 positions from the same 8 ids.
            if (i % 2 == 0) id = rand1.get();
            else id = rand2.get();

            CardView cv = new CardView(context);

            cv.setCardListener(list);

            Card card = new Card(cv, id);
            cv.setCard(card);
            // The image for card id n is loaded from assets at photos/pn.png.
            adapter.addCardView(cv, getBitmapFromAsset(context, "photos/p" + id + ".png"));
        }

        grid.setAdapter(adapter);
        grid.invalidate();
        // A fresh board starts with no hidden cards.
        invisibleCards = 0;
    }
}
