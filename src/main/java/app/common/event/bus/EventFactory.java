package app.common.event.bus;

/**
 * Builds the events the app posts on EventBus: a name, and data that may be null.
 */
public final class EventFactory {

    private EventFactory() {
    }

    public static Event create(String name, Object data) {
        return new Event(name, data);
    }

    public static final class Event {

        public final String name;
        public final Object data;

        private Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }
    }
}
