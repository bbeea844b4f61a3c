package tennis;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import app.core.SoundManager;
import app.ui.BitmapFont;
import app.ui.GameScreenController;
import app.ui.ScreenFrame;

/**
 * The canvas and its frame loop: it turns keys into the controller's key bits, runs the menus
 * through the controller and the match while one is played, and draws them.
 */
public class Game extends GameCanvas implements Runnable {
  private static final int KEY_SOFT_LEFT = -6;
  private static final int KEY_SOFT_RIGHT = -7;
  /** Key bits of select and back */
  private static final int BACK = 0x2000010;
  private static final int FRAME_TIME = 50;
  /** Game actions of the keypad's digits 0 to 9: 2, 4, 6, 8 move and 5 hits */
  private static final int[] KEYPAD_ACTIONS = { 0, 0, UP, 0, LEFT, FIRE, RIGHT, 0, DOWN, 0 };

  public BitmapFont font = new BitmapFont();
  public Records records = new Records();
  public Tournament tournament = new Tournament(records);
  public Loader loader = new Loader();
  public ScoreClient scoreClient;
  public SoundManager soundManager;
  public Image background = null;
  public ScreenFrame display;
  public GameScreenController controller;
  public Match match = null;
  /** Frames run so far */
  public volatile int frames = 0;

  private Midlet midlet;
  private boolean hasCareer;
  private volatile boolean running = false;
  private int lastKey = 0;
  private int keysPressed = 0;
  private int keysHeld = 0;

  public Game(Midlet midlet) {
    super(false);
    setFullScreenMode(true);
    this.midlet = midlet;
    hasCareer = records.load();
    soundManager = new SoundManager(records.options);
    scoreClient = new ScoreClient(midlet.getAppProperty("Ranking-Url"), records);
    try {
      background = Image.createImage("/gfx/background.png");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Shows the first screen and starts the frame loop */
  public void start() {
    controller.setActive(hasCareer);
    running = true;
    new Thread(this).start();
  }

  public void stop() {
    running = false;
  }

  /** Gives a roster slot to the player of a new career and saves it */
  public void createPlayer(int id, String name, String country) {
    Player p = records.roster.players[id];
    p.name = name;
    p.country = country;
    p.selected = true;
    records.save();
  }

  /** Erases the saved career */
  public void quit() {
    records.erase();
  }

  /**
   * True while a match is unfinished; with playing true, only while it is being played and not
   * paused in the menus.
   */
  public boolean isMatchRunning(boolean playing) {
    return match != null && match.state != Match.STATE_OVER
        && (!playing || controller.state == GameScreenController.STATE_MATCH);
  }

  /** Sets up the tournament's pending match, unless a paused one is to go on */
  public void prepareMatch() {
    if (!isMatchRunning(false)) {
      match = new Match(records.player(), tournament.opponent(), records.options, soundManager);
    }
  }

  public void loadResources() {
    loader.start();
  }

  public void startMatch() {
    tournament.stage = Tournament.STAGE_MATCH_RUNNING;
  }

  protected void keyPressed(int keyCode) {
    int bits = keyBits(keyCode);
    synchronized (this) {
      lastKey = keyCode;
      keysPressed |= bits;
      keysHeld |= bits;
    }
  }

  protected void keyReleased(int keyCode) {
    int bits = keyBits(keyCode);
    synchronized (this) {
      keysHeld &= ~bits;
    }
  }

  /** The controller's key bits: 1 << game action, 8 and 0x10 for the soft keys */
  private int keyBits(int keyCode) {
    if (keyCode == KEY_SOFT_LEFT) {
      return 8;
    }
    if (keyCode == KEY_SOFT_RIGHT) {
      return 0x10;
    }
    try {
      int action = getGameAction(keyCode);
      if (action == 0 && keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
        action = KEYPAD_ACTIONS[keyCode - KEY_NUM0];
      }
      return action == 0 ? 0 : 1 << action;
    } catch (IllegalArgumentException e) {
      return 0;
    }
  }

  public void run() {
    Graphics g = getGraphics();
    long last = System.currentTimeMillis();
    while (running) {
      long now = System.currentTimeMillis();
      int dt = (int) (Math.min(now - last, 100) * MathUtil.ONE / 1000);
      last = now;
      int key;
      int pressed;
      int held;
      synchronized (this) {
        key = lastKey;
        pressed = keysPressed;
        held = keysHeld;
        lastKey = 0;
        keysPressed = 0;
      }
      if (isMatchRunning(true)) {
        playMatch(held, pressed, dt);
      } else if (controller.handleKeyInput(key, pressed, dt)) {
        midlet.exit();
        return;
      }
      render(g);
      flushGraphics();
      frames++;
      try {
        Thread.sleep(Math.max(5, FRAME_TIME - (System.currentTimeMillis() - now)));
      } catch (InterruptedException e) {
        return;
      }
    }
  }

  private void playMatch(int held, int pressed, int dt) {
    if ((pressed & BACK) != 0) {
      // pause: the menus show, and the first item continues the match
      controller.showMainMenu();
      return;
    }
    match.update(held, pressed, dt);
    if (match.state == Match.STATE_OVER) {
      tournament.matchOver(match.winner == 0, match.scoreLine());
      controller.setActive(true);
    }
  }

  private void render(Graphics g) {
    if (isMatchRunning(true)) {
      g.drawImage(loader.court, 0, 0, Graphics.TOP | Graphics.LEFT);
      match.paint(g, font);
    } else {
      display.paint(g);
      controller.paintScreen(g);
    }
  }
}
