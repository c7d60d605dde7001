package oracle.apps.ota.lms;

/**
 * Whole number with an optional leading '-', within inclusive bounds: a CMIReal without a
 * fraction, which takes no blank value.
 */
public class CMIInteger extends CMIReal
{
  public CMIInteger(int min, int max)
  {
    super(min, max);
  }

  protected boolean isValueValid(String value)
  {
    // CMIReal alone would accept "" and fractions such as "1.5"; the bounds still come from it.
    return value.matches("-?[0-9]+") && super.isValueValid(value);
  }
}
