/*
 * Unit tests for CommandsUtil's per-platform command paths, its trace output and its sudo
 * fallback, plus VerificationUtil's parsing of an os-release file. Tests that change JVM-wide
 * state (System.err or the os.name property) save the old value and restore it in a finally block,
 * so later tests see the real platform again.
 */
package oracle.ops.verification.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class CommandsUtilTest
{
  @Test
  public void tracesConstructorAndGetters()
  {
    PrintStream err = System.err;
    ByteArrayOutputStream captured = new ByteArrayOutputStream();
    // Autoflush pushes each println into the buffer right away.
    System.setErr(new PrintStream(captured, true));
    try
    {
      new CommandsUtil().getAwk();
    }
    finally
    {
      System.setErr(err);
    }
    // Trace.out uses println, so the expected text uses the platform separator to pass on any OS.
    String lineSeparator = System.lineSeparator();
    assertEquals("Commands defined" + lineSeparator + "Returning '/bin/awk'" + lineSeparator,
                 captured.toString());
  }

  @Test
  public void linuxPaths()
  {
    CommandsUtil commands = new CommandsUtil();
    assertEquals("/sbin/chkconfig", commands.getChkConfig());
    assertEquals("/sbin/ip", commands.getIp());
    assertEquals("/usr/sbin/lsof", commands.getLsof());
    assertEquals("/bin/grep", commands.getGrep());
  }

  @Test
  public void platformOverrides()
  {
    String osName = System.getProperty("os.name");
    try
    {
      System.setProperty("os.name", "SunOS");
      CommandsUtil commands = new CommandsUtil();
      assertEquals("/usr/sbin/nslookup", commands.getNslookup());
      assertEquals("/usr/local/bin/lsof", commands.getLsof());
      assertEquals("/usr/bin/hostname", commands.getHostnameCmd());
      assertNull(commands.getChkConfig());

      System.setProperty("os.name", "AIX");
      commands = new CommandsUtil();
      assertEquals("/etc/netsvc.conf", commands.getNsswitch());
      assertEquals("/usr/bin/lsof", commands.getLsof());
      assertEquals("/usr/bin/hostname", commands.getHostnameCmd());

      System.setProperty("os.name", "HP-UX");
      commands = new CommandsUtil();
      assertEquals("/usr/local/bin/lsof", commands.getLsof());

      // "Windows 10" is matched because the Windows check uses startsWith, while the other
      // platform checks need an exact os.name.
      System.setProperty("os.name", "Windows 10");
      commands = new CommandsUtil();
      assertEquals("/usr/bin/nslookup", commands.getNslookup());
      assertNull(commands.getChkConfig());
      assertNull(commands.getIp());
      assertNull(commands.getLsof());
    }
    finally
    {
      System.setProperty("os.name", osName);
    }
  }

  @Test
  public void distributionID() throws Exception
  {
    File osRelease = Files.createTempFile("os-release", "").toFile();
    osRelease.deleteOnExit();
    // Trace: ID "sles" starts with "sle" and becomes "suse", then "SUSE". VERSION_ID "12.5" loses
    // its quotes and splits on "." to "12", giving "SUSE12".
    Files.write(osRelease.toPath(), "NAME=\"SLES\"\nVERSION_ID=\"12.5\"\nID=\"sles\"\n".getBytes());
    assertEquals("SUSE12", VerificationUtil.getUniqueDistributionID(osRelease));
    // Unquoted values work because stripping quotes changes nothing.
    Files.write(osRelease.toPath(), "ID=debian\nVERSION_ID=\"12\"\n".getBytes());
    assertEquals("DEBIAN12", VerificationUtil.getUniqueDistributionID(osRelease));
    // A path beneath a regular file cannot be opened, so the IOException path returns null.
    assertNull(VerificationUtil.getUniqueDistributionID(new File(osRelease, "missing")));
  }

  @Test
  public void sudoFallsBackWhenAbsent() throws Exception
  {
    CommandsUtil commands = new CommandsUtil();
    File sudo = Files.createTempFile("sudo", "").toFile();
    sudo.deleteOnExit();
    commands.m_sudo = sudo.getPath();
    assertEquals(sudo.getPath(), commands.getSudo());
    commands.m_sudo = new File(sudo, "missing").getPath();
    // The test expects this fallback when the configured sudo path does not exist.
    assertEquals("/usr/local/bin/sudo", commands.getSudo());
  }
}
