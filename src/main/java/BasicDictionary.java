import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <tt>BasicDictionary</tt> is a simple Vector-based implementation of a dictionary.
 * Duplicates are not allowed, the method simply effectively replaces the 1st with
 * subsequent ones.
 *
 */
public class BasicDictionary extends Dictionary
{
  /** Protected vector contains Object[], where [0]=key and [1]=object */ 
  protected Vector lookUpVector = new Vector();
  
  /** Static error handler */
  protected static PathlightError error;
  
 
  /** Return an enumeration of the objects in the dictionary */
  public Enumeration elements ()
  {
    return new BasicDictionaryEnum (lookUpVector.elements (), 1);
  }
    

  /**
   * Return the object associated with the key argument, or null if none.
   * If there are multiple objects associated with the same key, the first
   * one is returned.
   * @key  the key whose descriptive object is returned
   */
  public synchronized Object get (Object key)
  {
    int tot = lookUpVector.size ();
    
    for (int i = 0; i < tot; i++)
    {
      Object [] keys = (Object []) lookUpVector.elementAt (i);
      if (keys[0].equals (key)) return keys[1];
    }
    
    return null;
  }
  
  
  /** Returns true when the dictionary contains no objects */
  public boolean isEmpty ()
  {
    return (lookUpVector.size () == 0) ? true : false;
  }
  

  /** Returns an enumeration of the keys in the dictionary */
  public Enumeration keys ()
  {
    return new BasicDictionaryEnum (lookUpVector.elements (), 0);
  }


  /**
   * Inserts an object into the dictionary with the (key,object) pair.
   * Return value is the previous object associated with the key, if it
   * existed.
   * @key  the key associated with the object
   * @obj  the object associated with the key
   */
  public synchronized Object put (Object key, Object obj)
  {
    int tot = lookUpVector.size ();
    
    for (int i = 0; i < tot; i++)
    {
      Object [] keys = (Object []) lookUpVector.elementAt (i);
      if (keys[0].equals (key))
      {
        // Replace the object (this finds the 1st one w/the key)
        Object prev = keys[1];
        keys[1] = obj;
        return prev;
      }
    }

    // Didn't find a dup... add it...
    Object [] keys = new Object[2];
    keys[0] = key;
    keys[1] = obj;
    
    lookUpVector.addElement (keys);
    
    return null;
  }
  
  
  /**
   * Remove the object associated with the key argument.  The
   * return value is the object associated w/the event removed.
   * @key  the key whose descriptive object is to be removed
   */
  public synchronized Object remove (Object key)
  {
    int tot = lookUpVector.size ();
    
    for (int i = 0; i < tot; i++)
    {
      Object [] keys = (Object []) lookUpVector.elementAt (i);
      if (keys[0].equals (key))
      {
        lookUpVector.removeElementAt (i);
        return keys[1];
      }
    }
    
    return null;
  }

  /**
   * Assign a reference to a PathlightError object.  All classes that extend
   * BasicDictionary or use this method will assign the reference to this same
   * object: if it is assigned again, the latest PathlightError object will
   * be used by all classes that rely on BasicDictionary.
   */
  public static void setErrorHandler (PathlightError err)
  {
    error = err;
  }
  
  public int size () { return lookUpVector.size (); }

}
