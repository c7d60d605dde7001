/*
 * Checks LMSUtil's conversions between HH:MM:SS strings with optional fractions and seconds, and
 * its test for a completed lesson status.
 */
package oracle.apps.ota.lms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LMSUtilTest
{
  @Test
  public void HHMMSSToSec()
  {
    // 1*3600 + 2*60 + 3.5 = 3723.5; a missing field or a non-number gives -1.
    assertEquals(3723.5f, LMSUtil.HHMMSSToSec("01:02:03.5"), 0.001f);
    assertEquals(-1f, LMSUtil.HHMMSSToSec("01:02"), 0f);
    assertEquals(-1f, LMSUtil.HHMMSSToSec("01:xx:03"), 0f);
  }

  @Test
  public void secToHHMMSS()
  {
    assertEquals("00:00:00", LMSUtil.secToHHMMSS(0f));
    assertEquals("01:02:03", LMSUtil.secToHHMMSS(3723f));
    // The fraction appears only when non-zero, and 43210 seconds is 12 h 0 m 10 s.
    assertEquals("01:02:03.5", LMSUtil.secToHHMMSS(3723.5f));
    assertEquals("00:00:09.5", LMSUtil.secToHHMMSS(9.5f));
    assertEquals("12:00:10", LMSUtil.secToHHMMSS(43210f));
  }

  @Test
  public void isLessonStatusCompleted()
  {
    assertTrue(LMSUtil.isLessonStatusCompleted("passed"));
    // The one-letter code "C" counts as completed, as does "passed".
    assertTrue(LMSUtil.isLessonStatusCompleted("C"));
    assertFalse(LMSUtil.isLessonStatusCompleted("incomplete"));
  }
}
