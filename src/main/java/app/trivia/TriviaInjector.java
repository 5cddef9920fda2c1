/*
 * Injection method that TriviaInjectCallback reaches through the activity's generated component.
 */
package app.trivia;

import com.rensafen.tfc.components.home.challenges.stadium.trivia.single.TriviaSingleActivity;

public interface TriviaInjector {
  
  void injectTrivia(TriviaSingleActivity triviasingleactivity);
}
