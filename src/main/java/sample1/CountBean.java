/*
 * Holds one message string that a servlet sets and a JSP reads.
 */
package sample1;

public class CountBean {
    private String message = null;

    public String getMessage() {
        return message;
    }
    public void setMessage(String str) {
        this.message = str;
    }
}
