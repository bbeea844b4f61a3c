/*
 * Checks the delete-career confirmation from the main menu: the no choice keeps the saved career,
 * and the yes choice erases the record store and leaves the controller with no state.
 */
package tennis;

import static app.ui.GameScreenController.*;
import static org.junit.Assert.*;
import static tennis.Phone.*;

import org.junit.Test;

public class DeleteCareerTest {
  @Test
  public void noKeepsTheCareerAndYesErasesItAndEndsTheGame() throws Exception {
    Game game = start();
    newCareer("Ann");
    press(UP, FIRE);
    assertEquals(STATE_DELETE_CONFIRM, game.controller.state);
    press(DOWN, FIRE);
    assertEquals(STATE_MAIN_MENU, game.controller.state);
    assertTrue(new Records().load());

    press(FIRE, FIRE);
    assertEquals(STATE_NONE, game.controller.state);
    assertFalse(new Records().load());
  }
}
