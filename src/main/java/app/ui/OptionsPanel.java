/*
 * Runs the settings screen as a MenuList of labels built from the career's GameOptions, plus a
 * ScrollingTextPanel for longer texts. refresh rebuilds the labels and hides the text. optionsKey
 * either passes keys to the shown text or changes the selected option, then saves the records and
 * calls refresh so the labels show the new value.
 */
package app.ui;

import javax.microedition.lcdui.Graphics;

import tennis.GameOptions;
import tennis.Localization;

/**
 * The options screen: volume, sets per match, games per set and language, changed with left,
 * right or select and kept with the career; help and about open a text.
 */
public class OptionsPanel {
    /**
     * Item indices follow the order of the labels built in refresh.
     */
    private static final int ITEM_VOLUME = 0;
    private static final int ITEM_SETS = 1;
    private static final int ITEM_GAMES = 2;
    private static final int ITEM_LANGUAGE = 3;
    private static final int ITEM_HELP = 4;
    /**
     * Number of language rows that the language option cycles through.
     */
    private static final int LANGUAGES = 5;

    private ScreenFrame frame;
    private tennis.Game game;
    private MenuList menu;
    private ScrollingTextPanel text;

    public OptionsPanel(ScreenFrame frame, tennis.Game game) {
        this.frame = frame;
        this.game = game;
        menu = new MenuList(game, null);
        text = new ScrollingTextPanel(120, 150, 220, 200, game.font);
        text.visible = false;
    }

    public void refresh() {
        GameOptions o = game.records.options;
        // The labels for sets, games and language each come from a base Localization id plus the
        // option's index, so those ids must run in the same order as the option's values.
        menu.setItems(new String[] {
            Localization.get(Localization.STR_SOUND_SETTINGS) + ": " + o.volume,
            Localization.get(Localization.STR_SETS_5 + o.sets),
            Localization.get(Localization.STR_GAMES_6 + o.games),
            Localization.get(Localization.LANG_UZBEK + o.language),
            Localization.get(Localization.STR_HELP),
            Localization.get(Localization.ABOUT_INDEX)
        });
        text.visible = false;
    }

    public void paint(Graphics g) {
        if (text.visible) {
            text.paint(g);
        } else {
            menu.paint(g);
        }
    }

    public void optionsKey(int keyCode, int keysPressed, int deltaTime) {
        if (text.visible) {
            // Fire or the left soft key closes the text, and other keys go to the panel.
            if ((keysPressed & 0x108) != 0) {
                text.visible = false;
            } else {
                text.handleInput(keysPressed, keysPressed, deltaTime);
            }
            return;
        }
        // left goes back through the values, right and select forward
        int step = (keysPressed & 4) != 0 ? -1 : (keysPressed & 0x128) != 0 ? 1 : 0;
        if (step == 0) {
            menu.navigateKey(keyCode, keysPressed, deltaTime);
            return;
        }
        GameOptions o = game.records.options;
        switch (menu.selectedIndex) {
            case ITEM_VOLUME:
                // Moves in steps of 10 kept within 0 to 100, so 95 plus 10 gives 100.
                o.volume = Math.max(0, Math.min(100, o.volume + step * 10));
                game.soundManager.updateVolume();
                break;
            case ITEM_SETS:
                // Wraps through the choices in both directions. With 3 choices, index 0 stepped
                // back gives (0 - 1 + 3) % 3 = 2.
                o.sets = (o.sets + step + GameOptions.SETS.length) % GameOptions.SETS.length;
                break;
            case ITEM_GAMES:
                o.games = (o.games + step + GameOptions.GAMES.length) % GameOptions.GAMES.length;
                break;
            case ITEM_LANGUAGE:
                o.language = (o.language + step + LANGUAGES) % LANGUAGES;
                Localization.setLanguage(o.language);
                // The title is rebuilt because it was localized in the previous language.
                frame.setHeader(Localization.get(Localization.STR_SETTINGS), -1,
                        Localization.STR_BACK);
                break;
            case ITEM_HELP:
                text.setAutoScroll(false);
                text.setText(Localization.get(Localization.STR_REFERENCE) + "\n"
                        + Localization.get(Localization.STR_HOW_TO_PLAY) + "\n"
                        + Localization.get(Localization.STR_SHORT_TIP));
                // Returns before the save and refresh, since no option changed.
                return;
            default:
                text.setAutoScroll(true);
                text.scrollArrows = 0;
                text.setLines(Localization.getCredits());
                text.visible = true;
                return;
        }
        game.records.save();
        refresh();
    }
}
