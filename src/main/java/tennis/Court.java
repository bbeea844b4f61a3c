package tennis;

/**
 * Contains constants and methods related to court dimensions and
 * boundary checks.
 */
public final class Court {
  public static final int TOURNAMENT_COUNT = 4;
  public static final String TOURNAMENT_NAMES[] = new String[] {
    "Australida o'ynash", "Parijda o'yin", "London o'yin", "Paxtachi kubogi"
  };

  public static final int NO_SIDE = -1;

  public static final int SIDE_LEFT = 0;

  /** Origin index */
  public static final int ORIGIN = 0;

  public static final int SIDE_RIGHT = 1;

  public static final int SIDE_TOP = 2;

  public static final int SIDE_BOTTOM = 3;
  /**
   * Shares 3 with SIDE_BOTTOM, so both take the two-axis flip in isInsideCourtForSide.
   */
  public static final int SIDE_BOTTOM_ALT = 3;

	/** Y-axis extent of the court */
	public final static int COURT_LENGTH = MathUtil.fromParts(12, 1500);

	/** One tenth of the court length */
	public final static int COURT_MARGIN = COURT_LENGTH / 10;

  /** Court length minus the margin */
  public final static int COURT_INNER_LENGTH = COURT_LENGTH - COURT_MARGIN;

	/** One third of the court length */
	public final static int COURT_THIRD_LENGTH = COURT_LENGTH / 3;

	/** Two thirds of the court length */
	public final static int COURT_TWO_THIRDS_LENGTH = COURT_THIRD_LENGTH * 2;

	/** Half of the court length */
	public final static int COURT_HALF_LENGTH = COURT_LENGTH / 2;

	/** X-axis extent of the court */
	public final static int COURT_WIDTH = MathUtil.fromParts(4, 6188);

	/** Nine tenths of the court width */
  public final static int SERVICE_WIDTH = COURT_WIDTH * 9 / 10;

	/** One third of the court width */
	public final static int COURT_WIDTH_THIRD = COURT_WIDTH / 3;

	public final static int NET_SIZE = MathUtil.fromParts(6, 320);

	/** Y-axis extent used in the per-side boundary check */
	public final static int NET_WIDTH = MathUtil.fromParts(6, 4008);

	public final static int BALL_LIMIT = MathUtil.fromParts(17, 3000);

	public final static int BALL_SPEED_LIMIT = MathUtil.fromParts(9, 9400);

	public final static int DEFAULT_ROUND = MathUtil.toFixed(1);

	public final static int PLAYER_SPEED = MathUtil.fromParts(1, 2500);

	public final static int PLAYER_REACH = MathUtil.fromParts(6, 7000);

	/** Margin added to court boundaries in the inside checks */
	public final static int BOUNDARY_MARGIN = MathUtil.fromParts(0, 500);

  /** Returns true if specified point is inside game court */
  public static boolean isInsideCourt(int x, int y) {
    // The box is centred on the origin and spans both halves; edge points count as inside.
    if (x < -(Court.COURT_WIDTH + BOUNDARY_MARGIN) || x >
        Court.COURT_WIDTH + BOUNDARY_MARGIN
        || y < -(Court.COURT_LENGTH + BOUNDARY_MARGIN)
        || y > Court.COURT_LENGTH + BOUNDARY_MARGIN) {
      return false;
    }
    return true;
  }
  
  /** Returns true if specified point is inside game court for specified side */
  public static boolean isInsideCourtForSide(int side, int x, int y) {
    // mirror the point so that every side is checked against the same quadrant
    switch (side) {
    // Cases are literal values: 2 flips x, 3 flips both axes, 4 flips y. Any other side, including
    // SIDE_LEFT, SIDE_RIGHT and NO_SIDE, is checked without mirroring.
    case 2:
      x = -x;
      break;
    case 3:
      x = -x;
      y = -y;
      break;
    case 4:
      y = -y;
      break;
    }
    // After mirroring, accepted points lie from -COURT_WIDTH to 0 on x and from -NET_WIDTH to 0 on
    // y, widened by BOUNDARY_MARGIN on every edge. Edge points count as inside.
    if (y > Court.BOUNDARY_MARGIN || y < -(Court.NET_WIDTH + 
        Court.BOUNDARY_MARGIN)
        || x > Court.BOUNDARY_MARGIN
        || x < -(Court.COURT_WIDTH + Court.BOUNDARY_MARGIN)) {
      return false;
    }
    return true;
  }  
}
