package com.fenvodor.trappedpirat.screens.gameplay;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.hud.GameMenuScreen;

/**
 * Screen that draws the board according to game.board.state on top of what the base renderer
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

	// The base render runs before batch.begin(), so it draws outside this frame's batch.
	super.render(delta);
	   
	batch.begin();
	
    if (game.board.state == 1)
    {
    	//nothing to do
    }
    else if (game.board.state == 2)
    {
		// The clock advances only while the state is 2.
		clock.tick();

		drawBoard(batch);
		drawBoardDetails(batch);

		if (!game.board.introTimer.isFinished())
		{
			// The intro banner is drawn before the pieces, so pieces paint over it.
			drawIntro(game.board.introBanner, batch);
		} 
		drawPieces(batch);
		drawEffects(batch);
		
		drawAnimations(batch, delta);
		// Layers go from the highest index down to 0, so layer 0 is drawn last and sits on top.
		for (int i = (game.board.layerCount-1) ; i >= 0 ; i--)
		{
			drawLayer(batch, i);
		}
		drawForeground(batch);
		
		PolygonSpriteBatch frameBatch = batch;
    }
    else if (game.board.state == 7)
    {
    	//nothing to do
    }
    else if (game.board.state == 10 || game.board.state == 11)
    {

    	drawBoard(batch);
    	drawPieces(batch);
    }
    
	// Overlay and HUD are drawn in every state, after the board, so they always stay on top.
	drawOverlay((Batch) batch);
	
	drawHud(batch);
	
	batch.end();
	
	view.update(delta);
   }

   
  
}
