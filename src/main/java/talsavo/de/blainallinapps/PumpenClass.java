/*
 * Holds three strings for one pump entry, set by a constructor or the setters and returned
 * unchanged by the getters; the two-argument constructor leaves _emri null, and the empty
 * constructor leaves all three null.
 */
package talsavo.de.blainallinapps;

public class PumpenClass {

    String _emri;
    String _name;
    String _zusatztext;

    public PumpenClass(){

    }

    public PumpenClass(String emri, String name, String zusatztext){
        this._emri = emri;
        this._name = name;
        this._zusatztext = zusatztext;
    }

    public PumpenClass(String name, String zusatztext){
        this._name = name;
        this._zusatztext = zusatztext;
    }

    public String getEmri() {return this._emri;}

    public void setEmri(String emri) {
        this._emri= emri;

    }

    public String getName() {return this._name;}

    public void setName(String name) { this._name = name; }

    public String getZusatztext() {
        return this._zusatztext;
    }

    public void setZusatztext(String zusatztext) {
        this._zusatztext = zusatztext;
    }
}
