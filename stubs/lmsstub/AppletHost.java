/*
 * Stand-in for the browser that hosts the applet. It gives the applet its page address and its
 * applet parameters, and plays the page's JavaScript: each line read from standard input names one
 * of the applet's public LMS* calls with its arguments, and what the call returned is printed.
 *
 *   java -cp target/classes lmsstub.AppletHost PAGE_URL [NAME=VALUE ...]
 *
 * Input lines: "LMSGetValue cmi.core.student_name", "LMSSetValue cmi.core.lesson_status passed",
 * "LMSInitialize" (a one-argument call takes the rest of the line, which may be empty).
 */
package lmsstub;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import oracle.apps.ota.lms.LMSApplet;

public class AppletHost implements AppletStub
{
  protected URL _documentBase = null;
  protected URL _codeBase = null;

  /**
   * Applet parameters by lower-case name, since a page's parameter names ignore case.
   */
  protected Hashtable _parameters = new Hashtable();

  /**
   * @param page the page's URL, with its query string
   * @param parameters applet parameters, each "name=value"
   */
  public AppletHost(String page, String[] parameters) throws MalformedURLException
  {
    _documentBase = new URL(page);
    _codeBase = new URL(_documentBase, ".");

    for (int i = 0; i < parameters.length; i++)
    {
      int equalsIndex = parameters[i].indexOf('=');
      _parameters.put(parameters[i].substring(0, equalsIndex).toLowerCase(),
                      parameters[i].substring(equalsIndex + 1));
    }
  }

  public static void main(String[] args) throws Exception
  {
    // An applet can't be built in a headless JVM; this one draws nothing, so no display is needed.
    System.setProperty("java.awt.headless", "false");

    String[] parameters = new String[args.length - 1];
    System.arraycopy(args, 1, parameters, 0, parameters.length);

    LMSApplet applet = new LMSApplet();
    applet.setStub(new AppletHost(args[0], parameters));
    applet.init();
    applet.start();

    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; )
    {
      if (line.trim().length() > 0)
        call(applet, line);
    }

    applet.stop();
    applet.destroy();
  }

  /**
   * Calls the LMS* method that the line names and prints what it returned, in quotes.
   */
  protected static void call(LMSApplet applet, String line) throws Exception
  {
    String[] words = line.split(" ", 2);
    String rest = (words.length > 1 ? words[1] : "");
    Method[] methods = LMSApplet.class.getMethods();

    for (int i = 0; i < methods.length; i++)
    {
      Method method = methods[i];
      if (method.getName().startsWith("LMS") && method.getName().equals(words[0]))
      {
        Object[] args = new Object[method.getParameterTypes().length];
        if (args.length == 1)
        {
          args[0] = rest;
        }
        else if (args.length == 2)
        {
          // The element, then the rest of the line as the value.
          String[] elementAndValue = rest.split(" ", 2);
          args[0] = elementAndValue[0];
          args[1] = (elementAndValue.length > 1 ? elementAndValue[1] : "");
        }

        Object result = method.invoke(applet, args);
        if (method.getReturnType() != void.class)
          System.out.println("\"" + result + "\"");
        return;
      }
    }

    System.out.println("No such call: " + words[0]);
  }

  /**
   * Always true, unlike a browser, where the applet is active only between start and stop.
   */
  public boolean isActive()
  {
    return true;
  }

  public URL getDocumentBase()
  {
    return _documentBase;
  }

  public URL getCodeBase()
  {
    return _codeBase;
  }

  public String getParameter(String name)
  {
    return (String)_parameters.get(name.toLowerCase());
  }

  public AppletContext getAppletContext()
  {
    // Null, unlike a browser, which always supplies an AppletContext; any use of it here throws
    // NullPointerException.
    return null;
  }

  public void appletResize(int width, int height)
  {
  }
}
