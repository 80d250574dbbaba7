package oracle.ops.mgmt.trace;

/**
 * Writes trace lines to standard error.
 */
public class Trace
{
  public static void out(String message)
  {
    System.err.println(message);
  }
}
