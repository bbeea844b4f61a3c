/*
 * Tests the ranking client and tell-a-friend against the stub server, which runs as a child
 * process on port 8765. The game, the career and the server's output reader are static and shared
 * by all the tests. Both menu tests press their way back to the main menu so that the other one
 * can start from there.
 */
package tennis;

import static app.ui.GameScreenController.*;
import static org.junit.Assert.*;
import static tennis.Phone.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The ranking client against the stand-in server of stubs/, on the JAD's port */
public class WorldRankingTest {
  static Process server;
  static BufferedReader serverOutput;
  static Game game;

  @BeforeClass
  public static void startServerAndCareer() throws Exception {
    server = new ProcessBuilder("java", "stubs/RankingServer.java", "8765")
        .redirectErrorStream(true).start();
    serverOutput = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
    // readLine blocks until the server prints its startup line, so the game never sends a request
    // before the server is listening.
    assertTrue(serverOutput.readLine().startsWith("Ranking server"));
    game = start();
    newCareer("Ann");
  }

  @AfterClass
  public static void stopServer() {
    server.destroy();
  }

  /**
   * Gives up after 100 frames even if the state has not changed; the assertion that follows then
   * fails.
   */
  static void waitWhile(int state) throws InterruptedException {
    for (int i = 0; i < 100 && game.controller.state == state; i++) {
      waitFrames(1);
    }
  }

  @Test
  public void worldRankingListsThePlayerBesideEarlierEntries() throws Exception {
    // Bob is posted directly with 70 points so that the ranking already holds an entry ranked
    // above Ann.
    new URL("http://localhost:8765/scores?name=Bob&country=GBR&points=70").openStream().close();
    press(DOWN, DOWN, DOWN, FIRE);
    waitWhile(STATE_HIGH_SCORES);
    assertEquals(STATE_WORLD_RANKING, game.controller.state);
    RankingEntry first = (RankingEntry) game.records.onlineScores.elementAt(0);
    RankingEntry second = (RankingEntry) game.records.onlineScores.elementAt(1);
    assertEquals("Bob (GBR)", first.name);
    assertEquals(70, first.points);
    assertEquals(2, second.rank);
    assertEquals("Ann (USA)", second.name);
    // The three UP presses undo the three DOWN presses, leaving the menu cursor at the top.
    press(BACK, UP, UP, UP);
    assertEquals(STATE_MAIN_MENU, game.controller.state);

    // an answer that comes after cancel is dropped
    game.scoreClient.requestScores();
    game.scoreClient.cancel();
    Thread.sleep(500);
    // If the late answer had been applied, the status would have left STATUS_BUSY during the 500
    // ms sleep.
    assertEquals(ScoreClient.STATUS_BUSY, game.scoreClient.status);
  }

  @Test
  public void tellAFriendSendsTheMessage() throws Exception {
    press(DOWN, DOWN, DOWN, DOWN, FIRE);
    assertEquals(STATE_FRIEND_ADDRESS, game.controller.state);
    type("bob@mail.example");
    press(FIRE);
    waitWhile(STATE_SENDING);
    assertEquals(STATE_TWO_PART_TEXT, game.controller.state);
    // The server prints each tell-a-friend message on standard output, which this reader receives
    // through redirectErrorStream.
    assertTrue(serverOutput.readLine().startsWith("Message to bob@mail.example: Ann"));
    press(BACK, UP, UP, UP, UP);
  }

  @Test
  public void noServerIsAnError() throws Exception {
    // Nothing is expected to listen on port 1, so the request should fail.
    ScoreClient client = new ScoreClient("http://localhost:1/", game.records);
    client.requestScores();
    // The status is polled for at most 100 × 20 ms, that is 2 seconds.
    for (int i = 0; i < 100 && client.status == ScoreClient.STATUS_BUSY; i++) {
      Thread.sleep(20);
    }
    assertEquals(ScoreClient.STATUS_ERROR, client.status);
  }
}
