package unnamed;

/**
 * An input field's item; value holds the text typed into it.
 */
public class InputFieldItem {
    public String value;
}
