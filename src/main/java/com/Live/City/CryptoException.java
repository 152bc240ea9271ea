/*
 * Unchecked wrapper, so crypto and encoding failures need no throws clause.
 */
package com.Live.City;

public class CryptoException extends RuntimeException {
    public CryptoException(Throwable e) {
        super(e);
    }
}
