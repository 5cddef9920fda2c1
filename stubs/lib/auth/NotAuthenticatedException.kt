// Stand-in for the Blocto FCL Android SDK's error for a wallet that gave no account address.
package auth

class NotAuthenticatedException : Exception("Not authenticated")
