/**
 * Interface implemented by class PathlightError.
 */
public interface PathlightErrorIf {
    /**
     * Logs an error code with a text.
     */
    public void errorHandler (int ec, String text);

    /**
     * Handles an exception.
     */
    public void exceptionHandler (Exception e);

}
