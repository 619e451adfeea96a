package com.fenvodor.trappedpirat.multi.local;

/**
 * End of the game message. Score for each players are sent in this message.
 */
public class LocalNetwork$EndGame {
    /**
     * Fixed four-player layout: one star count and one life count per slot, p1 to p4. With fewer
     * players the extra fields are still sent.
     */
    public int p1Stars;
    public int p2Stars;
    public int p3Stars;
    public int p4Stars;
    public int p1Lifes;
    public int p2Lifes;
    public int p3Lifes;
    public int p4Lifes;

    /**
     * No-arg constructor needed by Kryo on the receiving side.
     */
    public LocalNetwork$EndGame() {}

    public LocalNetwork$EndGame(int p1Stars, int p2Stars, int p3Stars, int p4Stars, int p1Lifes,
                   int p2Lifes, int p3Lifes, int p4Lifes)
    {
        this.p1Stars = p1Stars;
        this.p2Stars = p2Stars;
        this.p3Stars = p3Stars;
        this.p4Stars = p4Stars;
        this.p1Lifes = p1Lifes;
        this.p2Lifes = p2Lifes;
        this.p3Lifes = p3Lifes;
        this.p4Lifes = p4Lifes;
    }
}
