// Stand-in for the error answer of the Blocto wallet SDK (not served): its message, whose words are
// joined by underscores ("user_rejected").
package errors

class ErrorResponse(val message: String)
