/*
 * Three constants, each carrying a mutable int code equal to its declaration position.
 */
package unnamed;

public enum EmailFormData {
    EMAIL(0),
    FACEBOOK(1),
    GOOGLE(2);

    public int code;

    EmailFormData(int code) {
        this.code = code;
    }
}
