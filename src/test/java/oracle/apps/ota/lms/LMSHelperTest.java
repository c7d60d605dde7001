/*
 * Checks how error replies from the LMS reach the page. initializeAgainst starts a throwaway
 * HttpServer on a free port that sends one fixed reply to every request, then initialize builds an
 * applet with that LMS_URL and returns the last error code and diagnostic of the failed
 * LMSInitialize. A closed port checks the case where no connection is made.
 */
package oracle.apps.ota.lms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;

/**
 * LMS replies that LMSHelper turns into errors, from a server that gives one fixed reply.
 */
public class LMSHelperTest
{
  static String initializeAgainst(String reply) throws Exception
  {
    final byte[] bytes = reply.getBytes("UTF-8");
    // Port 0 picks a free port, read back below to build the URL.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      exchange.sendResponseHeaders(200, bytes.length);
      OutputStream out = exchange.getResponseBody();
      out.write(bytes);
      out.close();
    });
    server.start();
    try
    {
      return initialize("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
    finally
    {
      // Stopped in finally so the server closes even when initialize throws.
      server.stop(0);
    }
  }

  /**
   * Calls LMSInitialize and returns the last error and its diagnostic.
   */
  static String initialize(String lmsUrl) throws Exception
  {
    LMSApplet applet = LMSAppletTest.applet(LMSAppletTest.PAGE, "LMS_URL=" + lmsUrl);
    assertEquals("false", applet.LMSInitialize(""));
    return applet.LMSGetLastError() + " " + applet.LMSGetDiagnostic("");
  }

  @Test
  public void errorReplies() throws Exception
  {
    // error_text keeps the lines after it that hold no '=', and works whether it comes before or
    // after error.
    assertEquals("305 first line\nsecond line",
      initializeAgainst("error=305\nerror_text=first line\nsecond line\n"));
    assertEquals("304 denied", initializeAgainst("error_text=denied\nerror=304\n"));
    // A reply with no error entry becomes 303 with its own diagnostic.
    assertEquals("303 " + Constants.NO_ERROR_CODE_DIAGNOSTIC,
      initializeAgainst("initialized=false\n"));

    // Opening then closing a socket gives a port with nothing listening, so the connection is
    // refused and the diagnostic starts with the exception class.
    ServerSocket socket = new ServerSocket(0);
    int port = socket.getLocalPort();
    socket.close();
    String refused = initialize("http://127.0.0.1:" + port + "/");
    assertTrue(refused, refused.startsWith("303 java.net.ConnectException"));
  }
}
