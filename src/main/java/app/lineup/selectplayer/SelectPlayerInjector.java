/*
 * Injection method that SelectPlayerInjectCallback reaches by casting the activity's generated
 * component to this type.
 */
package app.lineup.selectplayer;

import com.rensafen.tfc.components.home.challenges.lineup.selectplayer.SelectPlayerMainActivity;

public interface SelectPlayerInjector {
  
  void inject(SelectPlayerMainActivity selectplayermainactivity);
}
