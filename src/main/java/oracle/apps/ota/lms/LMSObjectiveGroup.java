/*
 * Objective group that carries a hidden, writable objective_key keyword and reports it as changed
 * alongside any change inside the group, so whatever listens higher up receives the key together
 * with the changed element.
 */
package oracle.apps.ota.lms;

import oracle.apps.fnd.common.VersionInfo;

public class LMSObjectiveGroup extends LMSGroup
{
  static public final String RCS_ID =
    "$Header: LMSObjectiveGroup.java 115.5 2004/01/16 11:12:07 devuser1 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  protected LMSKeyword _key = null;

  public LMSObjectiveGroup(String name) throws LMSException
  {
    this(name, "");
  }

  public LMSObjectiveGroup(String name,
                           String objectiveKey) throws LMSException
  {
    super(name);
    // The key is typed CMIDecimal and is not read-only, but it is hidden, so only set calls with
    // setHiddenElements can change it, and get never reaches it.
    _key = new LMSKeyword("objective_key",objectiveKey,
                          LMSDatatype.CMIDecimal,false);
    _key.setHidden(true);
    addElement(_key);
  }

  protected void dirtyElement(LMSElement element)
  {
    super.dirtyElement(element);
    // Sends the key up after the changed element; if the key itself changed, it is passed up
    // twice.
    if (_key != null)
    {
      super.dirtyElement(_key);
    }
  }
}
