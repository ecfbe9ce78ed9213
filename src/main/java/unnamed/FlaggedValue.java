package unnamed;

/**
 * A wrapper containing a value and a flag.
 */
public final class FlaggedValue {
    /**
     * Neither field can change after construction.
     */
    public final boolean enabled;
    public final CodedMessage value;

    public FlaggedValue(CodedMessage value, boolean enabled) {
        this.enabled = enabled;
        this.value = value;
    }
}
