/*
 * Browser-specific helper for Microsoft's VM that asserts the network or file permission through
 * the Microsoft security policy engine and then delegates to the inherited request and log-file
 * logic.
 */
package oracle.apps.ota.lms;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;

import oracle.apps.fnd.common.VersionInfo;

public class MicrosoftLMSHelper extends LMSHelper
{
  public static final String RCS_ID="$Header: MicrosoftLMSHelper.java 115.5 2005/04/08 13:00 devuser2 noship $";

  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  public synchronized void requestPermission()
  {
    PolicyEngine.assertPermission(PermissionID.NETIO);
  }

  public synchronized Hashtable sendRequest(Hashtable requestParams) throws LMSException
  {
    // The assertion must precede the inherited call so its network access runs with the permission
    // granted.
    PolicyEngine.assertPermission(PermissionID.NETIO); 
    return super.sendRequest(requestParams);  
  }

  public synchronized PrintStream getLogFile() throws FileNotFoundException, IOException
  {
    PolicyEngine.assertPermission(PermissionID.FILEIO);
    return super.getLogFile();
  }
}
