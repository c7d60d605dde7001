/*
 * Static helpers for lesson data: recognising completed lesson statuses, converting between
 * "HH:MM:SS" strings and seconds in both directions, rounding to hundredths and turning a
 * throwable's stack trace into a string.
 */
package oracle.apps.ota.lms;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.apps.fnd.common.VersionInfo;

public class LMSUtil implements Constants
{

  public static final String RCS_ID="$Header: LMSUtil.java 115.6 2005/04/06 17:49:18 devuser2 noship $";

  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  /**
   * Accepts both the single-letter codes and the full words; null yields false because equals is
   * called on the literals.
   */
  public static boolean isLessonStatusCompleted(String lessonStatus)
  {
    return "C".equals(lessonStatus) ||
           "P".equals(lessonStatus) ||
           "completed".equals(lessonStatus) ||
           "passed".equals(lessonStatus);
  }


  /**
   * For example "01:02:05.5" gives 5.5 + 120 + 3600 = 3725.5; a missing field or unparsable number
   * returns -1 instead.
   */
  public static float HHMMSSToSec(String hhmmss)
  {
    StringTokenizer ct = new StringTokenizer(hhmmss, ":");

    try
    {
      int hours = Integer.parseInt(ct.nextToken());
      int minutes = Integer.parseInt(ct.nextToken());
      float seconds = Float.valueOf(ct.nextToken()).floatValue();

      return seconds + (60 * minutes) + (3600 * hours);
    }
    catch(NoSuchElementException e)
    {
      return -1;
    }
    catch(NumberFormatException e)
    {
      return -1;
    }
  }


  public static String secToHHMMSS(float seconds)
  {
    int hours = 0;
    int minutes = 0;


    // The cast applies before division, so whole hours come from the truncated value while the
    // fraction stays in seconds.
    hours = (int)seconds / 3600;
    seconds -= hours * 3600;

    minutes = (int)seconds / 60;
    seconds -= minutes * 60;

    String secondsString;

    // Whole seconds print without a decimal point; otherwise e.g. 3725.5 becomes "01:02:05.5",
    // each field zero-padded to two digits.
    if((int)seconds == seconds)
    {
      secondsString = Integer.toString((int)seconds);
    }
    else
    {
      secondsString = Float.toString(LMSUtil.roundToHundredths(seconds));
    }

    StringBuffer time = new StringBuffer();

    // Hours above 99 print in full, so this field can exceed two digits.
    if(hours > 9)
      time.append(hours);
    else if(hours > 0)
    {
      time.append("0");
      time.append(hours);
    }
    else
    {
      time.append("00");
    }

    time.append(":");

    if(minutes > 9)
      time.append(minutes);
    else if(minutes > 0)
    {
      time.append("0");
      time.append(minutes);
    }
    else
    {
      time.append("00");
    }

    time.append(":");

    if(seconds >= 10)
      time.append(secondsString);
    else if(seconds > 0)
    {
      time.append("0");
      time.append(secondsString);
    }
    else
    {
      time.append("00");
    }
    return time.toString();
  }

  public static float roundToHundredths(float f)
  {
    // 1.234 scales to 123.4, rounds to 123 and divides back to 1.23.
    return Math.round(f * 100.0f) / 100.0f;
  }


  public static String getStackTrace(Throwable t)
  {
    try
    {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      t.printStackTrace(new PrintStream(byteStream));
      String stackTrace = byteStream.toString();
      byteStream.close();
      return stackTrace;

    }
    catch(IOException e)
    {
      return "IOException thrown while building stack trace for " + e;
    }
  }
}
