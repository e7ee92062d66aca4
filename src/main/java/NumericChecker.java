/**
 * Tells whether the stored string is non-empty and holds only ASCII digits, so signs, spaces and
 * decimal points all fail.
 */
public class NumericChecker {

    String strNum;

    public NumericChecker(String s) {
        strNum = new String(s);
    }

    public boolean isNum() {
        if (strNum.length() == 0) {
            return false;
        }
        for (int x = 0; x < strNum.length(); x++) {
            char ch = strNum.charAt(x);
            if (ch < '0' || ch > '9') {
                return false;
            }
        }
        return true;
    }
}
