/*
 * Single-question trivia presenter whose view type is fixed to Nothing.
 */
package app.trivia

public interface SingleTriviaPresenter : TriviaSinglePresenter<SingleTriviaPresenter, Nothing>
