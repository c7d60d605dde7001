/*
 * Stand-in for the LMS that the applet talks to at LMS_URL. It keeps one learner's attempt in
 * memory, the attempt state and the data-model values, starting from a properties file, and answers
 * the applet's form-encoded POST requests with UTF-8 "key=value" lines.
 *
 *   java -cp target/classes lmsstub.LMSServer PORT DATA.properties
 */
package lmsstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import oracle.apps.ota.lms.Constants;

public class LMSServer implements HttpHandler, Constants
{
  protected HttpServer _server = null;

  /**
   * The data-model values by full name, such as "cmi.core.student_id". PutParam writes into it.
   */
  protected Properties _data = null;

  protected boolean _initialized = false;
  protected boolean _finished = false;
  protected String _autoCommit = "true";

  /**
   * Binds to 127.0.0.1 on the given port; 0 picks a free one.
   */
  public LMSServer(int port, Properties data) throws IOException
  {
    _data = data;
    _server = HttpServer.create(
      new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    _server.createContext("/", this);
  }

  public static void main(String[] args) throws IOException
  {
    Properties data = new Properties();
    InputStream in = new FileInputStream(args[1]);
    data.load(new InputStreamReader(in, "UTF-8"));
    in.close();

    LMSServer server = new LMSServer(Integer.parseInt(args[0]), data);
    server.start();
    System.out.println("LMS listening on port " + server.getPort());
  }

  public void start()
  {
    _server.start();
  }

  public void stop()
  {
    _server.stop(0);
  }

  public int getPort()
  {
    return _server.getAddress().getPort();
  }

  public synchronized void handle(HttpExchange exchange) throws IOException
  {
    // Read the form-encoded request body.
    InputStream in = exchange.getRequestBody();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int count; (count = in.read(buffer)) > 0; )
    {
      body.write(buffer, 0, count);
    }

    Hashtable request = new Hashtable();
    String[] pairs = body.toString("UTF-8").split("&");
    for (int i = 0; i < pairs.length; i++)
    {
      int equalsIndex = pairs[i].indexOf('=');
      if (equalsIndex > 0)
      {
        request.put(URLDecoder.decode(pairs[i].substring(0, equalsIndex), "UTF-8"),
                    URLDecoder.decode(pairs[i].substring(equalsIndex + 1), "UTF-8"));
      }
    }
    System.out.println("LMS request: " + request);

    // Write the reply, one "key=value" line an entry.
    StringBuffer reply = new StringBuffer();
    Hashtable response = answer(request);
    for (Enumeration e = response.keys(); e.hasMoreElements(); )
    {
      Object key = e.nextElement();
      reply.append(key).append('=').append(response.get(key)).append('\n');
    }

    byte[] bytes = reply.toString().getBytes("UTF-8");
    exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
    exchange.sendResponseHeaders(200, bytes.length);
    OutputStream out = exchange.getResponseBody();
    out.write(bytes);
    out.close();
  }

  /**
   * Carries out the request's action and returns the reply's entries, "error" among them.
   */
  protected Hashtable answer(Hashtable request)
  {
    Hashtable response = new Hashtable();
    String action = (String)request.remove(ACTION_ELEMENT);
    String error = NO_ERROR;

    if (action == null)
    {
      error = GENERAL_EXCEPTION;
      response.put(ERROR_TEXT_ELEMENT, NULL_LMS_ACTION_DIAGNOSTIC);
    }
    else if (action.equals(GET_ATTEMPT_STATE_ACTION))
    {
      response.put(ATTEMPT_STATE_INITIALIZED_ELEMENT, String.valueOf(_initialized));
      response.put(ATTEMPT_STATE_FINISHED_ELEMENT, String.valueOf(_finished));
      response.put(ATTEMPT_STATE_AUTO_COMMIT_ELEMENT, _autoCommit);
    }
    else if (action.equals(INITIALIZE_ACTION))
    {
      _initialized = true;
    }
    else if (action.equals(EXIT_AU_ACTION))
    {
      _finished = true;
    }
    else if (action.equals(SET_AUTO_COMMIT_ACTION))
    {
      _autoCommit = (String)request.get(AUTO_COMMIT_ELEMENT);
    }
    else if (action.equals(GET_PARAM_ACTION))
    {
      response.putAll(_data);
    }
    else if (action.equals(PUT_PARAM_ACTION))
    {
      for (Enumeration e = request.keys(); e.hasMoreElements(); )
      {
        String name = (String)e.nextElement();
        String value = (String)request.get(name);

        // A new objective arrives with a blank key: give it a fresh one and send it back.
        if (isObjectiveKey(name) && (value.length() == 0))
        {
          value = newObjectiveKey();
          response.put(name, value);
        }
        _data.put(name, value);
      }
    }
    else
    {
      error = GENERAL_EXCEPTION;
      response.put(ERROR_TEXT_ELEMENT, INVALID_LMS_ACTION_DIAGNOSTIC);
    }

    response.put(ERROR_ELEMENT, error);
    return response;
  }

  protected boolean isObjectiveKey(String name)
  {
    return name.startsWith(OBJECTIVES_GROUP + ".") &&
           name.endsWith("." + OBJECTIVES_KEY_ELEMENT_NAME);
  }

  /**
   * Returns a number above every objective key held.
   */
  protected String newObjectiveKey()
  {
    long key = 1;

    for (Enumeration e = _data.keys(); e.hasMoreElements(); )
    {
      String name = (String)e.nextElement();
      String value = _data.getProperty(name);

      if (isObjectiveKey(name) && value.matches("[0-9]+"))
      {
        key = Math.max(key, Long.parseLong(value) + 1);
      }
    }

    return String.valueOf(key);
  }
}
