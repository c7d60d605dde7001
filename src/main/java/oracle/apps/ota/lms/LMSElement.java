/*
 * Base node of a tree addressed by dotted names. Each element knows its parent and name, builds
 * its full path by walking up, and forwards change notices up the chain. Its get and set handle
 * only the reserved names and otherwise fail, so subclasses override them for real values and fall
 * back to these versions for errors.
 */
package oracle.apps.ota.lms;

import oracle.apps.fnd.common.VersionInfo;

public abstract class LMSElement implements Constants
{
  static public final String RCS_ID =
    "$Header: LMSElement.java 115.4 2004/01/16 11:09:50 devuser1 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  /**
   * Set by LMSGroup.addElement; null marks a root, which ends both getFullName's climb and
   * dirtyElement's forwarding.
   */
  protected LMSElement _parent = null;
  protected String _name = null;
  protected String _fullName = null;
  protected boolean _hidden = false;

  public LMSElement(String name)
  {
    super();
    _name = name;
  }

  public LMSElement()
  {
    this(null);
  }

  public void setName(String name)
  {
    _name = name;
  }

  public void setParent(LMSElement parent)
  {
    _parent = parent;
  }

  protected void setHidden(boolean hidden)
  {
    _hidden = hidden;
  }

  protected boolean isHidden()
  {
    return _hidden;
  }

  /**
   * Passes the changed element, not this one, up to the root, so any ancestor that overrides this
   * sees the leaf that actually changed.
   */
  protected void dirtyElement(LMSElement element)
  {
    if (_parent != null)
      _parent.dirtyElement(element);
  }

  public String getName()
  {
    return _name;
  }

  /**
   * Recursive: a root named "core" with child "score" and grandchild "raw" gives "core.score.raw";
   * an element with a null name adds neither a name nor a dot.
   */
  public String getFullName()
  {
    StringBuffer name = new StringBuffer();

    if (_parent != null)
      name.append(_parent.getFullName());

    if (_name != null)
    {
      if (name.length() > 0)
        name.append(".");
      name.append(_name);
    }

    return name.toString();
  }

  public String get(String  elementName) throws LMSException
  {
    return get(elementName,true);
  }

  /**
   * Reached when a subclass cannot resolve the name: "_version" is answered, while the other
   * reserved names and anything else throw with their own error codes.
   */
  public String get(String  elementName,
                    boolean validate) throws LMSException
  {
    if (elementName == null)
      throw new LMSException(INVALID_ARGUMENT);
    else if (elementName.equals("_version"))
      return getVersion();
    else if (elementName.equals("_children"))
      throw new LMSException(ELEMENT_CANNOT_HAVE_CHILDREN);
    else if (elementName.equals("_count"))
      throw new LMSException(ELEMENT_NOT_AN_ARRAY);
    else
      throw new LMSException(INVALID_ARGUMENT);
  }

  public void set(String elementName,
                  String value) throws LMSException
  {
    set(elementName, value, false);
  }

  public void set(String elementName,
                  String value,
                  boolean setHiddenElements) throws LMSException
  {
    if ("_children".equals(elementName) || "_count".equals(elementName))
      throw new LMSException(ELEMENT_IS_KEYWORD);
    else
      throw new LMSException(INVALID_ARGUMENT);
  }

  public boolean isSupported()
  {
    return true;
  }

  public String getVersion() throws LMSException
  {
    return LMS_VERSION;
  }
}
