package tennis;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * Stores information on players present in the game.
 *
 */
public class PlayerRoster {
  /** Number of players present in the game */
  public static final int PLAYER_COUNT = 16;
  
  /** Upper player index of the second seed group */
  public static final int SEED_COUNT = PlayerRoster.PLAYER_COUNT - 2;

  /** List of player names */
  private static final String[] PLAYER_NAMES = new String[] {
    "Jason Finlow", "Tyrone Gardner", "Serge Sauvage", "Ralf Maeder",
    " Dennis Istomin", "Frans Niehuijs", "Li Xan Chien",
    "Oxana Popova", "Samira Hassan", "Elke Moor-Watt", "Yvette Bollier",
    "Cathy Waters", "Flavia Bossoni", "Maria Garcia", "Jana Stankovic", "Roger Federer",
  };
  
  /** Player skill values, four per player */
  private static final int[] PLAYER_STATS = new int[] {
    2, 2, 4, 0,
    5, 4, 5, 1,
    2, 1, 3, 2,
    1, 1, 2, 3,
    4, 2, 4, 4,
    4, 4, 5, 5,
    4, 4, 3, 6,
    1, 2, 1, 0,
    5, 5, 3, 1,
    3, 4, 3, 2,
    1, 1, 1, 3,
    4, 5, 3, 4,
    2, 4, 1, 5,
    3, 4, 2, 6,
    5, 5, 4, 7,
    5, 5, 5, 8,
  };
  
  /** Player countries abbrivations */
  private static final String[] PLAYER_COUNTRIES = new String[] {
    "GBR", "USA", "FRA", "GER",
    "UZB", "NLD", "CHN",
    "RUS", "EGY", "AUT", "CAN", "AUS", "ITA", "ESP", "YUG", "CH",
  };

  public static final int SORT_BY_NONE = 0;
  
  public static final int SORT_BY_RANK = 1;
  
  public static final int SORT_BY_POINTS = 2;
  
  /** Players in their original order */
  public Player[] players = null;
  
  /** Rearranged list of players by their rankings */
  public Player[] rankedPlayers = null;

  /** Cached rankings vector, cleared on load */
  public Vector rankingCache = null;
  
  public PlayerRoster() {
    players = new Player[PlayerRoster.PLAYER_COUNT];
    rankedPlayers = new Player[PlayerRoster.PLAYER_COUNT];
    initPlayers();
  }
  
  /** Initializes player variables */
  private void initPlayers() {
    // k steps by 4, so player i reads PLAYER_STATS[4i] to [4i+3]. For example, player 2 gets 2, 1,
    // 3 and, after the false argument, 2. All three tables must cover PLAYER_COUNT players.
    int k = 0;
    for (int i = 0; i < PLAYER_COUNT; i++) {
      players[i] = new Player(i, PLAYER_NAMES[i], PLAYER_COUNTRIES[i],
          PLAYER_STATS[k], PLAYER_STATS[k + 1], PLAYER_STATS[k + 2], false, 
          PLAYER_STATS[k + 3], i + 1);
      // rankedPlayers holds the same objects as players, so ranks set through it are seen through
      // players too.
      rankedPlayers[i] = players[i];
      k += 4;
    }      
  }
  
  /** Sorts players list by points, descending, and assigns ranks */
  public void sortRanking() {
    boolean sorted = false;
    Player temp;
    while (!sorted) {
      sorted = true;
      for (int i = 0; i < PLAYER_COUNT - 1; i++) {
        // Strict < leaves tied players in their current order, yet each still gets a distinct rank
        // below. Passes repeat until one makes no swap.
        if (rankedPlayers[i].points < rankedPlayers[i + 1].points) {
          temp = rankedPlayers[i];
          rankedPlayers[i] = rankedPlayers[i + 1];
          rankedPlayers[i + 1] = temp;
          sorted = false;
        }
      }
    }
    for (int i = 0; i < PLAYER_COUNT; i++) {
      rankedPlayers[i].rank = i + 1;
    }
  }
  
  /** Returns name of the player with specified index */
  public String getPlayerName(int idx) {
    return players[idx].getName();
  }
  
  /** Returns the player selected by user */
  public Player findSelectedPlayer() {
    for (int i = 0; i < PLAYER_COUNT; i++) {
      // The lowest index wins if several are selected.
      if (players[i].selected) {
        return players[i];
      }
    }
    // no player selected
    return null;
  }

  /** Returns player rankings list sorted by points */
  public Vector getRankingList() {
    sortRanking();
    Vector data = new Vector();
    for (int i = 0; i < PLAYER_COUNT; i++) {
      data.addElement(new RankingEntry(i + 1, rankedPlayers[i].name,
          rankedPlayers[i].points));
    }
    return data;
  }
  
  public void save(DataOutputStream dos) throws Exception {
    for (int i = 0; i < PLAYER_COUNT; i++) {
      players[i].save(dos);
    }
  }
  
  public void load(DataInputStream dis) throws Exception {
    rankingCache = null;
    for (int i = 0; i < PLAYER_COUNT; i++) {
      players[i].load(dis);
      // id is reset to the slot index after each read. The Player objects are filled in place, so
      // rankedPlayers stays valid without being rebuilt.
      players[i].id = i;
    }
    sortRanking();
  }
  
  /** Returns index of player seed group */
  public int getSeedGroup(int idx) {
    // With SEED_COUNT 14, indices up to 6 give group 0, 7 to 14 give group 1, and only 15 falls in
    // group 2. Negative values give 0.
    if (idx <= 6) {
      return 0;
    } else if (idx <= SEED_COUNT) {
      return 1;
    } else {
      return 2;
    }
  }
}
