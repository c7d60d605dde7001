/*
 * Leaf element holding one string value that is checked against a datatype. A value enters through
 * setValue, which validates it and notifies the parents through dirtyElement only when the value
 * differs from the current one. The public set path first checks the read-only flag and a table of
 * individually banned values. get returns the value unless the keyword is unreadable and
 * validation is requested.
 */
package oracle.apps.ota.lms;

import java.util.Hashtable;

import oracle.apps.fnd.common.VersionInfo;

public class LMSKeyword extends LMSElement
{
  static public final String RCS_ID =
    "$Header: LMSKeyword.java 115.4 2004/01/16 11:11:17 devuser1 noship $";
  static public final boolean RCS_ID_RECORDED =
    VersionInfo.recordClassVersion(RCS_ID, "%packagename%");

  /**
   * Starts empty; the constructor replaces it with the given value, turning null into "".
   */
  protected String _value = "";
  protected LMSDatatype _datatype = null;
  protected boolean _isReadOnly = false;
  protected boolean _isReadable = true;
  /**
   * Created on the first addValueException call; it maps a value to the error code that set throws
   * for it.
   */
  protected Hashtable /*<String,String>*/ _valueExceptions = null;

  public LMSKeyword(String      name,
                    String      value,
                    LMSDatatype datatype) throws LMSException
  {
    this(name, value, datatype, true, true);
  }

  public LMSKeyword(String      name,
                    String      value,
                    LMSDatatype datatype,
                    boolean     isReadOnly) throws LMSException
  {
    this(name, value, datatype, isReadOnly, true);
  }

  public LMSKeyword(String      name,
                    String      value,
                    LMSDatatype datatype,
                    boolean     isReadOnly,
                    boolean     isReadable) throws LMSException
  {
    super(name);
    // The datatype is stored without validating, because _value is still "" at this point;
    // setValue on the next line then validates the real initial value, so a bad initial value
    // makes the constructor throw. Its dirtyElement call reaches nothing, since no parent is set
    // yet.
    setDatatype(datatype,false);
    this.setValue(value);
    _isReadOnly = isReadOnly;
    _isReadable = isReadable;
  }

  public void addValueException(String value,String errorCode)
  {
    if (_valueExceptions == null)
    {
      _valueExceptions = new Hashtable();
    }

    _valueExceptions.put(value,errorCode);
  }

  public String get(String  elementName,
                    boolean validate) throws LMSException
  {
    if ((elementName == null) || (elementName.length() == 0))
    {
      // When validate is false, the value is returned even from a write-only keyword.
      if (validate && (!this.isReadable()))
      {
        throw new LMSException(ELEMENT_IS_WRITE_ONLY);
      }
      else
      {
        return _value;
      }
    }
    else
    {
      return super.get(elementName,validate);
    }
  }

  public void set(String  elementName,
                  String  value,
                  boolean setHiddenElements) throws LMSException
  {
    if ((elementName == null) || (elementName.length() == 0))
    {
      // A hidden keyword written without setHiddenElements answers as an unknown name, getting
      // INVALID_ARGUMENT from LMSElement.
      if (isHidden() && !setHiddenElements)
      {
        super.set(elementName, value, setHiddenElements);
      }
      else if (isReadOnly())
      {
        throw new LMSException(ELEMENT_IS_READ_ONLY);
      }
      else
      {
        // Banned values are checked before the datatype, so a banned value throws its own
        // registered code rather than the datatype's.
        this.checkForValueException(value);
        this.setValue(value);
      }
    }
    else
    {
      super.set(elementName, value, setHiddenElements);
    }
  }

  protected void checkForValueException( String  value) throws LMSException
  {
    if (_valueExceptions != null)
    {
      String errorCode = (String)_valueExceptions.get(value);

      if (errorCode != null)
      {
        throw new LMSException(errorCode);
      }
    }
  }

  protected void setValue(String value) throws LMSException
  {
    if (value == null)
      value = "";

    _datatype.validate(value);

    // Writing the same value again marks nothing as dirty.
    if (!value.equals(_value))
    {
      _value = value;
      dirtyElement(this);
    }
  }

  protected String getValue()  throws LMSException
  {
    return _value;
  }

  protected void setDatatype(LMSDatatype datatype) throws LMSException
  {
    this.setDatatype(datatype,true);
  }

  /**
   * When validate is true, the current value must fit the new type; otherwise an exception is
   * thrown and the old type is kept.
   */
  protected void setDatatype(LMSDatatype datatype,
                             boolean     validate)
                             throws LMSException
  {
    if (validate)
    {
      datatype.validate(_value);
    }

    _datatype = datatype;
  }

  public boolean isReadOnly()
  {
    return _isReadOnly;
  }

  public boolean isReadable()
  {
    return _isReadable;
  }
}
