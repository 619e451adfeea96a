package com.fenvodor.trappedpirat.screens.gameplay;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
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
	   
	batch.begin();
	
	if (game.board.state == 1)
	{
		//render nothing to do
	}
	else if (game.board.state == 2)
	{
		clock.tick();

		drawBoard(batch);
		drawBoardDetails(batch);

		// A null intro timer skips the banner instead of failing.
		if (game.board.introTimer != null && !game.board.introTimer.isFinished())
		{
			drawIntro(game.board.introBanner, batch);
		} 
		
		drawPieces(batch);
		drawEffects(batch);
		
		drawAnimations(batch, delta);
		// Highest layer index first, so layer 0 ends up on top.
		for (int i = (game.board.layerCount-1) ; i >= 0 ; i--)
		{
			drawLayer(batch, i);
		}
		drawForeground(batch);
		
		PolygonSpriteBatch frameBatch = batch;
	}
	else if (game.board.state == 10)
	{
		drawBoard(batch);
		drawPieces(batch);
	}
	
	drawOverlay((Batch) batch);
	
	drawHud(batch);
	
	// Everything queued since begin() is flushed here, in one pass per frame.
	batch.end();
	
	view.update(delta);
   }

}
