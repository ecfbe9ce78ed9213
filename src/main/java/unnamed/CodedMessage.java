/*
 * Immutable message holding a code, which is passed to the parent holder, a text, and an optional
 * second code.
 */
package unnamed;

public final class CodedMessage extends ValueHolder {

    public final boolean hasExtraCode;
    public final int extraCode;
    public final String message;

    public CodedMessage(int code, String message) {
        super(code);
        // Without an extra code, extraCode is 0, so readers check hasExtraCode instead of
        // comparing with 0.
        this.hasExtraCode = false;
        this.extraCode = 0;
        this.message = message;
    }

    public CodedMessage(int code, String message, int extraCode) {
        super(code);
        this.hasExtraCode = true;
        this.extraCode = extraCode;
        this.message = message;
    }
}
