package pl.weldevo.memoryanimals;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.weldevo.memoryanimals.activities.GameActivity;
import pl.weldevo.memoryanimals.activities.MainMenuActivity;
import pl.weldevo.memoryanimals.game.Game;
import pl.weldevo.memoryanimals.ui.cards.CardView;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @After
    public void releaseGame() {
        if (Game.instance().isStarted()) Game.instance().release();
    }

    @Test
    public void onePlayerGamePlaysToTheEnd() throws Exception {
        MainMenuActivity menu = App.mainMenu();
        ActivityController<GameActivity> game = App.startGame(menu);
        List<CardView> cards = App.cards();
        assertEquals(6, cards.size());
        Map<Integer, Integer> perPicture = new HashMap<>();
        for (CardView c : cards) perPicture.merge(c.getCard().getCardId(), 1, Integer::sum);
        assertEquals(3, perPicture.size());
        TextView timer = game.get().findViewById(R.id.timer);
        assertEquals(View.VISIBLE, timer.getVisibility());

        CardView first = cards.get(0);
        CardView miss = cards.get(1) == App.partner(first) ? cards.get(2) : cards.get(1);
        App.tap(first);
        App.tap(miss);
        App.idle(800);
        assertFalse(App.hidden(first));
        assertEquals(View.GONE, first.findViewById(R.id.Layout02).getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());

        for (CardView c : cards) {
            if (App.hidden(c)) continue;
            App.tap(c);
            App.tap(App.partner(c));
            assertTrue(App.hidden(c));
        }
        assertEquals(3, ShadowToast.shownToastCount());
        App.idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String msg = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        assertTrue(msg, msg.startsWith("You have won with "));
        System.out.println(msg + " / " + timer.getText());
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(game.get().isFinishing());
    }
}
