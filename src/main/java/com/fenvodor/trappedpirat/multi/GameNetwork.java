/*
 * Declares the operations a multiplayer transport offers the game: participant and slot lookup,
 * loading and readiness checks, publishing of lifecycle events, and setters that push board state
 * such as lives, countdown, level and highlighted cells. Lobby, invitation, sign-in and
 * pause/resume hooks have empty default bodies, so an implementation compiles without providing
 * them. NetworkMessageHandler holds a GameNetwork and uses it to read the local participant id, to
 * test readiness and to report newly joined players.
 */
package com.fenvodor.trappedpirat.multi;

import com.badlogic.gdx.Screen;
import com.fenvodor.trappedpirat.boards.BoardListener;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork.BoardInfos;

import java.util.List;

public interface GameNetwork {
    void resetMoveCounter();

    default void disconnect() {}

    default void close() {}

    int getNbParticipants();

    boolean allPlayerLoaded();

    /**
     * NetworkMessageHandler checks this before it records the sender of a ready message, so a true
     * result there means the slots recorded earlier were already all ready.
     */
    boolean allPlayerReady();

    default void leaveMatch() {}


    /**
     * NetworkMessageHandler compares this case-insensitively with the participant ids carried in
     * init messages to find the local player's slot.
     */
    String getLocalParticipantId();

    String getPlayerName(String participantId);
    String getParticipantId(int playerId);

    void applyBoardInfos(BoardInfos msg);

    void applyBoardState(int num, int i, int pirateStars, int pirateIsJumping, int num2, int i2, int num3, int i3, int p1x, int p1y, int pirateDirections, int p2x, int p2y, int num4, int p3x, int p3y, int num5, int p4x, int p4y, int nextIndex, int paintHelpAxe, int paintHelpWall, int paintHelpJump, int paintHelpBase, int p1s, int num7, int p1d, int p2d, int p3d, int p4d, int p1p, int p2p, int p3p, int p4p, int nbJumpy, int mouvements, int mountainShow, int iceSpeed, int propellerShow, int stopTimer, int level, int idMiniStarToGet, int nbMiniStarCaught, int star, int axe, int jump, int wall, int mel, int p1l, int p2l, int p3l, int p4l, int capturedTIle, int extraState);

    void initNinjas(int num, String pseudo, String pseudo2, String pseudo3, String pseudo4);

    void setJumpyPositions(int row, int line, int num, int num2);

    void setTurnOwner(int row);

    void setJumpyStatus(int position, int num, int num2);

    void setStaleState(int status);

    default void acceptInvitation() {}

    void setStarCount(int starCount);

    void setPlayerSlot(int participantId, int playerSlot);

    void initialize(BoardListener boardListener, Screen screen);

    void finishMovement(int safeCellY, int safeCellX, int cellY);

    int getStatus();

    void publishReady();

    void setHighlightedCells(List movableCells);

    default void showInvitations() {}

    void setLives(int lives);

    void setCountdown(int countdown);

    void setMiniStarTarget(int miniStarToGet);

    void setLevelIndex(int index);

    void selectPlayer(int selectedNinja);

    /**
     * NetworkMessageHandler calls this with slot 2, 3 or 4 only after it has stored the newcomer
     * in its id and ready maps.
     */
    void onPlayerJoined(String participantId, int playerNumber);

    default void startQuickGame() {}

    void setLifeState(int k);

    void destroyStales(int commandId);

    default void invitePlayers() {}

    void applyFinalScores(int p1Stars, int p2Stars, int p3Stars, int p4Stars, int p1Lifes, int p2Lifes, int p3Lifes, int p4Lifes);

    void publishScreenLoaded();

    void startMatch(boolean b);

	void update(float delay);

    void publishStartGame();

    default void onPause() {}

    default void onResume() {}

    default void signIn() {}

    default void signOut() {}
}
