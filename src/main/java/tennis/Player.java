package tennis;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A tennis player of the roster, with its skills (0 to 8, higher is better) and ranking.
 */
public class Player {
  public int id;
  public String name;
  public String country;
  public int speed;
  public int power;
  public int accuracy;
  public int experience;
  /** True for the player picked for the career */
  public boolean selected;
  public int points;
  public int rank;
  /** True when the picked player has won the last tournament */
  public boolean isWinner;

  public Player(int id, String name, String country, int speed, int power,
      int accuracy, boolean selected, int experience, int rank) {
    this.id = id;
    this.name = name;
    this.country = country;
    this.speed = speed;
    this.power = power;
    this.accuracy = accuracy;
    this.selected = selected;
    this.experience = experience;
    this.rank = rank;
  }

  public String getName() {
    return name;
  }

  /** Sum of the skills, the weight of the player in matches the game plays itself */
  public int strength() {
    return speed + power + accuracy + experience + 1;
  }

  public void save(DataOutputStream dos) throws Exception {
    dos.writeUTF(name);
    dos.writeUTF(country);
    dos.writeBoolean(selected);
    dos.writeInt(points);
  }

  public void load(DataInputStream dis) throws Exception {
    name = dis.readUTF();
    country = dis.readUTF();
    selected = dis.readBoolean();
    points = dis.readInt();
  }
}
