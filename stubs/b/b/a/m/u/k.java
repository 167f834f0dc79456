/*
 * Stand-in for the image loader's cache settings, under the minified name that the app calls.
 */
package b.b.a.m.u;

public enum k {
    /** Cache everything. */
    a
}
