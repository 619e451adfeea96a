package com.fenvodor.trappedpirat.screens.gameplay;

import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.hud.GameMenuScreen;

/**
 * Same drawing order as PlayScreen, but the intro timer may be null here, and only state 10 gets
 * the reduced board-and-pieces draw.
 */
public final class PlayScreenVariant extends com.fenvodor.trappedpirat.render.BoardRenderer
{
	
	/**
	 * @param game Game engine
	 * @param menu Menu view
	 */
	public PlayScreenVariant(MultiplayerScreen game, GameMenuScreen menu)
	{
		super(game, menu);
	}
	
   @Override
   public final void render( float delta )
   {

	super.render(delta);
	   
	spriteBatch.begin();
	
	if (game.board.selectedId == 1)
	{
		//render nothing to do
	}
	else if (game.board.selectedId == 2)
	{
		markers.clear();

		// The tiles go first and the board's details (dummies, texts) over them.
		drawTiles(spriteBatch);
		drawBoard(spriteBatch);

		// A null active slot skips the jump target instead of failing.
		if (game.board.activeSlot != null && !game.board.activeSlot.isDead())
		{
			drawBackground(game.board.active, spriteBatch);
		} 
		
		drawCharacters(spriteBatch);
		drawObjectsList(spriteBatch);
		
		drawWithUpdate(spriteBatch, delta);
		// Last column first, so column 0 ends up on top.
		for (int i = (game.board.columns-1) ; i >= 0 ; i--)
		{
			drawMarkers(spriteBatch, i);
		}
		drawPointMarks(spriteBatch);
	}
	else if (game.board.selectedId == 10)
	{
		drawTiles(spriteBatch);
		drawCharacters(spriteBatch);
	}
	
	drawTopBar(spriteBatch);
	
	drawHud(spriteBatch);
	
	// Everything queued since begin() is flushed here, in one pass per frame.
	spriteBatch.end();
	
	view.update(delta);
   }

}
