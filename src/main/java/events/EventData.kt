package events

/**
 * An event's data; Payload is what a reported key action carries.
 */
class EventData {
    class Payload
}
