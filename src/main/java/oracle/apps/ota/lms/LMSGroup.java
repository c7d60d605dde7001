/*
 * Container node that resolves dotted element names one segment at a time. The first segment picks
 * a child from a name-keyed table, and the rest of the name is handed to that child until a leaf
 * receives a null remainder. Children are attached with addElement, which also makes this group
 * their parent, so full names and change notices flow back up through it. Hidden children are
 * invisible to get and to the "_children" listing, and set reaches them only when the caller asks
 * for hidden elements.
 */
package oracle.apps.ota.lms;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.apps.fnd.common.VersionInfo;

public class LMSGroup extends LMSElement
{
  static public final String RCS_ID =
    "$Header: LMSGroup.java 115.4 2004/01/16 11:10:44 devuser1 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");
  /**
   * Keyed by each child's name; adding a second child with the same name replaces the first in the
   * table.
   */
  protected Hashtable /*<String,LMSElement>*/ _elements = new Hashtable();

  public LMSGroup(String name)
  {
    super(name);
  }

  public LMSGroup()
  {
    super();
  }

  /**
   * These shortcuts build an LMSKeyword which, unless told otherwise, is typed CMIString4096,
   * read-only and readable.
   */
  public void addElement(String         name,
                         String         value) throws LMSException
  {
    addElement(name, value, LMSDatatype.CMIString4096);
  }

  public void addElement(String         name,
                         String         value,
                         LMSDatatype    datatype) throws LMSException
  {
    addElement(name, value, datatype, true, true);
  }

  public void addElement(String         name,
                         String         value,
                         LMSDatatype    datatype,
                         boolean        isReadOnly) throws LMSException
  {
    addElement(name, value, datatype, isReadOnly, true);
  }

  public void addElement(String         name,
                         String         value,
                         LMSDatatype    datatype,
                         boolean        isReadOnly,
                         boolean        isReadable) throws LMSException
  {
    addElement(new LMSKeyword(name, value, datatype, isReadOnly, isReadable));
  }

  public void addNotImplementedElement(String name) throws LMSException
  {
    addElement(new LMSNotImplementedElement(name));
  }

  /**
   * The element must have a non-null name, because Hashtable rejects null keys.
   */
  public void addElement(LMSElement  element)
  {
    _elements.put(element.getName(), element);
    element.setParent(this);
  }

  public String get(String  elementName,
                    boolean validate) throws LMSException
  {
    // A name of only dots, like an empty one, has no segment to look up.
    if ((elementName == null) || !new StringTokenizer(elementName, ".").hasMoreTokens())
    {
      return super.get(elementName,validate);
    }
    else if (elementName.equals("_children"))
    {
      // Only the exact name "_children" lists this group; "score._children" is passed on to the
      // child named score instead.
      return getChildren();
    }
    else
    {
      StringTokenizer s = new StringTokenizer(elementName, ".");
      String element = s.nextToken();
      // An unknown segment gives null here and falls through to LMSElement.get, which answers
      // "_version" and rejects the rest.
      LMSElement subelement = (LMSElement)_elements.get(element);

      if ((subelement != null) && (!subelement.isHidden()))
      {
        String remainder=null;
        if (s.hasMoreTokens())
        {
          // Strips the first segment and its dot, so "score.raw" leaves "raw"; a single segment
          // leaves remainder null, which the child takes as a request for itself.
          remainder = elementName.substring(element.length() + 1);
        }

        return subelement.get(remainder, validate);
      }
      else
      {
        return super.get(elementName,validate);
      }
    }
  }

  public void set(String  elementName,
                  String  value,
                  boolean setHiddenElements) throws LMSException
  {
    // A name of only dots, like an empty one, has no segment to look up.
    if ((elementName == null) || !new StringTokenizer(elementName, ".").hasMoreTokens())
    {
      super.set(elementName, value, setHiddenElements);
    }
    else
    {
      StringTokenizer s = new StringTokenizer(elementName, ".");
      String element = s.nextToken();
      LMSElement subelement = (LMSElement)_elements.get(element);

      // A hidden child is writable only when setHiddenElements is true; otherwise its name is
      // treated as unknown.
      if ((subelement != null) &&
          ((!subelement.isHidden()) || setHiddenElements))
      {
        String remainder = null;

        if (s.hasMoreTokens())
        {
          remainder = elementName.substring(element.length() + 1);
        }

        subelement.set(remainder, value, setHiddenElements);
      }
      else
      {
        super.set(elementName, value, setHiddenElements);
      }
    }
  }

  /**
   * Lists the visible, supported children as comma-separated names in Hashtable enumeration order,
   * which is not fixed.
   */
  protected String getChildren() throws LMSException
  {
    StringBuffer b = new StringBuffer();

    for (Enumeration e=_elements.keys() ; e.hasMoreElements() ; )
    {
      String key = (String)e.nextElement();
      LMSElement element = (LMSElement)_elements.get(key);

      if (element.isSupported() && !element.isHidden())
      {
        b.append(key);
        b.append(",");
      }
    }

    String result = b.toString();

    // Drops the trailing comma; a group with no listable children yields an empty string.
    if (result.endsWith(","))
      result = result.substring(0, result.length()-1);

    return result;
  }
}
