/*
 * Carries a received BoardInfos object to the render thread, where run casts it and passes it,
 * with the argument 1, to the game's network dialog.
 */
package com.fenvodor.ninjanosentoo.multiplayer;

import com.fenvodor.trappedpirat.multi.local.LocalNetwork;

final class BoardInfosTask implements Runnable {

  private RealTimeNetwork owner;
  private Object boardInfos;

  BoardInfosTask (RealTimeNetwork owner, Object inst) {
    this.owner = owner;
    this.boardInfos = inst;
  }

  @Override
  public final void run () {
    this.owner.activity.game.showNetworkDialog(1, (LocalNetwork.BoardInfos) this.boardInfos);
  }

}
