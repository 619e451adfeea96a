/*
 * Declares the message types of local multiplayer: plain holders of public fields, each with a
 * no-argument constructor and, where it carries data, a constructor that sets every field.
 * BoardInfos reaches MultiplayerBoard's constructor, and the fields of EndGame, InitNinjas and
 * HostSnapshot line up one for one with the values that MultiplayerBoard hands to
 * applyFinalScores, initNinjas and applyBoardState. Other messages carry one player's event, cell
 * or request, and several carry no data, so their class alone says what happened. Peers write and
 * read these fields as they stand, so a change to any field must reach every peer together.
 */
package com.fenvodor.trappedpirat.multi.local;

/**
 * The messages that peers exchange, one static class each. Every peer registers them with Kryo in
 * the same order (GameHelpers.registerMessages), so they keep their no-argument constructors.
 */
public final class LocalNetwork {

    /**
     * An option on a cell, given by its id and the cell's row and line.
     */
    public static class AddOption {
        public int optionId;
        public int row;
        public int line;

        public AddOption() {}

        public AddOption(int optionId, int row, int line)
        {
            this.optionId = optionId;
            this.row = row;
            this.line = line;
        }
    }

    /**
     * The match settings the host's board is built from; MultiplayerBoard passes them, with the
     * screen, straight to its parent's constructor.
     */
    public static class BoardInfos {
        public int type;                // Value for defaultScale
        public int speed;
        public int nbRounds;            // Nombre de manche total
        public int size;

        public BoardInfos() {}

        public BoardInfos(int type, int speed, int nbRounds, int size)
        {
            this.type       = type;
            this.speed      = speed;
            this.nbRounds   = nbRounds;
            this.size       = size;
        }
    }

    /**
     * A single index, the only data this message carries.
     */
    public static class DestroyStales {
        public int indexExternStales;

        public DestroyStales() {}

        public DestroyStales(int indexExternStales)
        {
            this.indexExternStales = indexExternStales;
        }
    }

    /**
     * Names the player by playerId alone; HurtJumpy below has the same shape.
     */
    public static class DieJumpy {
        public int playerId;

        public DieJumpy() {}

        public DieJumpy(int playerId)
        {
            this.playerId = playerId;
        }
    }

    /**
     * End of the game message. Score for each players are sent in this message.
     */
    public static class EndGame {
        /**
         * The four Stars fields take each seat's kills and the four Lifes fields its lives, seats
         * one to four, in the order MultiplayerBoard passes them to applyFinalScores when a match
         * finishes; an empty seat gives 0 for both, so with no third player p3Stars and p3Lifes
         * are 0.
         */
        public int p1Stars;
        public int p2Stars;
        public int p3Stars;
        public int p4Stars;
        public int p1Lifes;
        public int p2Lifes;
        public int p3Lifes;
        public int p4Lifes;

        public EndGame() {}

        public EndGame(int p1Stars, int p2Stars, int p3Stars, int p4Stars, int p1Lifes,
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

    public static class HostSnapshot {
        /**
         * Lines up with the board's selectedId: 0 in the lobby, 1 once seated, 2 while playing, 3
         * and then 4 once finished, and 7 between BATTLE rounds; the host gathers these values
         * only after leaving state 0.
         */
        public int      hostState;
        /**
         * Take the pending effect's group and layer, each -1 when no effect is pending.
         */
        public int      row, line;
        /**
         * Takes the board's updateCount; the next three take its penalty, bonus and multiplier, in
         * that order.
         */
        public int      nbMouvements;               // Compteur de mouvements
        public int      totalRoundStarCaught;       // Nombre de mini étoiles attrapées depuis le début de la manche
        public int      miniStarToGer;              // Mini-étoiles restantes à récupérer
        public int      levelNumber;
        /**
         * Each seat's kills, seat 1 to 4, and 0 for an empty seat, as in every per-seat group
         * below.
         */
        public int      startCaughJumpy1;
        public int      startCaughJumpy2;
        public int      startCaughJumpy3;
        public int      startCaughJumpy4;
        /**
         * Each seat's bonusFlags.
         */
        public int      instantOptionOnJumpy1;      // Option sur le personnage
        public int      instantOptionOnJumpy2;      // Option sur le personnage
        public int      instantOptionOnJumpy3;      // Option sur le personnage
        public int      instantOptionOnJumpy4;      // Option sur le personnage
        /**
         * Takes the active option's type, 0 when there is none; the next two take its group and
         * layer, both 0 when the type is 0.
         */
        public int      currentInstantActionInGame; // Mécanique devant être affichée sur le plateau
        public int      currentInstantActionInGame_row;
        public int      currentInstantActionInGame_line;
        /**
         * Each seat's getState().
         */
        public int      currentStateJumpy1;
        public int      currentStateJumpy2;
        public int      currentStateJumpy3;
        public int      currentStateJumpy4;
        /**
         * Each seat's getLives(), the same count that EndGame's Lifes fields carry.
         */
        public int      nbLifesJumpy1;
        public int      nbLifesJumpy2;
        public int      nbLifesJumpy3;
        public int      nbLifesJumpy4;
        /**
         * 1 when the seat's piece is ready, otherwise 0.
         */
        public int      isOnGroundJumpy1;
        public int      isOnGroundJumpy2;
        public int      isOnGroundJumpy3;
        public int      isOnGroundJumpy4;
        /**
         * Each row field takes the square's column and each line field its row; a seat with no
         * square sends 0 for both, the same as a piece on column 0, row 0.
         */
        public int      rowCurrentStaleJumpy1;      // Current position of the stale
        public int      lineCurrentStaleJumpy1;
        public int      rowCurrentStaleJumpy2;
        public int      lineCurrentStaleJumpy2;
        public int      rowCurrentStaleJumpy3;
        public int      lineCurrentStaleJumpy3;
        public int      rowCurrentStaleJumpy4;
        public int      lineCurrentStaleJumpy4;
        /**
         * The next tile is the piece's target, or its square when it has no target, so a piece
         * standing still sends the same cell in both pairs; one on column 2, row 5 heading to
         * column 3, row 5 sends 2, 5 here above and 3, 5 here.
         */
        public int      rowNextStaleJumpy1;         // Next position of the stale
        public int      lineNextStaleJumpy1;
        public int      rowNextStaleJumpy2;         // Next position of the stale
        public int      lineNextStaleJumpy2;
        public int      rowNextStaleJumpy3;         // Next position of the stale
        public int      lineNextStaleJumpy3;
        public int      rowNextStaleJumpy4;         // Next position of the stale
        public int      lineNextStaleJumpy4;
        /**
         * Each seat's getMoveCount().
         */
        public int      nbMouvCompletedJumpy1;
        public int      nbMouvCompletedJumpy2;
        public int      nbMouvCompletedJumpy3;
        public int      nbMouvCompletedJumpy4;
        /**
         * One more than the completed count while the piece is not ready: a piece that completed 7
         * moves and is in the air sends 7 above and 8 here.
         */
        public int      nbMouvStartedJumpy1;
        public int      nbMouvStartedJumpy2;
        public int      nbMouvStartedJumpy3;
        public int      nbMouvStartedJumpy4;

        public HostSnapshot() { }

        /**
         * Its 54 parameters follow the order of the 54 values MultiplayerBoard.sendSnapshot passes
         * to applyBoardState; all of them are ints, so the compiler would not notice two of them
         * swapped.
         */
        public HostSnapshot(int hostState, int row, int line, int nbMouvements, int totalRoundStarCaught,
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

    /**
     * Carries only hostState, with none of HostSnapshot's piece or board data.
     */
    public static class HostSnapshotLite {

        public int hostState;

        public HostSnapshotLite() { }

        public HostSnapshotLite(int hostState)
        {
            this.hostState   = hostState;

        }

    }

    /**
     * Kryo class to define the player who is hurt.
     */
    public static class HurtJumpy {

        public int      playerId;

        public HurtJumpy() {}

        public HurtJumpy(int playerId)
        {
            this.playerId   = playerId;
        }
    }

    /**
     * Lines up with the host's initNinjas call: nbNinjas takes the participant count and the four
     * ids take getParticipantId(1) to getParticipantId(4), in seat order.
     */
    public static class InitNinjas {
        public int nbNinjas;
        public String jumpy1ParticipantId;
        public String jumpy2ParticipantId;
        public String jumpy3ParticipantId;
        public String jumpy4ParticipantId;

        public InitNinjas() {}

        public InitNinjas(int nbNinjas, String jumpy1ParticipantId, String jumpy2ParticipantId, String jumpy3ParticipantId, String jumpy4ParticipantId)
        {
            this.nbNinjas = nbNinjas;
            this.jumpy1ParticipantId = jumpy1ParticipantId;
            this.jumpy2ParticipantId = jumpy2ParticipantId;
            this.jumpy3ParticipantId = jumpy3ParticipantId;
            this.jumpy4ParticipantId = jumpy4ParticipantId;
        }
    }

    public static class Message {

        /**
         * An opaque byte payload, unlike the named fields of every other message here.
         */
        public byte[] message;

        // This constructor is required by Kryo
        public Message() {}

        public Message(byte[] message)
        {
            this.message = message;
        }
    }

    /**
     * A player and a target cell; MovementCompletedPublish below carries the same three fields.
     */
    public static class MoveJumpyRequest {
        public int playerId;
        public int row;
        public int line;

        public MoveJumpyRequest() {}

        public MoveJumpyRequest(int playerId, int row, int line)
        {
            this.playerId = playerId;
            this.row = row;
            this.line = line;
        }
    }

    public static class MovementCompletedPublish {

        public int      playerId;
        public int      row;
        public int      line;

        public MovementCompletedPublish() { }

        public MovementCompletedPublish(int playerId, int row, int line)
        {
            this.playerId = playerId;
            this.row     = row;
            this.line    = line;
        }
    }

    /**
     * Carries one number, set from the constructor's id.
     */
    public static class NinjaIdMessage {
        public int ninjaId;

        // This constructor is required by Kryo
        public NinjaIdMessage() {}

        public NinjaIdMessage(int id)
        {
            this.ninjaId = id;
        }
    }

    /**
     * The fields of AddOption with the player added, named here idPlayer and idOption.
     */
    public static class OptionCaught {
        public int idPlayer;
        public int idOption;
        public int row;
        public int line;

        public OptionCaught() {}

        public OptionCaught(int idPlayer, int idOption, int row, int line)
        {
            this.idPlayer = idPlayer;
            this.idOption = idOption;
            this.row = row;
            this.line = line;
        }
    }

    /**
     * A piece, named by jumpyId, and a bomb type.
     */
    public static class PutBomb {
        public int jumpyId;
        public int type;

        public PutBomb() {}

        public PutBomb(int jumpyId, int type)
        {
            this.jumpyId = jumpyId;
            this.type = type;
        }
    }

    /**
     * Carries no fields, like ReadyMessage, ResetNbMouvements, ScreenLoaded and StartGame: the
     * receiver acts on the class alone, and Kryo writes little beyond its registration id.
     */
    public static class ReactivateStales {
    }

    public static class ReadyMessage {
        public ReadyMessage() { }
    }

    /**
     * Only the cell, with no option id, unlike AddOption.
     */
    public static class RemoveOption {
        public int row;
        public int line;

        public RemoveOption() {}

        public RemoveOption(int row, int line)
        {
            this.row = row;
            this.line = line;
        }
    }

    public static class ResetNbMouvements {

        public ResetNbMouvements() {}

    }

    public static class ScreenLoaded {
        public ScreenLoaded() {}
    }

    public static class StartGame {
        public StartGame() {}
    }

    /**
     * One int, newValue; UpdateNbStarCaught below has the same shape.
     */
    public static class UpdateMiniStarToGet {
        public int newValue;

        public UpdateMiniStarToGet() {}

        public UpdateMiniStarToGet(int newValue)
        {
            this.newValue = newValue;
        }
    }

    public static class UpdateNbStarCaught {
        public int newValue;

        public UpdateNbStarCaught() {}

        public UpdateNbStarCaught(int newValue)
        {
            this.newValue = newValue;
        }
    }
}
