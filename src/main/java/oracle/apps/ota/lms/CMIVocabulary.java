package oracle.apps.ota.lms;

/**
 * One word of a fixed vocabulary, such as "passed" or "time-out". The codes table holds the
 * matching one-letter code of each word, index for index.
 */
public class CMIVocabulary extends LMSDatatype
{
  protected String[] _words = null;
  protected String[] _codes = null;

  public CMIVocabulary(String[] words, String[] codes)
  {
    _words = words;
    _codes = codes;
  }

  protected boolean isValueValid(String value)
  {
    for (int i = 0; i < _words.length; i++)
    {
      // Exact, case-sensitive match against the words only; the codes table plays no part in
      // validation.
      if (_words[i].equals(value))
        return true;
    }

    return false;
  }
}
