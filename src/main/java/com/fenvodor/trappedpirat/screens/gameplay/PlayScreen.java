package com.fenvodor.trappedpirat.screens.gameplay;

import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.hud.GameMenuScreen;

/**
 * Screen that draws the board according to game.board.selectedId on top of what the base renderer
 * draws.
 */
public final class PlayScreen extends com.fenvodor.trappedpirat.render.BoardRenderer
{
	
	/**
	 * @param game Game engine
	 * @param menu Menu view
	 */
	public PlayScreen(MultiplayerScreen game, GameMenuScreen menu)
	{
		super(game, menu);
		this.game = game;
		view = menu;
	}
	
	/** render the board depending on the board state */
   @Override
   public final void render( float delta )
   {

	// The base render runs before spriteBatch.begin(), so it draws outside this frame's spriteBatch.
	super.render(delta);
	   
	spriteBatch.begin();
	
    if (game.board.selectedId == 1)
    {
    	//nothing to do
    }
    else if (game.board.selectedId == 2)
    {
		// The markers are queued again by drawBoard each frame, so last frame's are dropped.
		markers.clear();

		// The tiles go first and the board's details (dummies, texts) over them.
		drawTiles(spriteBatch);
		drawBoard(spriteBatch);

		if (!game.board.activeSlot.isDead())
		{
			// The jump target is drawn before the pieces, so pieces paint over it.
			drawBackground(game.board.active, spriteBatch);
		} 
		drawCharacters(spriteBatch);
		drawObjectsList(spriteBatch);
		
		drawWithUpdate(spriteBatch, delta);
		// Markers go column by column from the last, so column 0 is drawn last and sits on top.
		for (int i = (game.board.columns-1) ; i >= 0 ; i--)
		{
			drawMarkers(spriteBatch, i);
		}
		drawPointMarks(spriteBatch);
    }
    else if (game.board.selectedId == 7)
    {
    	//nothing to do
    }
    else if (game.board.selectedId == 10 || game.board.selectedId == 11)
    {

    	drawTiles(spriteBatch);
    	drawCharacters(spriteBatch);
    }
    
	// Overlay and HUD are drawn in every state, after the board, so they always stay on top.
	drawTopBar(spriteBatch);
	
	drawHud(spriteBatch);
	
	spriteBatch.end();
	
	view.update(delta);
   }

   
  
}
