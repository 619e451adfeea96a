/*
 * Stand-in for Google Play Games: told when an invitation reaches the signed-in player.
 */
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {
	void onInvitationReceived(Invitation invitation);
}
