/*
 * Walks a new career from the home screen through the name and country screens by key presses. It
 * checks that BACK steps back a screen, that the picked player is saved with the typed name and
 * country, and that a restart goes straight to the main menu.
 */
package tennis;

import static app.ui.GameScreenController.*;
import static org.junit.Assert.*;
import static tennis.Phone.*;

import org.junit.Test;

public class NewCareerTest {
  @Test
  public void newCareerIsPickedNamedAndKeptAcrossARestart() throws Exception {
    Game game = start();
    assertEquals(STATE_HOME, game.controller.state);
    press(FIRE);
    assertEquals(STATE_PLAYER_NAME, game.controller.state);
    press(BACK);
    assertEquals(STATE_HOME, game.controller.state);
    press(DOWN, FIRE, FIRE);
    assertEquals(STATE_COUNTRY, game.controller.state);
    press(BACK);
    assertEquals(STATE_PLAYER_NAME, game.controller.state);
    press(CLEAR, CLEAR, CLEAR);
    // Fifteen letters are typed but only fourteen are kept, as the saved name shows.
    type("abcdefghijklmno");
    press(FIRE, CLEAR, CLEAR, CLEAR);
    type("UZB");
    press(FIRE);
    assertEquals(STATE_MAIN_MENU, game.controller.state);

    Records saved = new Records();
    assertTrue(saved.load());
    assertSame(saved.roster.players[1], saved.player());
    assertEquals("abcdefghijklmn", saved.player().name);
    assertEquals("UZB", saved.player().country);
    // A second start finds the saved career and skips the home screen.
    assertEquals(STATE_MAIN_MENU, start().controller.state);
  }
}
