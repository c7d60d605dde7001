/*
 * Placeholder for a name that exists but holds no data. Reading it always fails with
 * NOT_IMPLEMENTED, and because isSupported returns false it is left out of a group's "_children"
 * list.
 */
package oracle.apps.ota.lms;

import oracle.apps.fnd.common.VersionInfo;

public class LMSNotImplementedElement extends LMSElement
{
  static public final String RCS_ID =
    "$Header: LMSNotImplementedElement.java 115.4 2004/01/16 11:11:34 devuser1 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  public LMSNotImplementedElement(String name)
  {
    super(name);
  }

  public String get(String  elementName,
                    boolean validate) throws LMSException
  {
    // Every name, including reserved ones such as "_version", gets NOT_IMPLEMENTED.
    throw new LMSException(NOT_IMPLEMENTED);
  }

  public void set(String  elementName,
                  String  value,
                  boolean setHiddenElements) throws LMSException
  {
    // A hidden placeholder written without setHiddenElements answers as an unknown name; any other
    // write fails with NOT_IMPLEMENTED.
    if (isHidden() && !setHiddenElements)
    {
      super.set(elementName, value, setHiddenElements);
    }
    else
    {
      throw new LMSException(NOT_IMPLEMENTED);
    }
  }

  public boolean isSupported()
  {
    return false;
  }
}
