/*
 * Defines the validation types that element values are checked against, plus a shared set of
 * ready-made instances used when elements are built. Callers use validate, which turns a failed
 * check into an LMSException with the incorrect-data-type code. isValid rejects null itself and
 * hands any non-null string to the subclass's isValueValid, so subclasses never see null.
 */
package oracle.apps.ota.lms;

import oracle.apps.fnd.common.VersionInfo;

abstract public class LMSDatatype implements Constants
{
  static public final String RCS_ID =
    "$Header: LMSDatatype.java 115.4 2004/01/16 11:09:28 devuser1 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  /* CMI Implementation (AICC) */
  static public final LMSDatatype CMIBlank = new CMIString(0);
  static public final LMSDatatype CMIString255 = new CMIString(255);
  static public final LMSDatatype CMIString4096 = new CMIString(4096);
  /**
   * Declared as CMIVocabulary rather than LMSDatatype, so callers can reach vocabulary-specific
   * members without a cast; each one pairs a word list with a code list taken from Constants.
   */
  static public final CMIVocabulary CMIBoolean =
    new CMIVocabulary(Constants.CMIBoolean_words,
                       Constants.CMIBoolean_codes);
  static public final LMSDatatype CMIDate = null;
  static public final LMSDatatype CMIFeedback = null;
  // note: CMIDecimal and CMIReal are the same thing
  static public final LMSDatatype CMIDecimal = new CMIReal();
  static public final LMSDatatype CMIIdentifier = new CMIIdentifier();
  static public final LMSDatatype CMILocale = null;
  static public final LMSDatatype CMIInteger = new CMIInteger(0,65536);
  static public final LMSDatatype CMISIdentifier = null;
  static public final LMSDatatype CMISInteger =
    new CMIInteger(-32768, 32768);
  static public final LMSDatatype CMITime = new CMITime();
  static public final LMSDatatype CMITimespan = new CMITimespan();
  static public final CMIVocabulary CMIVocabulary_Mode =
    new CMIVocabulary(Constants.CMIVocabulary_Mode_words,
                       Constants.CMIVocabulary_Mode_codes);
  static public final CMIVocabulary CMIVocabulary_Status =
    new CMIVocabulary(Constants.CMIVocabulary_Status_words,
                       Constants.CMIVocabulary_Status_codes);
  static public final CMIVocabulary CMIVocabulary_Exit =
    new CMIVocabulary(Constants.CMIVocabulary_Exit_words,
                       Constants.CMIVocabulary_Exit_codes);
  static public final CMIVocabulary CMIVocabulary_WhyLeft =
    new CMIVocabulary(Constants.CMIVocabulary_WhyLeft_words,
                       Constants.CMIVocabulary_WhyLeft_codes);
  static public final CMIVocabulary CMIVocabulary_Credit =
    new CMIVocabulary(Constants.CMIVocabulary_Credit_words,
                       Constants.CMIVocabulary_Credit_codes);
  static public final CMIVocabulary CMIVocabulary_Entry =
    new CMIVocabulary(Constants.CMIVocabulary_Entry_words,
                       Constants.CMIVocabulary_Entry_codes);
  static public final CMIVocabulary CMIVocabulary_TimeLimitAction =
    new CMIVocabulary(Constants.CMIVocabulary_TimeLimitAction_words,
                       Constants.CMIVocabulary_TimeLimitAction_codes);
  static public final CMIVocabulary CMIVocabulary_Interaction =
    new CMIVocabulary(Constants.CMIVocabulary_Interaction_words,
                       Constants.CMIVocabulary_Interaction_codes);
  static public final CMIVocabulary CMIVocabulary_Result =
    new CMIVocabulary(Constants.CMIVocabulary_Result_words,
                       Constants.CMIVocabulary_Result_codes);
  /**
   * CMIScore reuses CMIReal with bounds 0.0 and 100.0; LMSObjectiveArray gives each objective's
   * score.raw this type.
   */
  static public final LMSDatatype CMIScore = new CMIReal(0.0, 100.0);

  /* other STANDARD */
  static public final LMSDatatype Unknown = new CMIString();

  /* HACPDatatype Datatypes */
  static public final LMSDatatype HACPObjectiveScore = new CMIString(80);

  /**
   * Throws LMSException with INCORRECT_DATA_TYPE for null or for any value the subclass rejects,
   * and otherwise returns normally. LMSKeyword calls this from every setValue before storing, so a
   * rejected value never replaces the stored one.
   */
  final public void validate(String value) throws LMSException
  {
    if (!isValid(value))
      throw new LMSException(INCORRECT_DATA_TYPE);
  }

  /**
   * Null is rejected here, before isValueValid is reached, so null never counts as valid whatever
   * the subclass does.
   */
  final public boolean isValid(String value)
  {
    return ((value != null) && (isValueValid(value)));
  }

  /**
   * Subclass hook, only ever called with a non-null value.
   */
  abstract protected boolean isValueValid(String value);
}
