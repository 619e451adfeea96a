package com.fenvodor.trappedpirat.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;

/**
 * The first tap on a partly typed line completes it. The next tap advances to the next line and
 * scene.
 */
final class CutsceneTextTapListener extends ActorGestureListener {
	private CutsceneScreen screen;
	
	CutsceneTextTapListener(CutsceneScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void tap (InputEvent event, float x, float y, int count, int button) {
		if (screen.lines != null && screen.lines.length > screen.lineIndex) {
			// Controlla se si è terminato di animare il testo
			if (screen.charIndex == screen.lines[screen.lineIndex].length()) {
				// terminato, vai alla prossima linea di testo
				screen.lineIndex++;
				screen.charIndex = 0;
				
				// prossima scena, a corrispondere con la prossima linea di testo
				screen.sceneIndex++;
				screen.textLabel.setText("");
				
				// solo nell'intro, finché ci sono scene
				if (screen.mode == 1 && screen.sceneIndex < screen.skeletons.size) {
					// clear tracks della scena corrente
					screen.animationState.clearTracks();
					// alterna le animazioni
					screen.animationState = (AnimationState)screen.animationStates.get(screen.sceneIndex);
					screen.skeleton = (Skeleton)screen.skeletons.get(screen.sceneIndex);
			        screen.animationState.setAnimation(0, "animation", false);
				}
			} else {
				// salta l'animazione del testo della linea corrente e scrivi l'intera linea.
				screen.charIndex = screen.lines[screen.lineIndex].length()-1;
				screen.textLabel.setText(screen.lines[screen.lineIndex].substring(0,screen.charIndex));
			}
		}
	}
	
};
