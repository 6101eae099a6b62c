/*
 * Gives a Map its card back and front bitmaps, loading each from assets on first use and caching
 * it in this instance, so later maps share the same bitmaps. The options argument plays no part in
 * choosing the image.
 */
package pl.weldevo.memoryanimals.game.managers;

import android.content.Context;
import android.graphics.Bitmap;

import pl.weldevo.memoryanimals.game.Map;
import pl.weldevo.memoryanimals.game.options.MapOptions;

public class StyleManager {

    private Context context;

    private Bitmap cardFront;
    private Bitmap cardBack;

    public StyleManager(Context context) {
        this.context = context;
    }

    public void style(Map map) {
        map.setCardBack(getCardBack(map.getOptions()));
        map.setCardFront(getCardFront(map.getOptions()));
    }

    private Bitmap getCardFront(MapOptions options) {
        if (cardFront == null)
            cardFront = Map.getBitmapFromAsset(context, "photos/card_front.png");

        return cardFront;
    }

    private Bitmap getCardBack(MapOptions options) {
        if (cardBack == null)
            cardBack = Map.getBitmapFromAsset(context, "photos/card_back.png");

        return cardBack;
    }
}
