// Stand-in for the result of a wallet method of the Blocto wallet SDK (not served): the data the
// wallet answered with.
package models

class MethodResult(val data: String? = null)
