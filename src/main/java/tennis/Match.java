package tennis;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

import app.core.GameConfig;
import app.core.SoundManager;
import app.ui.BitmapFont;

/**
 * A tennis match on Court's court, in MathUtil units with the origin at the centre of the net.
 * Side 0 is the picked player on the near half (y > 0), side 1 the other player, moved by the
 * game, on the far half.
 */
public class Match {
  public static final int STATE_SERVE = 0;
  public static final int STATE_PLAY = 1;
  public static final int STATE_POINT = 2;
  public static final int STATE_OVER = 3;

  /** Screen pixels per unit across and along the court */
  public static final int SCALE_X = 20;
  public static final int SCALE_Y = 8;

  /** Match time runs this many times faster than the clock */
  private static final int TIME_SCALE = 2;
  private static final int GRAVITY = MathUtil.toFixed(4);
  private static final int BOUNCE = MathUtil.fromParts(0, 6000);
  private static final int SWING_TIME = MathUtil.toFixed(1);
  private static final int POINT_PAUSE = MathUtil.toFixed(3);
  private static final int HIT_HEIGHT = MathUtil.toFixed(3);
  private static final String[] POINT_NAMES = { "0", "15", "30", "40" };

  public Player[] players;
  public int[] x = new int[2];
  public int[] y = new int[2];
  public int ballX, ballY, ballZ, ballVX, ballVY, ballVZ;
  public int[] points = new int[2];
  public int[] games = new int[2];
  public int[] sets = new int[2];
  /** Games of the finished sets, e.g. "6-4 3-6 " */
  public String setScores = "";
  public int server = 0;
  /** The Court.isInsideCourtForSide side of the service box diagonal to the server */
  public int serviceBox;
  public int faults = 0;
  /** Side that hit the ball last */
  public int hitter = 0;
  /** True until the serve has bounced */
  public boolean serving;
  public int bounces;
  public int state;
  public int winner = -1;
  /** Where the ball last bounced, and whether that was a fault or out */
  public int markX, markY;
  public boolean markOut;

  private int timer;
  private int swing;
  private int aimX, aimY;
  private int gamesPerSet, setsToWin;
  private SoundManager sound;
  private Random random = new Random();

  public Match(Player player, Player opponent, GameOptions options, SoundManager sound) {
    players = new Player[] { player, opponent };
    gamesPerSet = GameOptions.GAMES[options.games];
    setsToWin = (GameOptions.SETS[options.sets] + 1) / 2;
    this.sound = sound;
    startPoint();
  }

  /** +1 for the near half, -1 for the far half */
  private static int sign(int side) {
    return side == 0 ? 1 : -1;
  }

  /** Places the players and the ball for the next serve */
  private void startPoint() {
    // the server stands right of the centre mark on even points (the deuce court)
    int serverX = (points[0] + points[1]) % 2 == 0 ? Court.COURT_WIDTH_THIRD
        : -Court.COURT_WIDTH_THIRD;
    x[server] = serverX * sign(server);
    y[server] = (Court.COURT_LENGTH + Court.COURT_MARGIN / 2) * sign(server);
    x[1 - server] = -x[server] * 3 / 2;
    y[1 - server] = -Court.COURT_LENGTH * sign(server);
    ballX = x[server];
    ballY = y[server];
    ballZ = MathUtil.toFixed(2);
    ballVX = ballVY = ballVZ = 0;
    // far left 0, far right 2, near right 3, near left 4
    serviceBox = server == 0 ? (serverX > 0 ? 0 : 2) : (serverX > 0 ? 3 : 4);
    hitter = server;
    serving = true;
    bounces = 0;
    swing = 0;
    timer = POINT_PAUSE;
    state = STATE_SERVE;
  }

  /**
   * Moves the match on by dt seconds. held and pressed are the Game's key bits; the picked
   * player moves with the arrows and hits with fire.
   */
  public void update(int held, int pressed, int dt) {
    dt *= TIME_SCALE;
    if (state == STATE_OVER) {
      return;
    }
    if (state == STATE_POINT) {
      timer -= dt;
      if (timer <= 0) {
        startPoint();
      }
      return;
    }
    aimX = ((held & 0x20) != 0 ? 1 : 0) - ((held & 4) != 0 ? 1 : 0);
    aimY = ((held & 2) != 0 ? 1 : 0) - ((held & 0x40) != 0 ? 1 : 0);
    if ((pressed & 0x100) != 0) {
      swing = SWING_TIME;
    }
    if (state == STATE_SERVE) {
      if (server == 0 ? swing > 0 : (timer -= dt) <= 0) {
        serve();
      }
      return;
    }
    move(0, x[0] + aimX * Court.COURT_WIDTH, y[0] - aimY * Court.COURT_LENGTH,
        Court.PLAYER_SPEED, dt);
    if (hitter == 1 && swing > 0) {
      tryHit(0);
    }
    swing -= dt;
    if (hitter == 0 && ballY < 0) {
      // once the ball is over the net, the other player runs to where it will be after its bounce
      int t = ballVY == 0 ? 0 : MathUtil.divide(-Court.COURT_LENGTH - ballY, ballVY);
      move(1, ballX + MathUtil.multiply(ballVX, t), -Court.COURT_LENGTH,
          Court.PLAYER_SPEED * (2 + players[1].speed) / 5, dt);
      tryHit(1);
    } else {
      move(1, 0, -Court.COURT_LENGTH, Court.PLAYER_SPEED, dt);
    }
    moveBall(dt);
  }

  private void move(int side, int tx, int ty, int speed, int dt) {
    int step = MathUtil.multiply(speed, dt);
    x[side] += Math.max(-step, Math.min(step, tx - x[side]));
    y[side] += Math.max(-step, Math.min(step, ty - y[side]));
    int limitX = Court.COURT_WIDTH + Court.COURT_MARGIN;
    x[side] = Math.max(-limitX, Math.min(limitX, x[side]));
    int far = Court.COURT_LENGTH + Court.COURT_MARGIN;
    int near = Court.COURT_MARGIN;
    y[side] = side == 0 ? Math.max(near, Math.min(far, y[side]))
        : Math.max(-far, Math.min(-near, y[side]));
  }

  /** Spread of a shot: the less accurate the player, the wider */
  private int scatter(Player p) {
    return (random.nextInt(201) - 100) * (9 - p.accuracy) * Court.COURT_MARGIN / 500;
  }

  private void serve() {
    Player p = players[server];
    int boxSignX = serviceBox == 2 || serviceBox == 3 ? 1 : -1;
    int tx = boxSignX * Court.COURT_WIDTH / 2;
    int ty = -sign(server) * Court.NET_WIDTH / 2;
    if (server == 0) {
      tx += aimX * Court.COURT_WIDTH / 2;
      ty -= aimY * Court.NET_WIDTH * 2 / 3;
    } else {
      tx += (random.nextInt(3) - 1) * Court.COURT_WIDTH / 5;
    }
    shoot(server, tx + scatter(p) / 2, ty + scatter(p) / 2, p);
  }

  /** Hits the ball when it is within the player's reach */
  private void tryHit(int side) {
    if (serving && bounces == 0 || bounces > 1 || ballZ > HIT_HEIGHT
        || ballY * sign(side) < 0) {
      return;
    }
    int dx = ballX - x[side];
    int dy = ballY - y[side];
    int reach = side == 0 ? Court.PLAYER_REACH
        : Court.PLAYER_REACH * (4 + players[1].speed) / 9;
    if (MathUtil.multiply(dx, dx) + MathUtil.multiply(dy, dy) > reach) {
      return;
    }
    Player p = players[side];
    int tx, ty;
    if (side == 0) {
      tx = aimX * Court.COURT_WIDTH * 4 / 5;
      ty = -Court.COURT_LENGTH * (3 + aimY) / 4;
    } else {
      tx = (random.nextInt(201) - 100) * Court.COURT_WIDTH / 110;
      ty = Court.COURT_LENGTH * 3 / 4;
    }
    swing = 0;
    serving = false;
    shoot(side, tx + scatter(p), ty + scatter(p), p);
  }

  /** Sends the ball from where it is to land at (tx, ty) */
  private void shoot(int side, int tx, int ty, Player p) {
    int speedY = Court.BALL_SPEED_LIMIT * (8 + p.power) / 14;
    int time = MathUtil.divide(Math.abs(ty - ballY), speedY);
    ballVX = MathUtil.divide(tx - ballX, time);
    ballVY = MathUtil.divide(ty - ballY, time);
    ballVZ = MathUtil.multiply(GRAVITY, time) / 2 - MathUtil.divide(ballZ, time);
    hitter = side;
    bounces = 0;
    state = STATE_PLAY;
    sound.playSound(side == 0 ? SoundManager.TONE_HIGH : SoundManager.TONE_LOW);
  }

  private void moveBall(int dt) {
    ballX += MathUtil.multiply(ballVX, dt);
    ballY += MathUtil.multiply(ballVY, dt);
    ballZ += MathUtil.multiply(ballVZ, dt);
    ballVZ -= MathUtil.multiply(GRAVITY, dt);
    if (ballZ > 0 || ballVZ > 0) {
      return;
    }
    ballZ = 0;
    ballVZ = -MathUtil.multiply(ballVZ, BOUNCE);
    ballVX = MathUtil.multiply(ballVX, BOUNCE);
    ballVY = MathUtil.multiply(ballVY, BOUNCE);
    bounce(ballX, ballY);
  }

  /** Applies the rules to a bounce at (bx, by) */
  public void bounce(int bx, int by) {
    int receiver = 1 - hitter;
    bounces++;
    if (bounces > 1) {
      // the receiver let the ball bounce twice
      pointTo(hitter);
      return;
    }
    markX = bx;
    markY = by;
    markOut = true;
    if (serving) {
      if (!Court.isInsideCourtForSide(serviceBox, bx, by)) {
        sound.playSound(SoundManager.SOUND_FAULT);
        faults++;
        if (faults > 1) {
          pointTo(receiver);
        } else {
          timer = POINT_PAUSE;
          state = STATE_POINT;
        }
        return;
      }
    } else if (by * sign(receiver) < 0 || !Court.isInsideCourt(bx, by)) {
      sound.playSound(SoundManager.SOUND_OUT);
      pointTo(receiver);
      return;
    }
    markOut = false;
  }

  /** Gives the point to a side and counts games, sets and the match */
  public void pointTo(int side) {
    int other = 1 - side;
    if (side == 0) {
      sound.playSound(SoundManager.SOUND_APP);
    }
    faults = 0;
    timer = POINT_PAUSE;
    state = STATE_POINT;
    points[side]++;
    if (points[side] < GameConfig.MAX_POINTS_PER_GAME || points[side] - points[other] < 2) {
      return;
    }
    points[0] = points[1] = 0;
    server = 1 - server;
    games[side]++;
    if (games[side] < gamesPerSet
        || games[side] - games[other] < 2 && games[side] <= gamesPerSet) {
      return;
    }
    setScores += games[0] + "-" + games[1] + " ";
    games[0] = games[1] = 0;
    sets[side]++;
    if (sets[side] == setsToWin) {
      winner = side;
      state = STATE_OVER;
    }
  }

  /** The score of the game, e.g. "15-30", "40-40" at deuce or "AD-40" */
  public String pointLine() {
    int a = points[0];
    int b = points[1];
    if (a >= 3 && b >= 3) {
      return a == b ? "40-40" : a > b ? "AD-40" : "40-AD";
    }
    return POINT_NAMES[a] + "-" + POINT_NAMES[b];
  }

  /** The result so far: the sets played and the games of the current set */
  public String scoreLine() {
    return state == STATE_OVER ? setScores : setScores + games[0] + "-" + games[1];
  }

  public static int screenX(int ux) {
    return GameConfig.SCREEN_WIDTH / 2 + MathUtil.toInt(ux * SCALE_X);
  }

  public static int screenY(int uy) {
    return GameConfig.SCREEN_HEIGHT / 2 + MathUtil.toInt(uy * SCALE_Y);
  }

  public void paint(Graphics g, BitmapFont font) {
    if (bounces > 0 || state == STATE_POINT) {
      g.setColor(markOut ? 0xff0000 : 0xffff00);
      g.drawLine(screenX(markX) - 3, screenY(markY), screenX(markX) + 3, screenY(markY));
    }
    for (int side = 1; side >= 0; side--) {
      g.setColor(side == 0 ? 0x2040ff : 0xff4020);
      g.fillRect(screenX(x[side]) - 4, screenY(y[side]) - 14, 9, 14);
    }
    int bx = screenX(ballX);
    int by = screenY(ballY);
    g.setColor(0x102010);
    g.fillArc(bx - 2, by - 1, 5, 3, 0, 360);
    g.setColor(0xffffff);
    g.fillArc(bx - 2, by - 2 - MathUtil.toInt(ballZ * SCALE_Y), 5, 5, 0, 360);
    g.fillRect(0, 0, GameConfig.SCREEN_WIDTH, BitmapFont.charHeight * 2 + 2);
    g.setColor(0);
    font.drawString(g, players[0].name + " - " + players[1].name, 2, 1, 0);
    font.drawString(g, scoreLine() + "  " + pointLine(), 2, BitmapFont.charHeight + 1, 0);
  }
}
