package tennis;

/**
 * One line of a ranking list.
 */
public class RankingEntry {
  public int rank;
  public String name;
  public int points;

  public RankingEntry(int rank, String name, int points) {
    this.rank = rank;
    this.name = name;
    this.points = points;
  }
}
