/*
 * Draws a bordered bar that fills from the left in proportion to a percentage, and stays hidden
 * until start resets it to zero.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

/**
 * A bar that fills from 0 to 100 percent.
 */
public class ProgressBar extends Widget {
    private int progress = 0;

    public ProgressBar(int x, int y, tennis.Game game) {
        super(x, y, game.font);
        width = 200;
        height = 8;
        center(x, y);
        visible = false;
    }

    public void start() {
        progress = 0;
        visible = true;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void paint(Graphics g) {
        if (!visible) return;
        g.setColor(HIGHLIGHT_COLOR);
        // Multiplying before dividing keeps small percentages visible. For example, 50 on 200
        // pixels fills 100.
        g.fillRect(left, top, width * progress / 100, height);
        g.setColor(TEXT_COLOR);
        g.drawRect(left, top, width - 1, height - 1);
    }
}
