/*
 * Draws the court into an off-screen image on its own thread, raising progress in quarter steps.
 * court is assigned only when drawing is done, and then progress becomes 100.
 */
package tennis;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.core.GameConfig;

/**
 * Prepares what the match draws, on a thread of its own: the court, drawn once into an image.
 */
public class Loader implements Runnable {
  /** 0 to 100 */
  public volatile int progress = 0;
  public Image court = null;

  public void start() {
    // Reset before the thread starts, so a reader never sees 100 left from an earlier load.
    progress = 0;
    new Thread(this).start();
  }

  public void run() {
    Image image = Image.createImage(GameConfig.SCREEN_WIDTH, GameConfig.SCREEN_HEIGHT);
    Graphics g = image.getGraphics();
    g.setColor(0x206020);
    g.fillRect(0, 0, GameConfig.SCREEN_WIDTH, GameConfig.SCREEN_HEIGHT);
    progress = 25;
    // Corners of the court in screen pixels, from Match's unit-to-pixel mapping.
    int left = Match.screenX(-Court.COURT_WIDTH);
    int right = Match.screenX(Court.COURT_WIDTH);
    int far = Match.screenY(-Court.COURT_LENGTH);
    int near = Match.screenY(Court.COURT_LENGTH);
    g.setColor(0x3070b0);
    g.fillRect(left, far, right - left, near - far);
    progress = 50;
    g.setColor(0xffffff);
    g.drawRect(left, far, right - left, near - far);
    int service = Match.screenY(-Court.NET_WIDTH);
    int serviceNear = Match.screenY(Court.NET_WIDTH);
    g.drawLine(left, service, right, service);
    g.drawLine(left, serviceNear, right, serviceNear);
    g.drawLine(Match.screenX(0), service, Match.screenX(0), serviceNear);
    progress = 75;
    int net = Match.screenY(0);
    g.setColor(0xdddddd);
    // The net reaches 6 pixels past each sideline.
    g.fillRect(left - 6, net - 1, right - left + 13, 3);
    court = image;
    progress = 100;
  }
}
