/*
 * Builds a modal, movable waiting dialog whose layout depends on the match screen's mode. Mode 0
 * shows four star icons, three of them dimmed, along with cancel and start buttons. Mode 1 shows a
 * single named player slot and a quit button. The listeners in this package reach the app's
 * network through the match field. As players arrive, callers use animateJoin in mode 0 and
 * showPlayer in mode 1.
 */
package com.fenvodor.trappedpirat.dialogs;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;

public final class ReadyDialog extends CenteredDialog {
	
	/**
	 * Package-visible so the tap listeners can reach the app through it.
	 */
	final MultiplayerScreen match;
	private final Image firstIcon;
	private final Image secondIcon;
	private final Image thirdIcon;
	private final Image fourthIcon;
	private Image playerImage;

	public ReadyDialog(String title, MultiplayerScreen match) {
		super(TrappedPirateGame.localizeOrKeep("Get Ready..."), Assets.skin, title);
		this.match = match;

		firstIcon = new Image(Assets.ninjaStarIndicator);
		secondIcon = new Image(Assets.ninja2StarIndicator);
		thirdIcon = new Image(Assets.ninja3StarIndicator);
		fourthIcon = new Image(Assets.ninja4StarIndicator);
		// Empties the table so that only the rows built below appear in the dialog.
		clear();
		setModal(true);
		setMovable(true);
		Label firstLine = new Label(TrappedPirateGame.localizeOrKeep("Waiting for players to join..."), Assets.skin, "default");
		firstLine.setWrap(true);
		add(firstLine).width(firstLine.getWidth()).height(firstLine.getHeight());

		// Modes other than 0 and 1 leave the dialog with only the waiting label.
		if(this.match.mode==0) {
			Table starTable = new Table();
			starTable.add(firstIcon);
			// The first icon stays fully opaque, and the other three start at 20% alpha until
			// animateJoin fades them in.
			secondIcon.addAction(Actions.alpha(0.2f));
			starTable.add(secondIcon);
			thirdIcon.addAction(Actions.alpha(0.2f));
			starTable.add(thirdIcon);
			fourthIcon.addAction(Actions.alpha(0.2f));
			starTable.add(fourthIcon);
			row();
			add(starTable);

			TextButton startButton = new TextButton("Start!", Assets.skin, "menubutton");
			startButton.addListener(new StartListener(this));
			TextButton cancel = new TextButton(TrappedPirateGame.localizeOrKeep("Cancel"), Assets.skin, "menubutton");
			cancel.setSize(startButton.getWidth()*0.8f, startButton.getHeight()*0.8f);
			cancel.addListener(new CancelListener(this));
			row();
			add(cancel);
			row();
			add(startButton);
		} else if(this.match.mode==1) {
			Image starImage = new Image(Assets.ninjaStarIndicator);
			// Hidden placeholder that showPlayer discards when it clears the named table.
			starImage.setVisible(false);
			Table starTable = new Table();
			// The name lets showPlayer find this table later, so the slot exists only in mode 1.
			starTable.setName("current_player_table");
			starTable.add(starImage);
			row();
			add(starTable);
			
			TextButton quit = new TextButton(TrappedPirateGame.localizeOrKeep("Quit"), Assets.skin, "menubutton");
			quit.addListener(new QuitListener(this));
			row();
			add(quit);
		}
	}

	/**
	 * Fades the icon for player 2, 3 or 4 to full alpha over half a second. Player 1's icon is
	 * never dimmed, so it needs no case, and other values do nothing.
	 */
	public final void animateJoin(int player) {
		if(player==2) {
			secondIcon.addAction(Actions.fadeIn(0.5f));
		} else if(player==3) {
			thirdIcon.addAction(Actions.fadeIn(0.5f));
		} else if(player==4) {
			fourthIcon.addAction(Actions.fadeIn(0.5f));
		}
	}

	/**
	 * Expects to be called on a dialog built in mode 1, with a player from 1 to 4. The method
	 * replaces the slot's contents with that player's star icon.
	 */
	public final void showPlayer(int player) {
		Table table = (Table)findActor("current_player_table");
		// Removes the earlier icon so that only one is shown.
		table.clear();
		if(player==1) {
			playerImage = new Image(Assets.ninjaStarIndicator);
		} else if(player==2) {
			playerImage = new Image(Assets.ninja2StarIndicator);
		} else if(player==3) {
			playerImage = new Image(Assets.ninja3StarIndicator);
		} else if(player==4) {
			playerImage = new Image(Assets.ninja4StarIndicator);
		}
		playerImage.setVisible(true);
		table.add(playerImage);
	}
}
