package oracle.apps.ota.lms;

/**
 * Identifier of up to 255 characters without white space or control characters. The blank value
 * "" is valid, since a new objective starts with a blank id.
 */
public class CMIIdentifier extends LMSDatatype
{
  /**
   * Length is counted in UTF-16 chars, so a character outside the BMP uses two of the 255.
   */
  protected boolean isValueValid(String value)
  {
    if (value.length() > 255)
      return false;

    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      // Whitespace alone misses NUL and most other controls, so both checks are needed.
      if (Character.isWhitespace(c) || Character.isISOControl(c))
        return false;
    }

    return true;
  }
}
