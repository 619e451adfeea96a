/*
 * Draws the play area of a multiplayer screen's board on top of BoardRenderer2. render points the
 * camera at the active slot's actor before the base render. The draw methods paint grid tiles with
 * their effects and event text, collect glow points for marked cells, and draw up to four slot
 * characters with labels and floating texts. They share the currentTile field and the textBounds
 * layout, which is remeasured before each string is placed. drawWithUpdate throttles the follow
 * particles, and drawStats shows the frame rate.
 */
package com.fenvodor.trappedpirat.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.hud.GameMenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Tile;

public class BoardRenderer extends BoardRenderer2 {
    
	/**
	 * Holds the tile being drawn. drawTiles sets it back to null when done, but drawBoard leaves
	 * the last tile in it.
	 */
	private Tile currentTile = null;
	
    public MultiplayerScreen game;
    protected GameMenuScreen view;
    /**
     * The base receives game2.board at construction, while the draw methods read game.board on
     * each call.
     */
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
            // The camera follows only while input is enabled. clampX and clampY bound the root
            // bone's position before it becomes the camera center, and this is set before
            // super.render so that render sees the new position.
            camera.position.set(clampX(game.board.activeSlot.rootBone.getX()), clampY(game.board.activeSlot.rootBone.getY()), 0f);
        }
        
        super.render(delta);
    }
    
    public final void drawStats(Batch sb)
    {
        // This method opens and closes the batch itself, so it must be called while the batch is
        // not already drawing. The frame rate is printed at x 80 and y screenHeight.
        sb.begin();
        Assets.robotoFont.draw(sb, Gdx.graphics.getFramesPerSecond()+" Rps", 80, screenHeight);
        sb.end();
    }
    
    protected final void drawWithUpdate(Batch spriteBatch, float delta)
    {
    	// The follow particles are spawned only after more than 0.5 of accumulated delta. The timer
    	// then restarts at zero, dropping overshoot: with 0.2 steps they run on every third call.
    	// Particles draw every call.
    	shakeTimer += delta;
        if (shakeTimer > 0.5F)
        {
            if (game.board.firstSlot != null) 
            {
              followTarget(game.board.firstSlot);
            }
            
            if (game.board.secondSlot != null) 
            {
            	followTarget(game.board.secondSlot);
            }
            
        	if (game.board.thirdSlot != null) 
        	{
        		followTarget(game.board.thirdSlot);
        	}
        	
        	if (game.board.fourthSlot != null) 
        	{
        		followTarget(game.board.fourthSlot);
        	}
            shakeTimer = 0.0F;
        }
        
        assets.render(spriteBatch, delta);
    }
    
    protected final void drawBoard(Batch sb)
    {
    	// A null grid draws nothing. Otherwise the row length is read from row 0, so the grid
    	// needs at least one row, and null cells are skipped.
    	if (game.board.grid != null)
    	{
    		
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
                		 
                		 // Effects are drawn right after their tile so they sit on top of it. Type
                		 // 0 tiles skip effects, and type 31 effects are queued into markers
                		 // instead of being drawn here.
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
                			 
                			 // Event text is centered on the tile. With a tile 64 wide and text 20
                			 // wide, x is the event's x plus 32 minus 10, that is plus 22, and y
                			 // is raised by half the tile height plus 10.
                			 textBounds.setText(Assets.mediumFont, entity.getText());
                			 
                			 Assets.mediumFont.draw(sb, entity.getText(), entity.getX() + currentTile.getWidth() / 2 - textBounds.width / 2, entity.getY() + currentTile.getHeight() / 2 + 10);
                		 }
                	 }
                }
            }
    	}
    }
    public final void drawTiles(Batch sb)
    {
    	// Glows are drawn before the tiles, and before this pass adds any new points to
    	// activePoints.
    	freePoints();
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
            		 
            		 if (game.board.selectedId == 2) 
                     {
            			 // Glow points are gathered only in state 2, and only for cells that are
            			 // marked and occupied while the active slot is ready. Each point is the
            			 // cell center: with cellSize 80, 40 is added to the tile's x and to its
            			 // y.
            			 if (game.board.grid[i][u].isMarked() && game.board.grid[i][u].isOccupied() && game.board.activeSlot.ready) 
         	            {
         	                this.activePoints.add( pointPool.obtain().set(currentTile.getX() + cellOffet, currentTile.getY() + cellOffet)  );
         	            }
                     }
            		
            	 }
            }
        }
        
        // Clearing the field keeps the grid's last tile from staying referenced after the pass.
        currentTile = null;
    }
    
    public final void drawCharacters(Batch sb)
    {
       
        // Slots in state 2 are skipped entirely. Slots are drawn first to fourth, so a later slot
        // paints over an earlier one where they overlap.
        if (game.board.firstSlot != null && game.board.firstSlot.getState() != 2)
        {
            game.board.firstSlot.draw(sb, skeletonRenderer);
            
            if (game.board.firstSlot.getState() != 2)
            {
            	// The label is centered on the root bone's x and placed 100 below its y.
            	// textBounds must be set to the same font and string before each draw, so that the
            	// width used for centering matches the drawn text.
            	textBounds.setText(Assets.robotoFont, game.board.firstSlot.getLabel());
            	Assets.robotoFont.draw(sb, game.board.firstSlot.getLabel(), game.board.firstSlot.rootBone.getX() - textBounds.width / 2, game.board.firstSlot.rootBone.getY() -100);            
            	
            	int length = game.board.firstSlot.eventQueue.size;
            	
            	
            	Event selection;
            	
            	for (int i = 0; i < length; i++)
            	{
            		// Queued events are centered on their own x and lifted 10 on y, with no offset
            		// by the slot's position.
            		selection = (Event) game.board.firstSlot.eventQueue.get(i);
            		
            		textBounds.setText(Assets.mediumFont, selection.getText());
            		
            		Assets.mediumFont.draw(sb, selection.getText(), selection.getX() - textBounds.width / 2, selection.getY() + 10);
            	}
            }
        }
        
        // Same steps as the first slot: skeleton, then centered label, then queued event texts.
        if (game.board.secondSlot != null && game.board.secondSlot.getState() != 2)
        {
            game.board.secondSlot.draw(sb, skeletonRenderer);
            
            if (game.board.secondSlot.getState() != 2)
            {
                textBounds.setText(Assets.robotoFont, game.board.secondSlot.getLabel());
            	Assets.robotoFont.draw(sb, game.board.secondSlot.getLabel(), game.board.secondSlot.rootBone.getX() - textBounds.width / 2, game.board.secondSlot.rootBone.getY() -100);
            	
            	int length = game.board.secondSlot.eventQueue.size;
            	
            	
            	Event selection;
            	
            	for (int i = 0; i < length; i++)
            	{
            		selection = (Event) game.board.secondSlot.eventQueue.get(i);
            		
            		textBounds.setText(Assets.mediumFont, selection.getText());
            		
            		Assets.mediumFont.draw(sb, selection.getText(), selection.getX() - textBounds.width / 2, selection.getY() + 10);
            	}
            }
        }
        
        
     
        if (game.board.thirdSlot != null && game.board.thirdSlot.getState() != 2)
        {
        	game.board.thirdSlot.draw(sb, skeletonRenderer);
            
            if (game.board.thirdSlot.getState() != 2)
            {
            	textBounds.setText(Assets.robotoFont, game.board.thirdSlot.getLabel());
            	
            	Assets.robotoFont.draw(sb, game.board.thirdSlot.getLabel(), game.board.thirdSlot.rootBone.getX() - textBounds.width / 2, game.board.thirdSlot.rootBone.getY() -100);
            	
            	int length = game.board.thirdSlot.eventQueue.size;
            	
            	
            	Event selection;
            	
            	for (int i = 0; i < length; i++)
            	{
            		selection = (Event) game.board.thirdSlot.eventQueue.get(i);
            		
            		textBounds.setText(Assets.mediumFont, selection.getText());
            		
            		Assets.mediumFont.draw(sb, selection.getText(), selection.getX() - textBounds.width / 2, selection.getY() + 10);
            	}
            }
        }
        
        
        
        if (game.board.fourthSlot != null && game.board.fourthSlot.getState() != 2)
        {
        	game.board.fourthSlot.draw(sb, skeletonRenderer);
            
            if (game.board.fourthSlot.getState() != 2)
            {
            	textBounds.setText(Assets.robotoFont, game.board.fourthSlot.getLabel());
            	Assets.robotoFont.draw(sb, game.board.fourthSlot.getLabel(), game.board.fourthSlot.rootBone.getX() - textBounds.width / 2, game.board.fourthSlot.rootBone.getY() -100);
            	
            	int length = game.board.fourthSlot.eventQueue.size;
            	
            	
            	Event selection;
            	
            	for (int i = 0; i < length; i++)
            	{
            		selection = (Event) game.board.fourthSlot.eventQueue.get(i);
            		
            		textBounds.setText(Assets.mediumFont, selection.getText());
            		
            		Assets.mediumFont.draw(sb, selection.getText(), selection.getX() - textBounds.width / 2, selection.getY() + 10);
            	}
            }
        }
        
        
        
    }
    
   
}
