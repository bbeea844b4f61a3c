/*
 * Animates 30 confetti squares with fixed-point positions and velocities. update moves each piece
 * by its velocity, pulls it down by gravity, and relaunches it from the bottom once it falls past
 * the screen.
 */
package tennis;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

import app.core.GameConfig;

/**
 * Confetti for the champion: bits thrown up from the bottom of the screen that fall back.
 */
public class Celebration {
  private static final int COUNT = 30;
  /** Pixels per second squared */
  private static final int GRAVITY = MathUtil.toFixed(150);

  private int[] x = new int[COUNT];
  private int[] y = new int[COUNT];
  private int[] vx = new int[COUNT];
  private int[] vy = new int[COUNT];
  private int[] color = new int[COUNT];
  private Random random = new Random();

  public Celebration() {
    for (int i = 0; i < COUNT; i++) {
      launch(i);
      // Spreads the first pieces over the screen's height so they do not all rise together.
      y[i] -= MathUtil.toFixed(random.nextInt(GameConfig.SCREEN_HEIGHT));
    }
  }

  private void launch(int i) {
    x[i] = MathUtil.toFixed(random.nextInt(GameConfig.SCREEN_WIDTH));
    y[i] = MathUtil.toFixed(GameConfig.SCREEN_HEIGHT);
    vx[i] = MathUtil.toFixed(random.nextInt(81) - 40);
    vy[i] = -MathUtil.toFixed(150 + random.nextInt(150));
    // Setting 0x40 in each colour channel keeps every piece from being too dark.
    color[i] = random.nextInt(0x1000000) | 0x404040;
  }

  /** Moves the confetti on by dt seconds */
  public void update(int dt) {
    for (int i = 0; i < COUNT; i++) {
      x[i] += MathUtil.multiply(vx[i], dt);
      y[i] += MathUtil.multiply(vy[i], dt);
      vy[i] += MathUtil.multiply(GRAVITY, dt);
      // Requiring downward speed stops a piece just launched from the bottom edge from being
      // relaunched at once.
      if (y[i] > MathUtil.toFixed(GameConfig.SCREEN_HEIGHT) && vy[i] > 0) {
        launch(i);
      }
    }
  }

  public void paint(Graphics g) {
    for (int i = 0; i < COUNT; i++) {
      g.setColor(color[i]);
      g.fillRect(MathUtil.toInt(x[i]), MathUtil.toInt(y[i]), 4, 4);
    }
  }
}
