package tennis;

import java.util.Random;

/**
 * A knock-out tournament of the 16 roster players, one of the tournaments of Court in turn.
 */
public class Tournament {
  public static final int STAGE_NONE = 0;
  public static final int STAGE_DRAWN = 1;
  public static final int STAGE_MATCH_OVER = 2;
  public static final int STAGE_ADVANCED = 3;
  public static final int STAGE_MATCH_RUNNING = 4;
  public static final int STAGE_OVER = 5;

  /** Number of knock-out rounds for 16 players */
  public static final int ROUNDS = 4;

  /** Ranking points for the round reached; the last is the champion's */
  private static final int[] ROUND_POINTS = { 10, 25, 50, 100, 200 };

  public int stage = STAGE_NONE;
  /** Index of the picked player's match in the current round, -1 once that player is out */
  public int pendingMatch = -1;
  public String title = "";
  public String matchLine = "";
  public String roundLine = "";
  /** Score of the picked player's last match */
  public String lastScore = "";
  /** Players of the current round in pairs; after the final players[0] is the champion */
  public Player[] players = null;
  /** Players entering each round; rounds[ROUNDS] holds the champion */
  public Player[][] rounds = new Player[ROUNDS + 1][];
  public int round = 0;

  private Records records;
  private Random random = new Random();

  public Tournament(Records records) {
    this.records = records;
  }

  /** Draws a new tournament, the next of Court.TOURNAMENT_NAMES */
  public void reset() {
    title = Court.TOURNAMENT_NAMES[records.tournament % Court.TOURNAMENT_COUNT];
    Player[] draw = new Player[PlayerRoster.PLAYER_COUNT];
    for (int i = 0; i < draw.length; i++) {
      draw[i] = records.roster.players[i];
      draw[i].isWinner = false;
    }
    for (int i = draw.length - 1; i > 0; i--) {
      int j = random.nextInt(i + 1);
      Player p = draw[i];
      draw[i] = draw[j];
      draw[j] = p;
    }
    for (int r = 1; r <= ROUNDS; r++) {
      rounds[r] = new Player[draw.length >> r];
    }
    rounds[0] = draw;
    round = 0;
    lastScore = "";
    startRound();
    stage = STAGE_DRAWN;
  }

  private void startRound() {
    players = rounds[round];
    roundLine = Localization.get(Localization.STR_FIRST_ROUND + round);
    pendingMatch = -1;
    for (int i = 0; i < players.length; i++) {
      if (players[i].selected) {
        pendingMatch = i / 2;
        matchLine = players[i & ~1].name + " - " + players[i | 1].name;
      }
    }
  }

  /** The picked player's opponent in the pending match */
  public Player opponent() {
    Player a = players[pendingMatch * 2];
    return a.selected ? players[pendingMatch * 2 + 1] : a;
  }

  /** Takes the result of the picked player's match */
  public void matchOver(boolean won, String score) {
    rounds[round + 1][pendingMatch] = won ? records.player() : opponent();
    lastScore = matchLine + " " + score;
    stage = STAGE_MATCH_OVER;
  }

  /** True once the final is played */
  public boolean isOver() {
    return stage == STAGE_OVER;
  }

  /** Plays the round's other matches and moves the winners into the next round */
  public void advance() {
    if (stage == STAGE_OVER) {
      return;
    }
    Player[] next = rounds[round + 1];
    for (int i = 0; i < next.length; i++) {
      if (next[i] == null) {
        Player a = players[i * 2];
        Player b = players[i * 2 + 1];
        next[i] = random.nextInt(a.strength() + b.strength()) < a.strength() ? a : b;
      }
    }
    round++;
    if (round < ROUNDS) {
      startRound();
      stage = STAGE_ADVANCED;
      return;
    }
    players = next;
    players[0].isWinner = players[0].selected;
    for (int r = 0; r <= ROUNDS; r++) {
      for (int i = 0; i < rounds[r].length; i++) {
        // each player is in every round up to the one reached, so the points add up to it
        rounds[r][i].points += ROUND_POINTS[r] - (r > 0 ? ROUND_POINTS[r - 1] : 0);
      }
    }
    records.tournament = (records.tournament + 1) % Court.TOURNAMENT_COUNT;
    records.save();
    stage = STAGE_OVER;
  }

  /** Text of the current round and the picked player's last result */
  public String summary() {
    return (stage == STAGE_OVER ? title : roundLine) + "\n" + lastScore;
  }
}
