package com.fenvodor.trappedpirat.multi.local;

/**
 * No fields: receiving an instance of this type is the whole message.
 */
public class LocalNetwork$ReadyMessage {
    public LocalNetwork$ReadyMessage() { }
}
