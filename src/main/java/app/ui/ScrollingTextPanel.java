package app.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import app.core.GameConfig;
import tennis.MathUtil;

public class ScrollingTextPanel extends Widget {
    private String[] lines = null;
    private int scrollOffset = 0;
    private int scrollTimer = 0;
    /**
     * Kept in the same MathUtil fixed-point form as scrollTimer. handleInput scales it by
     * deltaTime and converts the result back with MathUtil.toInt.
     */
    private int scrollSpeed = MathUtil.toFixed(10);
    private boolean autoScroll = true;

    private static final int TEXT_MARGIN = 3;
    private int textWidth = 0;
    private int textHeight = 0;
    private int textX = TEXT_MARGIN;
    private int contentHeight = 0;
    private int lineHeight = 0;

    public ScrollingTextPanel(int x, int y, int width, int height, BitmapFont font) {
        super(x, y, font);
        this.width = width;
        // The text window is the panel less a 3 px margin on each side. For example, 190x95 gives
        // 184x89.
        textWidth = width - (TEXT_MARGIN * 2);
        textHeight = height - (TEXT_MARGIN * 2);
        this.height = height;
        // x and y are the panel's centre. For example, x=120 and width=190 give left=25.
        left = x - width/2;
        top = y - height/2;
        lineHeight = BitmapFont.charHeight + 2;
    }

    public void paint(Graphics g) {
        if(!visible) return;

        g.translate(left, top);
        paintBackground(g);

        // Set clipping region to text window
        g.setClip(TEXT_MARGIN, TEXT_MARGIN,
                  textWidth, textHeight);

        // Draw visible lines
        int y = TEXT_MARGIN + scrollOffset;
        // After this loop y is the position just below the last line, whether or not lines were
        // drawn.
        for(int i = 0; i < lines.length; i++) {
            // Only lines whose top lies between 2 and height-lineHeight are drawn. The clip
            // further bounds them to the text window.
            if(y >= 2 && y < (height - lineHeight)) {
                font.drawString(g, lines[i], textX, y, 0);
            }
            y += lineHeight;
        }

        // Handle scroll wrapping for auto-scroll
        if(autoScroll && y < 0) {
            // Once the last line has scrolled above the top, auto-scroll restarts with the text
            // just below the window. scrollTimer is reset with the offset, because handleInput
            // recomputes the offset from the timer.
            scrollOffset = height;
            scrollTimer = MathUtil.toFixed(height);
        }

        // Reset clip
        g.setClip(-left, -top, GameConfig.SCREEN_WIDTH, GameConfig.SCREEN_HEIGHT);
        // The clip is reset to the whole screen first (at -left,-top in translated coordinates),
        // so the border is not cut by the text window.
        paintBorder(g);
        g.translate(-left, -top);
    }

    public boolean handleInput(int pressedKeys, int heldKeys, int deltaTime) {
        if(!visible) return false;

        // Auto mode always scrolls. Manual scrolling only happens when contentHeight exceeds
        // textHeight.
        if(autoScroll) {
            // Auto scroll handling
            int speed = (pressedKeys & 0x40) != 0 ?
                       scrollSpeed * 10 : scrollSpeed;
            // The timer only decreases, so text moves upward. Pressing 0x40 makes it ten times
            // faster.
            scrollTimer -= MathUtil.multiply(deltaTime, speed);
            scrollOffset = MathUtil.toInt(scrollTimer);
        } else if(contentHeight > textHeight) {
            // Manual scroll handling
            if((heldKeys & 0x40) != 0) {
                scrollOffset -= lineHeight;
                // Manual offset stays between -(contentHeight - textHeight) and 0. For example,
                // content 120 and window 89 give a floor of -31.
                int maxScroll = -(contentHeight - textHeight);
                if(scrollOffset < maxScroll) scrollOffset = maxScroll;
                updateScrollFlags();
            } else if((heldKeys & 2) != 0) {
                scrollOffset += lineHeight;
                if(scrollOffset > 0) scrollOffset = 0;
                updateScrollFlags();
            }
        }

        // Input is never reported as consumed.
        return false;
    }

    public void setText(String text) {
        visible = true;

        // Split text into lines that fit the text width
        Vector words = new Vector();
        char[] chars = text.toCharArray();
        int i = 0;
        int start = 0;
        int lastSpace = -1;
        String word;
        boolean endLine;

        while(i <= chars.length) {
            endLine = false;

            // Only LF, CR and space are break points, and every other character extends the
            // current run. CR and LF each end a line, so a CR LF pair also adds an empty line.
            // The end of the text breaks like a space, so the last run is fitted to the width too.
            switch(i < chars.length ? chars[i] : ' ') {
                case 10: // Line feed
                case 13: // Carriage return
                    endLine = true;
                    break;
                case ' ': // Space
                    break;
                default:
                    i++;
                    continue;
            }

            // Skip a space at the start of a line
            if(!endLine && i - start == 0) {
                start = ++i;
                continue;
            }

            word = text.substring(start, i);

            // When the run is wider than textWidth, the line breaks at the last space and scanning
            // resumes just after it.
            if(font.stringWidth(word) > textWidth) {
                if(lastSpace != -1) {
                    // Add line up to last space
                    words.addElement(text.substring(start, lastSpace));
                    start = lastSpace + 1;
                    i = start;
                    lastSpace = -1;
                    continue;
                }
                // Add partial word
                words.addElement(text.substring(start, i));
                start = ++i;
                continue;
            }

            if(endLine) {
                // Add complete line
                words.addElement(text.substring(start, i));
                start = ++i;
                lastSpace = -1;
                continue;
            }
            lastSpace = i;
            i++;
        }

        // The last run, which fits the width, is added. Text ending in a line break leaves no
        // trailing empty line.
        if(i - start > 0) {
            words.addElement(text.substring(start));
        }

        // Convert to array
        String[] result = new String[words.size()];
        for(int n = 0; n < words.size(); n++) {
            result[n] = (String)words.elementAt(n);
        }

        setLines(result);
    }

    public void setLines(String[] lines) {
        this.lines = lines;

        if(autoScroll) {
            // Auto-scroll starts with the text just below the window.
            scrollOffset = height;
            scrollTimer = MathUtil.toFixed(height);
        }

        // Calculate content height and center text
        int maxWidth = 0;
        contentHeight = 0;

        for(int i = 0; i < lines.length; i++) {
            int len = font.stringWidth(lines[i]);
            if(len > maxWidth) maxWidth = len;
            contentHeight += lineHeight;
        }

        // All lines share one x that centres the widest line. For example, width 190 and widest
        // 150 give textX=20.
        textX = (width - maxWidth) / 2;
        updateScrollFlags();
    }

    public void setAutoScroll(boolean enabled) {
        autoScroll = enabled;
        // Leaving auto mode puts the first line at the top.
        if(!autoScroll) scrollOffset = 0;
    }

    private void updateScrollFlags() {
        if(!autoScroll) {
            // Clear scroll flags
            scrollArrows &= ~0xc;

            // Only bits 4 and 8 are touched, and auto mode leaves them unchanged. Bit 8 is set
            // when scrolled below the top, bit 4 when more text lies below.
            if(contentHeight > textHeight) {
                if(scrollOffset < 0) scrollArrows |= 8;
                if(scrollOffset > -(contentHeight - textHeight))
                    scrollArrows |= 4;
            }
        }
    }
}
