package com.fenvodor.trappedpirat.multi.local;

/**
 * Board setup sent to clients. ClientListener copies type into TrappedPirateGame.defaultScale as
 * soon as it arrives.
 */
public class LocalNetwork$BoardInfos {
    public int type;                // Value for defaultScale
    public int speed;
    public int nbRounds;            // Nombre de manche total
    public int size;

    public LocalNetwork$BoardInfos() {}

    public LocalNetwork$BoardInfos(int type, int speed, int nbRounds, int size)
    {
        this.type       = type;
        this.speed      = speed;
        this.nbRounds   = nbRounds;
        this.size       = size;
    }
}
