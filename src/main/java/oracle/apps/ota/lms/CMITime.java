package oracle.apps.ota.lms;

/**
 * Time of day as HH:MM:SS with optional hundredths, such as "23:59:59.99".
 */
public class CMITime extends LMSDatatype
{
  protected boolean isValueValid(String value)
  {
    // Blank is refused, unlike CMITimespan; hours run 00 to 23.
    return value.matches("([01][0-9]|2[0-3]):[0-5][0-9]:[0-5][0-9](\\.[0-9]{1,2})?");
  }
}
