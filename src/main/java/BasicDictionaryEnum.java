import java.util.Enumeration;

/**
 * <tt>BasicDictionaryEnum</tt> provides an enumeration for accessing objects
 * or keys in a dictionary.  The 'whichElement' field is used by nextElement()
 * and selects which entry of each (key,object) pair is returned: 0 for the
 * key, 1 for the object.
 */
public class BasicDictionaryEnum implements Enumeration
{
  protected Enumeration vectEnum;
  protected int whichElement;

  
  public BasicDictionaryEnum (Enumeration vectEnum, int whichElement)
  {
    this.vectEnum = vectEnum;
    this.whichElement = whichElement;
  }
  
  public boolean hasMoreElements ()
  {
    return vectEnum.hasMoreElements ();
  }


  public Object nextElement ()
  {
    Object [] keys = (Object []) vectEnum.nextElement ();
    return keys[whichElement];
  }

}
