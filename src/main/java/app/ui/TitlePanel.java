package app.ui;

/**
 * A framed line of highlighted text, such as a tournament's name.
 */
public class TitlePanel extends TextPanel {
    public TitlePanel(int x, int y, tennis.Game game) {
        super(x, y, game);
        color = HIGHLIGHT_COLOR;
    }

    public void setTitle(String title) {
        setText(title, true);
    }
}
