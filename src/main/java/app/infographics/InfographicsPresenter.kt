/*
 * Pairs the infographic screen's presenter contract with a presenter that adds nothing to the base
 * behaviour.
 */
package app.infographics

import app.error.BasePresenter
import app.error.PresenterContract

interface InfographicsPresenter : PresenterContract<InfographicsPresenter, InfographicsView>

/** The infographic is a fixed picture: nothing to load. */
class InfographicsPresenterImpl : BasePresenter<InfographicsPresenter, InfographicsView>(), InfographicsPresenter
