/*
 * Array of objectives whose createNewArrayElement builds each new entry with a fixed layout: a
 * writable id, a status that starts at "not attempted", and a score group whose raw value is
 * writable while min and max are placeholders.
 */
package oracle.apps.ota.lms;

import oracle.apps.fnd.common.VersionInfo;

public class LMSObjectiveArray extends LMSArray
{
  static public final String RCS_ID =
    "$Header: LMSObjectiveArray.java 115.7 2005/03/16 14:28:26 devuser3 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  public LMSObjectiveArray(String name, String childNames)
  {
    super(name,childNames);
  }

  protected LMSElement createNewArrayElement() throws LMSException
  {
    // Each entry is named "objectives" and gets an empty hidden objective key from the
    // one-argument constructor.
    LMSObjectiveGroup objective = new LMSObjectiveGroup("objectives");

    LMSGroup objScore = new LMSGroup("score");
    objScore.addElement("raw","",LMSDatatype.CMIScore,false);
    objScore.addNotImplementedElement("min");
    objScore.addNotImplementedElement("max");

    LMSKeyword id = new LMSKeyword("id","",
      LMSDatatype.CMIIdentifier,false,true);
    // Setting an empty id is refused with INCORRECT_DATA_TYPE, even though "" is the id's initial
    // value.
    id.addValueException("", INCORRECT_DATA_TYPE);

    objective.addElement(id);
    objective.addElement("status","not attempted",
      LMSDatatype.CMIVocabulary_Status,false);
    objective.addElement(objScore);

    return objective;
  }
}
