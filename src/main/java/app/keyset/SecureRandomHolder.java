/*
 * Gives each thread its own SecureRandom. ThreadLocal calls initialValue on a thread's first
 * get(), so no instance is ever shared between threads.
 */
package app.keyset;

import java.security.SecureRandom;

/** One SecureRandom a thread, for RandomBytes. */
public final class SecureRandomHolder extends ThreadLocal<SecureRandom> {
    @Override
    protected SecureRandom initialValue() {
        return new SecureRandom();
    }
}
