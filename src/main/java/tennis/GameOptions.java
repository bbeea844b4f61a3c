package tennis;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * The player's settings, kept with the career.
 */
public class GameOptions {
  /** Sets per match for each choice, labelled by Localization 1010 to 1012 */
  public static final int[] SETS = { 5, 3, 1 };
  /** Games per set for each choice, labelled by Localization 1013 and 1014 */
  public static final int[] GAMES = { 6, 2 };

  /** Sound volume, 0 (off) to 100 */
  public int volume = 60;
  /** Index into SETS */
  public int sets = 2;
  /** Index into GAMES */
  public int games = 1;
  /** Row of Localization's languages */
  public int language = 0;

  public void save(DataOutputStream dos) throws Exception {
    dos.writeInt(volume);
    dos.writeInt(sets);
    dos.writeInt(games);
    dos.writeInt(language);
  }

  public void load(DataInputStream dis) throws Exception {
    volume = dis.readInt();
    sets = dis.readInt();
    games = dis.readInt();
    language = dis.readInt();
    Localization.setLanguage(language);
  }
}
