/*
 * Narrows the generic trivia presenter contract to this fragment as its view type.
 */
package app.ui.trivia

interface TriviaPresenter : trivia.TriviaPresenter<app.ui.trivia.TriviaPresenter, TriviaMultipleImagesFragment>
