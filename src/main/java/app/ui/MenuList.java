/*
 * Paints a centred box of text items, one per line, with a highlight bar behind the item at
 * selectedIndex. setItems sizes the box to the widest item and recentres it on the screen, and
 * navigateKey moves the selection.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

import app.core.GameConfig;

/**
 * A list of items in the middle of the screen, browsed with up and down.
 */
public class MenuList extends Widget {
    public int selectedIndex = 0;

    private String[] items;
    private int lineHeight;

    public MenuList(tennis.Game game, String[] items) {
        super(0, 0, game.font);
        lineHeight = BitmapFont.charHeight + 6;
        if (items != null) {
            setItems(items);
        }
    }

    public void setItems(String[] items) {
        this.items = items;
        width = 0;
        for (int i = 0; i < items.length; i++) {
            // Leaves 12 pixels of padding on each side of the widest item's text.
            width = Math.max(width, font.stringWidth(items[i]) + 24);
        }
        height = items.length * lineHeight + 6;
        center(GameConfig.SCREEN_WIDTH / 2, GameConfig.SCREEN_HEIGHT / 2);
        // A selection kept from an earlier, longer list is reset when it would fall past the new
        // end.
        if (selectedIndex >= items.length) {
            selectedIndex = 0;
        }
    }

    public void paint(Graphics g) {
        g.translate(left, top);
        paintBackground(g);
        for (int i = 0; i < items.length; i++) {
            int y = 3 + i * lineHeight;
            if (i == selectedIndex) {
                g.setColor(HIGHLIGHT_COLOR);
                g.fillRect(3, y, width - 6, lineHeight);
            }
            g.setColor(TEXT_COLOR);
            font.drawString(g, items[i], width / 2, y + 3, Graphics.TOP | Graphics.HCENTER);
        }
        paintBorder(g);
        g.translate(-left, -top);
    }

    /** Moves the selection with up and down, wrapping at the ends */
    public void navigateKey(int keyCode, int keysPressed, int deltaTime) {
        if ((keysPressed & 2) != 0) {
            // Adding the length keeps the value non-negative before the remainder. With 6 items,
            // up from 0 gives (0 + 5) % 6 = 5.
            selectedIndex = (selectedIndex + items.length - 1) % items.length;
        } else if ((keysPressed & 0x40) != 0) {
            selectedIndex = (selectedIndex + 1) % items.length;
        }
    }
}
