/*
 * Injection method that LineupMvpFragment reaches by casting its generated component to this type.
 */
package app.lineup.selectplayer;

public interface FragmentInjector {
 
  void inject(SelectPlayerMainFragment fragment);
}
