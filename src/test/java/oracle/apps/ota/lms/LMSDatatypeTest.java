package oracle.apps.ota.lms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LMSDatatypeTest
{
  private static void valid(LMSDatatype datatype, String... values)
  {
    for (String value : values)
      assertTrue("should pass: \"" + value + "\"", datatype.isValid(value));
  }

  private static void invalid(LMSDatatype datatype, String... values)
  {
    for (String value : values)
      assertFalse("should fail: \"" + value + "\"", datatype.isValid(value));
  }

  private static String repeat(char c, int count)
  {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < count; i++)
      b.append(c);
    return b.toString();
  }

  @Test
  public void realTakesSignedDecimalsWithinInclusiveBounds()
  {
    valid(LMSDatatype.CMIDecimal, "", "85", "-3", "72.5", "1000000");
    invalid(LMSDatatype.CMIDecimal, "abc", "1e5", " 5", "5-", "1.2.3", "-", ".", null);
    valid(LMSDatatype.CMIScore, "", "0", "100", "100.0", "99.99");
    invalid(LMSDatatype.CMIScore, "100.5", "-1", "abc");
  }

  @Test
  public void integerTakesSignedWholeNumbersWithinInclusiveBounds()
  {
    valid(LMSDatatype.CMISInteger, "0", "-32768", "32768", "17");
    invalid(LMSDatatype.CMISInteger, "", "-32769", "32769", "1.5", "+3", "x",
            "99999999999999999999");
  }

  @Test
  public void identifierRefusesWhiteSpaceControlsAndLength()
  {
    valid(LMSDatatype.CMIIdentifier, "", "obj_1", repeat('a', 255));
    invalid(LMSDatatype.CMIIdentifier, "obj 1", "obj\t1", "obj\u00001", repeat('a', 256));
  }

  @Test
  public void timespanTakesTwoToFourHourDigits()
  {
    valid(LMSDatatype.CMITimespan, "", "00:00:00", "0000:30:59", "1234:00:00.5", "12:00:00.25");
    invalid(LMSDatatype.CMITimespan, "0:00:00", "12345:00:00", "00:60:00", "00:00:60",
            "00:00:00.123", "00:00", "00:00:00.");
  }

  @Test
  public void timeTakesAClockTime()
  {
    valid(LMSDatatype.CMITime, "00:00:00", "23:59:59", "12:30:00.5", "12:30:00.99");
    invalid(LMSDatatype.CMITime, "", "24:00:00", "12:60:00", "12:00:60", "1:00:00",
            "12:00:00.123");
  }

  @Test
  public void stringBoundsItsLength()
  {
    valid(LMSDatatype.CMIString255, "", repeat('x', 255));
    invalid(LMSDatatype.CMIString255, repeat('x', 256));
    valid(LMSDatatype.CMIBlank, "");
    invalid(LMSDatatype.CMIBlank, "x");
    valid(LMSDatatype.Unknown, repeat('x', 10000));
  }

  @Test
  public void vocabularyTakesExactlyItsWords()
  {
    valid(LMSDatatype.CMIVocabulary_Status, "passed", "not attempted", "browsed");
    invalid(LMSDatatype.CMIVocabulary_Status, "", "P", "Passed", "passed ");
    valid(LMSDatatype.CMIVocabulary_Exit, "", "time-out", "suspend", "logout");
    invalid(LMSDatatype.CMIVocabulary_Exit, "T", "exit");
  }
}
