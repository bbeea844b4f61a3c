/*
 * Drives the main menu by key presses. Each item opens its screen and BACK returns to the menu,
 * while BACK from the menu itself ends the game. A second test checks that the roster's ranking
 * list is ordered by points.
 */
package tennis;

import static app.ui.GameScreenController.*;
import static org.junit.Assert.*;
import static tennis.Phone.*;

import org.junit.Test;

public class MainMenuTest {
  @Test
  public void itemsOpenTheirScreensAndBackEndsTheGame() throws Exception {
    Game game = start();
    newCareer("Ann");
    press(DOWN, FIRE);
    assertEquals(STATE_OPTIONS, game.controller.state);
    press(BACK, DOWN, FIRE);
    assertEquals(STATE_RANKING, game.controller.state);
    press(DOWN, BACK);
    assertEquals(STATE_MAIN_MENU, game.controller.state);
    press(DOWN, DOWN, FIRE);
    assertEquals(STATE_FRIEND_ADDRESS, game.controller.state);
    press(BACK, DOWN, FIRE);
    assertEquals(STATE_DELETE_CONFIRM, game.controller.state);
    press(BACK, BACK);
    assertEquals(STATE_NONE, game.controller.state);
    // Counting frames before and after a short sleep shows that the frame loop no longer advances
    // once the state is none.
    int frames = game.frames;
    Thread.sleep(300);
    assertEquals("the frame loop has stopped", frames, game.frames);
  }

  @Test
  public void localRankingListsTheRosterByPoints() {
    PlayerRoster roster = new PlayerRoster();
    // Players 5 and 9 tie at 30 behind player 2 at 50; the test expects player 9 third with rank
    // 3, so tied players still get separate ranks.
    roster.players[5].points = 30;
    roster.players[9].points = 30;
    roster.players[2].points = 50;
    java.util.Vector list = roster.getRankingList();
    assertEquals(PlayerRoster.PLAYER_COUNT, list.size());
    RankingEntry first = (RankingEntry) list.elementAt(0);
    RankingEntry third = (RankingEntry) list.elementAt(2);
    assertEquals(roster.players[2].name, first.name);
    assertEquals(50, first.points);
    assertEquals(roster.players[9].name, third.name);
    assertEquals(3, roster.players[9].rank);
  }
}
