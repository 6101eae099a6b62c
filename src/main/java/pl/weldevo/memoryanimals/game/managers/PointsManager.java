/*
 * Scores turns, checks whether a turn's two cards match, finds the highest player score and builds
 * the end-of-game message. Points grow with board size and fall with the turn's recorded time;
 * messages format times the same way the timer does.
 */
package pl.weldevo.memoryanimals.game.managers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import pl.weldevo.memoryanimals.game.Player;
import pl.weldevo.memoryanimals.game.Turn;
import pl.weldevo.memoryanimals.game.options.MapOptions;
import pl.weldevo.memoryanimals.game.options.ModeOptions;
import pl.weldevo.memoryanimals.game.options.PlayersOptions;

public class PointsManager {

    private SimpleDateFormat dateFormat;

    public PointsManager() {
        this.dateFormat = new SimpleDateFormat("mm:ss.SSS");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public long getPoints(Turn turn, MapOptions mapOption) {
        long points = 0;

        if (this.isCorrect(turn)) {
            // Integer division gives whole seconds. For a 4x4 board s is 16: with t 0 the result
            // is about 47,000, with t 10 it drops to about 38,600 since each second divides by
            // 1.02.
            final long t = turn.getTime() / 1000;
            final int s = mapOption.getHeight() * mapOption.getWidth();

            points = Math.round(100 * (0.2 * Math.pow(s, 2.8) / Math.pow(1.02, t)));
        }

        return points;
    }

    /**
     * Both cards must be set; equal card ids mean a match.
     */
    public boolean isCorrect(Turn turn) {
        int firstId = turn.getFirstCard().getCardId();
        int secondId = turn.getSecondCard().getCardId();

        return (firstId == secondId);
    }

    public long getHighestScore(List<Player> players) {
        // Starting at 0, an empty list gives 0.
        long highestScore = 0;

        for (Player p : players) {
            highestScore = Math.max(highestScore, p.getPoints());
        }

        return highestScore;
    }

    public String generateWinningMessage(List<Player> winners, PlayersOptions playerOption, ModeOptions modeOption) {
        String message;

        switch (playerOption) {
            case ONE_PLAYER:
                Player player = winners.get(0);
                // 900 ms is added before formatting, e.g. 12345 ms is shown as "00:13.245".
                Date date = new Date(player.getTime() + 900);
                message = "You have won with " + player.getPoints() + " points";

                if (modeOption == ModeOptions.BEST_TIME) {
                    message += " and time " + dateFormat.format(date) + "!";
                } else {
                    message += "!";
                }

                break;
            default:
                if (winners.size() > 1) {
                    message = "It's a draw! Players ";

                    for (Player p : winners) {
                        message += p.getName() + ", ";
                    }

                    // Strips the trailing ", ", e.g. "Players 1, 2, " becomes "Players 1, 2".
                    message = message.substring(0, message.length() - 2);
                    // All winners are tied, so the first one's points stand for everyone.
                    message += " each has " + winners.get(0).getPoints() + " points!";
                } else {
                    player = winners.get(0);
                    message = "Player " + player.getName() + " has won with " + player.getPoints() + " points";

                    date = new Date(player.getTime() + 900);

                    if (modeOption == ModeOptions.BEST_TIME) {
                        message += " and time " + dateFormat.format(date) + "!";
                    } else {
                        message += "!";
                    }
                }

                break;
        }

        return message;
    }

}
