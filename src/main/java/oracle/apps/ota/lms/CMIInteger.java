package oracle.apps.ota.lms;

/**
 * Whole number with an optional leading '-', within inclusive bounds.
 */
public class CMIInteger extends LMSDatatype
{
  protected int _min;
  protected int _max;

  public CMIInteger(int min, int max)
  {
    _min = min;
    _max = max;
  }

  protected boolean isValueValid(String value)
  {
    if (!value.matches("-?[0-9]+"))
      return false;

    try
    {
      int number = Integer.parseInt(value);
      return (number >= _min) && (number <= _max);
    }
    catch (NumberFormatException e)
    {
      // Too many digits for an int, so far outside any bounds.
      return false;
    }
  }
}
