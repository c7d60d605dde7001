/*
 * Sends a table of name/value pairs to the LMS server as a form-encoded POST and parses the
 * line-based key=value reply into a new table. The server URL comes from the applet given to
 * setApplet, which must be called before sendRequest; the applet also receives debug output of
 * both the request and the reply. getResponse does the actual write and read and is the hook that
 * LMSJava2Helper wraps. Every failure, including a reply with no "error" entry or with an error
 * code other than NO_ERROR, reaches the caller as LMSException.
 */
package oracle.apps.ota.lms;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.apps.fnd.common.VersionInfo;

public class LMSHelper implements Constants
{
  static public final String RCS_ID =
    "$Header: LMSHelper.java 115.11 2006/09/11 13:59:43 devuser2 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  protected LMSApplet _applet = null;

  public synchronized void setApplet(LMSApplet applet)
  {
    _applet = applet;
  }

  public synchronized void requestPermission()
  {
  }

  /**
   * Synchronized, so requests through one helper run one after another.
   */
  public synchronized Hashtable sendRequest(Hashtable h) throws LMSException
  {
    try
    {
      URL lmsUrl = new URL(_applet.getLMSUrl());
      URLConnection conn = lmsUrl.openConnection();
      conn.setDoInput(true);
      conn.setDoOutput(true);
      conn.setUseCaches(false);

      // build client request
      _applet.debug("Request:", 1);
      StringBuffer msg = new StringBuffer();
      for (Enumeration e = h.keys() ; e.hasMoreElements() ;)
      {
        String key = (String)e.nextElement();
        StringBuffer line = new StringBuffer();
        line.append(URLEncoder.encode(key));
        line.append("=");
        // Each value is sent as its toString, encoded with the platform default charset because no
        // charset is passed.
        line.append(URLEncoder.encode(h.get(key).toString()));
        String lineString = line.toString();

        _applet.debug(lineString, 2);

        msg.append(lineString);

        // Pairs are joined with '&' and no trailing separator, so {a=1, b=2} gives "a=1&b=2", in
        // enumeration order.
        if (e.hasMoreElements())
        {
          msg.append("&");
        }
      }
      _applet.debug("End of Request", 1);

      // The character count equals the byte count because URL encoding leaves only ASCII, which
      // UTF-8 writes as one byte per character.
      conn.setRequestProperty("Content-Length", ""+msg.length());
      conn.setRequestProperty("Content-Type",
        "application/x-www-form-urlencoded");

      BufferedReader br = getResponse(conn, msg.toString());

      // parse server response
      _applet.debug("Reply:", 1);
      Hashtable response = new Hashtable(20);
      String line = null;
      String key = null;
      String value = "";

      while ((line = br.readLine()) != null)
      {
        _applet.debug(line, 2);

        // A line with "=" after its first character starts a new entry. Other lines, including
        // those starting with "=", are kept only as error_text continuation.
        int equalsIndex = line.indexOf("=");

        if (equalsIndex > 0)
        {
          // error_text may span several lines, so it is stored only when the next entry begins or
          // the reply ends.
          if ("error_text".equals(key))
          {
            response.put(key, value);
          }

          key = line.substring(0, equalsIndex);
          value = line.substring(equalsIndex + 1);

          if (!"error_text".equals(key))
          {
            // A repeated key overwrites its earlier value.
            response.put(key, value);
          }
        }
        else if ("error_text".equals(key))
        {
          // Continuation lines are joined with newlines, e.g. "error_text=a" followed by "b" gives
          // "a\nb".
          if (value.length() > 0)
          {
            value += '\n';
          }
          value += line;
        }
      }
      br.close();
      // store a trailing multi-line error_text entry
      if ("error_text".equals(key))
      {
        response.put(key, value);
      }
      _applet.debug("End of Reply", 1);

      // Both a missing "error" entry and a code other than NO_ERROR become exceptions; the latter
      // carries the server's code and uses its error_text as the message.
      String errorCode = (String)response.get("error");
      if (errorCode == null)
        throw new LMSException(COMMUNICATION_EXCEPTION,
                           "No error code entry found in LMS " +
                           "response.  Please report this " +
                           "error to the OLM administrator.");
      else if (!errorCode.equals(NO_ERROR))
        throw new
          LMSException(errorCode, (String)response.get("error_text"));

      return response;
    }
    catch (LMSException e)
    {
      // Rethrown unchanged so the specific code set above is not replaced by the generic handlers
      // below.
      throw e;
    }
    catch (IOException e)
    {
      throw new LMSException(COMMUNICATION_EXCEPTION,
                       LMSUtil.getStackTrace(e));
    }
    catch (SecurityException e)
    {
      throw new LMSException(SECURITY_EXCEPTION,
                             LMSUtil.getStackTrace(e));
    }
    catch (Throwable t)
    {
      // Anything else, such as a NullPointerException when no applet was set, becomes
      // GENERAL_EXCEPTION with the stack trace as its message.
      throw new LMSException(GENERAL_EXCEPTION,
                             LMSUtil.getStackTrace(t));
    }
  }

  protected synchronized BufferedReader getResponse(final URLConnection conn,
                                                         final String msg)
                                                   throws IOException
  {
    // The body is written as UTF-8 and the stream is closed before the input stream is opened, so
    // the whole request is sent before the reply is read.
    OutputStreamWriter osw =
      new OutputStreamWriter(conn.getOutputStream(), "UTF8");
    osw.write(msg);
    osw.flush();
    osw.close();

    return new BufferedReader(new InputStreamReader
                         (conn.getInputStream(), "UTF8"));
  }

  /**
   * Opens lms_log.txt in the user's home directory in append mode, creating it if it is absent;
   * the caller owns the returned stream and must close it.
   */
  public synchronized PrintStream getLogFile() throws IOException,
                                                      FileNotFoundException
  {
    String logFilename = System.getProperty("user.home") +
          File.separator + "lms_log.txt";
    return new PrintStream(new FileOutputStream(logFilename, true));
  }
}
