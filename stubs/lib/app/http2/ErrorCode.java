// Stand-in for the HTTP/2 library's error-code enum (not on the class path), under the name
// app.http2.ConnectionException uses: the two codes it raises (RFC 7540, section 7).
package app.http2;

public enum ErrorCode {
    PROTOCOL_ERROR,
    COMPRESSION_ERROR
}
