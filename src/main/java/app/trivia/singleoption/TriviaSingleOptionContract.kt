/*
 * Declares the single-option trivia contract over its fragment type.
 */
package app.trivia.singleoption

import app.trivia.TriviaSinglePresenter

interface TriviaSingleOptionContract : TriviaSinglePresenter<TriviaSingleOptionContract, TriviaSingleOptionFragment>
