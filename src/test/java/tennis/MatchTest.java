/*
 * Plays matches point by point without a screen, calling pointTo to score points and bounce to
 * place the ball on the court. It checks the tennis counting from deuce up to a match ending as
 * the options require, plus fault, out and double-bounce calls. The Sounds subclass records the
 * sound ids the match asks for, so tests can assert on them.
 */
package tennis;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

import app.core.SoundManager;

public class MatchTest {
  /** Keeps the sounds that the match asks for */
  static class Sounds extends SoundManager {
    Vector played = new Vector();

    Sounds(GameOptions options) {
      super(options);
    }

    public void playSound(int soundId) {
      played.addElement(new Integer(soundId));
    }
  }

  Sounds sounds;

  Match match(int sets, int games) {
    GameOptions options = new GameOptions();
    options.sets = sets;
    options.games = games;
    sounds = new Sounds(options);
    PlayerRoster roster = new PlayerRoster();
    return new Match(roster.players[0], roster.players[1], options, sounds);
  }

  void win(Match m, int side, int points) {
    for (int i = 0; i < points; i++) {
      m.pointTo(side);
    }
  }

  @Test
  public void deuceAdvantageAndGame() {
    Match m = match(2, 0);
    win(m, 0, 3);
    assertEquals("40-0", m.pointLine());
    win(m, 1, 3);
    assertEquals("40-40", m.pointLine());
    win(m, 0, 1);
    assertEquals("AD-40", m.pointLine());
    win(m, 1, 1);
    assertEquals("40-40", m.pointLine());
    assertEquals(0, m.games[0]);
    win(m, 0, 2);
    assertEquals(1, m.games[0]);
    assertEquals("0-0", m.pointLine());
    assertEquals("the serve changes each game", 1, m.server);
    assertTrue(sounds.played.contains(new Integer(SoundManager.SOUND_APP)));
  }

  @Test
  public void setsAndMatchFollowTheOptions() {
    Match m = match(1, 1);
    // Eight straight points are two games of four points each, enough for the first set at 2-0.
    win(m, 0, 8);
    assertEquals(1, m.sets[0]);
    assertEquals("2-0 0-0", m.scoreLine());
    // Trace of the second set: 0-1, then 2-1, which does not end the set, then 2-2, then 3-2,
    // which ends the match for side 0; the score line keeps a space after the last set.
    win(m, 1, 4);
    win(m, 0, 8);
    assertEquals("2-1 is short of a lead of two games", 1, m.sets[0]);
    win(m, 1, 4);
    win(m, 0, 4);
    assertEquals(Match.STATE_OVER, m.state);
    assertEquals(0, m.winner);
    assertEquals("2-0 3-2 ", m.scoreLine());
  }

  @Test
  public void faultsAndOuts() {
    Match m = match(2, 0);
    // the near server on the right serves into the far left box
    m.bounce(Court.COURT_WIDTH / 2, -Court.NET_WIDTH / 2);
    assertEquals(1, m.faults);
    assertEquals(new Integer(SoundManager.SOUND_FAULT), sounds.played.lastElement());
    // The update with 2.0 in fixed point (131072) comes before each new serve is bounced in this
    // test.
    m.update(0, 0, MathUtil.toFixed(2));
    // The second serve lands past the far margin, so the two faults give the point to side 1.
    m.bounce(-Court.COURT_WIDTH / 2, -Court.NET_WIDTH - Court.COURT_MARGIN);
    assertEquals("a double fault loses the point", 1, m.points[1]);

    // on odd points from the left into the far right box
    m.update(0, 0, MathUtil.toFixed(2));
    int played = sounds.played.size();
    // The spot that was a fault from the right is in from the left, so there is no out mark and no
    // new sound.
    m.bounce(Court.COURT_WIDTH / 2, -Court.NET_WIDTH / 2);
    assertFalse(m.markOut);
    assertEquals(played, sounds.played.size());
    m.bounce(Court.COURT_WIDTH / 2, -Court.COURT_LENGTH);
    assertEquals("a serve not returned wins the point", 1, m.points[0]);

    m.update(0, 0, MathUtil.toFixed(2));
    // With serving cleared, the bounce is judged as a rally ball, and beyond the far baseline plus
    // margin it is out.
    m.serving = false;
    m.bounce(0, -Court.COURT_LENGTH - Court.COURT_MARGIN);
    assertEquals(new Integer(SoundManager.SOUND_OUT), sounds.played.lastElement());
    assertEquals(2, m.points[1]);

    m.update(0, 0, MathUtil.toFixed(2));
    m.serving = false;
    m.hitter = 1;
    // Hitter 1 plays toward the near court, and its corner at full width and length counts as in.
    m.bounce(Court.COURT_WIDTH, Court.COURT_LENGTH);
    assertEquals("on the line is in", 2, m.points[1]);
    m.bounce(Court.COURT_WIDTH, Court.COURT_LENGTH);
    assertEquals("a second bounce loses the point", 3, m.points[1]);
  }
}
