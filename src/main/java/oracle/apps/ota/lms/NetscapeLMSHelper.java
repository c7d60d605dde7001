/*
 * Netscape counterpart of the helper: each entry point enables a named privilege through the
 * privilege manager before delegating to the inherited network request or log-file code, and runs
 * synchronized.
 */
package oracle.apps.ota.lms;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

import oracle.apps.fnd.common.VersionInfo;

public class NetscapeLMSHelper extends LMSHelper
{
  public static final String RCS_ID="$Header: NetscapeLMSHelper.java 115.5 2005/04/06 17:37:53 devuser2 noship $";

  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  public synchronized void requestPermission()
  {
    PrivilegeManager.enablePrivilege("UniversalConnect");
  }

  public synchronized Hashtable sendRequest(Hashtable h) throws LMSException
  {
    try
    {
      PrivilegeManager.enablePrivilege("UniversalConnect");
      return super.sendRequest(h);
    }
    catch(ForbiddenTargetException e)
    {
      throw new LMSException(SECURITY_EXCEPTION, 
        "Java security violated while requesting Netscape 'UniversalConnect' privilege.");
    }
  }

  public synchronized PrintStream getLogFile() throws IOException, FileNotFoundException
  {
    try
    {
      PrivilegeManager.enablePrivilege("UniversalFileAccess");
      return super.getLogFile();
    }
    catch(ForbiddenTargetException e)
    {
      e.printStackTrace();
    }

    return null;
  }
}
