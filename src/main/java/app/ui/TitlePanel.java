package app.ui;

import javax.microedition.lcdui.Graphics;

/**
 * A framed line of text, such as a tournament's name.
 */
public class TitlePanel extends Widget {
    private String title = "";

    public TitlePanel(int x, int y, tennis.Game game) {
        super(x, y, game.font);
    }

    public void setTitle(String title) {
        this.title = title;
        width = font.stringWidth(title) + 16;
        height = BitmapFont.charHeight + 8;
    }

    public void paint(Graphics g) {
        g.translate(left, top);
        paintBackground(g);
        g.setColor(HIGHLIGHT_COLOR);
        font.drawString(g, title, width / 2, 4, Graphics.TOP | Graphics.HCENTER);
        paintBorder(g);
        g.translate(-left, -top);
    }
}
