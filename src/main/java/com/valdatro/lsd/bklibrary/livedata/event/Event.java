package com.valdatro.lsd.bklibrary.livedata.event;

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
public class Event<T> {

    private boolean handled = false;
    private T content;

    /**
     * Wraps the given content as a not yet handled event.
     */
    public Event(T content) {
        this.content = content;
    }

    /**
     * Marks this event as handled.
     *
     * @return The content which was delivered with this Event, or {@code null} if it was already handled.
     */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }

        handled = true;

        return content;
    }

    /**
     * Convenience function to mark this event as having been received.
     */
    public void markHandled() {
        // Consumes the event without reading it; later getContentIfNotHandled calls return null.
        handled = true;
    }

    public boolean isHandled() {
        return handled;
    }

    /**
     * This method sneakily returns data <b>even if the content was already handled!</b><br>
     * If you're here thinking you have no idea what you're doing, <b>you shouldn't be using this.</b><br>
     * This method was intended for more special cases.<br> What you really want is {@link #getContentIfNotHandled()}.
     */
    public T peekContent() {
        // Leaves the handled flag unchanged.
        return content;
    }
}
