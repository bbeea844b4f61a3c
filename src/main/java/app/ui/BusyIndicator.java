package app.ui;

import javax.microedition.lcdui.Graphics;

import tennis.MathUtil;

/**
 * A ring of dots turning while the game waits for the server.
 */
public class BusyIndicator extends Widget {
    private static final int DOTS = 8;
    private static final int[] DX = { 0, 4, 6, 4, 0, -4, -6, -4 };
    private static final int[] DY = { -6, -4, 0, 4, 6, 4, 0, -4 };

    /** Turns, in dots, as a MathUtil value */
    private int turn = 0;

    public BusyIndicator(int x, int y, tennis.Game game) {
        super(x, y, game.font);
    }

    public void animate(int deltaTime) {
        turn = (turn + deltaTime * DOTS) % MathUtil.toFixed(DOTS);
    }

    public void paint(Graphics g) {
        if (!visible) return;
        int lit = MathUtil.toInt(turn);
        for (int i = 0; i < DOTS; i++) {
            g.setColor(i == lit ? HIGHLIGHT_COLOR : TEXT_COLOR);
            g.fillRect(left + DX[i] - 1, top + DY[i] - 1, 3, 3);
        }
    }
}
