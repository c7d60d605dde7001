package oracle.apps.ota.lms;

import java.applet.Applet;
import java.io.PrintStream;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.apps.fnd.common.VersionInfo;

/**
 * <p>An applet that solves issues with communication between Learning Content
 * Packages and the OTA Learning Management System.</p>
 *
 * @rep:scope public
 * @rep:product OTA
 */
public class LMSApplet
  extends Applet
  implements Constants
{
  /**
   * Initializes RCS ID.  Needed so that the ID isn't optimized away.
   */
  public static final String RCS_ID = "$Header: LMSApplet.java 115.20 2009/02/24 09:42:24 devuser noship $";
  /**
   * A static field initializer runs when the class is initialized, so the version is recorded as
   * soon as the class loads.
   */
  public static final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "oracle.apps.ota.lms");

  /**
   * Applet version.
   */
  public static final String APPLET_VERSION = "115.20";

  /**
   * Applet name.
   */
  public static final String APPLET_NAME = "Oracle eLMS SCORM Applet";

  /**
   * Package that contains LMS Helper classes.
   */
  public static final String LMS_HELPER_PACKAGE = "oracle.apps.ota.lms";

  /**
   * Generic (no security) LMS helper class.
   */
  public static final String GENERIC_HELPER_CLASS =
    "oracle.apps.ota.lms.LMSHelper";

  /**
   * Microsoft security LMS helper class.
   */
  public static final String MICROSOFT_HELPER_CLASS =
    "oracle.apps.ota.lms.MicrosoftLMSHelper";

  /**
   * Netscape security LMS helper class.
   */
  public static final String NETSCAPE_HELPER_CLASS =
    "oracle.apps.ota.lms.NetscapeLMSHelper";

  /**
   * Java2 LMS helper class.
   */
  public static final String JAVA2_HELPER_CLASS =
    "oracle.apps.ota.lms.LMSJava2Helper";

  /**
   * URL of this LMS.
   */
  protected String _lmsUrl = null;

  /**
   * Table of dirty elements that need to be sent to the LMS.
   */
  protected Hashtable _dirtyElements = null;

  /**
   * Holds the core SCORM elements.
   */
  protected LMSRootElement _elements = null;

  /**
   * Last SCORM error.  Set to 0, if the last call was successful.
   */
  protected String _lastError = NO_ERROR;

  /**
   * Last error diagnostic.  Set to null, if the last call was successful.
   */
  protected String _lastErrorText = null;

  /**
   * If this flag is set, then the attempt state (_initialized, & _finished)
   * flags are valid and no call needs to be made to the servlet to get them.
   */
  protected boolean _haveState = false;

  /**
   * If this flag is set, then the data is committed every time a value
   * is updated by LMSSetValue().
   */
  protected boolean _autoCommit = true;

  /**
   * If this flag is set, then LMSInitialize() has been called successfully.
   */
  protected boolean _initialized = false;

  /**
   * If this flag is set, then LMSFinish() has been called successfully.
   */
  protected boolean _finished = false;

  /**
   * Helper class handles browser and security specific processing.
   */
  protected LMSHelper _helper = null;

  /**
   * Debug flag.  If true, then debug statements will be printed.
   */
  protected boolean _debug = false;

  /**
   * Log debug flag.  If true, then debug statements will be printed and logged
   * using the log file provided by the helper.
   */
  protected boolean _logDebug = false;

  /**
   * LMS log file.
   */
  protected PrintStream _logFile = null;

  /**
   * Returns applet version information.
   *
   * @return applet version information.
   */
  public String getAppletInfo()
  {
    return APPLET_NAME + " " + APPLET_VERSION;
  }

  /**
   * <p>Initializes the applet before it handles any JavaScript function calls.
   * Parses applet parameters for any debug flags.</p>
   */
  public void init()
  {
    System.out.println( getAppletInfo() );

    // log_debug flag.  When set to anything but "off" or "false", debug
    // output will also be written to the log file.
    String logDebug = getParameter( "log_debug" );
    // Any value other than "off" or "false", in any case, enables log debugging. For example, "0"
    // turns it on.
    _logDebug =
      ( logDebug == null
        || logDebug.equalsIgnoreCase( "off" )
        || logDebug.equalsIgnoreCase( "false" )
      ) ?
      false : true;

    // debug flag.  When set to anything but "off" or "false", debug output
    // will be sent to the browser's console.
    String debug = getParameter( "debug" );
    // Log debugging forces console debugging on, whatever the "debug" parameter says.
    _debug =
      _logDebug
      ||
      ( ( debug == null
          || debug.equalsIgnoreCase( "off" )
          || debug.equalsIgnoreCase( "false" )
        ) ?
        false : true );

  } // init()

  /**
   * Frees any resources used by the applet.
   */
  public void stop()
  {
    // The log file is closed before the superclass stops.
    closeLogFile();
    super.stop();
  } // stop()

  /**
   * <p>This operation must be called before any other call to the API.
   * LMSInitialize must be passed an empty string (&rdquo;&rdquo;). It
   * indicates the beginning of a communication session with the learning
   * management system.  Returns string "true" if it is successful and string
   * "false" if it is unsuccessful. If LMSInitialize() has previously been
   * called, an error has occurred and the SCORM error string is set to 101.
   * LMSGetDiagnostic(null) will return the corresponding error diagnostic.</p>
   *
   * @rep:scope public
   *
   * @param param - parameter reserved for future use &mdash; do not pass
   *                anything.  Will always be &rdquo;&rdquo;.
   * @return string "true" or "false" indicating success or failure,
   *         respectively.  Defaults to "false" if an exception is thrown, i.e,
   *         getLastError() will never return 0.
   */
  public synchronized String LMSInitialize( String param )
  {
    try
    {
      debugCallHeader( "LMSInitialize(\"" + param + "\")" );

      // Make sure the passed-in parameter is valid.
      if( param != null && param.length() != 0 )
      {
        throw new LMSException(
          INVALID_ARGUMENT, "The parameter must be null or a blank string." );
      } // if

      // This operation cannot be called after LMSFinish(), and cannot be
      // called twice without an intervening call to LMSFinish().
      checkNotFinished();
      // checkNotFinished() runs first, so a call after LMSFinish() reports FINISHED rather than
      // the GENERAL_EXCEPTION raised by this check.
      checkNotInitialized();

      // Call LMSInitialize() on the remote LMS.
      initialize();

      // Operation was successful.  Store success information.
      success();

      // Indicate to the calling SCO that the operation was successful.
      debug( "Returned: \"true\"", 1 );
      return "true";
    } // try
    catch( LMSException lmsException )
    {
      // An error was thrown at some point during the processing of this
      // operation.  Store the failure information.
      failure( lmsException );

      // Indicate to the calling SCO that the operation was not successful.
      debug( "Returned: \"false\"", 1 );
      return "false";
    } // catch( LMSException lmsException )

  } // LMSInitialize( String param )

  /**
   * <p>This operation must be called to close a communication session with
   * the learning management system.  LMSFinish must be passed an empty string
   * (&rdquo;&rdquo;).  Returns string "true" if it is successful and string
   * "false" if it is unsuccessful.  If LMSFinish() has previously been called
   * the SCORM error is set to 302; if LMSInitialize() has not yet been called
   * it is set to 301.  LMSGetDiagnostic(null) will return the corresponding
   * error diagnostic.</p>
   *
   * @rep:scope public
   *
   * @param param - parameter reserved for future use &mdash; do not pass
   *                anything.  Will always be "".
   * @return string "true" or "false" indicating success or failure,
   *         respectively.  Defaults to "false" if an exception is thrown, i.e,
   *         getLastError() will never return 0.
   */
  public synchronized String LMSFinish( String param )
  {
    // commit() runs before finish(), so dirty values reach the LMS before ExitAU. If commit() or
    // the ExitAU request throws, _finished stays false and LMSFinish() can be called again.
    try
    {
      debugCallHeader( "LMSFinish(\"" + param + "\")" );

      // Make sure the passed-in parameter is valid.
      if( param != null && param.length() != 0 )
      {
        throw new LMSException(
          INVALID_ARGUMENT, "The parameter must be null or a blank string." );
      } // if

      // This operation cannot be called if LMSInintialize() has not been
      // called or LMSFinish() has already been called.
      checkOpen();

      // Send any modified elements to the LMS.
      commit();

      // Call the ExitAU operation.
      finish();

      // Operation was successful.  Store success information.
      success();

      // Indicate to the calling SCO that the operation was successful.
      debug( "Returned: \"true\"", 1 );
      return "true";
    } // try
    catch( LMSException lmsException )
    {
      // An error was thrown at some point during the processing of this
      // operation.  Store the failure information.
      failure( lmsException );

      // Indicate to the calling SCO that the operation was not successful.
      debug( "Returned: \"false\"", 1 );
      return "false";
    } // catch( LMSException lmsException )

  } // LMSFinish( String param )

  /**
   * <p>Used by a SCO to request the value of a data model element.</p>
   *
   * @rep:scope public
   *
   * @param element - string representation of the data model element. For
   *                  example &ldquo;cmi.core.student_id&rdquo;.
   * @return string   representing the value of the requested data model
   *                  element. Defaults to "" if an exception is thrown, i.e,
   *                  getLastError() will never return 0.
   */
  public synchronized String LMSGetValue( String element )
  {
    // "" is returned both for an empty value and on failure. Callers must check LMSGetLastError()
    // to tell the two apart.
    try
    {
      debugCallHeader( "LMSGetValue(\"" + element + "\")" );

      // This operation cannot be called before LMSInitialization() is called
      // or after LMSFinish() is called.
      checkOpen();

      // Let the internal getValue() operation retreive the element value.
      String value = getValue( element );

      // Operation was successful.  Store success information.
      success();

      // Indicate to the calling SCO that the operation was successful.
      debug( "Returned: \"" + value + "\"", 1 );
      return value;
    } // try
    catch( LMSException lmsException )
    {
      // An error was thrown at some point during the processing of this
      // operation.  Store the failure information.
      failure( lmsException );

      // Indicate to the calling SCO that the operation was not successful.
      debug( "Returned: \"\"", 1 );
    } // catch( LMSException lmsException )

    // At this point, an exception was thrown and getValue() was not
    // successful.  Return the default value for getValue().
    return "";

  } // LMSGetValue( String element )

  /**
   * <p>Used by a SCO to assign a value to a data model element.  Returns
   * string "true" if it is successful and string "false" if it is
   * unsuccessful.</p>
   *
   * @rep:scope public
   *
   * @param element - string representation of the data model element (for
   *                  example &ldquo;cmi.core.student_id&rdquo;) that is being
   *                  assigned a value.
   * @param value   - string value being assigned to the data model element.
   * @return string "true" or "false" indicating success or failure,
   *         respectively.  Defaults to "false" if an exception is thrown, i.e,
   *         getLastError() will never return 0.
   */
  public synchronized String LMSSetValue( String element, String value )
  {
    // With auto commit on, setValue() commits at once. A failed commit returns "false" here even
    // though the local value has already changed.
    try
    {
      debugCallHeader( "LMSSetValue(\"" + element + "\", " + "\"" + value + "\")" );

      // This operation cannot be called before LMSInitialization() is called
      // or after LMSFinish() is called.
      checkOpen();

      // Let the internal setValue() operation process the data.
      setValue( element, value );

      // Operation was successful.  Store success information.
      success();

      // Indicate to the calling SCO that the operation was successful.
      debug( "Returned: \"true\"", 1 );
      return "true";
    } // try
    catch( LMSException lmsException )
    {
      // An error was thrown at some point during the processing of this
      // operation.  Store the failure information.
      failure( lmsException );

      // Indicate to the calling SCO that the operation was not successful.
      debug( "Returned: \"false\"", 1 );
    } // catch( LMSException lmsException )

    return "false";

  } // LMSSetValue( String element, String value )

  /**
   * <p>Indicates to the LMS that all data should be persisted (not cached).
   * LMSCommit must be passed an empty string (&rdquo;&rdquo;).</p>
   *
   * @rep:scope public
   *
   * @param param - parameter reserved for future use.  Do not pass anything.
   *                It will always be "".
   * @return string "true" or "false" indicating success or failure,
   *         respectively.  Defaults to "false" if an exception is thrown, i.e,
   *         getLastError() will never return 0.
   */
  public synchronized String LMSCommit( String param )
  {
    try
    {
      debugCallHeader( "LMSCommit(\"" + param + "\")" );

      // Make sure the passed-in parameter is valid.
      if( param != null && param.length() != 0 )
      {
        throw new LMSException(
          INVALID_ARGUMENT, "The parameter must be null or a blank string." );
      } // if

      // This operation cannot be called if LMSInintialize() has not been
      // called or LMSFinish() has already been called.
      checkOpen();

      // Send any modified elements to the LMS.
      commit();

      // Operation was successful.  Store success information.
      success();

      // Indicate to the calling SCO that the operation was successful.
      debug( "Returned: \"true\"", 1 );
      return "true";
    } // try
    catch( LMSException lmsException )
    {
      // An error was thrown at some point during the processing of this
      // operation.  Store the failure information.
      failure( lmsException );

      // Indicate to the calling SCO that the operation was not successful.
      debug( "Returned: \"false\"", 1 );
      return "false";
    } // catch( LMSException lmsException )

  } // LMSCommit( String param )

  /**
   * <p>Returns the error number of the last SCORM error number which has
   * been encountered. If there has been no error (i.e., the last SCORM API
   * function call has been successful), SCORM requires that the function
   * return the error zero &ldquo;0&rdquo;. If the last SCORM error was
   * caused by an implementation specific error (an error which cannot be
   * mapped directly to a SCORM error), the function should return
   * 101 (General Exception).</p>
   *
   * @rep:scope public
   *
   * @return string representation of the last SCORM error number.
   */
  public synchronized String LMSGetLastError()
  {
    // This method and the other error getters never call success() or failure(), so reading an
    // error does not clear it.
    debugCallHeader( "LMSGetLastError()" );
    debug( "Returned: \"" + _lastError + "\"", 1 );
    return _lastError;
  } // LMSGetLastError()

  /**
   * <p>Returns a textual description of the error code passed in by the param
   * parameter. If the param parameter is null or empty, the function returns
   * an empty string &rdquo;&rdquo;.</p>
   *
   * @rep:scope public
   *
   * @param param - representation of the value of the error to be returned as
   *                a string.
   * @return information on the specified error number.
   */
  public synchronized String LMSGetErrorString( String param )
  {
    debugCallHeader( "LMSGetErrorString(\"" + param + "\")" );
    String errorText = getErrorString( param );
    debug( "Returned: \"" + errorText + "\"", 1 );
    return errorText;
  } // LMSGetErrorString( String errorNumber )

  /**
   * <p>Returns detailed diagnostic information concerning the last error
   * that occurred. This information is an additional back-up for how to
   * handle specific implementation errors.</p>
   *
   * <p>The number passed into LMSGetDiagnostic() can be &ldquo;null&rdquo;.
   * The format and content of the diagnostic information beyond mapping to a
   * SCORM error code is entirely determined by the implementation. It should
   * also be noted that the string that is returned by this function may
   * vary from the errorText string returned by LMSGetErrorString(). The
   * definition for detailed diagnostic information is for more detailed
   * information than simply the general description returned by this
   * function LMSGetErrorString().</p>
   *
   * @rep:scope public
   *
   * @param param - specified in the case where the requested diagnostic
   *                corresponds to a specified error. If the param parameter
   *                is &ldquo;null&rdquo;, then it retreives diagnostic
   *                information about the last error.
   * @return string describing diagnostic information.  Returns "" if no
   *         diagnostic information is found.
   */
  public synchronized String LMSGetDiagnostic( String param )
  {
    debugCallHeader( "LMSGetDiagnostic(\"" + param + "\")" );

    // If no param was specified, then display the last error diagnostic.
    String errorText =
      ( param == null || param.length() == 0 || param.equalsIgnoreCase( "undefined" ) ) ?
        ( _lastErrorText != null ? _lastErrorText : getErrorDiagnostic( _lastError ) ) :
        getErrorDiagnostic( param );

    // After a successful call _lastErrorText is null and _lastError is NO_ERROR, so the form
    // without an argument returns "No error". The string "undefined", in any case, counts as no
    // argument.
    debug( "Returned: \"" + errorText + "\"", 1 );
    return errorText;

  } // LMSGetDiagnostic( String param )

  /**
   * <p>Sets auto commit for the applet.  If auto commit is set, then all
   * calls to LMSSetValue() are automatically commited to the persistence
   * mechanism.  When auto commit is off, the SCO must make a call to
   * LMSCommit().</p>
   *
   * @rep:scope public
   *
   * @param state - state of auto commit.  Must be "true" or "false".  Case
   *                insensitive.
   */
  public synchronized void LMSSetAutoCommit( String state )
  {
    // No result is returned. The outcome is visible only through LMSGetLastError() and
    // LMSGetDiagnostic().
    try
    {
      debugCallHeader( "LMSSetAutoCommit(\"" + state + "\")" );

      // This operation cannot be called before LMSInitialization() is called
      // or after LMSFinish() is called.
      checkOpen();

      // Let the internal setAutoCommit() operation process the data.
      setAutoCommit( state );

      // Operation was successful.  Store success information.
      success();
    } // try
    catch( LMSException lmsException )
    {
      // An error was thrown at some point during the processing of this
      // operation.  Store the failure information.
      failure( lmsException );
    } // catch( LMSException lmsException )

  } // LMSSetAutoCommit( String state )

  /**
   * <p>Gets the auto commit flag for the applet.  See LMSSetAutoCommit( String)
   * for a description of auto commit.</p>
   *
   * @rep:scope public
   *
   * @return string "true" or "false".
   */
  public synchronized String LMSGetAutoCommit()
  {
    try
    {
      debugCallHeader( "LMSGetAutoCommit()" );

      // This operation cannot be called before LMSInitialization() is called
      // or after LMSFinish() is called.
      checkOpen();

      // Get the local auto commit setting.
      String autoCommit = ( getAutoCommit() ? "true" : "false" );

      // Operation was successful.  Store success information.
      success();

      // Indicate to the calling SCO that the operation was successful.
      debug( "Returned: \"" + autoCommit + "\"", 1 );
      return autoCommit;
    } // try
    catch( LMSException lmsException )
    {
      // An error was thrown at some point during the processing of this
      // operation.  Store the failure information.
      failure( lmsException );

      // Indicate to the calling SCO that the operation was not successful.
      debug( "Returned: \"\"", 1 );
    } // catch( LMSException lmsException )

    return "";

  } // LMSGetAutoCommit()

  //
  // Private Methods
  //

  /**
   * Returns a textual description of the error code passed in by the errorCode
   * parameter.
   */
  protected synchronized String getErrorString( String errorCode )
  {
    String errorText = null;

    // A null or empty code gives ""; any unrecognised code gives "General exception".
    if( errorCode != null && errorCode.length() != 0 )
    {
      if( errorCode.equals( NO_ERROR ) ) errorText = "No error";
      else if( errorCode.equals( GENERAL_EXCEPTION ) ) errorText = "General exception";

      else if( errorCode.equals( INVALID_ARGUMENT ) ) errorText = "Invalid argument error";
      else if( errorCode.equals( ELEMENT_CANNOT_HAVE_CHILDREN ) ) errorText = "Element cannot have children";
      else if( errorCode.equals( ELEMENT_NOT_AN_ARRAY ) ) errorText = "Element not an array - cannot have count";
      else if( errorCode.equals( ELEMENT_CANNOT_HAVE_VALUE ) ) errorText = "Element cannot have a value";

      else if( errorCode.equals( NOT_INITIALIZED ) ) errorText = "Not initialized";
      else if( errorCode.equals( FINISHED ) ) errorText = "Already finished";
      else if( errorCode.equals( COMMUNICATION_EXCEPTION ) ) errorText = "Communication exception";
      else if( errorCode.equals( SECURITY_EXCEPTION ) ) errorText = "Security exception";
      else if( errorCode.equals( TIMEOUT_EXCEPTION ) ) errorText = "Login timed out";

      else if( errorCode.equals( NOT_IMPLEMENTED ) ) errorText = "Not implemented error";
      else if( errorCode.equals( ELEMENT_IS_KEYWORD ) ) errorText = "Invalid set value, element is a keyword";
      else if( errorCode.equals( ELEMENT_IS_READ_ONLY ) ) errorText = "Element is read only";
      else if( errorCode.equals( ELEMENT_IS_WRITE_ONLY ) ) errorText = "Element is write only";
      else if( errorCode.equals( INCORRECT_DATA_TYPE ) ) errorText = "Incorrect Data Type";
      else
      {
        // Return an general error description.
        errorText = "General exception";
      } // else
    } // if

    else
    {
      // Invalid SCORM error code.  Return the empty string.
      errorText = "";
    } // else

    return errorText;

  } // getErrorString( String errorNumber )


  /**
   * Returns detailed diagnostic information concerning a particular error
   * code.  A few error codes have a specific diagnostic; all others fall back
   * to the generic SCORM error description.
   *
   * @param errorCode SCORM error code
   */
  protected synchronized String getErrorDiagnostic( String errorCode )
  {
    String errorDiagnostic = null;

    if( errorCode != null && errorCode.length() != 0 )
    {
      // Only these four codes have their own diagnostic. Every other code returns the same text as
      // getErrorString().
      if( errorCode.equals( FINISHED ) ) errorDiagnostic = "LMSFinish(\"\") or ExitAU has already been called.";
      else if( errorCode.equals( COMMUNICATION_EXCEPTION ) ) errorDiagnostic = "Cannot establish communication with the LMS.";
      else if( errorCode.equals( SECURITY_EXCEPTION ) ) errorDiagnostic = "Java security violated while attempting to communicate with the LMS.";
      else if( errorCode.equals( TIMEOUT_EXCEPTION ) ) errorDiagnostic = "Learner's LMS login has expired.";
      else
      {
        // If for any reason a custom error diagnostic could not be found in the
        // above block then, default to the generic SCORM error diagnostic.
        errorDiagnostic = getErrorString( errorCode );
      } // else
    } // if

    else
    {
      // Invalid SCORM error code.  Return the empty string.
      errorDiagnostic = "";
    } // else

    return errorDiagnostic;

  } // getErrorDiagnostic( String errorNumber )

  /**
   * Sends a SetAutoCommit request to the LMS, if the value is different from
   * the current state of _autoCommit.
   *
   * @param autoCommitState auto commit state.
   * @exception LMSException thrown if there is an error with the call.
   */
  protected synchronized void setAutoCommit( String autoCommitState ) throws LMSException
  {
    // Make sure that state is not null.
    if( autoCommitState == null )
    {
      throw new LMSException(
        INVALID_ARGUMENT,
        "The parameter must be 'true' or 'false'." );
    } // if

    // Convert the string boolean value to a boolean for easy comparison with the _autoCommit flag.
    boolean autoCommit = true;
    // _autoCommit already reflects the LMS state here, because checkOpen() ran getAttemptState()
    // first.
    if( autoCommitState.equalsIgnoreCase( "true" ) )
    {
      autoCommit = true;
    } // if

    else if( autoCommitState.equalsIgnoreCase( "false" ) )
    {
      autoCommit = false;
    } // else if

    else
    {
      throw new LMSException(
        INVALID_ARGUMENT,
        "The parameter must be 'true' or 'false'." );
    } // else

    // Has the auto commit value changed?
    if( _autoCommit != autoCommit )
    {
      // Place the values in a hash for sending a request.
      Hashtable requestData = new Hashtable(2);
      requestData.put( "action", "SetAutoCommit" );
      // The caller's original string is sent, case included; for example, "TRUE" is sent as
      // "TRUE". _autoCommit changes only after the request succeeds, and no request is made when
      // the value is unchanged.
      requestData.put( "autoCommit", autoCommitState );

      // Send the request to the LMS.
      sendRequest( requestData );

      // Auto commit has been set.
      _autoCommit = autoCommit;
    } // if

  } // setAutoCommit( String state )

  /**
   * Returns the setting of the auto commit flag.
   *
   * @return true if data is commited automatically to the LMS; otherwise false.
   */
  protected synchronized boolean getAutoCommit()
  {
    return _autoCommit;
  } // getAutoCommit()

  /**
   * Communicates all dirty elements (modified values) to the remote LMS.
   *
   * @exception LMSException thrown if there is an error with the call.
   */
  protected synchronized void commit() throws LMSException
  {
    // Make sure there are dirty elements before contacting the remote LMS.
    if( _elements != null && _elements.hasDirtyElements() == true )
    {
      // Work from the dirty table and clear it only after the request and updateElements()
      // succeed. On failure, the dirty elements stay and are sent again by the next commit.
      Hashtable dirtyElements = _elements.getDirtyElements();
      Hashtable requestData = new Hashtable( dirtyElements.size() );

      LMSKeyword element = null;
      Enumeration enumeration = dirtyElements.elements();
      while( enumeration.hasMoreElements() )
      {
        element = (LMSKeyword)enumeration.nextElement();
        requestData.put( element.getFullName(), element.getValue() );
      } // while

      // "action" is put after the element values, so it wins over any element whose full name is
      // "action".
      requestData.put( "action", "PutParam" );

      // Send the request to the LMS.
      Hashtable responseData = sendRequest( requestData );

      // Update the value of the elements in the CMI data model.
      updateElements( responseData );

      // All of the elements have been successfully committed.
      _elements.clearDirtyElements();
    } // if

  } // commit()

  /**
   * Contacts the LMS to notify it that the SCO has initialized.
   *
   * @exception LMSException thrown if there is an error with the call.
   */
  protected synchronized void initialize() throws LMSException
  {
    // Make sure LMSInitialize() has not already been called.
    if( !_initialized )
    {
      // Put the action name in the request data.
      Hashtable requestData = new Hashtable(1);
      // _initialized is set only after the Initialize request succeeds. The surrounding check
      // makes a second Initialize request impossible once the flag is set.
      requestData.put( "action", "Initialize" );

      // Send the request to the LMS.
      sendRequest( requestData );

      // LMSInitialize() was successful.
      _initialized = true;

    } // if

  } // initialize()

  /**
   * Contacts the LMS notify it that the TLO is finished.
   *
   * @exception LMSException thrown if there is an error with the call.
   */
  protected synchronized void finish() throws LMSException
  {
    // Put the action name in the request data.
    Hashtable requestData = new Hashtable(1);
    // _finished is set only after ExitAU returns without an exception.
    requestData.put( "action", "ExitAU" );

    // Send the request to the LMS.
    sendRequest( requestData );

    // LMSFinish() was successful.
    _finished = true;

  } // finish()

  /**
   * Contacts the LMS to get the value for the inputted element.
   *
   * @exception LMSException thrown if there is an error with the call.
   */
  protected synchronized String getValue( String element ) throws LMSException
  {
    // The first get or set in a session triggers the GetParam request through getElements().
    return getElements().get( element );
  } // getValue( String element )

  /**
   * Contacts the LMS to put the value for the inputted element.
   *
   * @exception LMSException thrown if there is an error with the call.
   */
  protected synchronized void privateSetValue( String element, String value )
    throws LMSException
  {
    // Used only for values that come back from the LMS. Unlike setValue(), it never commits.
    getElements().set( element, value, true );
  } // privateSetValue( String element, String value )

  protected synchronized void setValue( String element, String value )
    throws LMSException
  {
    // Make sure that the value is not null.  If null is contained in the
    // inputted value, then set the value to the empty string.
    if( value == null )
    {
      value = "";
    } // if

    // Update the value in the CMI data model.  Do not make a call to the
    // remote LMS.
    getElements().set( element, value );

    // Check auto commit to determine if the values should be updated in
    // the DB.
    if( getAutoCommit() )
    {
      // The local model has already been changed at this point. If commit() throws, the exception
      // reaches LMSSetValue(), which returns "false" while the new local value stays in place.
      commit();
    } // if

  } // setValue( String element, String value )

  /**
   * Stores the failure information from a thrown exception so that it may be
   * immediately shared with the TLO or retreived with LMSGetLastError() and
   * LMSGetDiagnostic().
   */
  protected synchronized void failure( Exception exception )
  {
    // Did an LMS communication exception cause this failure?
    if( exception instanceof LMSException )
    {
      // Store the last error and error diagnostic.
      _lastError = ( (LMSException)exception ).getLMSErrorCode();
      debug( "LMS Error: " + _lastError + " - " + getErrorString( _lastError ), 1 );
    } // if

    // If the failure did not originate from an LMS communication, then the
    // error code is set to, "101 - General Failure".
    else
    {
      // Store the last error and error diagnostic.
      _lastError = GENERAL_EXCEPTION;
      debug( "Non-LMS Error: ", 1 );
    } // else

    // The message may be null. LMSGetDiagnostic() then falls back to the diagnostic for the stored
    // error code.
    _lastErrorText = exception.getMessage();
    debug(
      "Error diagnostic: " + ( _lastErrorText == null ? "<none>" : _lastErrorText ), 1 );

    debug(
      "Error stack trace: ", 1 );
    debug( exception, 1 );

  } // failure( Exception exception )

  /**
   * Stores success information for the SCO.
   */
  protected synchronized void success()
  {
    // Clearing _lastErrorText makes LMSGetDiagnostic() describe _lastError rather than an old
    // message.
    _lastError = NO_ERROR;
    _lastErrorText = null;

  } // success()

  /**
   * Checks to see if LMSInitialize() has been called.
   */
  protected synchronized void checkInitialized() throws LMSException
  {
    // Get the attempt state so that we can make sure that the local values
    // are same as the remote LMS.
    getAttemptState();

    // Make sure the LMSInitialize() has been called successfully.
    if( !_initialized )
    {
      // _initialized may have come from the LMS attempt state rather than from this applet's own
      // LMSInitialize(). A relaunched attempt that the LMS reports as initialized passes this
      // check without calling LMSInitialize() again.
      throw new LMSException(
        NOT_INITIALIZED,
        "LMSInitialize(\"\") has not yet been called successfully." );
    } // if

  } // checkInitialized()

  /**
   * Checks to see if LMSInitialize() has not been called.
   */
  protected synchronized void checkNotInitialized() throws LMSException
  {
    // Get the attempt state so that we can make sure that the local values
    // are same as the remote LMS.
    getAttemptState();

    // Make sure the LMSInitialize() has not been called.
    if( _initialized )
    {
      throw new LMSException( GENERAL_EXCEPTION, "LMSInitialize(\"\") has already been called." );
    } // if

  } // checkNotInitialized()

  /**
   * Checks to see if LMSFinish() has not been called.
   */
  protected synchronized void checkNotFinished() throws LMSException
  {
    // Get the attempt state so that we can make sure that the local values
    // are same as the remote LMS.
    getAttemptState();

    // Make sure the LMSFinish() has not been called.
    if( _finished )
    {
      throw new LMSException(
        FINISHED,
        "LMSFinish(\"\") or ExitAU has already been called." );
    } // if

  } // checkNotFinished()

  /**
   * Checks to see if LMSInitialize() has been called and LMSFinish() has not
   * been called.
   */
  protected synchronized void checkOpen() throws LMSException
  {
    // Order matters: a session that was never initialized reports NOT_INITIALIZED even if the
    // attempt state also says finished.
    checkInitialized();
    checkNotFinished();

  } // checkOpen()

  /**
   * Gets the element information from the LMS if they have not been retreived
   * already or returns the information from the local cache.
   *
   * @returns local instance of this applet's LMSElements.
   */
  protected synchronized LMSRootElement getElements() throws LMSException
  {
    // The first access sends GetParam and builds the model. Later calls return the cached model
    // without contacting the LMS.
    if( _elements == null )
    {
      // Put the action name in the request data.
      Hashtable requestData = new Hashtable(1);
      requestData.put( "action", "GetParam" );

      // Send the request to the LMS.
      Hashtable responseData = sendRequest( requestData );

      // Populate this applet's local CMI data model with the data returned
      // from the LMS.  This call creates the local instance of the data model.
      _elements = createElements( responseData );
    } // if

    return _elements;

  } // getElements()

  /**
   * Gets the attempt state from the LMS the first time it is called.  Then
   * the local values are referenced throughout the rest of the TLO launch.
   *
   * @exception LMSException thrown if there is an error with the call.
   */
  protected synchronized void getAttemptState() throws LMSException
  {
    // Every check*() method calls this, but only the first call reaches the LMS.
    if( !_haveState )
    {
      // Put the action name in the request data.
      Hashtable requestData = new Hashtable(1);
      requestData.put( "action", "GetAttemptState" );

      // Send the request to the LMS.
      Hashtable responseData = sendRequest( requestData );

      // The response must contain "initialized", "finished" and "autoCommit". Only the exact
      // lowercase string "true" counts as true. These values overwrite the local flags, including
      // _autoCommit, with the state the LMS holds for the attempt.
      _initialized = ( responseData.get( "initialized" ).equals( "true" ) );
      _finished    = ( responseData.get( "finished" ).equals( "true" ) );
      _autoCommit  = ( responseData.get( "autoCommit" ).equals( "true" ) );

      // Set only after all three values are read, so a failed GetAttemptState request is retried
      // on the next state check. After success, no further request is made for the rest of the
      // launch.
      _haveState = true;
    } // if

  } // getAttemptState()

  /**
   * Returns the LMS URL.  The value is read from the LMS_URL parameter of the
   * document's query string, if it names the applet's host, or, failing that,
   * from the applet parameters.
   *
   * @returns URL of the LMS.
   */
  protected String getLMSUrl() throws LMSException
  {
    // If null, then attempt to obtain the LMS URL.
    if( _lmsUrl == null )
    {
      // Get information about the URL.
      String file = getDocumentBase().getFile();

      StringTokenizer fileTokenizer = new StringTokenizer( file, "?" );
      String queryString = null;

      try
      {
        // The first token is the path and the second is the query string. Without a '?' the second
        // nextToken() throws NoSuchElementException. The outer catch swallows it, and the applet
        // parameter is used instead.
        fileTokenizer.nextToken();
        queryString = fileTokenizer.nextToken();
        StringTokenizer queryTokenizer = new StringTokenizer( queryString, "&" );

        // Loop through all of the query params and look for LMS_URL.
        while( queryTokenizer.hasMoreTokens() )
        {
          String param = queryTokenizer.nextToken();

          // Is this the LMS servlet URL param?
          if( param.toUpperCase().startsWith( "LMS_URL" ) )
          {
            // Only the text between the first and second '=' becomes the value. For example,
            // "LMS_URL=a=b" yields "a".
            StringTokenizer valueTokenizer = new StringTokenizer( param, "=" );

            try
            {
              valueTokenizer.nextToken();

              // Any exception in this block lands in the catch below: a missing value, a bad
              // escape, an unparsable URL or a host mismatch. The catch resets _lmsUrl and the
              // loop goes on to later LMS_URL parameters.
              try
              {
                //try to decode the value of the parameter
                _lmsUrl = decode( valueTokenizer.nextToken() );

                // Whoever links to the page writes its query string, so its LMS_URL is used only
                // when it names the applet's own host.  Otherwise the applet parameter is used.
                String lmsHost = new URL(
                  ( _lmsUrl.startsWith( "http://" ) || _lmsUrl.startsWith( "https://" ) ?
                    "" : "http://" ) + _lmsUrl ).getHost();
                if( !lmsHost.equalsIgnoreCase( getCodeBase().getHost() ) )
                {
                  throw new SecurityException(
                    "LMS_URL host " + lmsHost + " is not the applet's host." );
                } // if

                debug( "LMS_URL found in query string.", 1 );
                // Stop at the first accepted LMS_URL; any later ones in the query string are
                // ignored.
                break;
              } // try

              catch (Exception e)
              {
                // Reset so a rejected query value is neither cached nor kept as the result; the
                // applet parameter is then tried.
                _lmsUrl = null;

                // Log the exception if in debug.
                debug( "Exception while retreiving LMS_URL from query string:", 1 );
                debug( e, 1 );
              } // catch

            } // try
            catch( NoSuchElementException e )
            {
              throw new LMSException(
                GENERAL_EXCEPTION,
                "The LMS_URL is invalid.  Please report this error to the OLM administrator." );
            } // catch( NoSuchElementException e )

          } // if
        } // while
      } // try

      catch( NoSuchElementException e )
      {
        // Do nothing.
      } // catch( NoSuchElementException e )

      // Fallback to the applet parameter. It is decoded the same way, but no host comparison is
      // made for it.
      if( _lmsUrl == null )
      {
        // attempt to get _lmsUrl from applet parameter
        String lmsUrlParam = getParameter( "LMS_URL" );
        _lmsUrl = ( lmsUrlParam == null ? null : decode( lmsUrlParam ) );

        if( _lmsUrl != null )
        {
          debug( "LMS_URL found in applet parameters.", 1 );
        } // if

      } // if

      if( _lmsUrl == null )
      {
        throw new LMSException(
          GENERAL_EXCEPTION,
          "The LMS_URL is missing.  Please report this error to the OLM administrator." );
      } // if

      else
      {
        // If no protocol was specified, then add the default protocol.
        if( !_lmsUrl.startsWith( "http://" ) && !_lmsUrl.startsWith( "https://" ) )
        {
          _lmsUrl = "http://" + _lmsUrl;
        } // if

        debug( "LMS_URL set to: " + _lmsUrl, 1 );

        // Get the codebase for the applet.
        debug( "Applet codebase: " + getCodeBase(), 1 );

      } // else

    } // if

    // Cached after the first success. When the LMS_URL is missing, the exception leaves _lmsUrl
    // null, so the next call searches again.
    return _lmsUrl;

  } // getLMSUrl()

  /*------------------------*
  * Description
  * 1. Checks the special charcaters in the encoded value and replaces with appropriate chars
  *-----------------------*/
  protected String decode( String encodedString )
  {

    char      encodedChar, decodedChar;
    String    ascii;
    int       ch=0;

    // encodedString must not be null. Both callers pass a token or a parameter already checked for
    // null.
    StringBuffer sb = new StringBuffer(encodedString.length());

    for( int i = 0 ; i < encodedString.length() ; i++ )
    {
      encodedChar = encodedString.charAt(i);

      switch( encodedChar )
      {
        // '+' stands for a space, as in form-encoded query strings.
        case '+'  :  decodedChar = ' ';break;
        // Every '%' must be followed by two hex digits; otherwise substring() or parseInt()
        // throws. i += 2 plus the loop's i++ consumes all three characters. For example, "a%3Ab+c"
        // decodes to "a:b c".
        case '%'  :  ascii = encodedString.substring(i+1, i+3);
                     ch = Integer.parseInt(ascii, 16);
                     decodedChar = (char)ch;
                     i+=2;
                     break;
        default   :  decodedChar = encodedChar;break;
      } // switch

      sb.append(decodedChar);
    } // for

    return sb.toString();

  } // decode( String decodedString )

  /**
   * Returns the name of the LMS Helper class.
   *
   * @returns name of the LMS Helper class.
   */
  protected String getHelperClassName()
  {
    // The full class name of the helper may be given as an applet parameter.
    // If one is not provided, the browser type is used to choose the helper.
    String helperClassName = getParameter( "LMS_HELPER" );

    // An LMS_HELPER value is used as given. A class that cannot be loaded or created makes
    // getHelper() fall back to LMSHelper.
    if( helperClassName != null )
    {
      return helperClassName;
    } // if

    else
    {
      return getDefaultHelperClassName();
    } // else

  }

  /**
   * Returns the name of the default LMS Helper class.  The default class is
   * based on the browser type.
   *
   * @returns name of the default LMS Helper class.
   */
  protected String getDefaultHelperClassName()
  {
    String helperClassName = null;
    String browser = null;

    // First, we need to determine what browser is being used.
    try
    {
      // A missing "browser" property is treated as the Sun plugin. A SecurityException gives "IE",
      // which matches neither branch below, so only the PolicyEngine probe decides.
      browser = System.getProperty( "browser" );
      if( browser == null )
      {
        // If the browser type cannot be determined, then set it to
        // a default value.
        browser = "sun.plugin";
      } // if
    } // try

    // If security privileges are turned on, then the applet won't be able to
    // determine the browser type.
    catch( SecurityException e )
    {
      // If a SecurityException is thrown while attempting to determine what
      // browser is running, then IE is assumed.
      browser = "IE";
    } // catch( SecurityException e )

    // Checks run in this order: a "sun.plugin" browser gets the Java2 helper. A Netscape browser
    // gets the Netscape helper only if PrivilegeManager loads. Every case still unresolved then
    // tries the Microsoft PolicyEngine, and the generic helper is the final default.
    if( browser.toUpperCase().indexOf( "SUN.PLUGIN" ) >= 0 )
    {
      // Sun plugin supports signing applets from all browsers.
      helperClassName = JAVA2_HELPER_CLASS;
    } // if

    // If the applet is running on Netscape, then netscape.security.PrivilegeManager
    // will be available.  If this class is not found, then the NetscapeLMSHelper will
    // not be used.
    else if( browser.toUpperCase().indexOf( "NETSCAPE" ) >= 0 )
    {
      try
      {
        // See if PrivilegeManager can be loaded.  If not, a ClassNotFoundException is
        // thrown.
        Class.forName( "netscape.security.PrivilegeManager" );
        helperClassName = NETSCAPE_HELPER_CLASS;
      } // try

      catch( ClassNotFoundException e )
      {
        // Do nothing.  The GENERIC_HELPER will be used.
      } // catch( ClassNotFoundException e )
    } // if

    // If PolicyEngine can be loaded, then the MicrosoftLMSHelper needs to be used.
    if( helperClassName == null )
    {
      // This probe also runs for a Netscape browser without PrivilegeManager and for any
      // unrecognised browser string.
      try
      {
        // See if PolicyEngine can be loaded.  If not, a ClassNotFoundException is
        // thrown.
        Class.forName( "com.ms.security.PolicyEngine" );
        helperClassName = MICROSOFT_HELPER_CLASS;
      } // try

      catch( ClassNotFoundException e )
      {
        // Do nothing.  The GENERIC_HELPER will be used.
      } // catch( ClassNotFoundException e )
    } // if

    // Check to make sure the helper class name is still null.  If the helper
    // class is still null, then a GENERIC_HELPER will be used.
    if( helperClassName == null )
    {
      helperClassName = GENERIC_HELPER_CLASS;
    } // if

    return helperClassName;

  } // getDefaultHelperClassName()

  /**
   * Loads the LMS Helper class for the applet.  The helper class is used
   * to perform browser/security specific operations, such as loading
   * additional libraries, accessing resources, etc.
   *
   * @returns an LMS Helper class.
   */
  protected LMSHelper getHelper()
  {
    if( _helper == null )
    {
      String helperClassName = getHelperClassName();

      try
      {
        // Dynamically create an instance of the helper class.
        _helper = (LMSHelper)Class.forName( helperClassName ).newInstance();

        // If requestPermission() fails, a plain LMSHelper replaces the instance, and
        // requestPermission() is not called on it.
        try
        {
          // Allow the helper to request any additional privileges.
          _helper.requestPermission();
        } // try

        catch( Throwable e )
        {
          // If a security privilege is denied, the GENERIC_HELPER class is
          // used.
          _helper = new LMSHelper();
        } // catch

      } // try

      catch( ClassNotFoundException e )
      {
        // If the helper class is not found, the GENERIC_HELPER class is used.
        _helper = new LMSHelper();
      } // catch( ClassNotFoundException e )

      catch( Throwable e )
      {
        // If the helper could not be instantiated, the GENERIC_HELPER class is used.
        _helper = new LMSHelper();

        debug( "Exception while creating LMSHelper:", 1 );
        debug( e, 2 );
      } // catch( Throwable e )

      // Set this applet in the helper.
      _helper.setApplet( this );

      // _helper is assigned before this call. When log debugging sends this message through
      // getLogFile(), getHelper() therefore returns the existing helper instead of creating
      // another.
      debug( "LMS helper class: " + _helper.getClass().getName(), 1 );

    } // if

    return _helper;

  } // getHelper()

  /**
   * Creates the applet's local instance of the LMS CMI data model.
   *
   * @param data data returned by the LMS in the GetParam request.
   *
   * @returns the root element of the CMI data model.
   */
  protected LMSRootElement createElements( Hashtable data )
    throws LMSException
  {
    // Build the hierarchy of data model elements.
    LMSGroup score =
      new LMSGroup( "score" );

    // If the CMI score element is a valid SCORM score, then use the CMIScore
    // datatype; otherwise use the CMIDecimal datatype.  Assessments always
    // use the CMIDecimal datatype.
    String rawScoreValue = getElement( data, "cmi.core.score.raw" );
    LMSDatatype rawScoreDatatype = null;

    // Assessments always use CMIDecimal. Otherwise CMIScore is used only when the stored raw value
    // is a valid CMIScore; if not, CMIDecimal is used so the existing value can still be held.
    if( isAssessment( data ) || !LMSDatatype.CMIScore.isValid( rawScoreValue ) )
    {
      rawScoreDatatype = LMSDatatype.CMIDecimal;
    } // if

    else
    {
      rawScoreDatatype = LMSDatatype.CMIScore;

    } // else

    score.addElement( "raw",
      rawScoreValue, rawScoreDatatype, false );

    score.addNotImplementedElement( "min" ); // Don't handle core score min element.
    score.addNotImplementedElement( "max" ); // Don't handle core score max element.

    LMSGroup core =
      new LMSGroup( "core" );

    // The student_id and student_name values are truncated to 255 characters.
    String dbStudentId = getElement(data, "cmi.core.student_id");
    // Cut to 255 characters so the stored value fits the CMIString255 datatype it is declared
    // with. For example, a 300-character id keeps its first 255 characters.
    if (dbStudentId.length() > 255)
    {
      dbStudentId = dbStudentId.substring(0,255);
    } // if
    core.addElement( "student_id",
      dbStudentId, LMSDatatype.CMIString255 );

    String dbStudentName = getElement( data, "cmi.core.student_name" );
    if (dbStudentName.length() > 255)
    {
      dbStudentName = dbStudentName.substring(0,255);
    } // if
    core.addElement( "student_name",
      dbStudentName, LMSDatatype.CMIString255 );

    core.addElement( "lesson_location",
      getElement( data, "cmi.core.lesson_location" ),
      LMSDatatype.CMIString255, false );

    core.addElement( "credit",
      getElement( data, "cmi.core.credit" ),
      LMSDatatype.CMIVocabulary_Credit );

    // Setup the lesson_status element so that setting "not attempted"
    // is reported as an incorrect data type.
    LMSKeyword lessonStatus = new LMSKeyword( "lesson_status",
      getElement( data, "cmi.core.lesson_status" ),
      LMSDatatype.CMIVocabulary_Status, false );
    lessonStatus.addValueException(
      "not attempted", INCORRECT_DATA_TYPE );
    core.addElement( lessonStatus );

    core.addElement( "entry",
      getElement( data, "cmi.core.entry" ),
      LMSDatatype.CMIVocabulary_Entry );

    core.addElement( "exit",
      getElement( data, "cmi.core.exit" ),
      LMSDatatype.CMIVocabulary_Exit, false, false );

    // Add the score group added above to the core group.
    core.addElement( score );

    core.addElement( "total_time",
      getElement( data, "cmi.core.total_time" ),
      LMSDatatype.CMITimespan );

    core.addElement( "session_time",
      getElement( data, "cmi.core.session_time" ),
      LMSDatatype.CMITimespan, false, false );

    core.addElement( "lesson_mode",
      getElement( data, "cmi.core.lesson_mode" ),
      LMSDatatype.CMIVocabulary_Mode );

    LMSGroup cmi =
      new LMSGroup( "cmi" );

    // Add the core group added above to the cmi group.
    cmi.addElement( core );

    cmi.addElement( "suspend_data",
      getElement( data, "cmi.suspend_data" ),
      LMSDatatype.CMIString4096, false );

    cmi.addElement( "launch_data",
      getElement( data, "cmi.launch_data" ),
      LMSDatatype.CMIString4096 );

    cmi.addNotImplementedElement( "comments" ); // Don't handle comments field.
    cmi.addNotImplementedElement( "comments_from_lms" ); // Don't handle comments from LMS field.
    cmi.addNotImplementedElement( "evaluation" ); // Don't handle evaluation field.
    cmi.addNotImplementedElement( "interactions" ); // Don't handle interactions field.
    cmi.addNotImplementedElement( "student_data" ); // Don't handle student_data field.
    cmi.addNotImplementedElement( "student_demographics" ); // Don't handle student_demographics field.
    cmi.addNotImplementedElement( "student_preference" ); // Don't handle student_preference field.

    LMSArray objectives =
      new LMSObjectiveArray( "objectives", "status,score,id" );

    StringBuffer arrayElementName;
    String arrayElement;

    // Objective indices must be contiguous from 0. For example, keys for 0, 1 and 3 load only
    // objectives 0 and 1.
    for( int count = 0; /* Forever, will break out of the middle of the loop. */; count++  )
    {
      arrayElementName = new StringBuffer();
      arrayElementName.append( "cmi.objectives" );
      arrayElementName.append( '.' );
      arrayElementName.append( count );
      arrayElementName.append( '.' );
      arrayElement = arrayElementName.toString();

      // Keys have the form "cmi.objectives.<n>.objective_key"; the key for index 2 is
      // "cmi.objectives.2.objective_key".
      String objectiveName = (String)data.get( arrayElement + "objective_key" );
      if( objectiveName == null )
      {
        // The begining of the objective information is not detected.  Therefore
        // it is assumed that there are no more objective elements and processing
        // is finished.
        break;
      } // if

      LMSObjectiveGroup objective =
        new LMSObjectiveGroup( "objectives", objectiveName );

      // Read with data.get(), so a missing id stays null, whereas score.raw goes through
      // getElement() and becomes "".
      String id = (String)data.get( arrayElement + "id" );

      String status = (String)data.get( arrayElement + "status" );
      if( status == null )
      {
        status = "not attempted";
      } // if

      LMSGroup objectiveScore =
        new LMSGroup( "score" );

      // Add the objective score.
      arrayElementName = new StringBuffer();
      arrayElementName.append( arrayElement );
      arrayElementName.append( "score" );
      arrayElementName.append( '.' );
      arrayElementName.append( "raw" );

      objectiveScore.addElement( "raw",
        getElement( data, arrayElementName.toString() ),
        LMSDatatype.CMIScore, false );

      objectiveScore.addNotImplementedElement( "min" ); // Don't handle score min element.
      objectiveScore.addNotImplementedElement( "max" ); // Don't handle score max element.

      // Setting the id to the empty string is reported as an incorrect data type.
      LMSKeyword objectiveId =
        new LMSKeyword( "id", id, LMSDatatype.CMIIdentifier, false, true );
      objectiveId.addValueException( "", INCORRECT_DATA_TYPE );

      // Add the objective info.
      objective.addElement( objectiveId );

      objective.addElement( "status",
        status, LMSDatatype.CMIVocabulary_Status, false );

      objective.addElement( objectiveScore );

      // The loop count is the array index, so objectives keep the order of their numbered keys.
      objectives.addElementAtIndex( count, objective );

    } // for

    // Add the objectives array information to the CMI group.
    cmi.addElement( objectives );

    LMSRootElement root =
      new LMSRootElement();

    // Add the cmi group information to the root node.
    root.addElement( cmi );

    return root;

  } // createElements( Hashtable data )

  /**
   * Updates the local instance of the LMS CMI data model with data returned by
   * the LMS.  Used when sending dirty elements to the LMS.
   *
   * @param data data returned by the LMS in the PutParam request.
   */
  protected void updateElements( Hashtable data )
    throws LMSException
  {
    // If _elements is null, then createElements() has not yet been called so
    // there are no local elements to update.
    if( _elements != null )
    {
      // Remove the error element so it does not cause a LMSException to be
      // thrown when setting the value in the CMI data model.
      data.remove( "error"  );

      // Remove the error text element so it does not cause a LMSException to
      // be thrown when setting the value in the CMI data model.
      data.remove( "error_text"  );

      // Loop through all of the elements returned from the LMS.
      Enumeration enumeration = data.keys();

      String name  = null;
      String value = null;

      while( enumeration.hasMoreElements() )
      {
        // Every key left in the PutParam response is written back into the local model.
        // privateSetValue() does not call commit(), so writing server values back never triggers
        // another auto-commit.
        name = (String)enumeration.nextElement();
        value = getElement( data, name );

        // Set each of the elements in the local CMI data model.
        privateSetValue( name, value );
      } // while

    } // if

  } // updateElements( Hashtable data )

  /**
   * Returns the value of an element from data retrieved from the LMS.  If the
   * data is null, the empty string is returned.
   *
   * @param data Hashtable containing data retrieved from the LMS.
   * @param name name of the element to retrieve.
   *
   * @returns String value of the element
   */
  protected String getElement( Hashtable data, String name )
  {
    // A missing key and a key mapped to "" both give "".
    String value = (String)data.get( name );
    return ( value == null ? "" : value );

  } // getElement( Hashtable data, String name )

  /**
   * Checks to see if the parameter "oracle.ota.assessment" is in the hashtable
   * which indicates that the current elements are hosted with an Assessment.
   *
   * @param Hashtable containing data retrieved from the LMS.
   *
   * @returns true if data contains the assessment data element.
   */
  protected boolean isAssessment( Hashtable data )
  {
    // Only the presence of the key matters. Any value, even "false", marks the data as an
    // assessment.
    return ( data.get( "oracle.ota.assessment" ) != null );

  } // isAssessment( Hashtable data )

  /**
   * Sends a request to the LMS via the LMSHelper.
   *
   * @param data Hashtable containing the request information to send to the
   *        LMS.
   */
  protected synchronized Hashtable sendRequest( Hashtable data )
    throws LMSException
  {
    // The first request creates the helper through getHelper().
    return getHelper().sendRequest( data );

  } // sendRequest( Hashtable data )

  /**
   * <p>Prints out the inputted throwable object when the debug tag is set.</p>
   */
  synchronized void debug( Throwable throwable )
  {
    // The _debug check runs first so that no stack trace is built when debugging is off.
    if( _debug )
    {
      debug( throwable, 0 );
    } // if
  } // debug( Throwable throwable )

  /**
   * <p>Prints out the inputted throwable object when the debug tag is set.</p>
   */
  synchronized void debug( Throwable throwable, int indent )
  {
    if( _debug )
    {
      debug( LMSUtil.getStackTrace( throwable ), indent );
    } // if
  } // debug( Throwable throwable )

  /**
   * <p>Prints out the inputted debug message when the debug tag is set.</p>
   */
  synchronized void debug( String debugMessage )
  {
    if( _debug )
    {
      debug( debugMessage, 0 );
    } // if
  } // debug( String debugMessage )

  /**
   * <p>Prints out the inputted debug message when the debug tag is set.  An
   * optional indentation level may be specified.  Each level is equal to 4
   * spaces.</p>
   */
  synchronized void debug( String debugMessage, int indentationLevel )
  {
    // Only display the debug message if debugging is on.
    if( _debug )
    {
      if( debugMessage == null )
      {
        debugMessage = "";
      } // if

      if( indentationLevel > 0 )
      {
        // Each level adds four spaces. For example, level 2 with a 10-character message sizes the
        // buffer to 18 characters.
        StringBuffer message = new StringBuffer( 4*indentationLevel + debugMessage.length() );

        for( int i = 0; i < indentationLevel; i++ )
        {
          message.append( "    " );
        } // for

        message.append( debugMessage );
        debugMessage = message.toString();

      } // if

      // The message goes to the log file as well as the console when log debugging is on.
      if( _logDebug )
      {
        writeToLogFile( debugMessage );
      } // if

      System.out.println( debugMessage );
    } // if
  } // debug( String debugMessage, int indentationLevel )

  /**
   * Returns the log file.  The PrintStream returned may be an output stream
   * on the console or a real file.  If the log file is a filesystem file, then the
   * stream should be closed when the TLO terminates.
   *
   * @returns PrintStream of the log file.
   */
  protected synchronized PrintStream getLogFile()
  {
    if( _logFile == null )
    {
      try
      {
        _logFile = getHelper().getLogFile();
        System.out.println( "    Message logging enabled." );
      } // try

      catch( SecurityException se )
      {
        // Logging is turned off after a failure, so later debug calls neither retry opening the
        // log nor repeat the error message.
        _logDebug = false;
        System.out.println( "    Cannot log messages, permission denied." );
        return null;
      } // catch( se )

      catch( Throwable t )
      {
        _logDebug = false;
        System.out.println( "    Cannot log messages due to error:" );
        t.printStackTrace();
        return null;
      } // catch( Throwable t )

    } // if

    return _logFile;

  } // getLogFile()

  /**
   * Closes the log file if it was opened.
   */
  protected synchronized void closeLogFile()
  {
    if( _logFile != null )
    {
      _logFile.close();
      // Reset to null so that a later debug call opens the log file again through getLogFile().
      _logFile = null;
    } // if
  } // closeLogFile()

  /**
   * Writes the message to the log file.
   *
   * @param message message to write to the log file.
   */
  protected synchronized void writeToLogFile( String message )
  {
    PrintStream logFile = getLogFile();

    if( logFile != null )
    {
      logFile.println( message );
    } // if

  } // writeToLogFile( String message )

  protected void debugCallHeader( String callInfo )
  {
    // The call header uses no indentation; the result and error lines that follow use level 1.
    debug( "*** " + callInfo + " [" + new Date() + "]" );
  } // debugCallHeader( String callInfo )

} // LMSApplet class
