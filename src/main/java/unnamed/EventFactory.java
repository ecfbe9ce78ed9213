package unnamed;

/**
 * A Tag Manager event's category, action and label (see AnalyticsClient.logEvent).
 */
public class EventFactory {
    public String category;
    public String action;
    public String label;

    public EventFactory(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    public static EventFactory create(String category, String action, String label) {
        return new EventFactory(category, action, label);
    }

    public static EventFactory build(String category, String action, String label) {
        return create(category, action, label);
    }

    public static EventFactory createEvent(String category, String action, String label) {
        return create(category, action, label);
    }
}
