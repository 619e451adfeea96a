/*
 * Fills the title, description and image of an unlock dialog, then builds its layout. One
 * constructor picks localized texts and a power icon from a fixed set of uid values. The other
 * describes a reward slot, showing the frame image with a description that carries the current
 * level from LevelProgress.
 */
package com.fenvodor.trappedpirat.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fenvodor.trappedpirat.Assets;
import com.fenvodor.trappedpirat.TrappedPirateGame;
import com.fenvodor.trappedpirat.support.LevelProgress;

public class RewardUnlockDialog extends UnlockDialog {
	public RewardUnlockDialog(int uid, String dialogStyle) {
		super(dialogStyle);

		// A uid outside the listed values leaves title and description null, so buildLayout
		// returns without adding widgets and the dialog stays empty.
		if (uid == 25) {
			title = TrappedPirateGame.localize("alteration.speed_up.name");
			description = TrappedPirateGame.localize("alteration.speed_up.detail");
			image = new Image(Assets.powerIcon1);
		} else if (uid == 26) {
			title = TrappedPirateGame.localize("alteration.shield.name");
			description = TrappedPirateGame.localize("alteration.shield.detail");
			image = new Image(Assets.powerIcon7);
		} else if (uid == 31) {
			title = TrappedPirateGame.localize("alteration.bomb.name");
			description = TrappedPirateGame.localize("alteration.bomb.detail");
			image = new Image(Assets.powerIcon4);
		} else if (uid == 21) {
			title = TrappedPirateGame.localize("alteration.reset.name");
			description = TrappedPirateGame.localize("alteration.reset.detail");
			image = new Image(Assets.powerIcon3);
		} else if (uid == 28) {
			title = TrappedPirateGame.localize("alteration.root.name");
			description = TrappedPirateGame.localize("alteration.root.detail");
			image = new Image(Assets.powerIcon5);
		} else if (uid == 27) {
			title = TrappedPirateGame.localize("alteration.power_sword.name");
			description = TrappedPirateGame.localize("alteration.power_sword.detail");
			image = new Image(Assets.powerIcon6);
		} else if (uid == 23) {
			title = TrappedPirateGame.localize("alteration.teleport.name");
			description = TrappedPirateGame.localize("alteration.teleport.detail");
			image = new Image(Assets.powerIcon2);
		}

		buildLayout();
	}

	public RewardUnlockDialog(String dialogStyle) {
		super(dialogStyle);

		title = TrappedPirateGame.localize("reward.slot.title");
		// The level number is converted to a string and passed to localizeWithArg as the only
		// argument of the description text.
		description = TrappedPirateGame.localizeWithArg("reward.slot.description", String.valueOf(LevelProgress.getInstance().getLevel()));
		image = new Image(Assets.cadre);
		buildLayout();
	}
}
