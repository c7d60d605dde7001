package oracle.apps.ota.lms;

/**
 * Decimal number with an optional leading '-', such as "72.5", within inclusive bounds. The blank
 * value "" stands for no value and is valid.
 */
public class CMIReal extends LMSDatatype
{
  protected double _min;
  protected double _max;

  public CMIReal(double min, double max)
  {
    _min = min;
    _max = max;
  }

  public CMIReal()
  {
    this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
  }

  protected boolean isValueValid(String value)
  {
    if (value.length() == 0)
      return true;

    // Guards parseDouble, which also takes "1e5", "Infinity", "NaN" and surrounding spaces. "5."
    // and ".5" pass; "." and "-" do not.
    if (!value.matches("-?([0-9]+\\.?[0-9]*|\\.[0-9]+)"))
      return false;

    double number = Double.parseDouble(value);
    return (number >= _min) && (number <= _max);
  }
}
