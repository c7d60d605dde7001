/*
 * Defines the constants shared across the LMS package as static final fields. They cover protocol
 * action and parameter names, XML element names, and errors given as a String code, an int code
 * and a message. They also cover the letter codes and words for each enumerated data model value,
 * and the dotted element paths of the data tree. Several values appear in more than one form, such
 * as the error triples and the parallel words and codes arrays, so a value added to one form must
 * be added to the others at the same position. LMSArray uses COUNT_ELEMENT_NAME and
 * CHILDREN_ELEMENT_NAME unqualified to answer the _count and _children queries on an array.
 */
package oracle.apps.ota.lms;

import oracle.apps.fnd.common.VersionInfo;

/**
 * Contains definitions of constants used by the LMS package
 */
public interface Constants
{
    // CVS version and recording.
    public static final String RCS_ID=
      "$Header: Constants.java 115.8 2005/05/16 17:21:34 devuser1 noship $";
    /**
     * Evaluated when the interface is initialized, which is when the version string is passed to
     * VersionInfo. Because it is a method call, this field is not a compile-time constant and is
     * never inlined into other classes.
     */
    public static final boolean RCS_ID_RECORDED =
      VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

    /***********************************************************************************************
     * General Constants
     **********************************************************************************************/

    public final static String CRLF               = "\r\n";
    /**
     * CRLF.length() is a method call, so this is not a constant expression. Its value, 2, is set
     * at interface initialization rather than inlined, and it cannot be used as a switch case
     * label.
     */
    public final static int    CRLF_LENGTH        = CRLF.length();
    /**
     * Float marker value. NO_TIME below holds a different value, so a check against one never
     * matches the other. Both -1000 and -1001 are exactly representable as floats, so == against
     * the same constant compares exactly.
     */
    public final static float  NO_SCORE           = -1000.0F;
    public final static float  NO_TIME            = -1001.0F;

    /**
     * The starting lesson location differs by protocol: the HACP form is "0" while the LMS form
     * has its own value. Code that seeds a location has to pick the constant for the protocol in
     * use.
     */
    public final static String INITIAL_LESSON_LOCATION_HACP       = "0";
    public final static String INITIAL_LESSON_LOCATION_LMS        = "";
    public final static String INITIAL_SUSPEND_DATA               = "";

    /**
     * Attempt state letters A, C, F and I. The letter C also stands for completed status, credit,
     * choice, correct and continue in the vocabularies below, so a bare letter can only be read
     * together with the field it came from.
     */
    public final static String ATTEMPT_STATE_ACTIVE               = "A";
    public final static String ATTEMPT_STATE_COMPLETE             = "C";
    public final static String ATTEMPT_STATE_FINISHED             = "F";
    public final static String ATTEMPT_STATE_INACTIVE             = "I";
    /**
     * The initialized and auto commit flags share the same Y and N encoding. One Y/N test works
     * for both, but the value alone does not tell which flag it belongs to.
     */
    public final static String ATTEMPT_INITIALIZED                = "Y";
    public final static String ATTEMPT_NOT_INITIALIZED            = "N";
    public final static String AUTO_COMMIT_ON                     = "Y";
    public final static String AUTO_COMMIT_OFF                    = "N";

    /**
     * Elapsed time written as hours, minutes and seconds, two digits each, separated by colons:
     * eight characters in all.
     */
    public final static String ZERO_TIME_HHMMSS                   = "00:00:00";

    /**
     * Request parameter names. The LMS_URL diagnostics further down quote this name literally, so
     * renaming the value means editing those messages as well.
     */
    public final static String LMS_URL_PARAM_NAME                 = "LMS_URL";
    public final static String LMS_HELPER_PARAM_NAME              = "LMS_HELPER";
    public final static String LMS_DEBUG_LOG_FILE_NAME            = "lms_log.txt";

    /**
     * Action names are String literals, so they are compile-time constants that javac inlines into
     * every class using them. Changing one requires recompiling those classes, not just this
     * interface.
     */
    public final static String INITIALIZE_ACTION                  = "Initialize";
    public final static String GET_ATTEMPT_STATE_ACTION           = "GetAttemptState";
    public final static String SET_AUTO_COMMIT_ACTION             = "SetAutoCommit";
    public final static String PUT_PARAM_ACTION                   = "PutParam";
    public final static String GET_PARAM_ACTION                   = "GetParam";
    public final static String EXIT_AU_ACTION                     = "ExitAU";

    public final static String HACP_COMMAND_PARAM_NAME            = "command";
    public final static String HACP_AICC_DATA_PARAM_NAME          = "aicc_data";
    public final static String HACP_SESSION_ID_PARAM_NAME         = "session_id";

    /***********************************************************************************************
     * XML Element Constants
     **********************************************************************************************/

    public final static String ACTION_ELEMENT                 = "action";
    /**
     * AUTO_COMMIT_ELEMENT and ATTEMPT_STATE_AUTO_COMMIT_ELEMENT hold the same text, so a
     * comparison on the element name alone cannot tell the two uses apart.
     */
    public final static String AUTO_COMMIT_ELEMENT            = "autoCommit";
    public final static String ATTEMPT_STATE_INITIALIZED_ELEMENT= "initialized";
    public final static String ATTEMPT_STATE_FINISHED_ELEMENT = "finished";
    public final static String ATTEMPT_STATE_AUTO_COMMIT_ELEMENT= "autoCommit";
    public final static String ERROR_ELEMENT                  = "error";
    public final static String ERROR_TEXT_ELEMENT             = "error_text";

    /***********************************************************************************************
     * Error Code Constants
     **********************************************************************************************/

    public final static String NO_ERROR                       = "0";
    /**
     * Each error exists in three forms kept in step by hand: this String code, the int with the
     * same digits in the _CODE block, and the message in the _TEXT block. For example,
     * INVALID_ARGUMENT is "201", INVALID_ARGUMENT_CODE is 201, and its text is "Invalid argument
     * error".
     */
    public final static String AICC_INVALID_COMMAND           = "1";
    public final static String AICC_INVALID_AU_PASSWORD       = "2";
    public final static String AICC_INVALID_SESSION_ID        = "3";
    /**
     * Codes are grouped by hundreds: 1 to 3 for AICC, 101 for the general case, 201 to 204 for
     * argument and element shape, 301 to 305 for initialization, finish, communication, security
     * and timeout, and 401 to 405 for element access and data type.
     */
    public final static String GENERAL_EXCEPTION              = "101";
    public final static String INVALID_ARGUMENT               = "201";
    public final static String ELEMENT_CANNOT_HAVE_CHILDREN   = "202";
    public final static String ELEMENT_NOT_AN_ARRAY           = "203";
    public final static String ELEMENT_CANNOT_HAVE_VALUE      = "204";
    public final static String NOT_INITIALIZED                = "301";
    public final static String FINISHED                       = "302";
    public final static String COMMUNICATION_EXCEPTION        = "303";
    public final static String SECURITY_EXCEPTION             = "304";
    public final static String TIMEOUT_EXCEPTION              = "305";
    public final static String NOT_IMPLEMENTED                = "401";
    public final static String ELEMENT_IS_KEYWORD             = "402";
    public final static String ELEMENT_IS_READ_ONLY           = "403";
    public final static String ELEMENT_IS_WRITE_ONLY          = "404";
    public final static String INCORRECT_DATA_TYPE            = "405";

    /**
     * Int forms of the String codes above, listed in the same order. Integer.parseInt on any
     * String code gives the matching int here; for example, "305" gives 305, which is
     * TIMEOUT_EXCEPTION_CODE.
     */
    public final static int    NO_ERROR_CODE                  = 0;
    public final static int    AICC_INVALID_COMMAND_CODE      = 1;
    public final static int    AICC_INVALID_AU_PASSWORD_CODE  = 2;
    public final static int    AICC_INVALID_SESSION_ID_CODE   = 3;
    public final static int    GENERAL_EXCEPTION_CODE         = 101;
    public final static int    INVALID_ARGUMENT_CODE          = 201;
    public final static int    ELEMENT_CANNOT_HAVE_CHILDREN_CODE= 202;
    public final static int    ELEMENT_NOT_AN_ARRAY_CODE      = 203;
    public final static int    ELEMENT_CANNOT_HAVE_VALUE_CODE = 204;
    public final static int    NOT_INITIALIZED_CODE           = 301;
    public final static int    FINISHED_CODE                  = 302;
    public final static int    COMMUNICATION_EXCEPTION_CODE   = 303;
    public final static int    SECURITY_EXCEPTION_CODE        = 304;
    public final static int    TIMEOUT_EXCEPTION_CODE         = 305;
    public final static int    NOT_IMPLEMENTED_CODE           = 401;
    public final static int    ELEMENT_IS_KEYWORD_CODE        = 402;
    public final static int    ELEMENT_IS_READ_ONLY_CODE      = 403;
    public final static int    ELEMENT_IS_WRITE_ONLY_CODE     = 404;
    public final static int    INCORRECT_DATA_TYPE_CODE       = 405;

    /**
     * One message per code, in the same order as the two code blocks above, so the nth entry of
     * each block describes the same error.
     */
    public final static String NO_ERROR_TEXT                  = "No error";
    public final static String AICC_INVALID_COMMAND_TEXT      = "Invalid Command";
    public final static String AICC_INVALID_AU_PASSWORD_TEXT  = "Invalid AU-password";
    public final static String AICC_INVALID_SESSION_ID_TEXT   = "Invalid Session ID";
    public final static String GENERAL_EXCEPTION_TEXT         = "General exception";
    public final static String INVALID_ARGUMENT_TEXT          = "Invalid argument error";
    public final static String ELEMENT_CANNOT_HAVE_CHILDREN_TEXT= "Element cannot have children";
    /**
     * This text names the _count request. LMSArray answers COUNT_ELEMENT_NAME itself with its
     * size, which is the case this message sets apart from non-array elements.
     */
    public final static String ELEMENT_NOT_AN_ARRAY_TEXT      = "Element not an array - cannot have count";
    public final static String ELEMENT_CANNOT_HAVE_VALUE_TEXT = "Element cannot have a value";
    public final static String NOT_INITIALIZED_TEXT           = "Not initialized";
    public final static String FINISHED_TEXT                  = "Already finished";
    public final static String COMMUNICATION_EXCEPTION_TEXT   = "Communication exception";
    public final static String SECURITY_EXCEPTION_TEXT        = "Security exception";
    public final static String TIMEOUT_EXCEPTION_TEXT         = "Login timed out";
    public final static String NOT_IMPLEMENTED_TEXT           = "Not implemented error";
    public final static String ELEMENT_IS_KEYWORD_TEXT        = "Invalid set value, element is a keyword";
    public final static String ELEMENT_IS_READ_ONLY_TEXT      = "Element is read only";
    public final static String ELEMENT_IS_WRITE_ONLY_TEXT     = "Element is write only";
    public final static String INCORRECT_DATA_TYPE_TEXT       = "Incorrect Data Type";

    /**
     * Diagnostics give a longer explanation than the _TEXT messages. The quotes are escaped, so
     * the stored text contains literal quote characters around the call's argument.
     */
    public final static String FINISHED_DIAGNOSTIC                = "LMSFinish(\"\") has already been called.";
    public final static String COMMUNICATION_EXCEPTION_DIAGNOSTIC = "Cannot establish communication with the LMS.";
    public final static String SECURITY_EXCEPTION_DIAGNOSTIC      = "Java security violated while attempting to communicate with the LMS.";
    public final static String TIMEOUT_EXCEPTION_DIAGNOSTIC       = "Learner's LMS login has expired.";

    /**
     * Several of these diagnostics, from here through the LMS_URL ones, end by asking for a report
     * to the OLM administrator. They describe missing or invalid request, response or
     * configuration data rather than a learner's action.
     */
    public final static String NO_ERROR_CODE_DIAGNOSTIC       =
        "No error code entry found in LMS response.  Please report this error to the OLM administrator.";
    public final static String NULL_LMS_ACTION_DIAGNOSTIC     =
        "No action code entry found in LMS request.  Please report this error to the OLM administrator.";
    public final static String INVALID_LMS_ACTION_DIAGNOSTIC  =
        "Invalid action code entry found in LMS request.  Please report this error to the OLM administrator.";
    public final static String NO_STATUS_CALCULATOR_DIAGNOSTIC=
        "LMS cannot locate status calculator.  Please report this error to the OLM administrator.";
    public final static String OBJECTIVE_ID_BLANK_DIAGNOSTIC  = "Objective ID may not be blank.";
    /**
     * Argument rules: a parameter that must be null or blank, or one that must be exactly one of
     * the two CMIBoolean_words entries. Compared with equals, a value such as True differs from
     * BOOLEAN_TRUE.
     */
    public final static String NULL_ARG_REQUIRED_DIAGNOSTIC   =
        "The parameter must be null or a blank string.";
    public final static String BOOLEAN_ARG_REQUIRED_DIAGNOSTIC=
        "The parameter must be 'true' or 'false'.";
    public final static String NOT_INITIALIZED_DIAGNOSTIC     =
        "LMSInitialize(\"\") has not yet been called successfully.";
    public final static String ALREADY_INITIALIZED_DIAGNOSTIC =
        "LMSInitialize(\"\") has already been called.";
    public final static String BAD_LMS_URL_DIAGNOSTIC         =
        "The LMS_URL is invalid.  Please report this error to the OLM administrator.";
    public final static String NO_LMS_URL_DIAGNOSTIC          =
        "The LMS_URL is missing.  Please report this error to the OLM administrator.";
    public final static String INVALID_VOCAB_CODE_DIAGNOSTIC=
        "Invalid vocabulary code.";

    public final static String NS_FORBIDDEN_TARGET_DIAGNOSTIC=
        "Java security violated while requesting Netscape 'UniversalConnect' privilege.";

    /***********************************************************************************************
     * HACP Request and Response Constants
     **********************************************************************************************/

    public final static String HACP_COMMENT_DELIMITER        = ";";
    /**
     * The group delimiters and comment marker are Strings, suited to startsWith or equals. The
     * equals sign and the separators are chars, suited to charAt comparisons or indexOf(char). The
     * mix matters when the values are passed to String methods.
     */
    public final static String HACP_GROUP_BEGIN_DELIMITER    = "[";
    public final static String HACP_GROUP_END_DELIMITER      = "]";
    public final static char   HACP_EQUALS_SIGN_CHAR         = '=';
    /**
     * The flag and score separators are both a comma, so a single split on ',' serves either kind
     * of list.
     */
    public final static char   HACP_FLAG_SEPARATOR_CHAR      = ',';
    public final static char   HACP_SCORE_SEPARATOR_CHAR     = ',';

    /**
     * Each vocabulary is given twice, as single-letter codes and as words. A code and a word with
     * the same stem name the same value; for example, LESSON_STATUS_PASSED_CODE P and
     * LESSON_STATUS_PASSED passed.
     */
    public final static String LESSON_STATUS_PASSED_CODE     = "P";
    public final static String LESSON_STATUS_COMPLETED_CODE  = "C";
    public final static String LESSON_STATUS_FAILED_CODE     = "F";
    public final static String LESSON_STATUS_INCOMPLETE_CODE = "I";
    public final static String LESSON_STATUS_BROWSED_CODE    = "B";
    public final static String LESSON_STATUS_NOT_ATTEMPTED_CODE = "N";

    public final static String LESSON_STATUS_PASSED          = "passed";
    public final static String LESSON_STATUS_COMPLETED       = "completed";
    public final static String LESSON_STATUS_FAILED          = "failed";
    public final static String LESSON_STATUS_INCOMPLETE      = "incomplete";
    public final static String LESSON_STATUS_BROWSED         = "browsed";
    public final static String LESSON_STATUS_NOT_ATTEMPTED   = "not attempted";

    public final static String CREDIT_CREDIT_CODE            = "C";
    public final static String CREDIT_NO_CREDIT_CODE         = "N";

    public final static String CREDIT_CREDIT                 = "credit";
    public final static String CREDIT_NO_CREDIT              = "no-credit";

    public final static String EXIT_SUSPEND_CODE             = "S";
    public final static String EXIT_LOGOUT_CODE              = "L";
    public final static String EXIT_TIMEOUT_CODE             = "T";
    public final static String EXIT_NORMAL_CODE              = "";

    public final static String EXIT_SUSPEND                  = "suspend";
    public final static String EXIT_LOGOUT                   = "logout";
    public final static String EXIT_TIMEOUT                  = "time-out";
    public final static String EXIT_NORMAL                   = "";

    public final static String LESSON_MODE_NORMAL_CODE       = "N";
    public final static String LESSON_MODE_BROWSE_CODE       = "B";
    public final static String LESSON_MODE_REVIEW_CODE       = "R";

    public final static String LESSON_MODE_NORMAL            = "normal";
    public final static String LESSON_MODE_BROWSE            = "browse";
    public final static String LESSON_MODE_REVIEW            = "review";

    public final static String WHY_LEFT_STUDENT_SELECTED_CODE    = "S";
    public final static String WHY_LEFT_LESSON_DIRECTED_CODE = "L";
    public final static String WHY_LEFT_EXIT_CODE            = "E";
    public final static String WHY_LEFT_DIRECTED_DEPARTURE_CODE= "D";

    public final static String WHY_LEFT_STUDENT_SELECTED         = "student selected";
    public final static String WHY_LEFT_LESSON_DIRECTED      = "lesson directed";
    public final static String WHY_LEFT_EXIT             = "exit";
    public final static String WHY_LEFT_DIRECTED_DEPARTURE   = "directed departure";

    public final static String ENTRY_NORMAL_CODE             = "";
    public final static String ENTRY_AB_INITIO_CODE          = "A";
    public final static String ENTRY_RESUME_CODE             = "R";

    public final static String ENTRY_NORMAL                  = "";
    public final static String ENTRY_AB_INITIO               = "ab-initio";
    public final static String ENTRY_RESUME                  = "resume";

    public final static String TIME_LIMIT_ACTION_EXIT_CODE      = "E";
    public final static String TIME_LIMIT_ACTION_CONTINUE_CODE  = "C";
    public final static String TIME_LIMIT_ACTION_MESSAGE_CODE   = "M";
    public final static String TIME_LIMIT_ACTION_NO_MESSAGE_CODE= "N";

    public final static String TIME_LIMIT_ACTION_EXIT            = "exit";
    public final static String TIME_LIMIT_ACTION_CONTINUE        = "continue";
    public final static String TIME_LIMIT_ACTION_MESSAGE         = "message";
    public final static String TIME_LIMIT_ACTION_NO_MESSAGE      = "no message";

    public final static String INTERACTION_TRUE_FALSE_CODE       = "T";
    public final static String INTERACTION_CHOICE_CODE           = "C";
    public final static String INTERACTION_FILL_IN_CODE          = "F";
    public final static String INTERACTION_MATCHING_CODE         = "M";
    public final static String INTERACTION_PERFORMANCE_CODE      = "P";
    public final static String INTERACTION_LIKERT_CODE           = "L";
    public final static String INTERACTION_SEQUENCING_CODE       = "S";
    public final static String INTERACTION_UNIQUE_CODE           = "U";
    public final static String INTERACTION_NUMERIC_CODE          = "N";

    public final static String INTERACTION_TRUE_FALSE            = "true-false";
    public final static String INTERACTION_CHOICE                = "choice";
    public final static String INTERACTION_FILL_IN               = "fill-in";
    public final static String INTERACTION_MATCHING              = "matching";
    public final static String INTERACTION_PERFORMANCE           = "performance";
    public final static String INTERACTION_LIKERT                = "likert";
    public final static String INTERACTION_SEQUENCING            = "sequencing";
    public final static String INTERACTION_UNIQUE                = "unique";
    public final static String INTERACTION_NUMERIC               = "numeric";

    public final static String RESULT_CORRECT_CODE           = "C";
    public final static String RESULT_WRONG_CODE             = "W";
    public final static String RESULT_UNANTICIPATED_CODE     = "U";
    public final static String RESULT_NEUTRAL_CODE           = "N";

    public final static String RESULT_CORRECT                = "correct";
    public final static String RESULT_WRONG                  = "wrong";
    public final static String RESULT_UNANTICIPATED          = "unanticipated";
    public final static String RESULT_NEUTRAL                = "neutral";

    public final static String BOOLEAN_TRUE_CODE             = "T";
    public final static String BOOLEAN_FALSE_CODE            = "F";
    public final static String BOOLEAN_TRUE                  = "true";
    public final static String BOOLEAN_FALSE                 = "false";

    //
    // AICC vocabulary tables.
    //
    public final static String[] CMIBoolean_words =
       {BOOLEAN_TRUE,
        BOOLEAN_FALSE
       };
    /**
     * The words and codes tables run in parallel: the word at index i matches the code at index i
     * of the table with the same stem. For example, CMIVocabulary_Mode_words[2] review pairs with
     * CMIVocabulary_Mode_codes[2] R, so converting a value means finding its index in one table
     * and reading the same index in the other.
     */
    public final static String[] CMIVocabulary_Mode_words =
       {LESSON_MODE_NORMAL,
        LESSON_MODE_BROWSE,
        LESSON_MODE_REVIEW
       };
    /**
     * The status order here is passed, failed, completed, incomplete, browsed, not attempted,
     * which is not the order of the constants above. The codes table repeats this order as P, F,
     * C, I, B, N, and the two must be reordered together.
     */
    public final static String[] CMIVocabulary_Status_words =
       {LESSON_STATUS_PASSED,
        LESSON_STATUS_FAILED,
        LESSON_STATUS_COMPLETED,
        LESSON_STATUS_INCOMPLETE,
        LESSON_STATUS_BROWSED,
        LESSON_STATUS_NOT_ATTEMPTED
       };
    /**
     * The normal exit comes first in both the words and codes tables, followed by time-out,
     * suspend and logout. The entry tables likewise start with the normal entry.
     */
    public final static String[] CMIVocabulary_Exit_words =
       {EXIT_NORMAL,
        EXIT_TIMEOUT,
        EXIT_SUSPEND,
        EXIT_LOGOUT
       };
    public final static String[] CMIVocabulary_WhyLeft_words =
       {WHY_LEFT_STUDENT_SELECTED,
        WHY_LEFT_LESSON_DIRECTED,
        WHY_LEFT_EXIT,
        WHY_LEFT_DIRECTED_DEPARTURE
       };
    public final static String[] CMIVocabulary_Credit_words =
       {CREDIT_CREDIT,
        CREDIT_NO_CREDIT
       };
    public final static String[] CMIVocabulary_Entry_words =
       {ENTRY_NORMAL,
        ENTRY_AB_INITIO,
        ENTRY_RESUME
       };
    public final static String[] CMIVocabulary_TimeLimitAction_words =
       {TIME_LIMIT_ACTION_EXIT,
        TIME_LIMIT_ACTION_CONTINUE,
        TIME_LIMIT_ACTION_MESSAGE,
        TIME_LIMIT_ACTION_NO_MESSAGE
       };
    /**
     * Nine interaction types at indexes 0 to 8. The codes table holds T, C, F, M, P, L, S, U, N in
     * the same order, so index 5 gives likert and L.
     */
    public final static String[] CMIVocabulary_Interaction_words =
       {INTERACTION_TRUE_FALSE,
        INTERACTION_CHOICE,
        INTERACTION_FILL_IN,
        INTERACTION_MATCHING,
        INTERACTION_PERFORMANCE,
        INTERACTION_LIKERT,
        INTERACTION_SEQUENCING,
        INTERACTION_UNIQUE,
        INTERACTION_NUMERIC
       };
    public final static String[] CMIVocabulary_Result_words =
       {RESULT_CORRECT,
        RESULT_WRONG,
        RESULT_UNANTICIPATED,
        RESULT_NEUTRAL
       };
    /**
     * The code tables mirror the word tables above entry for entry. A new value has to be added to
     * both arrays at the same index; otherwise every later pair shifts out of step.
     */
    public final static String[] CMIBoolean_codes =
       {BOOLEAN_TRUE_CODE,
        BOOLEAN_FALSE_CODE
       };
    public final static String[] CMIVocabulary_Mode_codes =
       {LESSON_MODE_NORMAL_CODE,
        LESSON_MODE_BROWSE_CODE,
        LESSON_MODE_REVIEW_CODE
       };
    /**
     * Here index 1 is F for failed and index 2 is C for completed. This matches the words table,
     * not the order in which the status code constants were declared.
     */
    public final static String[] CMIVocabulary_Status_codes =
       {LESSON_STATUS_PASSED_CODE,
        LESSON_STATUS_FAILED_CODE,
        LESSON_STATUS_COMPLETED_CODE,
        LESSON_STATUS_INCOMPLETE_CODE,
        LESSON_STATUS_BROWSED_CODE,
        LESSON_STATUS_NOT_ATTEMPTED_CODE
       };
    public final static String[] CMIVocabulary_Exit_codes =
       {EXIT_NORMAL_CODE,
        EXIT_TIMEOUT_CODE,
        EXIT_SUSPEND_CODE,
        EXIT_LOGOUT_CODE
       };
    public final static String[] CMIVocabulary_WhyLeft_codes =
       {WHY_LEFT_STUDENT_SELECTED_CODE,
        WHY_LEFT_LESSON_DIRECTED_CODE,
        WHY_LEFT_EXIT_CODE,
        WHY_LEFT_DIRECTED_DEPARTURE_CODE
       };
    public final static String[] CMIVocabulary_Credit_codes =
       {CREDIT_CREDIT_CODE,
        CREDIT_NO_CREDIT_CODE
       };
    public final static String[] CMIVocabulary_Entry_codes =
       {ENTRY_NORMAL_CODE,
        ENTRY_AB_INITIO_CODE,
        ENTRY_RESUME_CODE
       };
    public final static String[] CMIVocabulary_TimeLimitAction_codes =
       {TIME_LIMIT_ACTION_EXIT_CODE,
        TIME_LIMIT_ACTION_CONTINUE_CODE,
        TIME_LIMIT_ACTION_MESSAGE_CODE,
        TIME_LIMIT_ACTION_NO_MESSAGE_CODE
       };
    public final static String[] CMIVocabulary_Interaction_codes =
       {INTERACTION_TRUE_FALSE_CODE,
        INTERACTION_CHOICE_CODE,
        INTERACTION_FILL_IN_CODE,
        INTERACTION_MATCHING_CODE,
        INTERACTION_PERFORMANCE_CODE,
        INTERACTION_LIKERT_CODE,
        INTERACTION_SEQUENCING_CODE,
        INTERACTION_UNIQUE_CODE,
        INTERACTION_NUMERIC_CODE
       };
    public final static String[] CMIVocabulary_Result_codes =
       {RESULT_CORRECT_CODE,
        RESULT_WRONG_CODE,
        RESULT_UNANTICIPATED_CODE,
        RESULT_NEUTRAL_CODE
       };


    /***********************************************************************************************
     * LMS Data Model Constants
     **********************************************************************************************/

    public final static String LMS_VERSION                    = "2.2";
    /**
     * LMSArray returns its _size as a string for this name; for example, an array holding entries
     * 0 to 2 reports "3". The size is one past the highest index added, so an array given only
     * index 5 reports "6".
     */
    public final static String COUNT_ELEMENT_NAME             = "_count";
    /**
     * For this name, LMSArray returns the childNames string it was constructed with, unchanged. A
     * comma-delimited value such as OBJECTIVES_ARRAY_CHILDREN is therefore exactly what the caller
     * receives.
     */
    public final static String CHILDREN_ELEMENT_NAME          = "_children";
    public final static String VERSION_ELEMENT_NAME           = "_version";
    public final static String SUSPEND_DATA_ELEMENT_NAME      = "suspend_data";
    public final static String LAUNCH_DATA_ELEMENT_NAME       = "launch_data";
    public final static String STUDENT_ID_ELEMENT_NAME        = "student_id";
    public final static String STUDENT_NAME_ELEMENT_NAME      = "student_name";
    public final static String OUTPUT_FILE_ELEMENT_NAME       = "output_file";
    public final static String LESSON_LOCATION_ELEMENT_NAME   = "lesson_location";
    public final static String CREDIT_ELEMENT_NAME            = "credit";
    public final static String LESSON_STATUS_ELEMENT_NAME     = "lesson_status";
    public final static String PATH_ELEMENT_NAME              = "path";
    public final static String ENTRY_ELEMENT_NAME             = "entry";
    public final static String EXIT_ELEMENT_NAME              = "exit";
    public final static String TOTAL_TIME_ELEMENT_NAME        = "total_time";
    public final static String SESSION_TIME_ELEMENT_NAME      = "session_time";
    /**
     * The HACP session and total time names are both "time", so the two cannot be told apart by
     * name alone.
     */
    public final static String HACP_SESSION_TIME_ELEMENT_NAME = "time";
    public final static String HACP_TOTAL_TIME_ELEMENT_NAME   = "time";
    public final static String LESSON_MODE_ELEMENT_NAME       = "lesson_mode";
    public final static String RAW_SCORE_ELEMENT_NAME         = "raw";
    public final static String MIN_SCORE_ELEMENT_NAME         = "min";
    public final static String MAX_SCORE_ELEMENT_NAME         = "max";
    /**
     * The HACP raw score name equals OBJECTIVES_SCORE_ELEMENT_NAME and SCORE_GROUP_NAME; all three
     * are "score".
     */
    public final static String HACP_RAW_SCORE_ELEMENT_NAME    = "score";
    public final static String COMMENTS_ELEMENT_NAME          = "comments";
    public final static String COMMENTS_FROM_LMS_ELEMENT_NAME = "comments_from_lms";
    public final static String ILA_ASSESSMENT_ELEMENT_NAME    = "assessment";

    /**
     * substring(HACP_OBJECTIVES_ELEMENT_PREFIX_LENGTH) drops this two-character prefix, turning
     * J_Status into Status, for example. The length field calls length(), so it is not a
     * compile-time constant.
     */
    public final static String HACP_OBJECTIVES_ELEMENT_PREFIX = "J_";
    public final static int    HACP_OBJECTIVES_ELEMENT_PREFIX_LENGTH =
        HACP_OBJECTIVES_ELEMENT_PREFIX.length();

    public final static String OBJECTIVES_ID_ELEMENT_NAME     = "id";
    public final static String OBJECTIVES_STATUS_ELEMENT_NAME = "status";
    public final static String OBJECTIVES_SCORE_ELEMENT_NAME  = "score";
    public final static String OBJECTIVES_KEY_ELEMENT_NAME    = "objective_key";

    /**
     * Concatenated from the three objective child names as "status,score,id", the comma-delimited
     * form LMSArray takes as childNames and returns for _children. Because it is built from
     * constant Strings it is itself inlined, and it changes whenever one of those names does.
     */
    public final static String OBJECTIVES_ARRAY_CHILDREN      =
        OBJECTIVES_STATUS_ELEMENT_NAME + "," +
        OBJECTIVES_SCORE_ELEMENT_NAME + "," +
        OBJECTIVES_ID_ELEMENT_NAME;

    /**
     * Group names are the segments of the dotted paths below. For example, CMI_GROUP_NAME,
     * CORE_GROUP_NAME, SCORE_GROUP_NAME and RAW_SCORE_ELEMENT_NAME joined with dots give
     * RAW_SCORE_ELEMENT, cmi.core.score.raw.
     */
    public final static String CMI_GROUP_NAME                 = "cmi";
    public final static String ORACLE_GROUP_NAME              = "oracle";
    public final static String CORE_GROUP_NAME                = "core";
    public final static String SCORE_GROUP_NAME               = "score";
    public final static String EVALUATION_GROUP_NAME          = "evaluation";
    public final static String OBJECTIVES_GROUP_NAME          = "objectives";
    public final static String INTERACTIONS_GROUP_NAME        = "interactions";
    public final static String STUDENT_DATA_GROUP_NAME        = "student_data";
    public final static String STUDENT_DEMOGRAPHICS_GROUP_NAME= "student_demographics";
    public final static String STUDENT_PREFERENCE_GROUP_NAME  = "student_preference";
    public final static String OTA_GROUP_NAME                 = "ota";

    public final static String HACP_CORE_LESSON_GROUP_NAME    = "core_lesson";
    public final static String HACP_CORE_VENDOR_GROUP_NAME    = "core_vendor";
    public final static String HACP_OBJECTIVES_GROUP_NAME     = "objectives_status";

    /**
     * Full paths are written out as literals rather than built from the segment names, so renaming
     * a segment means editing the matching paths by hand. LMSArray splits names on dots with
     * StringTokenizer, so a remainder such as 0.id reaches index 0 and passes id on to that entry.
     */
    public final static String SUSPEND_DATA_ELEMENT           = "cmi.suspend_data";
    public final static String LAUNCH_DATA_ELEMENT            = "cmi.launch_data";
    public final static String CORE_GROUP                     = "cmi.core";
    public final static String STUDENT_ID_ELEMENT             = "cmi.core.student_id";
    public final static String STUDENT_NAME_ELEMENT           = "cmi.core.student_name";
    public final static String OUTPUT_FILE_ELEMENT            = "cmi.core.output_file";
    public final static String LESSON_LOCATION_ELEMENT        = "cmi.core.lesson_location";
    public final static String CREDIT_ELEMENT                 = "cmi.core.credit";
    public final static String LESSON_STATUS_ELEMENT          = "cmi.core.lesson_status";
    public final static String PATH_ELEMENT                   = "cmi.core.path";
    public final static String ENTRY_ELEMENT                  = "cmi.core.entry";
    public final static String EXIT_ELEMENT                   = "cmi.core.exit";
    public final static String TOTAL_TIME_ELEMENT             = "cmi.core.total_time";
    public final static String SESSION_TIME_ELEMENT           = "cmi.core.session_time";
    public final static String LESSON_MODE_ELEMENT            = "cmi.core.lesson_mode";
    public final static String SCORE_GROUP                    = "cmi.core.score";
    public final static String RAW_SCORE_ELEMENT              = "cmi.core.score.raw";
    public final static String MIN_SCORE_ELEMENT              = "cmi.core.score.min";
    public final static String MAX_SCORE_ELEMENT              = "cmi.core.score.max";
    public final static String OBJECTIVES_GROUP               = "cmi.objectives";

    /**
     * The length of cmi.objectives is 14. substring(14) of cmi.objectives.0.id leaves .0.id, and
     * skipping one more character drops the dot. This field is not a compile-time constant because
     * it calls length().
     */
    public final static int    OBJECTIVES_GROUP_LENGTH        = OBJECTIVES_GROUP.length();

    /**
     * Equal to ORACLE_GROUP_NAME and OTA_GROUP_NAME joined by a dot. ILA_ASSESSMENT_ELEMENT adds
     * ILA_ASSESSMENT_ELEMENT_NAME as a third segment.
     */
    public final static String ILA_GROUP                      = "oracle.ota";
    public final static String ILA_ASSESSMENT_ELEMENT         = "oracle.ota.assessment";
}
