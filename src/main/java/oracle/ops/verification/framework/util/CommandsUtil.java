/*
 * Picks the absolute paths of the system commands and name-service config file that the
 * verification checks run or read. The constructor sets common defaults, traces, then overrides
 * some paths for the first platform test that matches. The getters return the stored paths, and
 * only getSudo checks the file system at call time.
 */
package oracle.ops.verification.framework.util;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;

public class CommandsUtil
{
  protected String m_awk      = null;

  protected String m_grep     = null;

  protected String m_nslookup = null;

  protected String m_cat      = null;

  protected String m_df       = null;

  protected String m_ping     = null;

  protected String m_cp       = null;

  protected String m_ls       = null;

  /**
   * Holds a configuration file path rather than a command, and is switched to the AIX equivalent
   * below.
   */
  protected String m_nsswitch = null;

  protected String m_groups   = null;

  protected String m_sudo     = null;

  protected String m_sudoLocal     = null;

  /**
   * Stays null unless the platform is Linux, so callers elsewhere receive null from getChkConfig.
   */
  protected String m_chkconfig = null;

  /**
   * Like m_chkconfig, set only on Linux.
   */
  protected String m_ip = null;

  /**
   * Stays null on Windows and on any platform none of the tests below recognise.
   */
  protected String m_lsof = null;

  protected String m_hostname = null;

  public CommandsUtil()
  {
    m_awk = "/bin/awk";
    m_grep = "/bin/grep";
    m_nslookup = "/usr/bin/nslookup";
    m_nsswitch = "/etc/nsswitch.conf";
    m_cat = "/bin/cat";
    m_df = "/bin/df";
    m_ping = "/bin/ping";
    m_cp = "/bin/cp";
    m_ls = "/bin/ls";
    m_groups = "/bin/groups";
    m_sudo = "/usr/bin/sudo";
    m_sudoLocal = "/usr/local/bin/sudo";
    m_hostname = "/bin/hostname";

    // Trace
    Trace.out("Commands defined");

    // Windows and unmatched platforms keep the defaults set above.
    if (VerificationUtil.isPlatformLinux())
    {
      m_chkconfig = "/sbin/chkconfig";
      m_ip = "/sbin/ip";
      // With the constant first, a null distribution ID takes the else branch instead of throwing.
      if ("SUSE12".equals(VerificationUtil.getUniqueDistributionID()))
      {
         m_lsof = "/usr/bin/lsof";
      }
      else
      {
         m_lsof = "/usr/sbin/lsof";
      }
    }
    else if (VerificationUtil.isPlatformSolaris())
    {
      m_nslookup = "/usr/sbin/nslookup";
      m_lsof = "/usr/local/bin/lsof";
      m_hostname = "/usr/bin/hostname";
    }
    else if (VerificationUtil.isPlatformAix())
    {
      m_nsswitch = "/etc/netsvc.conf";
      m_lsof = "/usr/bin/lsof";
      m_hostname = "/usr/bin/hostname";
    }
    else if (VerificationUtil.isPlatformHp())
    {
      m_lsof = "/usr/local/bin/lsof";
    }
    else if (VerificationUtil.isPlatformWindows())
    {
    }
  }

  public String getAwk()
  {
    Trace.out("Returning '" + m_awk + "'");
    return m_awk;
  }

  public String getGrep()
  {
    Trace.out("Returning '" + m_grep + "'");
    return m_grep;
  }

  public String getNslookup()
  {
    return m_nslookup;
  }

  public String getNsswitch()
  {
    return m_nsswitch;
  }

  public String getCat()
  {
    return m_cat;
  }

  public String getDf()
  {
    return m_df;
  }

  public String getPing()
  {
    return m_ping;
  }

  public String getCp()
  {
    return m_cp;
  }

  public String getLs()
  {
    return m_ls;
  }

  public String getGroups()
  {
    return m_groups;
  }

  /**
   * Returns the standard path if that file exists at this moment, otherwise the local path without
   * checking whether it exists.
   */
  public String getSudo()
  {
    File sudoLocation = new File(m_sudo);

    if (sudoLocation.exists())
    {
      return m_sudo;
    }

    return m_sudoLocal;
  }

  public String getChkConfig()
  {
    return m_chkconfig;
  }

  public String getIp()
  {
    return m_ip;
  }

  public String getLsof()
  {
    return m_lsof;
  }

  public String getHostnameCmd()
  {
    return m_hostname;
  }
}
