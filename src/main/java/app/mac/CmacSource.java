/*
 * Implementations return a MAC of outputLength bytes over data and report failures as
 * GeneralSecurityException.
 */
package app.mac;

import java.security.GeneralSecurityException;

/** Computes a message authentication code of the given length over data. */
public interface CmacSource {
    byte[] computeCmac(int outputLength, byte[] data) throws GeneralSecurityException;
}
