package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process bus for user changes (e.g. the profile of a user who just logged in). Events go to
 * every registered subscriber; the last one is kept for subscribers that register later.
 */
public class UserEventBus {

    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final UserEventBus DEFAULT = new UserEventBus();

    public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    public volatile Object lastEvent;

    public static UserEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Subscriber subscriber) {
        subscribers.add(subscriber);
        if (lastEvent != null) {
            subscriber.onEvent(lastEvent);
        }
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        lastEvent = event;
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
