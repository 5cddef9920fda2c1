package app.trivia;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity;

/**
 * One-shot injection callback for the trivia activity; the flag blocks a second injection.
 */
public final class TriviaInjectCallback implements c.b_2 {

  public final TriviaBaseFragment fragment;

  public TriviaInjectCallback(TriviaBaseFragment triviabasefragment) {
    this.fragment = triviabasefragment;
  }

  @Override
  public final void a() {
    if (!fragment.injected) {
      fragment.injected = true;
      ((TriviaInjector) fragment.M3()).injectTrivia((TriviaSingleActivity) fragment);
    }
  }
}
