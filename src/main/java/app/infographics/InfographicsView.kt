package app.infographics

import app.error.MvpView

/** The team-score infographic. */
interface InfographicsView : MvpView<InfographicsView, InfographicsPresenter>
