/*
 * Lists what the splash does when it finishes; OPEN_MAIN is the only value.
 */
package com.Live.City;

/**
 * What the splash does once it is done: runAction carries it out.
 */
enum AdAction {
    OPEN_MAIN
}
