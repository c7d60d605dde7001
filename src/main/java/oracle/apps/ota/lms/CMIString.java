package oracle.apps.ota.lms;

/**
 * Character string of at most a given length. Built without a length, it takes any string.
 */
public class CMIString extends LMSDatatype
{
  /**
   * Negative when the length is not bounded.
   */
  protected int _maxLength = -1;

  public CMIString(int maxLength)
  {
    _maxLength = maxLength;
  }

  public CMIString()
  {
    this(-1);
  }

  protected boolean isValueValid(String value)
  {
    // Any negative bound lifts the limit; a bound of 0 admits only the blank value.
    return (_maxLength < 0) || (value.length() <= _maxLength);
  }
}
