/*
 * Fills the inherited two-column list with the tournament draw: a heading for each round, then one
 * line per pairing with the winner marked by a star.
 */
package app.ui;

import tennis.Localization;
import tennis.Player;
import tennis.Tournament;

/**
 * The draw of the tournament: the pairings of each round played so far, with their winners.
 */
public class ResultsView extends EntryList {
    public ResultsView(int x, int y, int height, tennis.Game game) {
        // leaves room above for the frame's text
        super(x, y + BitmapFont.charHeight, height - BitmapFont.charHeight * 2, game);
    }

    public void setTournament(Tournament t) {
        int count = 0;
        // Counts one heading plus one line per pair of players for each round shown, to size the
        // arrays.
        for (int r = 0; r <= t.round && r < Tournament.ROUNDS; r++) {
            count += 1 + t.rounds[r].length / 2;
        }
        String[] names = new String[count];
        String[] values = new String[count];
        int n = 0;
        int current = 0;
        for (int r = 0; r <= t.round && r < Tournament.ROUNDS; r++) {
            current = n;
            names[n] = Localization.get(Localization.STR_FIRST_ROUND + r);
            values[n++] = "";
            for (int i = 0; i < t.rounds[r].length / 2; i++) {
                Player a = t.rounds[r][i * 2];
                Player b = t.rounds[r][i * 2 + 1];
                // Slot i of the next round holds the winner of pair i.
                Player winner = t.rounds[r + 1][i];
                names[n] = (winner == a ? "*" : "") + a.name + " - " + (winner == b ? "*" : "")
                        + b.name;
                values[n++] = "";
            }
        }
        setLines(names, values);
        // the current round in view
        offset = Math.max(0, Math.min(current, count - rows));
        updateArrows();
    }

    public void resultsKey(int keyCode, int keysPressed, int deltaTime) {
        scrollKey(keyCode, keysPressed, deltaTime);
    }
}
