package tennis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * The career: the roster with the picked player, the options and the next tournament, kept in
 * one record of a RecordStore.
 */
public class Records {
  private static final String STORE_NAME = "career";

  public PlayerRoster roster = new PlayerRoster();
  public GameOptions options = new GameOptions();
  /** Index into Court.TOURNAMENT_NAMES of the next tournament */
  public int tournament = 0;
  /** The last answer of the ranking server, a Vector of RankingEntry */
  public Vector onlineScores = null;

  /** Reads the saved career; returns true when there is one */
  public boolean load() {
    try {
      RecordStore rs = RecordStore.openRecordStore(STORE_NAME, false);
      try {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
        options.load(dis);
        tournament = dis.readInt();
        roster.load(dis);
      } finally {
        rs.closeRecordStore();
      }
    } catch (Exception e) {
      // no career saved yet
      return false;
    }
    return player() != null;
  }

  public void save() {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(bos);
      options.save(dos);
      dos.writeInt(tournament);
      roster.save(dos);
      byte[] data = bos.toByteArray();
      RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
      try {
        if (rs.getNumRecords() == 0) {
          rs.addRecord(data, 0, data.length);
        } else {
          rs.setRecord(1, data, 0, data.length);
        }
      } finally {
        rs.closeRecordStore();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** Deletes the saved career */
  public void erase() {
    try {
      RecordStore.deleteRecordStore(STORE_NAME);
    } catch (Exception e) {
      // nothing saved
    }
  }

  /** The player of the career, null when there is none */
  public Player player() {
    return roster.findSelectedPlayer();
  }

  public Vector localScores() {
    return roster.getRankingList();
  }
}
