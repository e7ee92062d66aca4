/*
 * Serializable holder of three public int fields, set directly, with an empty constructor.
 */
import java.io.Serializable;

class SCSISense implements Serializable
{
  public SCSISense()
  {
  }

  // fields
  public int sk;
  public int asc;
  public int asq;
}
