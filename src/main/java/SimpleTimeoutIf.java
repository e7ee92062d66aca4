public interface SimpleTimeoutIf
{
	//If timeout expires normally
	public void simpleTimeoutExpired(long millis, int id);

	//If an error occurs (exception thrown)
	public void simpleTimeoutError(long millis, int id);
}
