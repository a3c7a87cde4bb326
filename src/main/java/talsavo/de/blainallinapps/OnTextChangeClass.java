/*
 * Declares an empty public class with no fields or methods.
 */
package talsavo.de.blainallinapps;

public class OnTextChangeClass {
}
