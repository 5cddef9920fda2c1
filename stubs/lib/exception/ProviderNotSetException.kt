// Stand-in for the Blocto FCL Android SDK's error for a call made before a wallet provider is set.
package exception

class ProviderNotSetException : Exception("Wallet provider is not set")
