/*
 * Checked exception that carries an LMS error code string beside the usual message; the code
 * defaults to GENERAL_EXCEPTION, and every constructor sets it explicitly.
 */
package oracle.apps.ota.lms;

import oracle.apps.fnd.common.VersionInfo;

public class LMSException extends Exception implements Constants
{
  static public final String RCS_ID =
    "$Header: LMSException.java 115.4 2004/01/16 11:10:19 devuser1 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  protected String _errorCode = GENERAL_EXCEPTION;

  public LMSException(String errorCode)
  {
    // The cast selects Exception's String constructor, since a bare null would be ambiguous with
    // the Throwable one; the message stays null.
    super((String)null);
    this.setLMSErrorCode(errorCode);
  }

  public LMSException(String errorCode,String message)
  {
    super(message);
    this.setLMSErrorCode(errorCode);
  }

  /**
   * Keeps only the cause's message, not the cause itself, so getCause returns null on the result.
   */
  public LMSException(String errorCode, Throwable t)
  {
    this(errorCode, t.getMessage());
  }

  public LMSException(Throwable t)
  {
    this(GENERAL_EXCEPTION, t);
  }

  public void setLMSErrorCode(String errorCode)
  {
    _errorCode = errorCode;
  }

  public String getLMSErrorCode()
  {
    return _errorCode;
  }
}
