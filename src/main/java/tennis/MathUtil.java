package tennis;

/**
 * Fixed-point helper: 16 fraction bits, so 1.0 is 65536.
 */
public final class MathUtil {
  public static final int ONE = 1 << 16;

  /** Builds a value from its whole part and ten-thousandths, e.g. (6, 4008) is 6.4008 */
  public static int fromParts(int whole, int tenThousandths) {
    return (whole << 16) + (int) (((long) tenThousandths << 16) / 10000);
  }

  public static int toFixed(int value) {
    return value << 16;
  }

  public static int toInt(int value) {
    return value >> 16;
  }

  public static int multiply(int a, int b) {
    return (int) (((long) a * b) >> 16);
  }

  public static int divide(int a, int b) {
    return (int) (((long) a << 16) / b);
  }
}
