package com.fenvodor.trappedpirat.multi.local;

/**
 * Full game state sent by the host as one message. Player data is laid out as four numbered field
 * groups, Jumpy1 to Jumpy4, so this layout holds at most four players.
 */
public class LocalNetwork$HostSnapshot {
    /**
     * Same hostState that HostSnapshotLite sends on its own.
     */
    public int      hostState;
    public int      row, line;
    public int      nbMouvements;               // Compteur de mouvements
    public int      totalRoundStarCaught;       // Nombre de mini étoiles attrapées depuis le début de la manche
    public int      miniStarToGer;              // Mini-étoiles restantes à récupérer
    public int      levelNumber;
    /**
     * Per-player blocks start here. Within each block the suffix 1 to 4 is the player slot.
     */
    public int      startCaughJumpy1;
    public int      startCaughJumpy2;
    public int      startCaughJumpy3;
    public int      startCaughJumpy4;
    public int      instantOptionOnJumpy1;      // Option sur le personnage
    public int      instantOptionOnJumpy2;      // Option sur le personnage
    public int      instantOptionOnJumpy3;      // Option sur le personnage
    public int      instantOptionOnJumpy4;      // Option sur le personnage
    public int      currentInstantActionInGame; // Mécanique devant être affichée sur le plateau
    /**
     * Board cell, as row and line, where currentInstantActionInGame is shown.
     */
    public int      currentInstantActionInGame_row;
    public int      currentInstantActionInGame_line;
    public int      currentStateJumpy1;
    public int      currentStateJumpy2;
    public int      currentStateJumpy3;
    public int      currentStateJumpy4;
    public int      nbLifesJumpy1;
    public int      nbLifesJumpy2;
    public int      nbLifesJumpy3;
    public int      nbLifesJumpy4;
    public int      isOnGroundJumpy1;
    public int      isOnGroundJumpy2;
    public int      isOnGroundJumpy3;
    public int      isOnGroundJumpy4;
    public int      rowCurrentStaleJumpy1;      // Current position of the stale
    /**
     * Each stale position is a row/line pair, and the pairs follow in player order, 1 to 4.
     */
    public int      lineCurrentStaleJumpy1;
    public int      rowCurrentStaleJumpy2;
    public int      lineCurrentStaleJumpy2;
    public int      rowCurrentStaleJumpy3;
    public int      lineCurrentStaleJumpy3;
    public int      rowCurrentStaleJumpy4;
    public int      lineCurrentStaleJumpy4;
    public int      rowNextStaleJumpy1;         // Next position of the stale
    public int      lineNextStaleJumpy1;
    public int      rowNextStaleJumpy2;         // Next position of the stale
    public int      lineNextStaleJumpy2;
    public int      rowNextStaleJumpy3;         // Next position of the stale
    public int      lineNextStaleJumpy3;
    public int      rowNextStaleJumpy4;         // Next position of the stale
    public int      lineNextStaleJumpy4;
    public int      nbMouvCompletedJumpy1;
    public int      nbMouvCompletedJumpy2;
    public int      nbMouvCompletedJumpy3;
    public int      nbMouvCompletedJumpy4;
    public int      nbMouvStartedJumpy1;
    public int      nbMouvStartedJumpy2;
    public int      nbMouvStartedJumpy3;
    public int      nbMouvStartedJumpy4;

    /**
     * No-arg constructor needed so Kryo can create the object before filling its fields.
     */
    public LocalNetwork$HostSnapshot() { }

    /**
     * Arguments are taken by position: 54 ints in field order. A swapped pair still compiles and
     * goes unnoticed, so every caller must keep this exact order. Adding a field means changing
     * both the field list and this constructor, and both peers must run the same class.
     */
    public LocalNetwork$HostSnapshot(int hostState, int row, int line, int nbMouvements, int totalRoundStarCaught,
                        int miniStarToGer, int levelNumber, int startCaughJumpy1,
                        int startCaughJumpy2, int startCaughJumpy3, int startCaughJumpy4, int instantOptionOnJumpy1,
                        int instantOptionOnJumpy2, int instantOptionOnJumpy3, int instantOptionOnJumpy4,
                        int currentInstantActionInGame, int currentInstantActionInGame_row,
                        int currentInstantActionInGame_line, int currentStateJumpy1, int currentStateJumpy2,
                        int currentStateJumpy3, int currentStateJumpy4,
                        int nbLifesJumpy1, int nbLifesJumpy2, int nbLifesJumpy3, int nbLifesJumpy4,
                        int isOnGroundJumpy1, int isOnGroundJumpy2, int isOnGroundJumpy3, int isOnGroundJumpy4,
                        int rowCurrentStaleJumpy1, int lineCurrentStaleJumpy1,
                        int rowCurrentStaleJumpy2, int lineCurrentStaleJumpy2,
                        int rowCurrentStaleJumpy3, int lineCurrentStaleJumpy3,
                        int rowCurrentStaleJumpy4, int lineCurrentStaleJumpy4,
                        int rowNextStaleJumpy1, int lineNextStaleJumpy1,
                        int rowNextStaleJumpy2, int lineNextStaleJumpy2,
                        int rowNextStaleJumpy3, int lineNextStaleJumpy3,
                        int rowNextStaleJumpy4, int lineNextStaleJumpy4,
                        int nbMouvCompletedJumpy1, int  nbMouvCompletedJumpy2,
                        int nbMouvCompletedJumpy3, int  nbMouvCompletedJumpy4,
                        int nbMouvStartedJumpy1, int nbMouvStartedJumpy2,
                        int nbMouvStartedJumpy3, int nbMouvStartedJumpy4)
    {
        this.hostState                  = hostState;
        this.row                        = row;
        this.line                       = line;
        this.nbMouvements               = nbMouvements;
        this.totalRoundStarCaught       = totalRoundStarCaught;
        this.miniStarToGer              = miniStarToGer;
        this.levelNumber                = levelNumber;
        this.startCaughJumpy1           = startCaughJumpy1;
        this.startCaughJumpy2           = startCaughJumpy2;
        this.startCaughJumpy3           = startCaughJumpy3;
        this.startCaughJumpy4           = startCaughJumpy4;
        this.instantOptionOnJumpy1      = instantOptionOnJumpy1;
        this.instantOptionOnJumpy2      = instantOptionOnJumpy2;
        this.instantOptionOnJumpy3      = instantOptionOnJumpy3;
        this.instantOptionOnJumpy4      = instantOptionOnJumpy4;
        this.currentInstantActionInGame = currentInstantActionInGame;
        this.currentInstantActionInGame_row  = currentInstantActionInGame_row;
        this.currentInstantActionInGame_line = currentInstantActionInGame_line;
        this.currentStateJumpy1         = currentStateJumpy1;
        this.currentStateJumpy2         = currentStateJumpy2;
        this.currentStateJumpy3         = currentStateJumpy3;
        this.currentStateJumpy4         = currentStateJumpy4;
        this.nbLifesJumpy1              = nbLifesJumpy1;
        this.nbLifesJumpy2              = nbLifesJumpy2;
        this.nbLifesJumpy3              = nbLifesJumpy3;
        this.nbLifesJumpy4              = nbLifesJumpy4;
        this.isOnGroundJumpy1           = isOnGroundJumpy1;
        this.isOnGroundJumpy2           = isOnGroundJumpy2;
        this.isOnGroundJumpy3           = isOnGroundJumpy3;
        this.isOnGroundJumpy4           = isOnGroundJumpy4;
        this.rowCurrentStaleJumpy1      = rowCurrentStaleJumpy1;
        this.lineCurrentStaleJumpy1     = lineCurrentStaleJumpy1;
        this.rowCurrentStaleJumpy2      = rowCurrentStaleJumpy2;
        this.lineCurrentStaleJumpy2     = lineCurrentStaleJumpy2;
        this.rowCurrentStaleJumpy3      = rowCurrentStaleJumpy3;
        this.lineCurrentStaleJumpy3     = lineCurrentStaleJumpy3;
        this.rowCurrentStaleJumpy4      = rowCurrentStaleJumpy4;
        this.lineCurrentStaleJumpy4     = lineCurrentStaleJumpy4;
        this.rowNextStaleJumpy1         = rowNextStaleJumpy1;
        this.lineNextStaleJumpy1        = lineNextStaleJumpy1;
        this.rowNextStaleJumpy2         = rowNextStaleJumpy2;
        this.lineNextStaleJumpy2        = lineNextStaleJumpy2;
        this.rowNextStaleJumpy3         = rowNextStaleJumpy3;
        this.lineNextStaleJumpy3        = lineNextStaleJumpy3;
        this.rowNextStaleJumpy4         = rowNextStaleJumpy4;
        this.lineNextStaleJumpy4        = lineNextStaleJumpy4;
        this.nbMouvCompletedJumpy1      = nbMouvCompletedJumpy1;
        this.nbMouvCompletedJumpy2      = nbMouvCompletedJumpy2;
        this.nbMouvCompletedJumpy3      = nbMouvCompletedJumpy3;
        this.nbMouvCompletedJumpy4      = nbMouvCompletedJumpy4;
        this.nbMouvStartedJumpy1        = nbMouvStartedJumpy1;
        this.nbMouvStartedJumpy2        = nbMouvStartedJumpy2;
        this.nbMouvStartedJumpy3        = nbMouvStartedJumpy3;
        this.nbMouvStartedJumpy4        = nbMouvStartedJumpy4;

    }

}
