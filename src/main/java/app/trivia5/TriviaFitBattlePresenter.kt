package app.trivia5

import app.trivia.TriviaSinglePresenter

/**
 * Fit-battle presenter contract; adds no members beyond the single-question trivia presenter.
 */
interface TriviaFitBattlePresenter : TriviaSinglePresenter<TriviaFitBattlePresenter, TriviaFitBattleFragment>
