package app.leaderboard3

/** The type the leaderboard's empty holder stands under. */
interface LeaderboardAllStubContract
