/*
 * Injection method that TriviaMvpFragment reaches by casting its generated component to this type.
 */
package app.trivia;

public interface TriviaFragmentInjector {
  
  void inject(TriviaSingleOptionFragment triviasingleoptionfragment);
}
