package tennis;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import app.ui.GameScreenController;
import app.ui.ScreenFrame;

/**
 * The MIDlet: it builds the game with its frame and controller and shows the canvas.
 */
public class Midlet extends MIDlet {
  public static Midlet instance = null;

  public Game game = null;

  protected void startApp() {
    if (game == null) {
      instance = this;
      game = new Game(this);
      game.display = new ScreenFrame(game);
      game.controller = new GameScreenController(game, game.display);
      game.start();
    }
    Display.getDisplay(this).setCurrent(game);
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
    game.stop();
    game.soundManager.releaseAll();
  }

  /** Ends the MIDlet */
  public void exit() {
    destroyApp(true);
    notifyDestroyed();
  }
}
