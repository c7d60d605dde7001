/*
 * Tracks which elements of the tree have changed, keyed by each element's full name, so a caller
 * can check for, fetch and then clear pending changes.
 */
package oracle.apps.ota.lms;

import java.util.Hashtable;

import oracle.apps.fnd.common.VersionInfo;

public class LMSRootElement extends LMSGroup
{
  public static final String RCS_ID="$Header: LMSRootElement.java 115.4 2004/01/16 11:12:20 devuser1 noship $";

  public static final boolean RCS_ID_RECORDED = VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  protected Hashtable _dirtyElements = new Hashtable();

  /**
   * Only the first element recorded under a name is kept; repeats are ignored.
   */
  protected void dirtyElement(LMSElement element)
  {
    String name = element.getFullName();
    if(!_dirtyElements.containsKey(name))
    {
      _dirtyElements.put(name, element);
    }
  }

  public boolean hasDirtyElements()
  {
    return !_dirtyElements.isEmpty();
  }

  public Hashtable getDirtyElements()
  {
    return _dirtyElements;
  }

  public void clearDirtyElements()
  {
    _dirtyElements.clear();
  }
}
