/*
 * Shows one roster player at a time in a centred box: position in the roster, name and country,
 * and four skill bars. selectKey steps index through the roster with wrap-around and sets
 * selection when a player is picked. reset returns to the first player with nothing picked.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

import tennis.Player;
import tennis.PlayerRoster;
import tennis.Records;

/**
 * Browses the roster players with the arrows; select picks the one shown.
 */
public class PlayerPicker extends Widget {
    public Player selection = null;
    public boolean active = false;

    private Records records;
    private int index = 0;

    public PlayerPicker(int x, int y, BitmapFont font, Records records) {
        super(x, y, font);
        this.records = records;
        width = 200;
        height = BitmapFont.charHeight * 7;
        center(x, y);
    }

    public void reset() {
        index = 0;
        selection = null;
    }

    public void paint(Graphics g) {
        Player p = records.roster.players[index];
        int line = BitmapFont.charHeight + 2;
        g.translate(left, top);
        // Both arrows always show, because browsing wraps at either end.
        scrollArrows = 0xc;
        paintBackground(g);
        font.drawString(g, (index + 1) + "/" + PlayerRoster.PLAYER_COUNT, width / 2, 8,
                Graphics.TOP | Graphics.HCENTER);
        font.drawString(g, p.name + " (" + p.country + ")", width / 2, 8 + line,
                Graphics.TOP | Graphics.HCENTER);
        int[] skills = { p.speed, p.power, p.accuracy, p.experience };
        for (int i = 0; i < skills.length; i++) {
            g.setColor(HIGHLIGHT_COLOR);
            // Bar length grows by 15 pixels per skill level, so a skill of 5 draws 90 pixels.
            g.fillRect(40, 12 + line * 2 + i * 8, 15 * (skills[i] + 1), 5);
        }
        paintBorder(g);
        g.translate(-left, -top);
    }

    /** Browses with the arrows; true when a player is picked */
    public boolean selectKey(int keyCode, int keysPressed, int deltaTime) {
        // Fire or the left soft key picks the player shown.
        if ((keysPressed & 0x108) != 0) {
            selection = records.roster.players[index];
            return true;
        }
        // up and left go back, down and right forward
        int step = (keysPressed & 6) != 0 ? -1 : (keysPressed & 0x60) != 0 ? 1 : 0;
        // Adding the count keeps the index non-negative, so stepping back from the first player
        // lands on the last.
        index = (index + step + PlayerRoster.PLAYER_COUNT) % PlayerRoster.PLAYER_COUNT;
        return false;
    }
}
