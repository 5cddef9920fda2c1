// Stand-in for the answer of the Blocto app to a wallet request, of the Blocto wallet SDK (not
// served): the data it carries.
package responses

class NativeResponse(val data: String?)
