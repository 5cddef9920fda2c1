/*
 * Injects its TriviaBaseFragment once through the component cast to TriviaInjector; a host that is
 * not a TriviaSingleActivity fails the cast with ClassCastException.
 */
package app.trivia;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity;

public final class TriviaInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {

  public final TriviaBaseFragment fragment;

  public TriviaInjectCallback(TriviaBaseFragment triviabasefragment) {
    this.fragment = triviabasefragment;
  }

  @Override
  public final void onContextAvailable(android.content.Context context) {
    if (!fragment.injected) {
      // Set before the inject call, so repeat callbacks do nothing.
      fragment.injected = true;
      ((TriviaInjector) fragment.generatedComponent()).injectTrivia((TriviaSingleActivity) fragment);
    }
  }
}
