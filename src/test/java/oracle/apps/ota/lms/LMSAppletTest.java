/*
 * Drives LMSApplet only through its public LMS* calls, against an LMSServer started fresh before
 * each test on a free port and seeded with one learner's values in _data. Each applet is built by
 * applet(), which sets an AppletHost stub and runs init. The server keeps the attempt state and
 * values between requests, so a second applet made with applet() sees what the first one sent;
 * tests check that something was stored this way. The server also writes PutParam values into the
 * same _data object, so tests can read stored values straight from it.
 */
package oracle.apps.ota.lms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import lmsstub.AppletHost;
import lmsstub.LMSServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The applet's jobs, through an AppletHost as its browser and an LMSServer as its LMS.
 */
public class LMSAppletTest
{
  static final String PAGE = "http://localhost/sco.html";

  /**
   * Gives logDebug its own user.home, removed after each test.
   */
  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();

  /**
   * LMSServer keeps this reference and puts stored values into it, so what the applet commits
   * shows up here.
   */
  Properties _data = new Properties();
  LMSServer _server;
  String _lmsUrl;

  @Before
  public void startLMS() throws Exception
  {
    _data.setProperty("cmi.core.student_id", "S1");
    _data.setProperty("cmi.core.student_name", "Doe, Jane");
    _data.setProperty("cmi.core.credit", "credit");
    _data.setProperty("cmi.core.lesson_status", "incomplete");
    _data.setProperty("cmi.core.entry", "resume");
    _data.setProperty("cmi.core.lesson_mode", "normal");
    _data.setProperty("cmi.core.total_time", "0001:00:00");
    _data.setProperty("cmi.core.lesson_location", "page1");
    // The only objective key held at the start; a key the server hands out must differ from it.
    _data.setProperty("cmi.objectives.0.objective_key", "7");
    _data.setProperty("cmi.objectives.0.id", "intro");
    _data.setProperty("cmi.objectives.0.status", "passed");
    // Port 0 lets the server pick a free port, so _lmsUrl is built only after start, from the port
    // it actually got.
    _server = new LMSServer(0, _data);
    _server.start();
    _lmsUrl = "http://127.0.0.1:" + _server.getPort() + "/lms";
  }

  @After
  public void stopLMS()
  {
    _server.stop();
  }

  /**
   * Static so that LMSHelperTest can reuse it with its own LMS_URL; setStub comes before init, so
   * init can read the page and the parameters.
   */
  static LMSApplet applet(String page, String... parameters) throws Exception
  {
    LMSApplet applet = new LMSApplet();
    applet.setStub(new AppletHost(page, parameters));
    applet.init();
    return applet;
  }

  /**
   * A new applet on the same LMS, as the next page of the attempt would have.
   */
  LMSApplet applet() throws Exception
  {
    // A fresh applet holds no values of its own, so anything it reads back was stored on the
    // server.
    return applet(PAGE, "LMS_URL=" + _lmsUrl);
  }

  LMSApplet initialized() throws Exception
  {
    LMSApplet applet = applet();
    assertEquals("true", applet.LMSInitialize(""));
    return applet;
  }

  static void assertError(String code, LMSApplet applet)
  {
    assertEquals(code, applet.LMSGetLastError());
  }

  @Test
  public void initialize() throws Exception
  {
    LMSApplet applet = initialized();
    assertError("0", applet);
    assertEquals("false", applet.LMSInitialize(""));
    assertError("101", applet);
    // The LMS was told: the next page finds the attempt initialized.
    LMSApplet next = applet();
    assertEquals("false", next.LMSInitialize(""));
    assertError("101", next);
    LMSApplet blank = applet();
    // The server already counts the attempt as initialized, so getting 201 here rather than 101
    // shows the argument is checked first.
    assertEquals("false", blank.LMSInitialize("x"));
    assertError("201", blank);
  }

  @Test
  public void getValue() throws Exception
  {
    LMSApplet applet = initialized();
    assertEquals("Doe, Jane", applet.LMSGetValue("cmi.core.student_name"));
    // Compared as sets, since the order of the comma-separated names is not fixed by the test.
    assertEquals(new HashSet<String>(Arrays.asList("student_id", "student_name",
      "lesson_location", "credit", "lesson_status", "entry", "exit", "score", "total_time",
      "session_time", "lesson_mode")),
      new HashSet<String>(Arrays.asList(applet.LMSGetValue("cmi.core._children").split(","))));
    assertEquals("1", applet.LMSGetValue("cmi.objectives._count"));
    assertEquals("intro", applet.LMSGetValue("cmi.objectives.0.id"));
    assertEquals("passed", applet.LMSGetValue("cmi.objectives.0.status"));
    assertEquals("2.2", applet.LMSGetValue("cmi._version"));
    assertError("0", applet);
    // Each pair is an element and its expected error code; objective_key is held in _data yet
    // reads as 201, and index 1 is past the one objective held.
    String[][] errors = {{"cmi.comments", "401"}, {"cmi.core.session_time", "404"},
      {"cmi.core._count", "203"}, {"cmi.core.nothing", "201"},
      {"cmi.objectives.0.objective_key", "201"}, {"cmi.objectives.1.id", "201"}};
    for (String[] error : errors)
    {
      assertEquals("", applet.LMSGetValue(error[0]));
      // The element name is the failure message, so a failing case names its element.
      assertEquals(error[0], error[1], applet.LMSGetLastError());
    }
  }

  @Test
  public void setValueWithAutoCommit() throws Exception
  {
    LMSApplet applet = initialized();
    // The server starts with auto-commit "true", so the value is stored at once and a fresh applet
    // reads page3.
    assertEquals("true", applet.LMSSetValue("cmi.core.lesson_location", "page3"));
    assertEquals("page3", applet().LMSGetValue("cmi.core.lesson_location"));

    // Each triple is element, value and expected code; a blank objective id is refused with 405.
    String[][] errors = {{"cmi.core.student_id", "x", "403"},
      {"cmi.core.lesson_status", "not attempted", "405"}, {"cmi.core.score.raw", "abc", "405"},
      {"cmi.objectives.0.id", "", "405"}, {"cmi.core._children", "x", "402"}};
    for (String[] error : errors)
    {
      assertEquals("false", applet.LMSSetValue(error[0], error[1]));
      assertEquals(error[0], error[2], applet.LMSGetLastError());
    }

    // A new objective gets a key of its own from the LMS ...
    assertEquals("true", applet.LMSSetValue("cmi.objectives.1.id", "quiz"));
    // With only "7" held, newObjectiveKey gives max+1 = "8"; the test only asks that the key is
    // non-blank and not 7.
    String key = _data.getProperty("cmi.objectives.1.objective_key");
    assertTrue(key.length() > 0);
    assertNotEquals("7", key);
    // ... and sends it along with each later change.
    _data.remove("cmi.objectives.1.objective_key");
    // The key was removed from _data first, so it reappears only if the applet sends it again with
    // this change.
    assertEquals("true", applet.LMSSetValue("cmi.objectives.1.status", "passed"));
    assertEquals(key, _data.getProperty("cmi.objectives.1.objective_key"));
    assertEquals("passed", applet().LMSGetValue("cmi.objectives.1.status"));
  }

  @Test
  public void commit() throws Exception
  {
    LMSApplet applet = initialized();
    applet.LMSSetAutoCommit("false");
    assertError("0", applet);
    assertEquals("false", applet.LMSGetAutoCommit());
    assertEquals("true", applet.LMSSetValue("cmi.core.lesson_status", "completed"));
    assertEquals("true", applet.LMSSetValue("cmi.suspend_data", "s=1"));
    // With auto-commit off, set values stay in the applet until LMSCommit, so the server still
    // holds "incomplete".
    assertEquals("incomplete", applet().LMSGetValue("cmi.core.lesson_status"));
    assertEquals("true", applet.LMSCommit(""));
    LMSApplet next = applet();
    assertEquals("completed", next.LMSGetValue("cmi.core.lesson_status"));
    assertEquals("s=1", next.LMSGetValue("cmi.suspend_data"));
    // The auto-commit setting is part of the server's attempt state, so the next page gets "false"
    // too.
    assertEquals("false", next.LMSGetAutoCommit());

    // Only "true" or "false" are accepted; anything else is 201, as is a non-blank argument to
    // LMSCommit.
    applet.LMSSetAutoCommit("maybe");
    assertError("201", applet);
    assertEquals("false", applet.LMSCommit("x"));
    assertError("201", applet);
  }

  @Test
  public void finish() throws Exception
  {
    LMSApplet early = applet();
    // Finishing before LMSInitialize fails with 301.
    assertEquals("false", early.LMSFinish(""));
    assertError("301", early);

    LMSApplet applet = initialized();
    assertEquals("true", applet.LMSFinish(""));
    // After finish, a read returns "" with 302; the server marked the attempt finished, so the
    // next page's LMSInitialize gets 302 too.
    assertEquals("", applet.LMSGetValue("cmi.core.student_id"));
    assertError("302", applet);
    LMSApplet next = applet();
    assertEquals("false", next.LMSInitialize(""));
    assertError("302", next);
  }

  @Test
  public void errorStringAndDiagnostic() throws Exception
  {
    LMSApplet applet = initialized();
    assertEquals("Element is read only", applet.LMSGetErrorString("403"));
    // An unknown code maps to "General exception" and a blank one to "".
    assertEquals("General exception", applet.LMSGetErrorString("999"));
    assertEquals("", applet.LMSGetErrorString(""));
    assertEquals("Cannot establish communication with the LMS.",
                 applet.LMSGetDiagnostic("303"));
    assertEquals("Incorrect Data Type", applet.LMSGetDiagnostic("405"));

    // A blank or null argument to LMSGetDiagnostic gives the diagnostic of the last error, first
    // the 201 text, then the read-only one.
    applet.LMSInitialize("x");
    assertEquals("The parameter must be null or a blank string.", applet.LMSGetDiagnostic(""));
    applet.LMSSetValue("cmi.core.student_id", "x");
    assertEquals("Element is read only", applet.LMSGetDiagnostic(null));
    assertEquals("Element is read only", applet.LMSGetErrorString(applet.LMSGetLastError()));
  }

  @Test
  public void lmsUrl() throws Exception
  {
    // Percent-encodes ':' and '/' so the URL can sit as one query-string value.
    String encoded = _lmsUrl.replace(":", "%3A").replace("/", "%2F");
    // The query string's LMS_URL is used on the page's own host only.
    LMSApplet otherHost = applet(PAGE + "?LMS_URL=" + encoded);
    assertEquals("false", otherHost.LMSInitialize(""));
    assertError("101", otherHost);
    // The page host matches the LMS host, and LMS_URL is found after another query parameter.
    assertEquals("true",
      applet("http://127.0.0.1/sco.html?a=1&LMS_URL=" + encoded).LMSInitialize(""));
    // The applet parameter is used whatever the page host; reading without LMSInitialize works as
    // the call above already initialized the attempt on the server.
    assertEquals("Doe, Jane",
      applet(PAGE, "LMS_URL=" + _lmsUrl).LMSGetValue("cmi.core.student_name"));
    LMSApplet noProtocol = applet(PAGE, "LMS_URL=" + _lmsUrl.substring("http://".length()));
    assertEquals("S1", noProtocol.LMSGetValue("cmi.core.student_id"));
    assertEquals(_lmsUrl, noProtocol.getLMSUrl());

    // No LMS_URL in the parameters or the query string gives 101 and its own diagnostic.
    LMSApplet none = applet(PAGE + "?a=1");
    assertEquals("false", none.LMSInitialize(""));
    assertError("101", none);
    assertEquals(Constants.NO_LMS_URL_DIAGNOSTIC, none.LMSGetDiagnostic(""));
  }

  @Test
  public void helper() throws Exception
  {
    // Saved and put back in finally so the browser property does not leak into other tests.
    String browser = System.getProperty("browser");
    try
    {
      // With no browser property the Java2 helper is chosen; "Netscape Navigator" and "IE" pick
      // their own helpers.
      System.clearProperty("browser");
      assertEquals(LMSJava2Helper.class, applet(PAGE).getHelper().getClass());
      System.setProperty("browser", "Netscape Navigator");
      assertEquals(NetscapeLMSHelper.class, applet(PAGE).getHelper().getClass());
      System.setProperty("browser", "IE");
      assertEquals(MicrosoftLMSHelper.class, applet(PAGE).getHelper().getClass());
      // The browser is still "IE" here, so an LMS_HELPER parameter takes priority over it.
      assertEquals(NetscapeLMSHelper.class, applet(PAGE,
        "LMS_HELPER=oracle.apps.ota.lms.NetscapeLMSHelper").getHelper().getClass());
      // A helper class that cannot be found falls back to plain LMSHelper.
      assertEquals(LMSHelper.class,
        applet(PAGE, "LMS_HELPER=no.such.Helper").getHelper().getClass());
    }
    finally
    {
      // Cleared rather than set when it was absent, because System.setProperty throws on a null
      // value.
      if (browser == null)
        System.clearProperty("browser");
      else
        System.setProperty("browser", browser);
    }
  }

  @Test
  public void logDebug() throws Exception
  {
    String home = System.getProperty("user.home");
    try
    {
      // The debug log is written under user.home, so pointing it at the temporary folder keeps the
      // file inside the test.
      System.setProperty("user.home", _folder.getRoot().getPath());
      LMSApplet applet = applet(PAGE, "LMS_URL=" + _lmsUrl, "log_debug=on");
      applet.LMSInitialize("");
      File log = new File(_folder.getRoot(), Constants.LMS_DEBUG_LOG_FILE_NAME);
      // The file is read only after stop, which the test expects to leave _logFile null.
      applet.stop();
      assertNull(applet._logFile);
      String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
      // The log holds both the page's call and the action sent to the LMS for it.
      assertTrue(text, text.contains("LMSInitialize(\"\")"));
      assertTrue(text, text.contains("action=Initialize"));
    }
    finally
    {
      System.setProperty("user.home", home);
    }
  }
}
