package trivia

/**
 * Presenter contract of the multiple-choice text trivia (TriviaMultipleOptionFragment).
 */
interface EmptyTriviaPresenter: TriviaPresenter<EmptyTriviaPresenter, TriviaMultipleOptionFragment>
