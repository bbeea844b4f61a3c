/*
 * Holds the game's shared constants: screen size, layout numbers, timing values and lookup tables,
 * plus platform flags. The flags are filled once, when the class is first initialized, from the
 * microedition.platform system property. The timing values are computed through MathUtil.fromParts
 * at that same moment. Every member is static, so callers read the fields straight from the class.
 */
package app.core;

import tennis.MathUtil;

public class GameConfig {
    public static final String VERSION = "RFT_1_11_2";

    // Resource paths
    public static final String FONT_RESOURCE = "/gfx/standard_9_65.b3f";

    // Platform detection
    public static boolean IS_NOKIA = false;
    public static boolean IS_SONY_ERICSSON = false;
    public static boolean IS_OTHER_PLATFORM = false;
    public static final boolean FEATURE_1 = true; // Feature flags
    public static final boolean FEATURE_2 = true;
    public static final boolean FEATURE_3 = true;
    public static final boolean FEATURE_4 = false;
    public static final boolean FEATURE_5 = false;
    public static boolean IS_MOBILE_PLATFORM = false;

    // Screen dimensions
    public static final int SCREEN_WIDTH = 240;
    public static final int SCREEN_HEIGHT = 300;

    /**
     * These four come from MathUtil.fromParts at class initialization rather than from literals,
     * so unlike the other int constants here they are not compile-time constants and are not
     * inlined into the classes that read them.
     */
    public static final int BALL_SERVE_TIME = MathUtil.fromParts(0, 1000);
    public static final int BALL_BOUNCE_TIME = MathUtil.fromParts(0, 1200);
    public static final int COUNTRY_FLASH_INTERVAL = MathUtil.fromParts(0, 1000);
    public static final int MATCH_TRANSITION_TIME = MathUtil.fromParts(0, 1500);

    static {
        // Detect mobile platform
        String platformName = System.getProperty("microedition.platform");
        // A missing property leaves all three platform flags false. Otherwise the name is tested
        // for Nokia first, so a name holding both tokens counts as Nokia, and a name matching
        // neither sets IS_OTHER_PLATFORM.
        if (platformName != null) {
            if (platformName.indexOf("Nokia") != -1) {
                IS_NOKIA = true;
            } else if (platformName.indexOf("SonyEricsson") != -1) {
                IS_SONY_ERICSSON = true;
            } else {
                IS_OTHER_PLATFORM = true;
            }
        } // End of if (platformName != null)
        // Derived after the checks above, so other platforms and a missing property both give
        // false. The block sits below the flag declarations on purpose: Java runs static
        // initializers in text order, so moving it above them would let their false initializers
        // overwrite the detected values.
        IS_MOBILE_PLATFORM = IS_NOKIA || IS_SONY_ERICSSON;
    } // End of static block

    public static final int UI_SIDE_MARGIN = 30;
    public static final int UI_CONTENT_HEIGHT = 120;
    public static final int UI_TAB_WIDTH = 155;

    public static final int COURT_CONTENT_WIDTH = 147;
    public static final int COURT_TOTAL_WIDTH = 147;
    public static final int COURT_TOTAL_HEIGHT = 28;
    public static final int COURT_VERTICAL_OFFSET_TOP = 284;
    public static final int COURT_CROWN_ALTITUDE = 272;
    public static final int COURT_BALL_LINE_SIMPLE_TOP = 120;
    public static final int COURT_BALL_LINE_SIMPLE_BOTTOM = 0;
    public static final int BALL_PLAYER_Y_CONTENT_HEIGHT_TOP = 190;
    public static final int BALL_PLAYER_Y_CONTENT_HEIGHT_BOTTOM = 190;
    public static final int FONT_SIZE_DEFAULT_WIDTH = 8;
    public static final int FONT_SIZE_DEFAULT_HEIGHT = 2;

    public static final int COURT_PLAYER_Y_OFFSET_BOTTOM = 120;
    public static final int COURT_PLAYER_Y_OFFSET_TOP = 150;

    public static final int SERVICE_INDICATOR_WIDTH = 7;
    public static final int COURT_MARKS_WIDTH = 10;
    public static final int COURT_MARKS_HEIGHT = 10;
    public static final int COURT_MARK_LINE_LENGTH = 7;
    public static final int COURT_BALL_SIZE = 10;

    public static final int[] COURT_POSITIONS = {
            36, 58, 26, 40, 32, 45, 23, 32, 29, 91, 15, 59, 18, 54, 10, 39
    };

    /**
     * Rows have four, five or seven entries, so any loop over a row must use that row's own
     * length.
     */
    public static final int[][] MATRICES = {
            {0, 1, 2, 3},
            {0, 1, 4, 3},
            {5, 6, 7, 8},
            {5, 6, 9, 8},
            {1, 2, 3, 4},
            {0, 1, 2, 3, 4},
            {5, 6, 7, 8, 9},
            {6, 7, 8, 9},
            {0, 1, 2, 3, 4, 5, 6},
            {0, 1, 2, 1},
            {3, 4, 5, 4}
    };

    public static final int UI_ITEM_HEIGHT = 2;
    public static final int UI_ELEMENT_SPACING = 4;

    public static final int MAX_POINTS_PER_GAME = 4;
    public static final int MAX_GAMES_PER_SET = 6;
    public static final int TOTAL_GAMES_PER_MATCH = 20;

    public static final int DEFAULT_SCREEN_SIZE = 3;
}
