/*
 * End-of-match panel that lists up to four players and titles the result for the active player.
 * layoutContent builds the table of labels and the Quit and Play Again buttons, sized from the
 * screen. It must run before the window is first shown, since the labels that showing reads are
 * created there. Showing fills the labels from the board: when at most one type is active the
 * result comes from lives, otherwise from the shared list of winning slot keys, with each slot's
 * kills shown as stars. The button listeners reach the HUD and the window through the screen and
 * self fields.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.boards.challenge.BaseBoard;
import com.fenvodor.trappedpirat.hud.GameHud;

public final class GameOverWindow extends Window {
    /**
     * Same object as this; ExitButtonListener and RetryButtonListener hide the window through it.
     */
    final GameOverWindow self;
    /**
     * HUD that leads to the game, its board and the app.
     */
    final GameHud screen;
    private Label titleLabel;
    /**
     * Skin style name used for the title and all four player labels.
     */
    private String labelStyle = null;
    private Label player1Label = null;
    private Label player2Label = null;
    private Label player3Label = null;
    private Label player4Label = null;
    /**
     * Built once in the constructor, unlike the Quit button, and re-added on each layout.
     */
    private TextButton playAgainButton = null;

    public GameOverWindow(GameHud screen2, Skin skin, String labelStyle2) {
        // Empty title with the default-old window style; the result text lives in titleLabel.
        super("", skin, "default-old");
        labelStyle = labelStyle2;
        screen = screen2;
        self = this;
        playAgainButton = new TextButton(TrappedPirateGame.localizeOrKeep("Play Again"), Assets.skin, "menubutton");
        playAgainButton.addListener(new RetryButtonListener(this));
    }

    /**
     * Rebuilds the whole content for a screen size. The dialog takes 80% of each side and is
     * centred, and each button is a quarter of its width and 15% of its height. For 1000 by 600
     * the dialog is 800 by 480 at (100, 60), and the buttons are 200 by 72.
     */
    public final void layoutContent(int width, int height) {
        float dialogWith = ((float) width) * 0.8f;
        float dialogHeight = ((float) height) * 0.8f;
        float buttonWith = 0.25f * dialogWith;
        float buttonHeight = 0.15f * dialogHeight;
        setSize(dialogWith, dialogHeight);
        setPosition((((float) width) - dialogWith) * 0.5f, (((float) height) - dialogHeight) * 0.5f);
        // Drops the previous children so a repeated layout does not stack a second copy; the
        // labels are made anew and carry no text until the next show.
        clear();
        Table t2 = new Table(Assets.skin);
        Table playersTable = new Table();
        // All five labels start empty; setVisible writes their text.
        titleLabel = new Label("", Assets.skin, labelStyle);
        playersTable.add(titleLabel);
        playersTable.row();
        player1Label = new Label("", Assets.skin, labelStyle);
        playersTable.add(player1Label);
        playersTable.row();
        player2Label = new Label("", Assets.skin, labelStyle);
        playersTable.add(player2Label);
        playersTable.row();
        player3Label = new Label("", Assets.skin, labelStyle);
        playersTable.add(player3Label);
        playersTable.row();
        player4Label = new Label("", Assets.skin, labelStyle);
        playersTable.add(player4Label);
        playersTable.row();
        t2.add(playersTable);
        Table t1 = new Table();
        t1.setWidth(dialogWith);
        t1.pad(10.0f);
        TextButton exitButton = new TextButton(TrappedPirateGame.localizeOrKeep("Quit"), Assets.skin, "menubutton");
        exitButton.setSize(buttonWith, buttonHeight);
        exitButton.addListener(new ExitButtonListener(this));
        // Quit sits at the left of the bottom row; Play Again expands into the rest of the row.
        t1.add(exitButton).width(buttonWith).left().expandY().bottom();
        playAgainButton.setSize(buttonWith, buttonHeight);
        t1.add(playAgainButton).width(buttonWith).expandX().expandY().bottom();
        // Player list on top across the full width, with the button row below taking the remaining
        // space.
        add(t2).expandX().fillX();
        row();
        add(t1).expand().fill().bottom();
        pad(10.0f);
        align(Align.top);
    }

    /**
     * Fills the texts only when showing; hiding skips straight to the button and super calls.
     */
    @Override
    public final void setVisible(boolean visible) {
        if (visible) {
            String winnerLabel = null;
            // Types still active on the board; how many there are picks the branch below.
            int[] activeTypes = screen.game.board.getActiveTypes();
            // At most one type left: the game ended by elimination.
            if (activeTypes.length <= 1) {
                // The one remaining type, if any, decides the title: a win only if it equals the
                // active slot's id.
                winnerLabel = activeTypes.length > 0 && activeTypes[0] == screen.game.board.activeSlot.owner ? TrappedPirateGame.localizeOrKeep("You Win !!") : TrappedPirateGame.localizeOrKeep("You lose...");
                // Each present slot is shown as ELIMINATED when it has no lives left and as WINNER
                // otherwise; a missing slot's label is hidden.
                if (screen.game.board.firstSlot != null) {
                    if (screen.game.board.firstSlot.getLives() <= 0) {
                        player1Label.setVisible(true);
                        player1Label.setText(screen.game.board.firstSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" ELIMINATED"));
                    } else {
                        player1Label.setVisible(true);
                        player1Label.setText(screen.game.board.firstSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" WINNER "));
                    }
                } else if (player1Label != null) {
                    player1Label.setVisible(false);
                }
                if (screen.game.board.secondSlot != null) {
                    if (screen.game.board.secondSlot.getLives() <= 0) {
                        player2Label.setVisible(true);
                        player2Label.setText(screen.game.board.secondSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" ELIMINATED"));
                    } else {
                        player2Label.setVisible(true);
                        player2Label.setText(screen.game.board.secondSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" WINNER "));
                    }
                } else if (player2Label != null) {
                    player2Label.setVisible(false);
                }
                if (screen.game.board.thirdSlot != null) {
                    if (screen.game.board.thirdSlot.getLives() <= 0) {
                        player3Label.setVisible(true);
                        player3Label.setText(screen.game.board.thirdSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" ELIMINATED"));
                    } else {
                        player3Label.setVisible(true);
                        player3Label.setText(screen.game.board.thirdSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" WINNER "));
                    }
                } else if (player3Label != null) {
                    player3Label.setVisible(false);
                }
                if (screen.game.board.fourthSlot != null) {
                    if (screen.game.board.fourthSlot.getLives() <= 0) {
                        player4Label.setVisible(true);
                        player4Label.setText(screen.game.board.fourthSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" ELIMINATED"));
                    } else {
                        player4Label.setVisible(true);
                        player4Label.setText(screen.game.board.fourthSlot.getLabel() + TrappedPirateGame.localizeOrKeep(" WINNER "));
                    }
                } else if (player4Label != null) {
                    player4Label.setVisible(false);
                }
            } else {
                // Several types left: the winners are decided by stars.
                screen.game.board.collectSlots(true);
                // winnerIds is the static shared array itself, not a copy, read right after
                // collectSlots(true).
                Array<Short> winnerIds = BaseBoard.sharedSlotKeys;
                int remainingPlayers;
                // No winners: every present slot shows its stars with DRAW, absent slots are
                // hidden, and the title is a loss.
                if (winnerIds.size == 0) {
                    if (screen.game.board.firstSlot != null) {
                        player1Label.setVisible(true);
                        // Each line reads label, the Stars: text, the slot's kills and DRAW; a
                        // label with 4 kills ends in Stars: 4 DRAW.
                        player1Label.setText(new StringBuilder().append(screen.game.board.firstSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.firstSlot.kills).append(" DRAW ").toString());
                    } else {
                        player1Label.setVisible(false);
                    }
                    if (screen.game.board.secondSlot != null) {
                        player2Label.setVisible(true);
                        player2Label.setText(new StringBuilder().append(screen.game.board.secondSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.secondSlot.kills).append(" DRAW ").toString());
                    } else {
                        player2Label.setVisible(false);
                    }
                    if (screen.game.board.thirdSlot != null) {
                        player3Label.setVisible(true);
                        player3Label.setText(new StringBuilder().append(screen.game.board.thirdSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.thirdSlot.kills).append(" DRAW ").toString());
                    } else {
                        player3Label.setVisible(false);
                    }
                    if (screen.game.board.fourthSlot != null) {
                        player4Label.setVisible(true);
                        player4Label.setText(new StringBuilder().append(screen.game.board.fourthSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.fourthSlot.kills).append(" DRAW ").toString());
                    } else {
                        player4Label.setVisible(false);
                    }
                    winnerLabel = TrappedPirateGame.localizeOrKeep("You lose...");
                } else if (winnerIds.size > 0) {
                    String winLabel;
                    // One winner gets the WINNER tag, and the title is a win only if its key
                    // equals the active slot's owner. Several winners all get DRAW, and the active
                    // player is told they lose.
                    if (winnerIds.size == 1) {
                        winLabel = " WINNER ";
                        if (winnerIds.get(0).shortValue() == screen.game.board.activeSlot.owner) {
                            winnerLabel = TrappedPirateGame.localizeOrKeep("You Win !!");
                        } else {
                            winnerLabel = TrappedPirateGame.localizeOrKeep("You lose...");
                        }
                    } else {
                        winLabel = TrappedPirateGame.localizeOrKeep(" DRAW ");
                        winnerLabel = TrappedPirateGame.localizeOrKeep("You lose...");
                    }
                    // remainingPlayers is the index checked against the next slot and grows by one
                    // on each match. A slot matches only when winnerIds.get(remainingPlayers) equals
                    // its number, so entries must follow slot order 1 to 4. For entries 2 then 4:
                    // slot 2 matches at index 0, and slot 4 at index 1.
                    if (player1Label != null && screen.game.board.firstSlot != null) {
                        if (winnerIds.size <= 0 || winnerIds.get(0).shortValue() != 1) {
                            remainingPlayers = 0;
                            player1Label.setText(new StringBuilder().append(screen.game.board.firstSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.firstSlot.kills).toString());
                        } else {
                            player1Label.setText(new StringBuilder().append(screen.game.board.firstSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.firstSlot.kills).append(" ").append(winLabel).toString());
                            remainingPlayers = 1;
                        }
                    } else {
                        // Without the first label or slot, matching for slot 2 starts at entry 0.
                        remainingPlayers = 0;
                    }
                    if (player2Label != null && screen.game.board.secondSlot != null) {
                        // The bounds check stops reading once every entry is used. For the single
                        // entry 2, slot 2 matches and the index becomes 1, equal to size, so slots
                        // 3 and 4 get no tag.
                        if (remainingPlayers >= winnerIds.size || winnerIds.get(remainingPlayers).shortValue() != 2) {
                            player2Label.setText(new StringBuilder().append(screen.game.board.secondSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.secondSlot.kills).toString());
                        } else {
                            remainingPlayers++;
                            player2Label.setText(new StringBuilder().append(screen.game.board.secondSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.secondSlot.kills).append(" ").append(winLabel).toString());
                        }
                    }
                    if (player3Label != null && screen.game.board.thirdSlot != null) {
                        if (remainingPlayers >= winnerIds.size || winnerIds.get(remainingPlayers).shortValue() != 3) {
                            player3Label.setText(new StringBuilder().append(screen.game.board.thirdSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.thirdSlot.kills).toString());
                        } else {
                            remainingPlayers++;
                            player3Label.setText(new StringBuilder().append(screen.game.board.thirdSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.thirdSlot.kills).append(" ").append(winLabel).toString());
                        }
                    }
                    if (player4Label != null && screen.game.board.fourthSlot != null) {
                        if (remainingPlayers >= winnerIds.size || winnerIds.get(remainingPlayers).shortValue() != 4) {
                            player4Label.setText(new StringBuilder().append(screen.game.board.fourthSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.fourthSlot.kills).toString());
                        } else {
                            // The index is not advanced here, as no slot follows slot 4.
                            player4Label.setText(new StringBuilder().append(screen.game.board.fourthSlot.getLabel()).append(TrappedPirateGame.localizeOrKeep(" Stars: ")).append(screen.game.board.fourthSlot.kills).append(" ").append(winLabel).toString());
                        }
                    }
                }
            }
            // Every branch above assigns winnerLabel, so the title is always set when showing.
            titleLabel.setText(winnerLabel);
        }
        // The Play Again button is made visible on every call, shown or hidden.
        playAgainButton.setVisible(true);
        // Called last, so the texts are in place when the window appears.
        super.setVisible(visible);
    }
}
