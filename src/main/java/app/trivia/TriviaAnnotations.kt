package app.trivia

import javax.inject.Qualifier

/** Marks a class the tests may subclass; it changes nothing at run time here. */
annotation class OpenClass

/** The coroutine context of the main thread that presenters run in. */
@Qualifier
annotation class MainContext
