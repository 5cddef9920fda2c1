package trivia

/**
 * Nothing as the view type means no view instance can ever be supplied.
 */
interface EmptyTriviaPresenter: TriviaPresenter<EmptyTriviaPresenter, Nothing>
