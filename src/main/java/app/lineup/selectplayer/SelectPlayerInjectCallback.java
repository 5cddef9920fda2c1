package app.lineup.selectplayer;

import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity;

public final class SelectPlayerInjectCallback implements c.b_2 {

  public final SelectPlayerBaseFragment fragment;

  public SelectPlayerInjectCallback(SelectPlayerBaseFragment selectplayerbasefragment) {
    this.fragment = selectplayerbasefragment;
  }

  /**
   * Runs once per activity instance; the injected flag keeps repeated callbacks from injecting
   * twice.
   */
  @Override
  public final void a() {
    if (!fragment.injected) {
      fragment.injected = true;
      ((SelectPlayerInjector) fragment.M3()).inject((SelectPlayerMainActivity) fragment);
    }
  }
}
