/*
 * Runs one player piece on the board, drawn as a Spine skeleton, and tracks its tile, the tile's
 * per-owner occupancy flag, lives, energy, readiness and one timed bonus with a blinking icon. The
 * constructor builds the skeleton and animation state, marks the start tile occupied, and places
 * and scales the root bone by board size. Each frame, update steps the animation for the current
 * state, ages the bonus and keeps its icon above the head. A move starts in jumpTo, which vacates
 * the old tile and either adds a move tween or calls finishMove at once. finishMove takes the
 * target tile, applies that tile's effect according to board.pendingMoves, and then informs the
 * listeners. Floating texts share eventQueue, whose size sets their stacking.
 */
package com.fenvodor.trappedpirat.objects.piece;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.attachments.Attachment;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.control.AutoMover;
import com.fenvodor.trappedpirat.control.TargetSelection;
import com.fenvodor.trappedpirat.objects.KnightMove;
import com.fenvodor.trappedpirat.objects.MoveRules;
import com.fenvodor.trappedpirat.objects.Event;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.actors.BoardObject;
import com.fenvodor.trappedpirat.objects.effects.Creature;
import com.fenvodor.trappedpirat.objects.effects2.TimedEffect;
import com.fenvodor.trappedpirat.objects.effects2.ShieldTargetEffect;
import com.fenvodor.trappedpirat.objects.effects2.HammerEffect;
import com.fenvodor.trappedpirat.objects.effects2.PathRecalcEffect;
import com.fenvodor.trappedpirat.objects.effects2.ObjectToggleEffect;
import com.fenvodor.trappedpirat.objects.effects2.ShieldEffect;
import com.fenvodor.trappedpirat.objects.effects2.SpeedUpEffect;
import com.fenvodor.trappedpirat.objects.effects2.BoardLockEffect;
import com.fenvodor.trappedpirat.support.AnimationSetup;
import com.fenvodor.trappedpirat.support.Constants;
import com.fenvodor.trappedpirat.support.IntPair;
import com.fenvodor.trappedpirat.tween.EventCallback;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.util.ArrayList;
import java.util.List;

public class NinjaPiece {
	/**
	 * Gets onInteract, onDeactivate, onActivate, onActivateAt and onTick calls from this piece;
	 * while it is null, those calls are skipped.
	 */
	private ActionAdapter listener;
	protected Board board;
	/**
	 * Current tile; jumpTo stores the destination in target, and finishMove copies target into
	 * square on landing.
	 */
	public Tile square;
	public Tile target;
	private String skinName = "ninja4";
	final IntPair scratch = new IntPair();
	private boolean interactive = true;
	private boolean blockable = true;
	public boolean enabled = true;
	/**
	 * Last move tween, kept so placeOnSquare and resetOnSquare can kill it if it is still running.
	 */
	private Tween jumpTween = null;
	public boolean moved = false;
	private Skeleton skeleton;
	private Attachment leaderBadge = null;
	public boolean unblocked = true;
	/**
	 * Values used here: 1 acts, moves and draws its bonus icon; 5 is the stun after a non-fatal
	 * hit; 4 is dying after die. The play methods skip their animation when the value is 2.
	 */
	int state = 1;
	/**
	 * Set to 1 during a jump and to 0 after landing. add sets 3, 5 and 9 to 12 and the bomb
	 * methods set 6 or 7. jumpTo and finishMove take their no-tween branch when the value is 5.
	 */
	public int animState = 0;
	/**
	 * Bit flags read by hasSpeedUp (1), hasShield (2), hasHammer (4) and hasBombs (8). applyBonus
	 * stores a single id, and updateBonus only shows an end message for exact values.
	 */
	public int bonusFlags = 0;
	/**
	 * 1, 2 and 3 pick the symbol attachment; the value is also passed to board.applyPattern.
	 */
	public int symbolType = 1;
	/**
	 * 1 to 4 pick which occupiedN flag on Tile this piece sets and clears; any other value touches
	 * none of them.
	 */
	public short owner = -1;
	/**
	 * Goes false when a jump starts and back to true only when finishMove lands on a non-null
	 * target.
	 */
	public boolean ready = true;
	protected AnimationState animation;
	private float stateTime = 0;
	private Bone headBone;
	private KnightMove collisionRule = null;
	/**
	 * Events now floating above the piece. Its size sets the start offset and delay of the next
	 * text, and callbacks bound to it get this queue.
	 */
	public final Array eventQueue = new Array();
	/**
	 * Reused buffer for the hammer pass in finishMove, so the tile's object list is copied before
	 * objects vanish.
	 */
	private final Array victims = new Array();
	/**
	 * Stays 1 unless the board is SIZE_2 or SIZE_3, which pick Constants.mediumScale or
	 * smallScale.
	 */
	private float boardScale = 1;
	public Bone rootBone;
	private boolean dead = false;
	private boolean isPlayer = false;
	protected boolean autoPlay = false;
	protected AutoMover aiController = null;
	private TargetSelection moveListener = null;
	public int kills;
	private int hitCount;
	private int lives = 1;
	private String label = "";
	private String secondaryLabel = "";
	private float bonusTimer = 0;
	private float bonusDuration = 0;
	/**
	 * Base length of a jump tween and the divisor of the animation time scale; jumpDistance is the
	 * length used for the current jump.
	 */
	private float jumpRange = 0;
	private float jumpDistance = 0;
	List pendingEvents = new ArrayList();
	private int moveCount = 0;
	/**
	 * Starts at 3; add(int) raises it and decrement lowers it, with no bounds checked here.
	 */
	int energy = 3;
	/**
	 * Kept in the range 0 to 1 by advanceReadiness; isReady needs exactly 1.
	 */
	private float readiness;
	/**
	 * Equal to 1/jumpRange, so a jumpRange of 0.5 plays animations at double speed. A speed-up
	 * bonus doubles it again during jumps.
	 */
	private float timeScale;
	/**
	 * Blinks through combinedAction: idleAction is a slow blink of 0.8 s hidden and 0.2 s shown,
	 * and alertAction then does five faster 1 s rounds of two blinks each.
	 */
	private final Image bonusIcon;
	private final RepeatAction idleAction;
	private final RepeatAction alertAction;
	private final SequenceAction combinedAction;
	/**
	 * Made once and reused as the callback of every move tween.
	 */
	private final TweenCallback jumpCallback;

	/**
	 * Needs a non-null square, and needs a board whose cellSize is already set, because placeRoot
	 * reads both.
	 */
	public NinjaPiece(Board board,short owner,Tile square,int symbolType,float jumpRange) {
		this.bonusIcon = new Image(Assets.powerIcon1Mini);
		this.idleAction = Actions.repeat(0, Actions.sequence(Actions.delay(0.8f, Actions.visible(false)), Actions.delay(0.2f, Actions.visible(true))));
		this.alertAction = Actions.repeat(5, Actions.sequence((Actions.delay(0.3f, Actions.visible(false))), (Actions.delay(0.2f, Actions.visible(true))),(Actions.delay(0.3f, Actions.visible(false))), (Actions.delay(0.2f, Actions.visible(true)))));
		this.combinedAction = Actions.sequence(this.idleAction,this.alertAction);
		this.jumpCallback = new PirateTweenListener(this);
		this.board = board;
		this.owner = owner;
		this.square = square;
		this.jumpRange = jumpRange;
		
		kills = 0;
		lives = 1;
		this.symbolType = symbolType;
		
		animation = new AnimationState(new AnimationStateData(Assets.ninjaSkeleton));
		animation.addListener(new PirateAnimListener(this));
		// Starts the idle loop at a track time from GameHelpers.random(5f), so pieces do not move
		// in step.
		animation.setAnimation(0, "idle", true).setTrackTime(GameHelpers.random(5f));
		
		timeScale = 1f/jumpRange;
		animation.setTimeScale(timeScale);
		
		// Marks only the flag that matches this owner, which lets up to four pieces share one tile
		// without clearing each other's flag.
		if (owner==1){
			square.occupied1 = true;
		}else if (owner==2){
			square.occupied2 = true;
		}else if (owner==3){
			square.occupied3 = true;
		}else if (owner==4){
			square.occupied4 = true;
		}
		
		skeleton = new Skeleton(Assets.ninjaSkeleton);
		
		skeleton.setSkin(skinName);
		
		applyTeamColor(board, symbolType);
		
		
		// The setup pose and a first apply must come before the root bone is read and moved;
		// otherwise the animation would overwrite the placement.
		skeleton.setToSetupPose();
		animation.apply(skeleton);
		
		rootBone = skeleton.getRootBone();
		// Runs before updateWorldTransform so the world transform already reflects the cell
		// position.
		placeRoot(square.getX(), square.getY());
		
		skeleton.updateWorldTransform();
		
		
		// Any other symbolType keeps the attachment from the skin's setup pose.
		if (this.symbolType==1){
			skeleton.setAttachment("symbol", "symbol_cheval");
		}else if (this.symbolType==2){
			skeleton.setAttachment("symbol", "symbol_fou");
		}else if (this.symbolType==3){
			skeleton.setAttachment("symbol", "symbol_tour");
		}
		
		//===Clear extra===
		if (skeleton.findSlot("leader_badge")!=null){
			leaderBadge = skeleton.findSlot("leader_badge").getAttachment();
			clearLeaderBadge(false);
		}
		
		// Used by canAttack for pieces without a move listener.
		collisionRule = MoveRules.getInstance().getRule(MoveRules.DEFAULT_KEY);
		readiness = 1f;
		
		if (board.size == Board.SIZE.SIZE_2){
			boardScale = Constants.mediumScale;
		}else if (board.size == Board.SIZE.SIZE_3){
			boardScale = Constants.smallScale;
		}
		
		rootBone.setScale(boardScale, boardScale);
		headBone = skeleton.findBone("tetecentre");
		
		// The idle count is 0 here, so until applyBonus sets a count the icon goes straight to the
		// five alert rounds.
		bonusIcon.addAction(combinedAction);
		
	}

	/**
	 * Sends the placement to the HUD of a BaseBoard or TileBoard; other boards get nothing.
	 */
	private void notifyBoard() {
		if (GameHelpers.isBaseBoard(board)){
			((BaseBoard)board).game2.hud.onPlaced(owner);
		}else if (GameHelpers.isTileBoard(board)){
			((TileBoard)board).context.hud.onPlaced(owner);
		}
	}

	/**
	 * Converts a cell corner into the root position: centred on the cell and raised by 35% of a
	 * cell.
	 */
	private void placeRoot(float x, float y) {
		rootBone.setX(offsetX(x));
		rootBone.setY(offsetY(y));
	}

	// Colours the piece only when its owner is the board's current player
	private void applyTeamColor(Board board, int symbolType) {
		if (skinName.equals("ninja1")){
			if (board.getSelectedIndex() == owner){
				AnimationSetup.applyColor(board, "vert", symbolType);
			}
		}else if (skinName.equals("ninja2")){
			if (board.getSelectedIndex() == owner){
				AnimationSetup.applyColor(board, "bleu", symbolType);
			}
		}else if (skinName.equals("ninja3")){
			if (board.getSelectedIndex() == owner){
				AnimationSetup.applyColor(board, "rouge", symbolType);
			}
		}else if (skinName.equals("ninja4")){
			if (board.getSelectedIndex() == owner){
				AnimationSetup.applyColor(board, "jaune", symbolType);
			}
		}else if (skinName.equals("ninja5")){
			if (board.getSelectedIndex() == owner){
				AnimationSetup.applyColor(board, "vert", symbolType);
			}
		}else if (skinName.equals("ninja6")){
			if (board.getSelectedIndex() == owner){
				AnimationSetup.applyColor(board, "orange", symbolType);
			}
		}else if (skinName.equals("ninja7")){
			if (board.getSelectedIndex() == owner){
				AnimationSetup.applyColor(board, "violet", symbolType);
			}
		}else if (skinName.equals("ninja8") && board.getSelectedIndex() == owner){
			AnimationSetup.applyColor(board, "bleu", symbolType);
		}
	}

	private float offsetX(float cellX){
        return cellX+(board.cellSize/2f);
    }
	
	/**
	 * Example: with cellSize 100 and a cell at y 300, the root goes to 300 + 50 + 35 = 385.
	 */
	private float offsetY(float cellY){
        return cellY+(board.cellSize/2f)+(board.cellSize*0.35f);
        
    }

	/**
	 * Removes the badge from the slot; leaderBadge still holds the attachment.
	 */
	private void clearLeaderBadge(boolean b) {
		if (leaderBadge != null){
			
			skeleton.findSlot("leader_badge").setAttachment(null);
		}
	}

	public final boolean hasShield(){
		return (bonusFlags&2)==2;
	}
	
	public final boolean hasHammer(){
		return (bonusFlags&4)==4;
	}
	
	public final boolean hasSpeedUp(){
		return (bonusFlags&1)==1;
	}

	
	public final int getEnergy() {
		return energy;
	}
	
	/**
	 * Puts the piece back in state 1 on its current tile and re-enables the tile through revive.
	 * The occupancy flags and counters are not changed.
	 */
	public final void resetToIdle(){
		revive();
		state = 1;
		
		animation.setAnimation(0, "idle", true);
		placeRoot(square.getX(), square.getY());
		
	}

	/**
	 * When the timer passes bonusDuration, the end text is shown only for flag values 1, 8, 2 or 4
	 * exactly, and applyBonus(0,0) then clears the flags and hides the icon.
	 */
	public void updateBonus(float delta) {
		if (bonusFlags != 0){
			bonusTimer+=delta;
			if (bonusTimer>bonusDuration){
				if (bonusFlags==1){
					spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.SPEED_UP_OFF,null));
				}else if (bonusFlags==8){
					spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.BOMBS_OFF,null));
				}else if (bonusFlags==2){
					spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.SHIELD_OFF,null));
				}else if (bonusFlags==4){
					spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.HAMMER_OFF,null));
				}
				applyBonus(0,0);
			}
		}
		
	}

	public final void setState(int stateId) {
		this.state = stateId;
	}

	/**
	 * A non-zero id consumes the pickup on the current tile (recycled, item count lowered by one)
	 * and replaces any earlier flags, because it assigns rather than ORs. Ids 1, 4 and 2 set the
	 * icon picture, and any other id keeps the last one. Id 0 only clears the bonus. In every case
	 * duration and a zeroed timer are stored.
	 */
	public final void applyBonus(int bonusId,float duration){
		if (bonusId != 0){
			board.recycleObject(square);
			board.setItemCount(board.getItemCount()-1);
			bonusFlags = bonusId;
			if (GameHelpers.isBaseBoard(board)){
				((BaseBoard)board).game2.hud.onBonus(owner);
			}else if (GameHelpers.isTileBoard(board)){
				((TileBoard)board).context.hud.onBonus(owner);
			}
			animation.setAnimation(0, "bonus", false);
			if (bonusId == 1){
				bonusIcon.setDrawable(new TextureRegionDrawable(Assets.powerIcon1Mini));
			}else if (bonusId == 4){
				bonusIcon.setDrawable(new TextureRegionDrawable(Assets.powerIcon6Mini));
			}else if (bonusId == 2){
				bonusIcon.setDrawable(new TextureRegionDrawable(Assets.powerIcon7Mini));
			}
			
			// The slow blink runs one second per repeat, so for a duration of 20 it blinks slowly
			// 15 times and the five alert rounds fill the last 5 seconds.
			idleAction.setCount((int) duration - 5);
			combinedAction.restart();
			
			bonusIcon.setVisible(true);
			
		}else{
			bonusFlags = 0;
			bonusIcon.setVisible(false);
		}
		
		bonusDuration = duration;
		bonusTimer = 0;
		
	}
	
	public final void draw(Batch batch,SkeletonRenderer skeletonRenderer) {
		skeletonRenderer.draw(batch, skeleton);
		
		// The icon's visibility is toggled by its blink actions, so checking it here makes the
		// icon flash.
		if (bonusFlags != 0 && state == 1){
			if (bonusIcon.isVisible()){
				bonusIcon.draw(batch, 1);
			}
		}
		
	}

	/**
	 * Makes this the human-controlled piece: canAttack then accepts marked tiles, and finishMove
	 * calls advance on the listener after each landing.
	 */
	public final void setMoveListener(TargetSelection listener) {
		this.isPlayer = true;
		this.autoPlay = false;
		moveListener = listener;
	}
	
	/**
	 * Builds a new AutoMover on each call; update only drives it while state is 1.
	 */
	public final void startAutoPlay(Board board,float ctrlRate) {
		aiController = new AutoMover(this, board, ctrlRate);
		isPlayer = false;
		autoPlay = true;
	}

	/**
	 * Takes an event from the board's pool and a callback from cellEffectPool, queues the event
	 * and tweens it upward for 1 s. Example: as the third queued event with the root at y 200, it
	 * starts at 170, ends at 270 and waits 0.6 s.
	 */
	public final void spawnFloatingText(Event msg) {
		EventCallback cb = (EventCallback) board.cellEffectPool.obtain();
		cb.bind(eventQueue, msg);
		
		eventQueue.add(msg);
		msg.setX(rootBone.getX());
		msg.setY((rootBone.getY()-(eventQueue.size*10)));
		
		board.tweens.add(Tween.to(msg, 1, 1f)
				.target(rootBone.getY()+100-(eventQueue.size*10))
				.delay(0.20f*eventQueue.size)
				.setCallback(cb));
	}
	
	/**
	 * The listener hears of every effect first. PathRecalcEffect is checked on its own, and the
	 * else-if chain then picks the power-use animation and animState by effect type.
	 * ShieldTargetEffect is started here with no animation, and stateTime is reset in all cases.
	 */
	public final void add(TimedEffect effect) {
		if (listener != null){
			listener.onInteract(effect);
		}
		if (effect instanceof PathRecalcEffect){
			animation.setAnimation(0, "power use", false);
			animState = 3;
		}
		
		if (effect instanceof ShieldEffect){
			animation.setAnimation(0, "power use", false);
			animState = 5;
		}else if (effect instanceof SpeedUpEffect){
			animation.setAnimation(0, "power use", false);
			animState = 9;
		}else if (effect instanceof ShieldTargetEffect){
			effect.start();
		}else if (effect instanceof HammerEffect){
			animation.setAnimation(0, "power use", false);
			animState = 12;
		}else if (effect instanceof BoardLockEffect){
			animation.setAnimation(0, "power use", false);
			animState = 10;
		}else if (effect instanceof ObjectToggleEffect){
			animation.setAnimation(0, "power use", false);
			animState = 11;
		}
		stateTime = 0;
	}

	public final void setListener(ActionAdapter listener) {
		this.listener = listener;
		
	}
	

	/**
	 * Full reset for a fresh placement. It clears counters, bonus and victims and restores
	 * readiness to 1, energy to 3, lives to 1 and the board scale. resetOnSquare is the lighter
	 * version that keeps kills, lives, energy and the bonus timer.
	 */
	public void placeOnSquare(Tile square){
		
		this.square = square;
		target = null;
		unblocked = true;
		moved = false;
		kills = 0;
		ready = true;
		animState = 0;
		state = 1;
		stateTime = 0;
		bonusTimer = 0;
		bonusDuration = 0;
		bonusFlags = 0;
		dead = false;
		dead = false;
		animation.setAnimation(0, "idle", true).setTrackTime(GameHelpers.random(5f));
		skeleton.setToSetupPose();
		animation.apply(skeleton);
		moveCount = 0;
		pendingEvents.clear();
		victims.clear();
		readiness = 1;
		energy = 3;
		if (owner==1){
			square.occupied1 = true;
		}else if (owner==2){
			square.occupied2 = true;
		}else if (owner==3){
			square.occupied3 = true;
		}else if (owner==4){
			square.occupied4 = true;
		}
		
		placeRoot(square.getX(), square.getY());
		clearLeaderBadge(false);
		eventQueue.clear();
	
		// Stops a move tween still in flight so it does not keep moving the root after the piece
		// has been reset.
		if (jumpTween != null && jumpTween.isStarted()){
			if (!jumpTween.isFinished()) {
            	jumpTween.kill();
            }
			
		}
		lives = 1;
		
		// Runs after the tile flags and position are set, so the HUD sees the piece already
		// placed.
		notifyBoard();
		
		if (board.size == Board.SIZE.SIZE_2){
			boardScale = Constants.mediumScale;
		}else if (board.size == Board.SIZE.SIZE_3){
			boardScale = Constants.smallScale;
		}
		
		rootBone.setScale(boardScale, boardScale);
	}

	/**
	 * Does nothing when the name matches ignoring case. Otherwise it reapplies the setup pose,
	 * team colour, cell position and board scale, since changing the skin resets the skeleton.
	 */
	public final void setSkin(String skin) {
		
		if (!skinName.equalsIgnoreCase(skin)){
			float prevX = rootBone.getX();
			float prevY = rootBone.getY();
			skinName = skin;
			
			skeleton.setSkin(skinName);
			
			skeleton.setToSetupPose();
			applyTeamColor(board, symbolType);
			
			placeRoot(square.getX(), square.getY());
			
			if (board.size == Board.SIZE.SIZE_2){
				boardScale = Constants.mediumScale;
			}else if (board.size == Board.SIZE.SIZE_3){
				boardScale = Constants.smallScale;
			}
			
			rootBone.setScale(boardScale, boardScale);
			
			
		
		}
	}
	
	/**
	 * Lowers lives first. With more than one life it stuns: state 5, the looping hit animation,
	 * and the tile disabled through markDead; update hands the piece to board.onStunOver after 4
	 * s. With a single life it calls die and passes the flag on.
	 */
	public final void onHit(boolean sound) {
		lives--;
		if (lives>0){
			state = 5;
			spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.STUNT,""));
			if (GameHelpers.isBaseBoard(board)){
				((BaseBoard)board).game2.hud.onStunned(owner);
			}else if (GameHelpers.isTileBoard(board)){
				((TileBoard)board).context.hud.onStunned(owner);
			}
			animation.setAnimation(0, "hit", true);
			stateTime = 0;
			markDead();
		}else{
			die(sound);
			
		}
	}

	/**
	 * Unlike die, keeps the occupancy flag and the state.
	 */
	public final void markDead() {
		dead = true;
		if (square != null){
			square.disable();
		}			
	}

	/**
	 * State 1 runs AI, animation, bonus ageing and icon placement. State 5 only animates until the
	 * stun ends. State 4 keeps animating the death. Any other state does nothing.
	 */
	public final void update(float delta) {
		if (state == 1){
			stateTime += delta;
			if (autoPlay){
				aiController.update(delta);
			}
			// The speed-up doubling applies only while a jump is in progress.
			if (animState == 1){
				if (hasSpeedUp()){
					animation.setTimeScale(timeScale*2f);
				}else{
					animation.setTimeScale(timeScale);
				}
			}
			animation.update(delta);
			animation.apply(skeleton);
			skeleton.updateWorldTransform();
			updateBonus(delta);
			if (bonusFlags != 0){
				// Keep the bonus icon above the head
				bonusIcon.setPosition(headBone.getWorldX()-(bonusIcon.getWidth()*bonusIcon.getScaleX()*0.5f), headBone.getWorldY()+(board.cellSize*0.35f));
				bonusIcon.act(delta);
			}
		}else if (state == 5){
			stateTime += delta;
			// stateTime was zeroed in onHit. Once it reaches 4, board.onStunOver is called on
			// every frame until something changes the state.
			if (stateTime < 4){
				animation.update(delta);
				animation.apply(skeleton);
				skeleton.updateWorldTransform();
			}else{
				board.onStunOver(this);
			}
		}else if (state == 4){
			stateTime += delta;
			animation.update(delta);
			animation.apply(skeleton);
			skeleton.updateWorldTransform();
		}
	}

	public final void setLives(int lives) {
		this.lives = lives;
	}

	/**
	 * Lighter reset: keeps kills, lives, energy, victims and the bonus timer, but still clears
	 * bonusFlags and readiness.
	 */
	public final void resetOnSquare(Tile square){
		
		this.square = square;
		target = null;
		unblocked = true;
		moved = false;
		ready = true;
		animState = 0;
		state = 1;
		stateTime = 0;
		dead = false;
		animation.setAnimation(0, "idle", true).setTrackTime(GameHelpers.random(5f));
		skeleton.setToSetupPose();
		moveCount = 0;
		pendingEvents.clear();
		bonusFlags = 0;
		readiness = 1;
		if (owner==1){
			square.occupied1 = true;
		}else if (owner==2){
			square.occupied2 = true;
		}else if (owner==3){
			square.occupied3 = true;
		}else if (owner==4){
			square.occupied4 = true;
		}
		
		placeRoot(square.getX(), square.getY());
		clearLeaderBadge(false);
		eventQueue.clear();
	
		if (jumpTween != null && jumpTween.isStarted()){
			if (!jumpTween.isFinished()) {
            	jumpTween.kill();
            }
			
		}
		
		notifyBoard();
	}

	public final void setLabel(String label) {
		this.label = label;
		
	}

	/**
	 * Sets lives to 0 and state 4, tells the HUD, disables the tile and clears this owner's
	 * occupancy flag. When instant is true it plays the standing death; otherwise it plays the
	 * death followed by the splash animation.
	 */
	public final void die(boolean instant) {
		
		lives = 0;
		this.state = 4;
		
		if (GameHelpers.isBaseBoard(board)){
			((BaseBoard)board).game2.hud.onKilled(owner);
		}else if (GameHelpers.isTileBoard(board)){
			((TileBoard)board).context.hud.onKilled(owner);
		}
		if (instant){
			
			animation.setAnimation(0, "die standing", false);	
		}else{
			
			animation.setAnimation(0, "die", false);
			animation.addAnimation(0, "plouf", false, 0);
		}
		
		
		if (square != null){
			square.disable();
		}			
		eventQueue.clear();
		
		
		dead = true;
		if (owner==1){
			square.occupied1 = false;
		}else if (owner==2){
			square.occupied2 = false;
		}else if (owner==3){
			square.occupied3 = false;
		}else if (owner==4){
			square.occupied4 = false;
		}
		
	}

	public final void revive() {
		dead = false;
		if (square != null){
			square.enable();
		}			
		
	}

	/**
	 * Places the root bone directly, with no cell offset.
	 */
	public final void setX(float x) {
		rootBone.setX(x);
		
	}

	public final void incrementCounter(int amount) {
		hitCount++;
		
	}

	

	/**
	 * Only a piece in state 1 with a current square moves, and a null destination is ignored. When
	 * animState is 5 the piece takes the stunt path with no tween. The move then completes at
	 * once, or goes through TileBoard.spawnEntity in modes 113 to 115.
	 */
	public final void jumpTo(Tile destination) {
		
		if (square != null && destination!= null && state == 1){
			
			// The normal path plays sounds and animations, re-evaluates blocking and tweens the
			// root. The else path moves with no tween.
			if (animState != 5){
				if (listener != null){
					listener.onDeactivate();
				}
				
				Assets.playSound(Assets.takeOffSound, 1);
				int originalBonus = bonusFlags;
				
				
				// A speed-up halves the tween length, so a jumpRange of 1 lands in 0.5 s.
				if (hasSpeedUp()){
					jumpDistance = jumpRange/2;
				}else{
					jumpDistance = jumpRange;
				}
				
				// A jump started during either bomb animation shows an interrupted text.
				if (animState==6||animState==7){
					spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.INTERRUPTED,null));
				}
				animState = 1;
				// With a hammer, a tile holding any objects also gets the attack jump; without
				// one, only an occupied tile or type 11 does.
				if (hasHammer()){
					if (destination.getObjects().size>0||destination.hasOccupant()||destination.type==11){
						animation.setAnimation(0, "jump_attak", false);
					}else{
						animation.setAnimation(0, "jump", false);
					}
					
				}else{
					if (destination.hasOccupant()||destination.type==11){
					
						animation.setAnimation(0, "jump_attak", false);
					}else{
						
						animation.setAnimation(0, "jump", false);
					}
					
				}
				
				// The old square is vacated (disabled, unscaled, occupancy cleared, released, given
				// its used look) before applyPattern and updateMoves run below.
				this.target = destination;
				square.disable();
				square.setScale(1f,1f);
				if (owner==1){
					square.occupied1 = false;
				}else if (owner==2){
					square.occupied2 = false;
				}else if (owner==3){
					square.occupied3 = false;
				}else if (owner==4){
					square.occupied4 = false;
				}
				square.setStale(false);
				square.onTurnEnd();
				// Re-checks the board's active slot: a positive applyPattern sum unblocks it and
				// zero or less blocks it. A text is shown only when the flag changes. An AI mover
				// always does this; a human move does it only when the board's selected index is
				// another owner.
				if (autoPlay){
					if (board.activeSlot.ready){
						
						int sumValue = board.applyPattern(board.activeSlot.square, true, board.activeSlot.symbolType);
						if (sumValue> 0 ){
							if (!board.activeSlot.unblocked){
								board.activeSlot.spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.UNBLOCKED,null));
							}
							board.activeSlot.unblocked = true;
						}else{
							
							if (board.activeSlot.unblocked){
								board.activeSlot.spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.BLOCKED,null));
							}
							board.activeSlot.unblocked = false;
						}
					}
				}else{
					if (board.getSelectedIndex()!= owner){
						if (board.activeSlot.ready){
							int sumValue = board.applyPattern(board.activeSlot.square, true, board.activeSlot.symbolType);
							if (sumValue> 0){
								if (!board.activeSlot.unblocked){
									board.activeSlot.spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.UNBLOCKED,null));
								}
								board.activeSlot.unblocked = true;
							}else{
								
								if (board.activeSlot.unblocked){
									board.activeSlot.spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.BLOCKED,null));
								}
								board.activeSlot.unblocked = false;
							}
						}
					}
				}
				board.refreshBlocking();
				ready = false;
				stateTime = 0;
				
				// Splits jumpDistance into a 15% delay and an 85% tween. Example: with 1 s it
				// waits 0.15 s and moves for 0.85 s. Trigger mask 9 is BEGIN plus COMPLETE in the
				// tween engine.
				Tween moveTween = Tween.to(this, 3, jumpDistance-(jumpDistance*0.15f))
						
					.delay(0.15f*jumpDistance)
				
					.target(offsetX(destination.getX() )
						,
						
						
						offsetY(destination.getY() )
						)
                    .setCallbackTriggers(9).setCallback(jumpCallback);
				board.tweens.add(moveTween);
				jumpTween = moveTween;
			}else{
				// Stunt path: the tile is vacated the same way, but no sound, pattern check or
				// tween runs. Modes 113 to 115 hand the landing to TileBoard.spawnEntity, and the
				// others land through finishMove at once.
				this.target = destination;
				square.disable();
				square.setScale(1f,1f);
				if (owner==1){
					square.occupied1 = false;
				}else if (owner==2){
					square.occupied2 = false;
				}else if (owner==3){
					square.occupied3 = false;
				}else if (owner==4){
					square.occupied4 = false;
				}
				square.setStale(false);
				square.onTurnEnd();
				
				ready = false;
				if (board.pendingMoves == 113 || board.pendingMoves == 115 || board.pendingMoves==114){
					((TileBoard)board).spawnEntity(owner, target.column, target.row, true);
				}else{
					finishMove();
				}
				
				
			}
		}
	}

	public final void setSecondaryLabel(String label) {
		this.secondaryLabel = label;
		
	}

	public final void setInteractive(boolean b) {
		interactive = b;
		
	}

	public final void setY(float y) {
		rootBone.setY(y);
		
	}

	public final void disableBlocking(boolean b) {
		blockable = false;

	}

	public final boolean isDead() {
		
		return dead;
	}

	/**
	 * False unless the piece is in state 1 and alive. A player piece accepts any marked tile; the
	 * others check collisionRule for a knight move from the current square.
	 */
	public final boolean canAttack(Tile square2) {
		
		if (state == 1 && !dead){
			if (isPlayer){
				return square2.isMarked();
				
			}else{
				return collisionRule.isKnightMove(square, square2);
			}
			
		}else{
			return false;
		}
	}

	/**
	 * Takes the new square from target. A null target skips the rest, and ready stays false.
	 * The player's moveListener is told at the end.
	 */
	public final void finishMove() {
		// A normal landing plays a sound and adds 0.05 readiness; the stunt path tells the board
		// instead.
		if (animState != 5){
			Assets.playSound(Assets.landOnSound, 1);
			advanceReadiness(0.05f);
		}else{
			board.onStuntLanded();
		}
		
		square = target;
		
		if (square != null){
			if (enabled){
				if (board.pendingMoves == 113 ||board.pendingMoves == 115 || board.pendingMoves==114){
					if (hasHammer()){
						
					}
					
				}else if (board.pendingMoves == 103||board.pendingMoves == 106||board.pendingMoves==105||board.pendingMoves==104){
					// In modes 103 to 106 a hammer held by owner 1 makes each living object on the
					// tile vanish, with one eliminated text each.
					if (owner == 1){
						if (hasHammer()){
							victims.clear();
							victims.addAll(square.getObjects());
					        if (victims.size>0){
					        	for (int i = 0; i < victims.size; i++) {
					        		if (((BoardObject)victims.get(i)).isAlive()){
					        			((BoardObject)victims.get(i)).vanish();
					        			Event event = board.eventPool.obtain();
					        			((BoardObject)victims.get(i)).getColumn();
					        			square.showEvent(event.init(Event.TYPE.ELIMINATED,""),board.tweens);
					        		}
								}
					        	
					        }
							
						}
					}else {
						if (hasHammer()){
							
						}
					}
					
				}
			}
			
			if (owner==1){
				square.occupied1 = true;
			}else if (owner==2){
				square.occupied2 = true;
			}else if (owner==3){
				square.occupied3 = true;
			}else if (owner==4){
				square.occupied4 = true;
			}
			
			// On this owner's turn the landing tile's pattern decides unblocked, and a zero sum
			// shows a blocked text. On other turns the board recomputes blocking.
			if (board.getSelectedIndex() ==owner){
				
				int sumValue = board.applyPattern(target, true, symbolType);

				if (sumValue> 0){
					
					unblocked = true;
				}else{
					
					
					unblocked = false;
				
					spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.BLOCKED,null));
					
				}
				
			}else{
				
				board.refreshBlocking();
			}
			
			placeRoot(square.getX(), square.getY());
			
			// Tiles with a positive value that are not type 30 or 32 apply their effect by mode.
			// The others lead to a fall.
			if (square.getValue() > 0 && square.type != 30 && square.type != 32){
				if (board.pendingMoves == 103){
					if (square.type != 0){
						if (square.type == 11){
							Creature cat =(Creature) square.getEffect();
							// A creature is slashed only once; later landings on it give no kill
							// or combo.
							if (!cat.isSlashed()){
								
								board.createLayout().playShakeTween(board.tweens);
								
							
									cat.slash();
								Assets.playSound(Assets.slashDummySound, 1);
								if (isPlayer){
									spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.CONGRATULATION,null));
									
								
									
									board.stats.combos += 1;
									
								}
								kills += 1;
								
								if (listener != null){
									listener.onActivate();
								}
							}
							
						}else if (square.type == 21){
							
							board.recycleObject(square);
							board.setItemCount(board.getItemCount()-1);
							((BaseBoard)board).spawnEffect(21);
							
						}else if (square.type == 23){
							
							board.recycleObject(square);
							board.setItemCount(board.getItemCount()-1);
							((BaseBoard)board).spawnEffect(23);
							
						}else if (square.type == 24){
							Assets.playSound(Assets.instantOptionSound, 1);
							board.recycleObject(square);
							board.setItemCount(board.getItemCount()-1);
							lives = 1;
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.HEAL,null));
							
						}else if (square.type == 27){
							Assets.playSound(Assets.instantOptionSound, 1);
							applyBonus(4,10);
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.HAMMER_ON,null));
							
						}else if (square.type == 26){
							Assets.playSound(Assets.instantOptionSound, 1);
							applyBonus(2,20);
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.SHIELD_ON,null));
							
						}else if (square.type == 25){
							Assets.playSound(Assets.instantOptionSound, 1);
							applyBonus(1,20);
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.SPEED_UP_ON,null));
							
						}else if (square.type == 33){
							Assets.playSound(Assets.catchChakraBoostSound, 0.5f);
							board.recycleObject(square);
							board.setItemCount(board.getItemCount()-1);
							advanceReadiness(1);
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.CHAKRA_BOOST,null));
							
						}
						else if (square.type==1||square.type==2||square.type==3){
							if (square.type==1){
								Assets.playSound(Assets.points1000Sound, 1);
							}else if (square.type==2){
								Assets.playSound(Assets.points500Sound, 1);
							}else{
								Assets.playSound(Assets.points250Sound, 1);
							}
							if (isPlayer){
								// The points added come from the tile effect's duration field.
								board.stats.bonus += square.getEffect().duration;
							}
							
							board.recycleObject(square);
							board.setItemCount(board.getItemCount()-1);
							
							
						}
					}
				}else if (board.pendingMoves == 101){
					if (square.type != 0){
						if (square.type == 11){
							Creature cat =(Creature) square.getEffect();
							if (!cat.isSlashed()){
								
								board.createLayout().playShakeTween(board.tweens);
								

									cat.slash();
								Assets.playSound(Assets.slashDummySound, 1);
								if (isPlayer){
									spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.CONGRATULATION,null));
									
								
									
									board.stats.combos += 1;
									
								}
								kills += 1;
								
								
								if (listener != null){
									listener.onActivate();
								}
							}
							
						}
					}
				}else if (board.pendingMoves == 104){
					if (square.type != 0){
						// In mode 104 a type 11 tile is slashed without the creature check: it
						// lowers the board lock and is recycled.
						if (square.type == 11){
							Assets.playSound(Assets.slashDummySound, 1);
							if (isPlayer){
								board.stats.combos += 1;
							}
							board.decrementLock();
							kills += 1;
							board.recycleObject(square);
						}else if (square.type == 24){
							Assets.playSound(Assets.instantOptionSound, 1);
							board.recycleObject(square);
							board.setItemCount(board.getItemCount()-1);
							lives = 1;
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.HEAL,null));
							
						}else if (square.type == 27){
							Assets.playSound(Assets.instantOptionSound, 1);
							applyBonus(4,10);
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.HAMMER_ON,null));
							
						}else if (square.type == 26){
							Assets.playSound(Assets.instantOptionSound, 1);
							applyBonus(2,20);
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.SHIELD_ON,null));
							
						}else if (square.type == 25){
							Assets.playSound(Assets.instantOptionSound, 1);
							applyBonus(1,20);
							spawnFloatingText(board.eventPool.obtain().init(Event.TYPE.SPEED_UP_ON,null));
							
						}
					}
				}else if (board.pendingMoves == 113 ||board.pendingMoves == 115 || board.pendingMoves==114){
					// Modes 113 to 115 leave every non-zero tile type to TileBoard.applyPowerUp.
					if (square.type != 0){
						((TileBoard)board).applyPowerUp(owner, square.type, square.column, square.row);
					}
					
				}
				
				if (square != null){
					square.enable();
				}
				
			} else{
				// Falls: on a TileBoard, a value of 0 or less calls onFall(owner,true,false) and
				// type 30 calls onFall(owner,true,true). Elsewhere, types 30 and 32 both pass true
				// as the last argument.
				if (GameHelpers.isTileBoard(board)){
					if (square.getValue() <= 0 ){
						board.onFall(owner,true,false);
					}else if (square.type == 30){
						board.onFall(owner,true,true);
					}
				}else{
					if (square.getValue() <= 0 ){
						board.onFall(owner,false,false);
					}else if (square.type == 30){
						board.onFall(owner,false,true);
					}else if (square.type == 32){
						board.onFall(owner,false,true);
					}
				}
				
				
			}
			
			// Counted for every landing on a non-null tile, including falls, and passed to the
			// listener.
			moveCount ++;
			
			if (listener != null){
				listener.onActivateAt(moveCount);
			}
			animState = 0;
			board.incrementUpdates();
			ready = true;
			// Only the player's own piece takes touches; the others have no move listener.
			if (moveListener != null) moveListener.advance();
		}
		
		
	
	}

	/**
	 * Adds to readiness with a cap of 1, so 0.97 + 0.05 gives 1. onTick fires on every call while
	 * readiness is full, not only when it first reaches 1.
	 */
	public final void advanceReadiness(float amount) {
		// A readiness already above 1 is left as is.
		if (readiness <= 1){
			if (readiness+amount>1){
				readiness = 1;
			}else{
				readiness += amount;
			}
			
		}
		if (isReady()){
			if (listener != null){
				listener.onTick();
			}
		}
	}
	
	

	/**
	 * enabled gates the pendingMoves handling at the start of finishMove.
	 */
	public final void enableActing(boolean b) {
		enabled = true;
		
	}

	public final boolean isInteractive() {
		return interactive;
	}

	public final boolean isBlockable() {
		return blockable;
	}

	public final int getState() {
		return state;
	}

	/**
	 * Both bomb methods play the same animation and return false; only animState tells them apart.
	 */
	public final boolean playBombHit() {
		animation.setAnimation(0, "bombe", false);
		animState = 6;
		stateTime = 0;
		return false;
	}
	
	public final boolean playBombBlast() {
		animation.setAnimation(0, "bombe", false);
		animState = 7;
		stateTime = 0;
		return false;
	}

	public final int getLives() {
		return lives;
	}

	public final int getHitCount() {
		return hitCount;
	}

	public final void resetHitCount() {
		hitCount = 0;
		
	}

	public final String getLabel() {
		return label;
	}

	public final String getSecondaryLabel() {
		return secondaryLabel;
	}

	public final int getMoveCount() {
		return moveCount;
	}
	
	public final String getSkinName() {
		return skinName;
	}

	/**
	 * Adds to the energy, e.g. one per tile broken in the arcade mode.
	 */
	public final void add(int amount) {
		energy += amount;
	}

	public final void decrement() {
		energy--;
	}

	public final int getPendingCount() {
		return pendingEvents.size();
	}

	public final boolean hasBombs() {
		return (bonusFlags&8)==8;
	}
	
	/**
	 * Resets the slots so bonus attachments do not show in the win loop.
	 */
	public final void playWin() {
		if (state != 2){
			skeleton.setSlotsToSetupPose();
			animation.setAnimation(0, "victoire", true);
		}
	}

	public final void playLoseAlt() {
		if (state != 2){
			animation.setAnimation(0, "youlose2", false);
		}
		
	}

	public final void playDefeat() {
		if (state != 2){
			animation.setAnimation(0, "youlose", false);
		}
		
		
	}

	/**
	 * isReady stays false until landings (0.05 each) or a type 33 tile (which adds 1) fill
	 * readiness again.
	 */
	public final void resetReadiness() {
		readiness = 0;
		
	}

	public final float getReadiness() {
		
		return readiness;
	}
	

	public final boolean isReady() {

		// Exact comparison works because advanceReadiness clamps to exactly 1 instead of summing
		// past it.
		return readiness == 1;
	}
	
}
