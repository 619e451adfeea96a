package com.fenvodor.trappedpirat.multi.local;

public class LocalNetwork$Message {

    /**
     * Opaque byte payload. Its format is left to sender and receiver.
     */
    public byte[] message;

    // This constructor is required by Kryo
    public LocalNetwork$Message() {}

    public LocalNetwork$Message(byte[] message)
    {
        this.message = message;
    }
}
