package app.ui;

import javax.microedition.lcdui.Graphics;

/**
 * A line of text, on a framed panel or on the screen's background.
 */
public class TextPanel extends Widget {
    /** Colour of the text */
    protected int color = TEXT_COLOR;

    private String text = "";
    private boolean framed;

    public TextPanel(int x, int y, tennis.Game game) {
        super(x, y, game.font);
    }

    public void setText(String text, boolean framed) {
        this.text = text;
        this.framed = framed;
        width = font.stringWidth(text) + 16;
        height = BitmapFont.charHeight + 8;
    }

    public void paint(Graphics g) {
        g.translate(left, top);
        if (framed) {
            paintBackground(g);
            paintBorder(g);
        }
        g.setColor(color);
        font.drawString(g, text, width / 2, 4, Graphics.TOP | Graphics.HCENTER);
        g.translate(-left, -top);
    }
}
