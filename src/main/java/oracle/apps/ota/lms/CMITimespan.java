package oracle.apps.ota.lms;

/**
 * Length of time as HHHH:MM:SS with optional hundredths, such as "0001:30:00.5"; hours take 2 to 4
 * digits. The blank value "" stands for no time and is valid.
 */
public class CMITimespan extends LMSDatatype
{
  protected boolean isValueValid(String value)
  {
    // Hours need at least two digits, so "0:00:00" fails, as does a trailing ".".
    return (value.length() == 0) ||
           value.matches("[0-9]{2,4}:[0-5][0-9]:[0-5][0-9](\\.[0-9]{1,2})?");
  }
}
