/*
 * Checked exception whose message reports, in German, that a divisor is zero.
 */
package talsavo.de.blainallinapps;

class DivisionByZeroException extends Exception {

    DivisionByZeroException() {

        super("Der Divisor beträgt 0!");

    }

}
