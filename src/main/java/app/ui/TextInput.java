package app.ui;

import javax.microedition.lcdui.Graphics;

/**
 * A line of typed text: typed characters are added, clear deletes the last one and select
 * confirms it.
 */
public class TextInput extends Widget {
    /** Mode that takes every typed character; any other takes digits only */
    public static final int MODE_TEXT = 1;
    private static final int KEY_CLEAR = -8;

    public String text = "";
    public boolean active = false;

    private int mode = MODE_TEXT;
    private int minLength = 0;
    private int maxLength = 0;

    public TextInput(int x, int y, BitmapFont font) {
        super(x, y, font);
        width = 200;
        height = BitmapFont.charHeight + 10;
        center(x, y);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLengthRange(int min, int max) {
        minLength = min;
        maxLength = max;
    }

    public void paint(Graphics g) {
        g.translate(left, top);
        paintBackground(g);
        font.drawString(g, text + (active ? "_" : ""), 6, 5, 0);
        paintBorder(g);
        g.translate(-left, -top);
    }

    /** Edits the text; true when it is confirmed */
    public boolean editKey(int keyCode, int keysPressed, int deltaTime) {
        if (keyCode >= 32 && (mode == MODE_TEXT || keyCode >= '0' && keyCode <= '9')) {
            if (text.length() < maxLength) {
                text += (char) keyCode;
            }
            return false;
        }
        if (keyCode == KEY_CLEAR && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        return (keysPressed & 0x108) != 0 && text.length() >= minLength;
    }
}
