/*
 * Encoder variant that passes values through unchanged and appends the fixed code (3103).
 */
package unnamed;

public final class CodeEncoderImpl extends CodeEncoder {

    public CodeEncoderImpl(BitRow information) {
        super(information);
    }

    @Override
    public int adjustValue(int i) {
        return i;
    }

    @Override
    public void appendCode(StringBuilder sb, int i) {
        sb.append("(3103)");
    }
}
