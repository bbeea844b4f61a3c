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

    Localization.setLanguage(0);
    o = start().records.options;
    assertEquals(40, o.volume);
    assertEquals(2, o.sets);
    assertEquals(0, o.games);
    assertEquals("Atras", Localization.get(Localization.STR_BACK));
  }
}
