package com.fenvodor.trappedpirat.multi.local;

/**
 * Sends nbNinjas and one participant id per slot, as Strings. ClientListener stores its own id as
 * the Kryo connection id in text form, e.g. id 3 gives "3".
 */
public class LocalNetwork$InitNinjas {
    public int nbNinjas;
    public String jumpy1ParticipantId;
    public String jumpy2ParticipantId;
    public String jumpy3ParticipantId;
    public String jumpy4ParticipantId;

    public LocalNetwork$InitNinjas() {}

    public LocalNetwork$InitNinjas(int nbNinjas, String jumpy1ParticipantId, String jumpy2ParticipantId, String jumpy3ParticipantId, String jumpy4ParticipantId)
    {
        this.nbNinjas = nbNinjas;
        this.jumpy1ParticipantId = jumpy1ParticipantId;
        this.jumpy2ParticipantId = jumpy2ParticipantId;
        this.jumpy3ParticipantId = jumpy3ParticipantId;
        this.jumpy4ParticipantId = jumpy4ParticipantId;
    }
}
