/*
 * Board items that report their column and position and can be paused and resumed.
 */
package com.fenvodor.trappedpirat.objects.actors;

public interface Pausable {
    int getColumn();
    float getX();
    float getY();
    void pause();
    void resume();
}
