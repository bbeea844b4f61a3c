package tennis;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Talks to the ranking server over HTTP on a thread of its own: sends the career player's
 * ranking and gets the world ranking back, or sends a message to a friend.
 */
public class ScoreClient implements Runnable {
  public static final int STATUS_DONE = 0;
  public static final int STATUS_ERROR = 1;
  public static final int STATUS_BUSY = 2;

  public volatile int status = STATUS_DONE;
  /** The world ranking of the last answer, a Vector of RankingEntry */
  public Vector result = null;

  /** Address of the server, ending with a slash */
  private String server;
  private Records records;
  /** Number of the request in flight; an answer to an older or cancelled one is ignored */
  private int request = 0;
  /** Number and query of the last request sent */
  private int sent = 0;
  private String query;

  public ScoreClient(String server, Records records) {
    this.server = server;
    this.records = records;
  }

  /** Sends the player's name, country and points; the answer is the world ranking */
  public void requestScores() {
    Player p = records.player();
    send("scores?name=" + encode(p.name) + "&country=" + encode(p.country) + "&points="
        + p.points);
  }

  /** Sends a message with the player's name and points to the friend's address */
  public void submitScore(String address) {
    Player p = records.player();
    send("tell?to=" + encode(address) + "&name=" + encode(p.name) + "&points=" + p.points);
  }

  /** Drops the request in flight */
  public synchronized void cancel() {
    request++;
  }

  private synchronized void send(String query) {
    sent = ++request;
    this.query = query;
    status = STATUS_BUSY;
    new Thread(this).start();
  }

  public void run() {
    int id;
    String url;
    synchronized (this) {
      id = sent;
      url = server + query;
    }
    Vector entries = new Vector();
    int answer = STATUS_DONE;
    HttpConnection c = null;
    InputStream in = null;
    try {
      c = (HttpConnection) Connector.open(url);
      if (c.getResponseCode() != HttpConnection.HTTP_OK) {
        throw new Exception("HTTP " + c.getResponseCode());
      }
      in = c.openInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      int ch;
      while ((ch = in.read()) != -1) {
        body.write(ch);
      }
      // one entry a line: rank, name and points separated by tabs
      String text = new String(body.toByteArray(), "UTF-8");
      int start = 0;
      while (start < text.length()) {
        int end = text.indexOf('\n', start);
        if (end == -1) {
          end = text.length();
        }
        String line = text.substring(start, end);
        int tab1 = line.indexOf('\t');
        int tab2 = line.lastIndexOf('\t');
        if (tab1 > 0 && tab2 > tab1) {
          entries.addElement(new RankingEntry(Integer.parseInt(line.substring(0, tab1)),
              line.substring(tab1 + 1, tab2), Integer.parseInt(line.substring(tab2 + 1).trim())));
        }
        start = end + 1;
      }
    } catch (Exception e) {
      answer = STATUS_ERROR;
    } finally {
      try {
        if (in != null) in.close();
        if (c != null) c.close();
      } catch (Exception e) {
        // already closed
      }
    }
    synchronized (this) {
      if (id == request) {
        result = entries;
        status = answer;
      }
    }
  }

  /** Percent-encodes a text for a query string */
  private static String encode(String s) {
    StringBuffer out = new StringBuffer();
    try {
      byte[] bytes = s.getBytes("UTF-8");
      for (int i = 0; i < bytes.length; i++) {
        int b = bytes[i] & 0xff;
        if (b >= 'a' && b <= 'z' || b >= 'A' && b <= 'Z' || b >= '0' && b <= '9') {
          out.append((char) b);
        } else {
          out.append('%').append("0123456789ABCDEF".charAt(b >> 4))
              .append("0123456789ABCDEF".charAt(b & 15));
        }
      }
    } catch (Exception e) {
      // UTF-8 is always there
    }
    return out.toString();
  }
}
