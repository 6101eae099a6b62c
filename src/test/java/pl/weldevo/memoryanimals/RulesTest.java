/*
 * Plain JUnit tests, with no Android runner, of the game rules. They cover pair scoring, finish
 * messages, winners, passing the turn, a player's turn from first to second card, MemoRandom's
 * draws, looking up options by label, and the effects that lay out menu strip items. The objects
 * are built directly, with null for collaborators a test does not use.
 */
package pl.weldevo.memoryanimals;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import pl.weldevo.memoryanimals.anim.BindedEffect;
import pl.weldevo.memoryanimals.anim.EffectsCollection;
import pl.weldevo.memoryanimals.game.GameListener;
import pl.weldevo.memoryanimals.game.Player;
import pl.weldevo.memoryanimals.game.Turn;
import pl.weldevo.memoryanimals.game.managers.MultiplayerManagerMode;
import pl.weldevo.memoryanimals.game.managers.PointsManager;
import pl.weldevo.memoryanimals.game.managers.SinglePlayerManagerMode;
import pl.weldevo.memoryanimals.game.options.MapOptions;
import pl.weldevo.memoryanimals.game.options.ModeOptions;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;
import pl.weldevo.memoryanimals.ui.cards.Card;
import pl.weldevo.memoryanimals.ui.menu.MenuStripItem;

public class RulesTest {

    /**
     * The first card is checked 500 ms before the second, at the given time.
     */
    private static Turn turn(int firstId, int secondId, long time) {
        Turn turn = new Turn();
        // Card keeps only the id, so no view is needed here.
        turn.check(time - 500, new Card(null, firstId));
        turn.check(time, new Card(null, secondId));
        return turn;
    }

    @Test
    public void pointsForAPairShrinkWithTimeAndAMissScoresNothing() {
        PointsManager points = new PointsManager();
        assertTrue(points.isCorrect(turn(2, 2, 3500)));
        // The expected score is 100 × 0.2 × 6^2.8 / 1.02^3, rounded, for the 6-card MAP2x3 board
        // and a turn ending at 3500 ms.
        assertEquals(Math.round(100 * 0.2 * Math.pow(6, 2.8) / Math.pow(1.02, 3)), points.getPoints(turn(2, 2, 3500), MapOptions.MAP2x3));
        assertFalse(points.isCorrect(turn(4, 5, 900)));
        // A miss scores 0 even on a bigger board.
        assertEquals(0, points.getPoints(turn(4, 5, 900), MapOptions.MAP4x4));
    }

    private static Player player(String name, long points, long time) {
        Player p = new Player(name);
        p.addPoints(points);
        p.setTime(time);
        return p;
    }

    @Test
    public void finishMessagesNameTheWinnerOrTheDraw() {
        PointsManager points = new PointsManager();
        // With one player, best-time mode adds the time to the message and normal mode leaves it
        // out. With two players, the winner's or tied players' names appear as numbers, for
        // example "Player 2" and "Players 1, 2".
        assertEquals("You have won with 10 points and time 00:02.000!", points.generateWinningMessage(
                Arrays.asList(player("1", 10, 1100)), PlayersOptions.ONE_PLAYER, ModeOptions.BEST_TIME));
        assertEquals("You have won with 10 points!", points.generateWinningMessage(
                Arrays.asList(player("1", 10, 1100)), PlayersOptions.ONE_PLAYER, ModeOptions.NORMAL));
        assertEquals("Player 2 has won with 30 points!", points.generateWinningMessage(
                Arrays.asList(player("2", 30, 0)), PlayersOptions.TWO_PLAYERS, ModeOptions.NORMAL));
        assertEquals("It's a draw! Players 1, 2 each has 20 points!", points.generateWinningMessage(
                Arrays.asList(player("1", 20, 0), player("2", 20, 0)), PlayersOptions.TWO_PLAYERS, ModeOptions.BEST_TIME));
        // The highest score is the largest of the players' points.
        assertEquals(30, points.getHighestScore(Arrays.asList(player("1", 20, 0), player("2", 30, 0))));
    }

    @Test
    public void winnersAreThePlayersWithTheMostPoints() {
        MultiplayerManagerMode mode = new MultiplayerManagerMode();
        // The listener and the second argument are null; only the player list built from the
        // option is needed.
        mode.initialize(PlayersOptions.TWO_PLAYERS, null, null);
        mode.players.get(1).addPoints(5);
        assertEquals(Arrays.asList(mode.players.get(1)), mode.getWinners());
        mode.players.get(0).addPoints(5);
        // After a 5 to 5 tie both players are winners.
        assertEquals(2, mode.getWinners().size());
    }

    @Test
    public void aMissPassesTheTurnOnlyInTwoPlayerMode() {
        List<Player> announced = new ArrayList<>();
        GameListener listener = new GameListener() {
            public void onGameFinish(String msg, long score) {}
            public void onNextPlayer(Player player) { announced.add(player); }
        };
        SinglePlayerManagerMode single = new SinglePlayerManagerMode();
        single.initialize(PlayersOptions.ONE_PLAYER, null, listener);
        Player alone = single.getPlayer();
        // In single-player mode a miss keeps the same player.
        single.onPlayerTurnFinish(alone, false);
        assertSame(alone, single.getPlayer());

        MultiplayerManagerMode multi = new MultiplayerManagerMode();
        multi.initialize(PlayersOptions.TWO_PLAYERS, null, listener);
        Player first = multi.getPlayer();
        // A hit keeps the turn, a miss passes it to player "2", and the next miss passes it back
        // to the first player.
        multi.onPlayerTurnFinish(first, true);
        assertSame(first, multi.getPlayer());
        multi.onPlayerTurnFinish(first, false);
        assertEquals("2", multi.getPlayer().getName());
        multi.onPlayerTurnFinish(multi.getPlayer(), false);
        assertSame(first, multi.getPlayer());
        // The listener hears only the two passes, in order, and nothing from the single-player
        // game.
        assertEquals(Arrays.asList(multi.players.get(1), first), announced);
    }

    @Test
    public void firstCardStartsATurnAndTheSecondFinishesAndResetsIt() {
        List<String> events = new ArrayList<>();
        Player player = new Player("1");
        player.setListener(new Player.PlayerListener() {
            public void onTurnStart(Player p) { events.add("start"); }
            public void onTurnFinish(Player p) {
                events.add("finish " + p.getTurn().getFirstCard().getCardId() + "," + p.getTurn().getSecondCard().getCardId()
                        + " after " + p.getTurn().getTimeDiff());
            }
        });
        // The first card starts a turn that is not yet ready.
        player.cardShown(1000, new Card(null, 3));
        assertEquals(Arrays.asList("start"), events);
        assertFalse(player.getTurn().isReady());
        player.cardShown(1800, new Card(null, 7));
        // The second card finishes the turn with both card ids and a time difference of 1800 −
        // 1000 = 800.
        assertEquals(Arrays.asList("start", "finish 3,7 after 800"), events);
        // The turn is reset after its finish, so the third card starts a new turn.
        assertNull(player.getTurn().getFirstCard());
        player.cardShown(2500, new Card(null, 1));
        assertEquals("start", events.get(2));
    }

    @Test
    public void memoRandomGivesEachNumberOnceThenMinusOne() {
        MemoRandom random = new MemoRandom(6);
        // elminate takes 4 out and returns it, so the five draws must return each of 0, 1, 2, 3
        // and 5 once; they are sorted only because their order is random.
        assertEquals(Integer.valueOf(4), random.elminate(4));
        List<Integer> drawn = new ArrayList<>();
        for (int i = 0; i < 5; i++) drawn.add(random.get());
        drawn.sort(null);
        assertEquals(Arrays.asList(0, 1, 2, 3, 5), drawn);
        // Once all numbers are drawn, get returns -1.
        assertEquals(Integer.valueOf(-1), random.get());
        // init starts again from all six numbers
        random.init();
        drawn.clear();
        for (int i = 0; i < 6; i++) drawn.add(random.get());
        drawn.sort(null);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), drawn);
        try {
            // A size of 0 must be rejected.
            new MemoRandom(0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void optionsAreFoundByTheirLabels() {
        // Options are found by their label, so "2 PLAYERS" is found while the constant's name
        // "TWO_PLAYERS" is not. A null label must also throw IllegalArgumentException.
        assertEquals(ModeOptions.NORMAL, ModeOptions.fromString("normal"));
        assertEquals(PlayersOptions.TWO_PLAYERS, PlayersOptions.fromString("2 PLAYERS"));
        for (String wrong : new String[]{"TWO_PLAYERS", null}) {
            try {
                PlayersOptions.fromString(wrong);
                fail(wrong);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            ModeOptions.fromString("NORMAL_MODE");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void effectsSetTheItemsLookFromItsTime() {
        // as MenuStrip builds it for a strip 200 wide
        EffectsCollection ef = new EffectsCollection(-100);
        // Each effect is keyed by a time and runs from the previous key time up to its own, so the
        // alpha effect at 50 runs from 0 to 50, the list effect at 100 from 50 to 100, and the
        // alpha effect at 300 from 100 to 300.
        ef.addBindedEffect(0, BindedEffect.Type.ALPHA, 0, 0);
        ef.addBindedEffect(50, BindedEffect.Type.ALPHA, 0, 200);
        ef.addListBindedEffect(100)
                .addEffect(BindedEffect.Type.POS_X, 50, 100)
                .addEffect(BindedEffect.Type.TEXT_SIZE, 10, 20)
                .addEffect(BindedEffect.Type.COLOR, 120, 255)
                .addEffect(BindedEffect.Type.ALPHA, 200, 255);
        ef.addBindedEffect(300, BindedEffect.Type.ALPHA, 200, 0);
        List<MenuStripItem> finished = new ArrayList<>();
        ef.setFinishListener(finished::add);

        MenuStripItem item = new MenuStripItem(MapOptions.MAP2x3);
        item.setTime(75);
        // Time 75 is halfway from 50 to 100, so each value of the list effect is halfway between
        // its bounds: x 75, text size 15, colour 187.5 kept as the int 187, and alpha 227.5.
        ef.apply(item);
        assertEquals(75, item.getX(), 0.001);
        assertEquals(15, item.getTextSize(), 0.001);
        assertEquals(187, item.getColor());
        assertEquals(227.5, item.getAlpha(), 0.001);
        item.setTime(25);
        ef.apply(item);
        // At time 25 the alpha is halfway from 0 to 200, while x keeps its last value of 75
        // because no position effect covers that time.
        assertEquals(100, item.getAlpha(), 0.001);
        assertEquals(75, item.getX(), 0.001);

        // Past the last key time the item goes to the finish listener and its alpha is left at
        // 100.
        item.setTime(301);
        ef.apply(item);
        assertEquals(Arrays.asList(item), finished);
        assertEquals(100, item.getAlpha(), 0.001);

        MenuStripItem fresh = new MenuStripItem(MapOptions.MAP2x3);
        // initialize sets a new item's alpha to 0, its x to 100 and its text size to 20 without
        // any time being set.
        ef.initialize(fresh);
        assertEquals(0, fresh.getAlpha(), 0.001);
        assertEquals(100, fresh.getX(), 0.001);
        assertEquals(20, fresh.getTextSize(), 0.001);
    }
}
