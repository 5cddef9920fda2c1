package app.trivia

/**
 * Presenter contract of the single-choice text trivia (TriviaSingleOptionFragment in this package).
 */
interface TriviaSinglePresenterAlias : TriviaSinglePresenter<TriviaSinglePresenterAlias, TriviaSingleOptionFragment>
