package tennis;

import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator's headless phone, in the test's JVM, and presses its keys.
 */
class Phone {
  static final int UP = -1;
  static final int DOWN = -2;
  static final int LEFT = -3;
  static final int RIGHT = -4;
  static final int FIRE = -5;
  static final int SOFT_LEFT = -6;
  static final int BACK = -7;
  static final int CLEAR = -8;

  static Midlet midlet;

  /** Starts the MIDlet; a second call starts it again, as after the phone ended it */
  static Game start() throws Exception {
    if (midlet == null) {
      Headless.main(new String[] { "--device", "org/microemu/device/resizable/device.xml",
          "--resizableDevice", "240", "300", "--appclassloader", "system",
          "--propertiesjad", "target/tennis.jad", "tennis.Midlet" });
      midlet = Midlet.instance;
    } else {
      midlet.destroyApp(true);
      midlet.game = null;
      midlet.startApp();
    }
    waitFrames(1);
    return midlet.game;
  }

  static void waitFrames(int count) throws InterruptedException {
    int end = midlet.game.frames + count;
    for (int i = 0; i < 400 && midlet.game.frames < end; i++) {
      Thread.sleep(10);
    }
  }

  static void press(int... keys) throws InterruptedException {
    for (int i = 0; i < keys.length; i++) {
      midlet.game.keyPressed(keys[i]);
      midlet.game.keyReleased(keys[i]);
      waitFrames(2);
    }
  }

  static void type(String text) throws InterruptedException {
    for (int i = 0; i < text.length(); i++) {
      press(text.charAt(i));
    }
  }

  /** Picks roster player 3 and names it; the career is then saved */
  static void newCareer(String name) throws InterruptedException {
    press(RIGHT, RIGHT, RIGHT, FIRE);
    press(CLEAR, CLEAR, CLEAR);
    type(name);
    press(FIRE, FIRE);
  }
}
