package com.fenvodor.trappedpirat.multi.local;

/**
 * Carries only hostState, without the rest of HostSnapshot.
 */
public class LocalNetwork$HostSnapshotLite {

    public int hostState;

    public LocalNetwork$HostSnapshotLite() { }

    public LocalNetwork$HostSnapshotLite(int hostState)
    {
        this.hostState   = hostState;

    }

}
