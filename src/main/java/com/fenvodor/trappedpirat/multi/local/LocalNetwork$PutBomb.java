package com.fenvodor.trappedpirat.multi.local;

/**
 * Jumpy jumpyId puts a bomb of the given type.
 */
public class LocalNetwork$PutBomb {
    public int jumpyId;
    public int type;

    public LocalNetwork$PutBomb() {}

    public LocalNetwork$PutBomb(int jumpyId, int type)
    {
        this.jumpyId = jumpyId;
        this.type = type;
    }
}
