/*
 * Callback passed to the sign-in call. When invoked, it makes the owning listener's menu refresh
 * through updateSignInState().
 */
package com.fenvodor.trappedpirat.menu;

import com.fenvodor.trappedpirat.support.Updatable;

final class SignInCallbackImpl implements Updatable {
   private SignInListener owner;

   SignInCallbackImpl(SignInListener owner) {
           this.owner = owner;
   }
    @Override
    public final void update() {
        owner.menu.updateSignInState();
    }
}
