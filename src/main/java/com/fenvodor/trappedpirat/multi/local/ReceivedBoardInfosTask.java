package com.fenvodor.trappedpirat.multi.local;

/**
 * Posted with Gdx.app.postRunnable, so showNetworkDialog runs on the rendering thread rather than
 * the listener thread.
 */
final class ReceivedBoardInfosTask implements Runnable {
    // Class members
    private ClientListener listener;
    private LocalNetwork.BoardInfos boardInfos;

    // Constructor
    ReceivedBoardInfosTask(ClientListener clientListener, LocalNetwork.BoardInfos boardInfos) {
        this.listener = clientListener;
        this.boardInfos = boardInfos;
    }

    // Runnable method running the task
    public final void run() {
        // Hand the board infos to the game
        listener.owner.game.showNetworkDialog(1, boardInfos );
    }
}
