package com.fenvodor.trappedpirat.boards.multi;

import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;

/**
 * The host's board of a multiplayer match. The clients play on a LocalSyncBoard that follows it,
 * so the host applies what the clients report and never receives host states or snapshots.
 */
public final class MultiplayerBoard extends TileBoard {

	public MultiplayerBoard(final LocalNetwork.BoardInfos boardInfos, final MultiplayerScreen screen) {
		super(boardInfos, screen);
	}

	@Override
	public void setCellFlag(final int slot, final int type, final int column, final int row, final boolean revealing) {
		applyPowerUp(slot, type, column, row);
	}

	@Override
	public void setEntityActive(final int slot, final boolean active) {
		enableSlot(slot);
	}

	@Override
	public void setLayerState(final int slot, final boolean rewind, final boolean forward, final boolean start) {
		activateSlot(slot, false, true);
	}

	@Override
	public void setScoreValue(final short slot) {
		selectedIndex = slot;
	}

	@Override
	public void setSpeed(final int hostState) {
	}

	@Override
	public void applySnapshot(final LocalNetwork.HostSnapshot snapshot) {
	}
}
