package app.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.core.GameConfig;
import tennis.Localization;

/**
 * The frame around every screen: the background, a title bar, a soft key bar with the labels of
 * the two soft keys, and a text at the top of the content.
 */
public class ScreenFrame {
    public Widget titleBar;
    public Widget softKeyBar;
    public OptionsPanel optionsPanel;

    private String title = null;
    private int leftLabel = -1;
    private int rightLabel = -1;
    private boolean barsVisible = true;
    private Image background;
    private ScrollingTextPanel content;
    private BitmapFont font;

    public ScreenFrame(tennis.Game game) {
        font = game.font;
        background = game.background;
        int barHeight = BitmapFont.charHeight + 6;
        titleBar = new Widget(0, 0, font);
        titleBar.width = GameConfig.SCREEN_WIDTH;
        titleBar.height = barHeight;
        softKeyBar = new Widget(0, GameConfig.SCREEN_HEIGHT - barHeight, font);
        softKeyBar.width = GameConfig.SCREEN_WIDTH;
        softKeyBar.height = barHeight;
        int contentHeight = (BitmapFont.charHeight + 2) * 3 + 6;
        content = new ScrollingTextPanel(GameConfig.SCREEN_WIDTH / 2, 2 + contentHeight / 2,
                GameConfig.SCREEN_WIDTH - 10, contentHeight, font);
        content.setAutoScroll(false);
        content.visible = false;
        optionsPanel = new OptionsPanel(this, game);
    }

    /** Sets the title (null for none) and the Localization ids of the soft keys (-1 for none) */
    public void setHeader(String title, int left, int right) {
        this.title = title;
        leftLabel = left;
        rightLabel = right;
        barsVisible = true;
    }

    /** Shows the background with no text */
    public void setContent(Image background) {
        this.background = background;
        content.visible = false;
    }

    /** Shows a text at the top of the screen, while there is no title */
    public void setContent(String text) {
        content.setText(text);
    }

    public void hideBars() {
        barsVisible = false;
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.SCREEN_WIDTH, GameConfig.SCREEN_HEIGHT);
        if (background != null) {
            g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (title == null) {
            // the text takes the title's place
            content.paint(g);
        }
        if (!barsVisible) {
            return;
        }
        if (title != null) {
            paintBar(g, titleBar);
            font.drawString(g, title, titleBar.width / 2, titleBar.top + 3,
                    Graphics.TOP | Graphics.HCENTER);
        }
        paintBar(g, softKeyBar);
        int y = softKeyBar.top + 3;
        if (leftLabel != -1) {
            font.drawString(g, Localization.get(leftLabel), 4, y, 0);
        }
        if (rightLabel != -1) {
            font.drawString(g, Localization.get(rightLabel), softKeyBar.width - 4, y,
                    Graphics.TOP | Graphics.RIGHT);
        }
    }

    private void paintBar(Graphics g, Widget bar) {
        g.setColor(Widget.PANEL_COLOR);
        g.fillRect(bar.left, bar.top, bar.width, bar.height);
        g.setColor(Widget.TEXT_COLOR);
    }
}
