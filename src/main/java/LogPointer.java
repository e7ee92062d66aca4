/**
 * A connected user's cursor into one gateway's event log: the index of the first
 * and of the last event-log row already handed to that user. -1 means the cursor
 * is not yet positioned. ImageAgentStore keeps one per connected token.
 */

public class LogPointer
{
    private int first;
    private int last;

    public LogPointer(int first, int last)
    {
        this.first = first;
        this.last = last;
    }

    public int getFirst()
    {
        return first;
    }

    public int getLast()
    {
        return last;
    }

    public void setFirst(int first)
    {
        this.first = first;
    }

    public void setLast(int last)
    {
        this.last = last;
    }
}
