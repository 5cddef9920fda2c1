package app.trivia5

import app.trivia.TriviaSinglePresenter

/**
 * Fit-battle presenter contract; adds no members beyond the single-question trivia presenter, with
 * an untyped second parameter.
 */
interface TriviaFitBattlePresenter : TriviaSinglePresenter<TriviaFitBattlePresenter, Any?>
