package unnamed;

public enum CaseSensitivity {
    SENSITIVE(true),
    INSENSITIVE(false);

    /**
     * SENSITIVE carries true and INSENSITIVE false, so callers read the flag instead of comparing
     * constants.
     */
    public final boolean caseSensitive;

    CaseSensitivity(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

}
