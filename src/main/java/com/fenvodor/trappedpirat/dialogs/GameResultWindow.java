/*
 * Shows the end-of-match result. layoutWindow builds the content: a caption label, one label for
 * each of four player slots, a play-again info label, and Quit and Play Again buttons. The
 * overridden setVisible fills those labels from the shared board each time the window is shown, so
 * layoutWindow must have run first. With at most one active type left, the caption is win or lose
 * and each slot is marked eliminated or winner. Otherwise the kills and TileBoard.sharedSlotKeys
 * give a winner or a draw. On a networked win the stored rank flag is raised through the platform
 * bridge.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.multi.MultiplayerBoard;
import com.fenvodor.trappedpirat.boards.multi.TileBoard;
import com.fenvodor.trappedpirat.hud.GameMenuScreen;
import com.fenvodor.trappedpirat.objects.Flags;

public final class GameResultWindow extends Window {
	/**
	 * Null until layoutWindow creates them, and replaced on every later layout, so text written
	 * before a relayout is lost until the next setVisible(true).
	 */
	private Label resultLabel, firstPlayerLabel = null, secondPlayerLabel = null, thirdPlayerLabel = null, fourthPlayerLabel = null;
	/**
	 * Created once in the constructor with its listener attached, so the same button keeps its
	 * listener when each layoutWindow call adds it to a fresh bottom table.
	 */
	public final TextButton playAgainButton;
	/**
	 * Every result in setVisible is read through game.game.board, and PlayAgainTapListener resets
	 * the board through the same path.
	 */
	final GameMenuScreen game;
	/**
	 * Points back to this window, so that listeners holding the window can hide it through
	 * window.self.
	 */
	final GameResultWindow self;
	/**
	 * Skin style name used for every label layoutWindow creates.
	 */
	private String labelStyle = null;
	
	/**
	 * Builds no layout here, only the Play Again button, which uses Assets.skin rather than the
	 * skin passed in; layoutWindow must run before the window is shown.
	 */
	public GameResultWindow(final GameMenuScreen game, final Skin skin, final String labelStyle) {
		super("", skin, "default-window-mini");
		this.labelStyle = labelStyle;
		this.game = game;
		this.self = this;
		playAgainButton = new TextButton(TrappedPirateGame.localizeOrKeep("Play Again"), Assets.skin, "menubutton");
		playAgainButton.addListener(new PlayAgainTapListener(this));
	}
	
	/**
	 * Sizes the window to 80% of the given area and centres it. For 1280x720 that gives 1024x576
	 * at (128, 72), with buttons 256 wide and 86.4 high. The content is rebuilt from scratch, so
	 * it can be called again on a resize.
	 */
	public final void layoutWindow(final int width, final int height) {
		final float windowWidth = width * 0.8f;
		final float windowHeight = height * 0.8f;
		
		final float buttonWidth = windowWidth / 4;
		final float buttonHeight = 0.15f * windowHeight;
		
		setSize(windowWidth, windowHeight);
		setPosition((width - windowWidth) / 2, (height - windowHeight) / 2);
		
		// Removes the children of a previous layout, so repeated calls don't stack duplicate rows.
		this.clear();
		
		final Table table = new Table(Assets.skin);
		
		// One column in five rows: the caption, then the labels for the first to fourth slots in
		// that order.
		final Table leftTable = new Table();
		this.resultLabel = new Label("", Assets.skin, labelStyle);
		leftTable.add(this.resultLabel);
		leftTable.row();
		
		this.firstPlayerLabel = new Label("", Assets.skin, labelStyle);
		leftTable.add(this.firstPlayerLabel);
		leftTable.row();
		
		this.secondPlayerLabel = new Label("", Assets.skin, labelStyle);
		leftTable.add(this.secondPlayerLabel);
		leftTable.row();
		
		this.thirdPlayerLabel = new Label("", Assets.skin, labelStyle);
		leftTable.add(this.thirdPlayerLabel);
		leftTable.row();
		
		this.fourthPlayerLabel = new Label("", Assets.skin, labelStyle);
		leftTable.add(this.fourthPlayerLabel);
		leftTable.row();
		
		table.add(leftTable);

		final Table bottom = new Table();
        bottom.setWidth(windowWidth);

        final Label playAgainInfoLabel = new Label("", Assets.skin, labelStyle);
        // setVisible looks this label up by this exact name with findActor; renaming it on one
        // side only breaks the lookup.
        playAgainInfoLabel.setName("info-play-again-label");
        bottom.add(playAgainInfoLabel);
        bottom.row();

        bottom.pad(10);

        final TextButton button2 = new TextButton(TrappedPirateGame.localizeOrKeep("Quit"), Assets.skin, "menubutton");
        button2.setSize(buttonWidth, buttonHeight);
        button2.addListener(new QuitTapListener2(this));
        // Quit keeps to the left, and expandY pushes it to the bottom of the bottom table.
        bottom.add(button2).width(buttonWidth).left().expandY().bottom();

        playAgainButton.setSize(buttonWidth, buttonHeight);
        // expandX gives Play Again the remaining width of the row, so it sits to the right of
        // Quit.
        bottom.add(playAgainButton).width(buttonWidth).expandX().expandY().bottom();
        
		// The results table stretches across the top, and the bottom table fills the space left
		// below it.
		this.add(table).expandX().fillX();
		this.row();
        this.add(bottom).expand().fill().bottom();
		
        this.pad(10);
		// 2 = top alignment
		this.align(Align.top);
	}

	/**
	 * Fills every label before super.setVisible, so the window never appears with stale text. When
	 * hiding, only the Play Again button's visibility is updated.
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
		    // How many entries this array holds decides the branch: zero or one means the match
		    // was decided by elimination.
		    int[] activeTypes = game.game.board.getActiveTypes();
		    String caption = null;
		    boolean win = false;
            // One less than the slot count, e.g. 3 when slotCount is 4; it is passed only to
            // setFlag below.
            int activeRailblasterId = game.game.board.slotCount - 1;
		    // One remaining type that equals the local player's owner means a win. An empty array,
		    // or another owner, means a loss.
		    if(activeTypes.length <= 1) {
		        if(activeTypes.length == 1 && activeTypes[0] == game.game.board.activeSlot.owner) {
		            caption = TrappedPirateGame.localizeOrKeep("You Win !!");
		            win = true;
		        } else {
		            caption = TrappedPirateGame.localizeOrKeep("You lose...");
		        }

                // Each slot present is marked ELIMINATED at zero or fewer lives and WINNER
                // otherwise, so several survivors can all read WINNER. An absent slot has its
                // label hidden.
                if(game.game.board.firstSlot != null) {
                    if(game.game.board.firstSlot.getLives() <= 0) {
                        firstPlayerLabel.setVisible(true);
                        firstPlayerLabel.setText(game.game.board.firstSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" ELIMINATED"));
                    } else {
                        firstPlayerLabel.setVisible(true);
                        firstPlayerLabel.setText(game.game.board.firstSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" WINNER "));
                    }
                } else if(firstPlayerLabel != null) {
                    firstPlayerLabel.setVisible(false);
                }
                if(game.game.board.secondSlot != null) {
                    if(game.game.board.secondSlot.getLives() <= 0) {
                        secondPlayerLabel.setVisible(true);
                        secondPlayerLabel.setText(game.game.board.secondSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" ELIMINATED"));
                    } else {
                        secondPlayerLabel.setVisible(true);
                        secondPlayerLabel.setText(game.game.board.secondSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" WINNER "));
                    }
                } else if(secondPlayerLabel != null) {
                    secondPlayerLabel.setVisible(false);
                }
                if(game.game.board.thirdSlot != null) {
                    if(game.game.board.thirdSlot.getLives() <= 0) {
                        thirdPlayerLabel.setVisible(true);
                        thirdPlayerLabel.setText(game.game.board.thirdSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" ELIMINATED"));
                    } else {
                        thirdPlayerLabel.setVisible(true);
                        thirdPlayerLabel.setText(game.game.board.thirdSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" WINNER "));
                    }
                } else if(thirdPlayerLabel != null) {
                    thirdPlayerLabel.setVisible(false);
                }
                if(game.game.board.fourthSlot != null) {
                    if(game.game.board.fourthSlot.getLives() <= 0) {
                        fourthPlayerLabel.setVisible(true);
                        fourthPlayerLabel.setText(game.game.board.fourthSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" ELIMINATED"));
                    } else {
                        fourthPlayerLabel.setVisible(true);
                        fourthPlayerLabel.setText(game.game.board.fourthSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" WINNER "));
                    }
                } else if(fourthPlayerLabel != null) {
                    fourthPlayerLabel.setVisible(false);
                }
            } else {
		        // Several types are still active. This call comes before TileBoard.sharedSlotKeys
		        // is read below, so the two must stay in this order.
		        game.game.board.collectSlots(true);

                // No keys: every present slot shows its kills with DRAW, and the caption is a loss
                // for the local player.
                if(TileBoard.sharedSlotKeys.size == 0) {
                    if(game.game.board.firstSlot != null) {
                        firstPlayerLabel.setVisible(true);
                        firstPlayerLabel.setText(game.game.board.firstSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                + game.game.board.firstSlot.kills + " DRAW ");
                    } else {
                        firstPlayerLabel.setVisible(false);
                    }
                    if(game.game.board.secondSlot != null) {
                        secondPlayerLabel.setVisible(true);
                        secondPlayerLabel.setText(game.game.board.secondSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ") + game.game.board.secondSlot.kills + " DRAW ");
                    } else {
                        secondPlayerLabel.setVisible(false);
                    }
                    if(game.game.board.thirdSlot != null) {
                        thirdPlayerLabel.setVisible(true);
                        thirdPlayerLabel.setText(game.game.board.thirdSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ") + game.game.board.thirdSlot.kills + " DRAW ");
                    } else {
                        thirdPlayerLabel.setVisible(false);
                    }
                    if(game.game.board.fourthSlot != null) {
                        fourthPlayerLabel.setVisible(true);
                        fourthPlayerLabel.setText(game.game.board.fourthSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ") + game.game.board.fourthSlot.kills + " DRAW ");
                    } else {
                        fourthPlayerLabel.setVisible(false);
                    }
                    caption = TrappedPirateGame.localizeOrKeep("You lose...");
                } else if(TileBoard.sharedSlotKeys.size > 0) {
                    String text;
                    // A single key names the winner, and only a match with the local owner counts
                    // as a win. Two or more keys make a draw, which also shows as a loss.
                    if(TileBoard.sharedSlotKeys.size == 1) {
                        text = " WINNER ";
                        if(TileBoard.sharedSlotKeys.get(0) == game.game.board.activeSlot.owner) {
                            caption = TrappedPirateGame.localizeOrKeep("You Win !!");
                            win = true;
                        } else {
                            caption = TrappedPirateGame.localizeOrKeep("You lose...");
                        }
                    } else {
                        text = TrappedPirateGame.localizeOrKeep(" DRAW ");
                        caption = TrappedPirateGame.localizeOrKeep("You lose...");
                    }

                    // Walks sharedSlotKeys in step with slots 1 to 4, tagging a slot only when the
                    // key at the current position equals its number. Keys [2, 4] tag slots 2 and
                    // 4. Keys [4, 2] tag only slot 4, because slot 2 is checked against key 4.
                    int labelsAdded = 0;
                    if(firstPlayerLabel != null && game.game.board.firstSlot != null) {
                        if(TileBoard.sharedSlotKeys.size > labelsAdded
                                && TileBoard.sharedSlotKeys.get(labelsAdded) == 1) {
                            firstPlayerLabel.setText(game.game.board.firstSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                    + game.game.board.firstSlot.kills + " " + text);
                            labelsAdded++;
                        } else {
                            firstPlayerLabel.setText(game.game.board.firstSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                    + game.game.board.firstSlot.kills);
                        }
                    }
                    if(secondPlayerLabel != null && game.game.board.secondSlot != null) {
                        if(labelsAdded < TileBoard.sharedSlotKeys.size
                                && TileBoard.sharedSlotKeys.get(labelsAdded) == 2) {
                            secondPlayerLabel.setText(game.game.board.secondSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                    + game.game.board.secondSlot.kills + " " + text);
                            labelsAdded++;
                        } else {
                            secondPlayerLabel.setText(game.game.board.secondSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                    + game.game.board.secondSlot.kills);
                        }
                    }
                    if(thirdPlayerLabel != null && game.game.board.thirdSlot != null) {
                        if(labelsAdded < TileBoard.sharedSlotKeys.size
                                && TileBoard.sharedSlotKeys.get(labelsAdded) == 3) {
                            thirdPlayerLabel.setText(game.game.board.thirdSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                    + game.game.board.thirdSlot.kills + " " + text);
                            labelsAdded++;
                        } else {
                            thirdPlayerLabel.setText(game.game.board.thirdSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                    + game.game.board.thirdSlot.kills);
                        }
                    }
                    // The fourth slot is the last one checked, so labelsAdded is not advanced
                    // after it.
                    if(fourthPlayerLabel != null && game.game.board.fourthSlot != null) {
                        if(labelsAdded < TileBoard.sharedSlotKeys.size
                                && TileBoard.sharedSlotKeys.get(labelsAdded) == 4) {
                            fourthPlayerLabel.setText(game.game.board.fourthSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                    + game.game.board.fourthSlot.kills + " " + text);
                        } else {
                            fourthPlayerLabel.setText(game.game.board.fourthSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" Stars: ")
                                    + game.game.board.fourthSlot.kills);
                        }
                    }
                }
            }
            // Every branch above sets caption, so the label is never left with text from a
            // previous showing.
            resultLabel.setText(caption);
            // If the local owner is not the first slot's owner, the info text names the first
            // slot's player as the one who can suggest a rematch; otherwise it tells the local
            // player they can.
            if(game.game.board.firstSlot != null) {
                final Label infoLabel = (Label) findActor("info-play-again-label");
                if(game.game.board.activeSlot.owner != game.game.board.firstSlot.owner) {
                    infoLabel.setText(game.game.board.firstSlot.getLabel() + " "
                            + TrappedPirateGame.localizeOrKeep(" can suggest to play again. Please wait for it or quit..."));
                } else {
                    infoLabel.setText(TrappedPirateGame.localizeOrKeep("You can suggest to play again to other players."));
                }
            }

            if(win && game.game.app.getNetwork() != null) {
                // a win advances the stored flag by one step, up to the last one
                final short flag = game.game.app.platformBridge.getRank();
                // The flag is compared with each constant in turn; a value that matches none of
                // FLAG_1 to FLAG_5 leads to no setFlag call.
                if(flag == Flags.FLAG_1) {
                    game.game.app.platformBridge.setFlag(Flags.FLAG_2, activeRailblasterId);
                } else if(flag == Flags.FLAG_2) {
                    game.game.app.platformBridge.setFlag(Flags.FLAG_3, activeRailblasterId);
                } else if(flag == Flags.FLAG_3) {
                    game.game.app.platformBridge.setFlag(Flags.FLAG_4, activeRailblasterId);
                } else if(flag == Flags.FLAG_4) {
                    game.game.app.platformBridge.setFlag(Flags.FLAG_5, activeRailblasterId);
                } else if(flag == Flags.FLAG_5) {
                    game.game.app.platformBridge.setFlag(Flags.FLAG_6, activeRailblasterId);
                }
            }
		}
        // Play Again appears only on a MultiplayerBoard, and this is set on every call, whether
        // showing or hiding.
        if(game.game.board instanceof MultiplayerBoard) {
            playAgainButton.setVisible(true);
        } else {
            playAgainButton.setVisible(false);
        }
		super.setVisible(visible);
	}
}
