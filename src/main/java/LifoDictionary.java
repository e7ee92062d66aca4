/**
 * Define a dictionary datastructure where put() always inserts at the
 * beginning of the list so that any use of a lookUpVector.elementAt(0)
 * will yield the most recent object which was put.
 *
 * <br><br><em /> All the documented methods are synchronized.
 */
public class LifoDictionary extends BasicDictionary
{
    /**
     * Override put() so that it adds new dictionary elements at the front.
     */
    public synchronized Object put(Object key, Object value)
    {
        Object removedEl = remove(key);
        Object pair[] = new Object[2];
        pair[0] = key;
        pair[1] = value;
        lookUpVector.insertElementAt(pair, 0);
        return removedEl;
    }
}
