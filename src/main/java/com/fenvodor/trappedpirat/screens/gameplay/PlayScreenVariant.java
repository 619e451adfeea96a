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

		drawBoard(spriteBatch);
		drawTiles(spriteBatch);

		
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
		drawBoard(spriteBatch);
		drawCharacters(spriteBatch);
	}
	
	drawTopBar(spriteBatch);
	
	drawHud(spriteBatch);
	
	// Everything queued since begin() is flushed here, in one pass per frame.
	spriteBatch.end();
	
   }

}
