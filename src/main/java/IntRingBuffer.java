// Class to create buffers of integers from which only the most recent entries
// need be retained.
public class IntRingBuffer
{
    // The buffer contents.
    int buffer[];
    // Write index.
    int iWrite = 0;
    // Size
    int size;    // The size of the array.
    boolean wrapped = false; // Indicate whether the ring has wrapped around or
                             // not.
    // Default ringbuffer size, used when a non-positive size is given.
    private static final int DEFAULT_SIZE = 16;
    // Indicate no-match.
    public final static int NO_MATCH = -1;

    // Constructor. Pass in the buffer size.
    public IntRingBuffer(int sizeIn)
    {
        // Validate.
        if (sizeIn <= 0)
        {
            sizeIn = DEFAULT_SIZE;
        }
        this.size = sizeIn;
        // Create the buffer.
        buffer = new int[size];
    }

    // Add an element to the buffer.
    public void add(int argInt)
    {
        // How it works is like this : iWrite is the pointer to the next
        // place to write. So when iWrite reaches size, set it back to
        // zero and keep track of the fact that a wrap has occured.
        buffer[iWrite] = argInt;
        iWrite++;
        if (iWrite == size)
        {
            iWrite = 0;
            wrapped = true;
        }
    }

    // Reset the state of the buffer.
    public synchronized void clear()
    {
        iWrite = 0;
        wrapped = false;
    }

    // Return the index of the integer passed in if the buffer contains it, -1 otherwise.
    public int contains(int argInt)
    {
        int rtnval = NO_MATCH;
        // A simple linear search. I know, I know...O(n)...tough beans.
        int i;
        int iStop;
        apos:
        {
            // Keep from searching empty elements.
            iStop = (wrapped ? size : iWrite);
            for (i=0; i<iStop; i++)
            {
                if (buffer[i] == argInt)
                {
                    // Found a match, leave immediately.
                    rtnval = i;
                    break apos;
                }
            }
        }
        return rtnval;
    }
}
