/*
 * Runs the helper's network and log-file operations inside AccessController.doPrivileged, so they
 * are checked against this code's own permissions rather than those of every caller on the stack.
 * Both overrides delegate to the LMSHelper versions and unwrap PrivilegedActionException back into
 * the checked exceptions those versions declare.
 */
package oracle.apps.ota.lms;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URLConnection;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import oracle.apps.fnd.common.VersionInfo;

public class LMSJava2Helper extends LMSHelper
{
  static public final String RCS_ID =
    "$Header: LMSJava2Helper.java 115.0 2006/02/17 11:57:42 devuser3 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "oracle.apps.ota.lms");

  protected synchronized BufferedReader getResponse(final URLConnection conn,
                                                    final String msg)
                                                   throws IOException
  {
    try
    {
      return (BufferedReader)AccessController.doPrivileged(
        new PrivilegedExceptionAction()
        {
          public Object run() throws IOException
          {
            // The qualified super call reaches LMSHelper.getResponse; a plain getResponse call
            // here would resolve to this override and recurse.
            return LMSJava2Helper.super.getResponse(conn, msg);
          }
        }
      );
    }
    catch (PrivilegedActionException e)
    {
      // it's known to be an IOE so cast it
      throw (IOException)(e.getException());
    }
  }

  public synchronized PrintStream getLogFile() throws IOException,
                                                      FileNotFoundException
  {
    try
    {
      return (PrintStream)AccessController.doPrivileged(
        new PrivilegedExceptionAction()
        {
          public Object run() throws IOException, FileNotFoundException
          {
            // As with getResponse, the qualified super call avoids recursing into this override.
            return LMSJava2Helper.super.getLogFile();
          }
        }
      );
    }
    catch (PrivilegedActionException e)
    {
      // doPrivileged does not wrap unchecked exceptions, which pass straight through, so only
      // checked ones arrive here.
      Exception realEx = e.getException();
      // can only be IOE or FNFE.
      if (realEx instanceof FileNotFoundException)
        throw (FileNotFoundException)realEx;
      else
        throw (IOException)realEx;
    }
  }
}
