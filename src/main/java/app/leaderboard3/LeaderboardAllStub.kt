/*
 * Implements the stub contract and adds no members of its own.
 */
package app.leaderboard3

class LeaderboardAllStub : LeaderboardAllStubContract {
}
