package oracle.ops.verification.framework.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Platform and distribution checks, read from the JVM's os.name on each call.
 */
public class VerificationUtil
{
  public static boolean isPlatformLinux()
  {
    return "Linux".equals(System.getProperty("os.name"));
  }

  public static boolean isPlatformSolaris()
  {
    return "SunOS".equals(System.getProperty("os.name"));
  }

  public static boolean isPlatformAix()
  {
    return "AIX".equals(System.getProperty("os.name"));
  }

  public static boolean isPlatformHp()
  {
    return "HP-UX".equals(System.getProperty("os.name"));
  }

  public static boolean isPlatformWindows()
  {
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  /**
   * The Linux distribution as an upper-case short name and major version, such as "SUSE12", read
   * from /etc/os-release; null when it cannot be read.
   */
  public static String getUniqueDistributionID()
  {
    return getUniqueDistributionID(new File("/etc/os-release"));
  }

  static String getUniqueDistributionID(File osRelease)
  {
    Properties release = new Properties();
    try (Reader reader = new FileReader(osRelease))
    {
      release.load(reader);
    }
    catch (IOException e)
    {
      return null;
    }
    String id = release.getProperty("ID", "").replace("\"", "");
    String version = release.getProperty("VERSION_ID", "").replace("\"", "");
    // SLES, SLED and openSUSE are all reported as SUSE.
    if (id.startsWith("sle") || id.startsWith("opensuse"))
    {
      id = "suse";
    }
    return id.toUpperCase() + version.split("\\.")[0];
  }
}
