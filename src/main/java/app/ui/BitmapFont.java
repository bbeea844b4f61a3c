package app.ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's font. It draws with the device's own small font.
 */
public class BitmapFont {
    /** Height of a line of text */
    public static int charHeight;

    private Font font;

    public BitmapFont() {
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        charHeight = font.getHeight();
    }

    /** Draws s at x, y; anchor 0 is top left */
    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        g.setFont(font);
        g.drawString(s, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }

    public int stringWidth(String s) {
        return font.stringWidth(s);
    }
}
