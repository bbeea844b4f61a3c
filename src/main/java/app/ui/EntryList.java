/*
 * Shows two columns of text lines in a framed box, with a label on the left and a value on the
 * right, and rows lines visible from offset. setEntries formats ranking entries into those columns
 * and hands them to setLines, which subclasses also call. scrollKey moves the window, and
 * updateArrows keeps the border arrows in step with it.
 */
package app.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import tennis.RankingEntry;

/**
 * A ranking list: rank, name and points on each line, scrolled with up and down.
 */
public class EntryList extends Widget {
    protected String[] names = new String[0];
    protected String[] values = new String[0];
    protected int offset = 0;
    protected int rows;
    private int lineHeight;

    public EntryList(int x, int y, int height, tennis.Game game) {
        super(x, y, game.font);
        width = 220;
        lineHeight = BitmapFont.charHeight + 2;
        // Finds the rows that fit inside 3 pixels of padding at top and bottom, then trims the
        // height to whole rows. For example, a line height of 14 and a height of 200 give 13 rows
        // and a height of 188.
        rows = (height - 6) / lineHeight;
        this.height = rows * lineHeight + 6;
        center(x, y);
    }

    public void setEntries(Vector entries) {
        int count = entries == null ? 0 : entries.size();
        String[] names = new String[count];
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            RankingEntry e = (RankingEntry) entries.elementAt(i);
            names[i] = e.rank + ". " + e.name;
            values[i] = String.valueOf(e.points);
        }
        setLines(names, values);
    }

    /** Shows the lines from the top: text on the left, values on the right */
    protected void setLines(String[] names, String[] values) {
        this.names = names;
        this.values = values;
        offset = 0;
        updateArrows();
    }

    protected void updateArrows() {
        // Bit 8 shows the up arrow while lines lie above the window, and bit 4 shows the down
        // arrow while lines lie below it.
        scrollArrows = (offset > 0 ? 8 : 0) | (offset + rows < names.length ? 4 : 0);
    }

    public void paint(Graphics g) {
        g.translate(left, top);
        paintBackground(g);
        for (int i = 0; i < rows && offset + i < names.length; i++) {
            int y = 3 + i * lineHeight;
            font.drawString(g, names[offset + i], 12, y, 0);
            font.drawString(g, values[offset + i], width - 12, y, Graphics.TOP | Graphics.RIGHT);
        }
        paintBorder(g);
        g.translate(-left, -top);
    }

    /** Scrolls with up and down; true when select or back leaves the list */
    public boolean scrollKey(int keyCode, int keysPressed, int deltaTime) {
        if ((keysPressed & 2) != 0 && offset > 0) {
            offset--;
        } else if ((keysPressed & 0x40) != 0 && offset + rows < names.length) {
            offset++;
        }
        updateArrows();
        return (keysPressed & 0x2000118) != 0;
    }
}
