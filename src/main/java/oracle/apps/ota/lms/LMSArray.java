package oracle.apps.ota.lms;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.apps.fnd.common.VersionInfo;

/**
 * An indexed element whose children are addressed by number, e.g. "0.status". Names that do not
 * resolve to a child are passed to the base element.
 */
public class LMSArray extends LMSElement
{
    // CVS version and recording.
    public static final String RCS_ID=
      "$Header: LMSArray.java 115.5 2004/01/16 11:08:59 devuser2 noship $";
    public static final boolean RCS_ID_RECORDED =
      VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

    /**
     * Starts with 16 slots and grows on demand. _size, not the capacity, is the logical length.
     */
    protected LMSElement[] _elements = new LMSElement[16];
    protected int _size = 0;
    /**
     * This is returned verbatim for "_children", e.g. "status,score,id" for objectives.
     */
    protected String _childNames = null;

    // Create a new array.
    // @param name the element name
    // @param childNames a comma-delimited list of child names
    public LMSArray(String name, String childNames)
    {
        super(name);
        _childNames = childNames;
    }
    
    // Add an element at the given index.
    public void addElementAtIndex(int index, LMSElement element)
    {
        // Grow the _element array.
        while (index >= _elements.length) {
            // Grows to 2n+1 slots, e.g. 16 becomes 33, as often as the index needs.
            LMSElement[] newElements = new LMSElement[2 * _elements.length + 1];
            for (int i = 0; i < _elements.length; ++i) {
                newElements[i] = _elements[i];
            }
            _elements = newElements;
        }
        _elements[index] = element;
        // Children are named by their index so a lookup path matches the position, e.g. "2".
        element.setName(String.valueOf(index));
        element.setParent(this);
        // _size only grows. Replacing an existing index leaves the count unchanged.
        if (index >= _size) {
            _size = index + 1;
        }
    }

    // get the value of this element from the data tree.
    public String get(String elementName, boolean validate) throws LMSException
    {
        String returnValue = null;
        if (elementName == null) {
            // A null name means the request targets this array itself.
            returnValue = super.get(elementName, validate);
        } else if (elementName.equals(COUNT_ELEMENT_NAME)) {
            // Gives the number of slots up to the highest index filled, e.g. adding only index 4
            // makes the count "5".
            returnValue = String.valueOf(_size);
        } else if (elementName.equals(CHILDREN_ELEMENT_NAME)) {
            returnValue = _childNames;
        } else {
            // This is an array element. Look it up by index.
            try {
                // Check for malformed element name.
                StringTokenizer tokenizer = new StringTokenizer(elementName, ".");
                String element = tokenizer.nextToken();
                int index = Integer.parseInt(element);
                if (index >= _size || index < 0) {
                    // Element name is malformed.
                    returnValue = super.get(elementName, validate);
                } else {
                    // Hidden entries and slots never filled are treated like missing indexes: the
                    // request falls through to the base element rather than reaching the child.
                    if (_elements[index] == null || _elements[index].isHidden()) {
                        returnValue = super.get(elementName, validate);
                    } else {
                        // Example: "3.score" gives element "3" and remainder "score". A bare "3"
                        // gives a null remainder, so the child answers for itself.
                        String remainder =
                           (tokenizer.hasMoreTokens()? elementName.substring(
                               element.length()+1): null);
                        returnValue = _elements[index].get(remainder, validate);
                    }
                }
            } catch (NumberFormatException e) {
                // Element name is malformed.
                returnValue = super.get(elementName, validate);
            } catch (ArrayIndexOutOfBoundsException e) {
                // Element name is malformed.
                returnValue = super.get(elementName, validate);
            } catch (NoSuchElementException e) {
                // Element name has only dots.
                returnValue = super.get(elementName, validate);
            }
        }
        return returnValue;
    }

    // Set the value of this element in the data tree.
    public void set(String elementName, String value, boolean setHiddenElements)
        throws LMSException
    {
        if (elementName == null) {
            super.set(elementName, value, setHiddenElements);
        } else {
            // This is an array element. Look it up by index.
            try {
                // Check for malformed element name.
                StringTokenizer tokenizer = new StringTokenizer(elementName, ".");
                String element = tokenizer.nextToken();
                int index = Integer.parseInt(element);
                if ((index < _size) && (index >= 0)) {
                    // Callers passing setHiddenElements may write hidden children that get never
                    // exposes. A slot never filled goes to the base element.
                    if (_elements[index] != null
                        && (!_elements[index].isHidden() || setHiddenElements)) {
                        String remainder = (tokenizer.hasMoreTokens()? elementName.substring(
                            element.length()+1): null);
                        _elements[index].set(remainder, value, setHiddenElements);
                    } else {
                        super.set(elementName, value, setHiddenElements);
                    }
                } else if (index == _size) {
                    // Create a new element in the array.
                    LMSElement newElement = createNewArrayElement();
                    // A null factory result means this array cannot grow. The set is then handled
                    // by the base element.
                    if (newElement != null) {
                        // After the append, index < _size holds, so the recursive call takes the
                        // first branch and stores the value in the new child.
                        addElementAtIndex(index, newElement);
                        set(elementName, value, setHiddenElements);
                    } else {
                        super.set(elementName, value, setHiddenElements);
                    }
                } else {
                    // Element name is malformed.
                    super.set(elementName, value, setHiddenElements);
                }
            } catch (NumberFormatException e) {
                // Element name is malformed.
                super.set(elementName, value, setHiddenElements);
            } catch (ArrayIndexOutOfBoundsException e) {
                // Element name is malformed.
                super.set(elementName, value, setHiddenElements);
            } catch (NoSuchElementException e) {
                // Element name has only dots.
                super.set(elementName, value, setHiddenElements);
            }
        }
    }

    // Create a new array element for this array.
    protected LMSElement createNewArrayElement() throws LMSException
    {
        // Default behavior only; subclasses may override.
        return null;
    }
}
