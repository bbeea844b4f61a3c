/*
 * Plays a World Tour tournament through key presses until it has a champion. Along the way it
 * pauses a match, changes its score and lets the picked player lose by double faults. It then
 * checks that the opponent advanced, that the ranking points were given, and that the next
 * tournament is opened.
 */
package tennis;

import static app.ui.GameScreenController.*;
import static org.junit.Assert.*;
import static tennis.Phone.*;

import org.junit.Test;

public class WorldTourTest {
  @Test
  public void aTournamentIsPlayedThroughToItsChampion() throws Exception {
    Game game = start();
    newCareer("Ann");
    Player picked = game.records.player();
    press(FIRE);
    assertEquals(STATE_TOURNAMENT_TITLE, game.controller.state);
    assertEquals(Court.TOURNAMENT_NAMES[0], game.tournament.title);
    press(FIRE);
    assertEquals(STATE_MATCH_RESULT, game.controller.state);
    assertTrue(game.tournament.matchLine.indexOf("Ann") != -1);
    press(FIRE, FIRE);
    waitFrames(3);
    assertEquals(STATE_MATCH, game.controller.state);
    assertEquals(Tournament.STAGE_MATCH_RUNNING, game.tournament.stage);

    // back pauses; the opponent leads by a game and 0-40 when the match goes on
    press(BACK);
    assertEquals(STATE_MAIN_MENU, game.controller.state);
    Match match = game.match;
    // Saved now, because losing resets pendingMatch to -1.
    int pending = game.tournament.pendingMatch;
    match.games[1] = 1;
    // With one game and three points for the opponent (index 1), a single lost point, 0-40 to
    // game, ends the match.
    match.points[1] = 3;
    press(FIRE);
    waitFrames(3);
    // The same Match object shows that FIRE resumed the paused match instead of starting a new
    // one.
    assertSame(match, game.match);
    // the picked player serves long with up held: two faults lose the point, and the match
    game.keyPressed(UP);
    for (int i = 0; i < 200 && game.controller.state == STATE_MATCH; i++) {
      if (match.state == Match.STATE_SERVE) {
        press(FIRE);
      }
      waitFrames(1);
    }
    game.keyReleased(UP);
    assertEquals(STATE_GAME_OVER, game.controller.state);
    assertEquals(Tournament.STAGE_ADVANCED, game.tournament.stage);
    assertEquals(-1, game.tournament.pendingMatch);
    // The opponent takes the picked player's slot in the next round.
    assertSame(match.players[1], game.tournament.rounds[1][pending]);

    // At most ten FIRE presses are allowed to reach the champion screen.
    for (int i = 0; i < 10 && game.controller.state != STATE_CHAMPION; i++) {
      press(FIRE);
    }
    assertEquals(Tournament.STAGE_OVER, game.tournament.stage);
    Player champion = game.tournament.players[0];
    assertFalse(champion.isWinner);
    assertEquals(200, champion.points);
    assertEquals(10, picked.points);
    press(FIRE);
    assertEquals(STATE_RANKING, game.controller.state);
    press(FIRE, FIRE);
    assertEquals(STATE_TOURNAMENT_TITLE, game.controller.state);
    assertEquals(Court.TOURNAMENT_NAMES[1], game.tournament.title);
  }
}
