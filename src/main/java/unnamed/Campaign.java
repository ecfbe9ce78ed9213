package unnamed;

/**
 * The UTM parameters of the link or banner that brought the user in: utm_source, utm_medium,
 * utm_campaign (name), utm_term and utm_content.
 */
public class Campaign {
    public String source;
    public String medium;
    public String name;
    public String term;
    public String content;
}
