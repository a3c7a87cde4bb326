package talsavo.de.blainallinapps;

/**
 * One entry of the EV4 motor list; its headline is the row's text.
 */
public class CustomLisview {

    private String headline;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }
}
