package com.fenvodor.trappedpirat.render;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.hud.GameMenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.support.FloatPoint;

/**
 * Draws tiles, pieces, characters and stats, reading state straight from game.board each call.
 */
public class BoardRenderer extends BoardRenderer2 {
    
	/**
	 * One field reused by every draw loop. drawTiles nulls it afterwards, but drawBoard leaves it
	 * on the last cell drawn.
	 */
	private Tile currentTile = null;
	
    public MultiplayerScreen game;
    protected GameMenuScreen view;
    public BoardRenderer(MultiplayerScreen game2, GameMenuScreen view2)
    {
    	super(game2.board);
    	
        this.game  = game2;
        this.view = view2;
    }

    @Override
    public void render(float delta)
    {
        // keep the camera on the active slot's actor
        if (game.board.activeSlot != null && inputEnabled) 
        {
            camera.position.a(worldX(game.board.activeSlot.rootBone.getX()), worldY(game.board.activeSlot.rootBone.getY()), 0f);
        }
        
        super.render(delta);
    }
    
    public final void drawStats(Batch sb)
    {
        sb.begin();
        Assets.robotoFont.draw(sb, game.app.getStats().getRps()+" Rps", 80, screenHeight);
        sb.end();
    }
    
    protected final void drawWithUpdate(Batch spriteBatch, float delta)
    {
    	// The character lists are drawn only after more than 0.5 of accumulated delta. The timer
    	// then restarts at zero, dropping overshoot: with 0.2 steps they run on every third call.
    	// Effects draw every call.
    	shakeTimer += delta;
        if (shakeTimer > 0.5F)
        {
            if (game.board.firstCharacter != null) 
            {
              drawObjectsList(game.board.firstCharacter);
            }
            
            if (game.board.secondCharacter != null) 
            {
            	drawObjectsList(game.board.secondCharacter);
            }
            
        	if (game.board.thirdCharacter != null) 
        	{
        		drawObjectsList(game.board.thirdCharacter);
        	}
        	
        	if (game.board.fourthCharacter != null) 
        	{
        		drawObjectsList(game.board.fourthCharacter);
        	}
            shakeTimer = 0.0F;
        }
        
        effects.draw(spriteBatch, delta);
    }
    
    protected final void drawBoard(Batch sb)
    {
    	// Width comes from row 0, so every row is taken to be as long as the first.
    	if (game.board.grid != null)
    	{
    		sb.begin();
    		
    		int size = game.board.grid.length;
        	int width = game.board.grid[0].length;
        	
        	Event entity = null;
        	
        	for (int i = 0; i < size; i++) 
            {
                for (int u = 0; u < width; u ++) 
                {
                	 currentTile = game.board.grid[i][u];
                
                	 if (currentTile != null)
                	 {
                		 currentTile.draw(sb, skeletonRenderer);
                		 
                		 // Kind 0 cells never draw their piece. Kind 31 pieces are queued in
                		 // markers instead of being drawn here.
                		 if (currentTile.type != 0 && currentTile.getEffect() != null) 
                		 {
                			 if (currentTile.type == 31) 
                			 {
                				 markers.add(currentTile.getEffect());
                			 } 
                			 else 
                			 {
                				 currentTile.getEffect().draw(sb, skeletonRenderer);
                			 }
                		 }
                		 
                		 int length = currentTile.events.size;
                		 
                		 for (int n = 0; n < length; n++) {
                			 entity = (Event) currentTile.events.get(n);
                			 
                			 textBounds.setText(Assets.mediumFont, entity.getText());
                			 
                			 // Text is centred on the cell and raised 10 from its middle. For a
                			 // cell at x 0, width 100, with text 40 wide, it starts at event x
                			 // plus 30.
                			 Assets.mediumFont.draw(sb, entity.getText(), entity.getX() + currentTile.getWidth() / 2 - textBounds.width / 2, entity.getY() + currentTile.getHeight() / 2 + 10);
                		 }
                	 }
                }
            }
            sb.end();
    	}
    }
    /**
     * Expects a non-null grid with at least one row; unlike drawBoard there is no null check.
     */
    public final void drawTiles(Batch sb)
    {
    	prepareFrame();
    	sb.begin();
        drawPointGlows(sb);
        int size = game.board.grid.length;
        int width = game.board.grid[0].length;
        
        float cellOffet = game.board.cellSize * 0.5f;
        
        for (int i = 0; i < size; i++) 
        {
            for (int u = 0; u < width; u ++) 
            {
            	 currentTile = game.board.grid[i][u];
            
            	 if (currentTile != null)
            	 {
            		 currentTile.draw(sb);
            		 
            		 // Touch points are gathered only in state 2 for touchable, unfinished cells
            		 // while the active slot is idle. This reads activeSlot without a null check.
            		 if (game.board.selectedId == 2) 
                     {
            			 if (game.board.grid[i][u].isMarked() && game.board.grid[i][u].isOccupied() && game.board.activeSlot.ready) 
         	            {
         	                // Points come from pointPool at the cell centre: with cellSize 64 the
         	                // point sits 32 in from the tile's x and y.
         	                this.activePoints.add( ((FloatPoint) pointPool.obtain()).set(currentTile.getX() + cellOffet, currentTile.getY() + cellOffet)  );
         	            }
                     }
            		
            	 }
            }
        }
        
        sb.end();
        // Cleared so no tile reference is held between frames.
        currentTile = null;
    }
    
    public final void drawCharacters(Batch sb)
    {
        sb.begin();
       
        // Characters in state 2 are skipped entirely, neither drawn nor labelled.
        if (game.board.firstCharacter != null && game.board.firstCharacter.getState() != 2)
        {
            game.board.firstCharacter.draw(sb, skeletonRenderer);
            
            if (game.board.firstCharacter.getState() != 2)
            {
            	textBounds.setText(Assets.robotoFont, game.board.firstCharacter.getLabel());
            	// The label is centred on the actor's x and placed 100 below its y.
            	Assets.robotoFont.draw(sb, game.board.firstCharacter.getLabel(), game.board.firstCharacter.actor.getX() - textBounds.width / 2, game.board.firstCharacter.actor.getY() -100);            
            	
            	int length = game.board.firstCharacter.events.size;
            	
            	
            	Event selection;
            	
            	for (int i = 0; i < length; i++)
            	{
            		selection = (Event) game.board.firstCharacter.events.get(i);
            		
            		textBounds.setText(Assets.mediumFont, selection.getText());
            		
            		// Event text is centred on the event's own x and lifted 10.
            		Assets.mediumFont.draw(sb, selection.getText(), selection.getX() - textBounds.width / 2, selection.getY() + 10);
            	}
            }
        }
        
        if (game.board.secondCharacter != null && game.board.secondCharacter.getState() != 2)
        {
            game.board.secondCharacter.draw(sb, skeletonRenderer);
            
            if (game.board.secondCharacter.getState() != 2)
            {
                textBounds.setText(Assets.robotoFont, game.board.secondCharacter.getLabel());
            	Assets.robotoFont.draw(sb, game.board.secondCharacter.getLabel(), game.board.secondCharacter.actor.getX() - textBounds.width / 2, game.board.secondCharacter.actor.getY() -100);
            	
            	int length = game.board.secondCharacter.events.size;
            	
            	
            	Event selection;
            	
            	for (int i = 0; i < length; i++)
            	{
            		selection = (Event) game.board.secondCharacter.events.get(i);
            		
            		textBounds.setText(Assets.mediumFont, selection.getText());
            		
            		Assets.mediumFont.draw(sb, selection.getText(), selection.getX() - textBounds.width / 2, selection.getY() + 10);
            	}
            }
        }
        
        
     
        if (game.board.thirdCharacter != null && game.board.thirdCharacter.getState() != 2)
        {
        	game.board.thirdCharacter.draw(sb, skeletonRenderer);
            
            if (game.board.thirdCharacter.getState() != 2)
            {
            	textBounds.setText(Assets.robotoFont, game.board.thirdCharacter.getLabel());
            	
            	Assets.robotoFont.draw(sb, game.board.thirdCharacter.getLabel(), game.board.thirdCharacter.actor.getX() - textBounds.width / 2, game.board.thirdCharacter.actor.getY() -100);
            	
            	int length = game.board.thirdCharacter.events.size;
            	
            	
            	Event selection;
            	
            	for (int i = 0; i < length; i++)
            	{
            		selection = (Event) game.board.thirdCharacter.events.get(i);
            		
            		textBounds.setText(Assets.mediumFont, selection.getText());
            		
            		Assets.mediumFont.draw(sb, selection.getText(), selection.getX() - textBounds.width / 2, selection.getY() + 10);
            	}
            }
        }
        
        
        
        if (game.board.fourthCharacter != null && game.board.fourthCharacter.getState() != 2)
        {
        	game.board.fourthCharacter.draw(sb, skeletonRenderer);
            
            if (game.board.fourthCharacter.getState() != 2)
            {
            	textBounds.setText(Assets.robotoFont, game.board.fourthCharacter.getLabel());
            	Assets.robotoFont.draw(sb, game.board.fourthCharacter.getLabel(), game.board.fourthCharacter.actor.getX() - textBounds.width / 2, game.board.fourthCharacter.actor.getY() -100);
            	
            	int length = game.board.fourthCharacter.events.size;
            	
            	
            	Event selection;
            	
            	for (int i = 0; i < length; i++)
            	{
            		selection = (Event) game.board.fourthCharacter.events.get(i);
            		
            		textBounds.setText(Assets.mediumFont, selection.getText());
            		
            		Assets.mediumFont.draw(sb, selection.getText(), selection.getX() - textBounds.width / 2, selection.getY() + 10);
            	}
            }
        }
        
        
        
        sb.end();
    }
    
   
}
