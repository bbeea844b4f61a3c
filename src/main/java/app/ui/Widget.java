package app.ui;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the screen's panels: a box at left, top that paints itself in its own coordinates.
 */
public class Widget {
    public static final int PANEL_COLOR = 0x103050;
    public static final int TEXT_COLOR = 0xffffff;
    public static final int HIGHLIGHT_COLOR = 0xf0a020;

    public int left;
    public int top;
    public int width;
    public int height;
    public boolean visible = true;
    public BitmapFont font;
    /** Arrows drawn on the border: bit 8 up, bit 4 down */
    public int scrollArrows = 0;

    public Widget(int x, int y, BitmapFont font) {
        left = x;
        top = y;
        this.font = font;
    }

    /** Places the widget's centre at x, y */
    protected void center(int x, int y) {
        left = x - width / 2;
        top = y - height / 2;
    }

    /** Fills the box and leaves the text colour set */
    protected void paintBackground(Graphics g) {
        g.setColor(PANEL_COLOR);
        g.fillRect(0, 0, width, height);
        g.setColor(TEXT_COLOR);
    }

    protected void paintBorder(Graphics g) {
        g.setColor(TEXT_COLOR);
        g.drawRect(0, 0, width - 1, height - 1);
        int cx = width / 2;
        if ((scrollArrows & 8) != 0) {
            g.fillTriangle(cx - 4, 6, cx + 4, 6, cx, 2);
        }
        if ((scrollArrows & 4) != 0) {
            g.fillTriangle(cx - 4, height - 7, cx + 4, height - 7, cx, height - 3);
        }
    }
}
