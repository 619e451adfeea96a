/*
 * Contract through which board state is pushed to and read from a listener: cell and entity
 * updates keyed by row and column, whole snapshots from the local host, and score, level, speed,
 * power-up and pause changes. It also exposes queries for the tile grid and the selected index.
 * Nothing in the interface fixes an order for these calls.
 */
package com.fenvodor.trappedpirat.boards;

import com.fenvodor.trappedpirat.multi.local.LocalNetwork.HostSnapshot;
import com.fenvodor.trappedpirat.objects.Tile;

import java.util.List;

public interface BoardListener {
    void placeTile(int row, int col, int entityId);

    void setCellData(int row, int col, int field0, int field1, int field2, int field3, int field4, int field5);

    void setCellFlag(int row, int col, int field, int value, boolean flag);

    void setCellVisible(int row, int col, int field, boolean visible);

    void setEntityActive(int entityId, boolean active);

    void setLayerState(int layerId, boolean visible, boolean active, boolean completed);

    void applySnapshot(HostSnapshot snapshot);

    void setEntities(List entities);

    void setScoreValue(short score);

    /**
     * Returns the grid as a two-dimensional Tile array that callers index directly.
     */
    Tile[][] getGrid();

    void removeEntity(int row);

    void moveEntity(int oldRow, int newRow);

    void spawnEntity(int row, int col, int entityId, boolean flag);

    void setPowerUp(int type, boolean active);

    void setLevelIndex(int levelIndex);

    void setSpeed(int speed);

    void setPaused(int savedSpeed, boolean flag);

    short getSelectedIndex();

    void removeCoins(int coins);

    void resetUpdates();

    void startGame();
}
