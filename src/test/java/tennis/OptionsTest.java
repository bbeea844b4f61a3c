/*
 * Checks that options changed in the options screen update the stored options, and that they
 * survive a restart of the MIDlet. The test drives every change through key presses from the main
 * menu. It then reads the shared records and localized strings to check the result. Finally it
 * opens the German help text and checks how it was wrapped.
 */
package tennis;

import static app.ui.GameScreenController.*;
import static org.junit.Assert.*;
import static tennis.Phone.*;

import org.junit.Test;

public class OptionsTest {
  @Test
  public void optionsChangeAndAreKeptAcrossARestart() throws Exception {
    Game game = start();
    newCareer("Ann");
    press(DOWN, FIRE);
    assertEquals(STATE_OPTIONS, game.controller.state);
    GameOptions o = game.records.options;
    press(LEFT, LEFT);
    // Two presses of LEFT leave the volume at 40, and the same value must come back after the
    // restart.
    assertEquals(40, o.volume);
    press(DOWN, RIGHT);
    assertEquals(5, GameOptions.SETS[o.sets]);
    press(LEFT);
    assertEquals(1, GameOptions.SETS[o.sets]);
    press(DOWN, FIRE);
    assertEquals(6, GameOptions.GAMES[o.games]);
    press(DOWN, LEFT);
    assertEquals("Espanol", Localization.get(Localization.LANG_UZBEK + o.language));
    assertEquals("Atras", Localization.get(Localization.STR_BACK));
    press(DOWN, FIRE, DOWN, FIRE, BACK);
    assertEquals(STATE_MAIN_MENU, game.controller.state);

    // Resetting the language in memory means that "Atras" after the restart can only come from the
    // saved options.
    Localization.setLanguage(0);
    game = start();
    o = game.records.options;
    assertEquals(40, o.volume);
    // These are stored indexes, not the values shown through SETS and GAMES.
    assertEquals(2, o.sets);
    assertEquals(0, o.games);
    assertEquals("Atras", Localization.get(Localization.STR_BACK));

    // German help: its text holds a character that is two bytes long
    press(DOWN, FIRE, DOWN, DOWN, DOWN, RIGHT, RIGHT, RIGHT, DOWN, FIRE);
    Object text = field(field(game.controller, "display"), "optionsPanel");
    text = field(text, "text");
    String[] lines = (String[]) field(text, "lines");
    // The two last lines are joined because wrapping may split the closing phrase across them.
    String end = lines[lines.length - 2] + " " + lines[lines.length - 1];
    assertTrue(end, end.endsWith(" vorbereitet ist."));
    for (int i = 0; i < lines.length; i++) {
      assertTrue(lines[i], game.font.stringWidth(lines[i]) <= (Integer) field(text, "textWidth"));
    }
  }

  /**
   * getDeclaredField only finds fields declared on the owner's own class, not inherited ones.
   */
  static Object field(Object owner, String name) throws Exception {
    java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }
}
