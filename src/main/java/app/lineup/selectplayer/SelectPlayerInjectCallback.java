/*
 * Context-available listener that injects its SelectPlayerBaseFragment through the component cast
 * to SelectPlayerInjector. The host must be a SelectPlayerMainActivity, or the cast throws
 * ClassCastException.
 */
package app.lineup.selectplayer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity;

public final class SelectPlayerInjectCallback implements OnContextAvailableListener {

  public final SelectPlayerBaseFragment fragment;

  public SelectPlayerInjectCallback(SelectPlayerBaseFragment selectplayerbasefragment) {
    this.fragment = selectplayerbasefragment;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!fragment.injected) {
      // The flag is raised before injecting, so a repeated callback returns without injecting
      // again.
      fragment.injected = true;
      ((SelectPlayerInjector) fragment.generatedComponent()).inject((SelectPlayerMainActivity) fragment);
    }
  }
}
