/*
 * Drives the Ev4BluetoothClass screen under Robolectric, with the shadow Bluetooth adapter
 * switched on or off, and checks what the screen toasts and shows. The cases are: a request to
 * turn Bluetooth on, then closing, when the radio is off; connect success or failure, with the
 * connect button turned green or red; sending typed text; and showing received data. The connect
 * result arrives off the main thread, so pressConnect and awaitToastAfter poll the toast count
 * while idling the main looper. The screen's private socket field is read by reflection so the
 * shadow socket's state and streams can be checked.
 */
package talsavo.de.blainallinapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Ev4BluetoothTest {

    /**
     * Well-formed address typed into the screen; the malformed-address case types a shorter string
     * instead.
     */
    static final String ADDRESS = "00:11:22:AA:BB:CC";

    /** Starts the Bluetooth screen from its own launcher entry, with the radio on or off. */
    static Ev4BluetoothClass start(boolean bluetoothOn) {
        // The adapter state is set before the activity is built, because with the radio off the
        // screen is already finishing once setup returns.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        // setup runs create, start and resume on a screen started with the launcher intent
        // HomeTest builds for this class.
        return Robolectric.buildActivity(Ev4BluetoothClass.class,
                HomeTest.launcherIntent(Ev4BluetoothClass.class)).setup().get();
    }

    /**
     * Types ADDRESS and connects, returning once the outcome toast has appeared or the wait has
     * given up.
     */
    static Ev4BluetoothClass connected() throws InterruptedException {
        Ev4BluetoothClass screen = start(true);
        ((EditText) screen.findViewById(R.id.text_adresse)).setText(ADDRESS);
        pressConnect(screen);
        return screen;
    }

    /** Presses connect and waits until the screen shows how the attempt ended. */
    static void pressConnect(Ev4BluetoothClass screen) throws InterruptedException {
        // The count is taken before the click, so toasts from earlier steps cannot end the wait
        // early.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(R.id.bt_verbinden).performClick();
        awaitToastAfter(shown);
    }

    /** Runs the main looper until more than the given number of toasts were shown. */
    static void awaitToastAfter(int shown) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, and stops as soon as the
        // count changes; on timeout it returns silently and the caller's assertions then fail.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(10);
            // Idling runs what the connect work posted to the main looper, which is where the
            // toast appears.
            ShadowLooper.idleMainLooper();
        }
    }

    static BluetoothSocket socket(Ev4BluetoothClass screen) {
        // socket is the screen's private field; reflection gives access to the shadow socket's
        // streams and connection state.
        return ReflectionHelpers.getField(screen, "socket");
    }

    static int connectColour(Ev4BluetoothClass screen) {
        // The cast requires the button background to be a ColorDrawable, i.e. that the screen set
        // it by colour.
        return ((ColorDrawable) screen.findViewById(R.id.bt_verbinden).getBackground()).getColor();
    }

    @Test
    public void withBluetoothOffTheScreenAsksForItAndCloses() {
        Ev4BluetoothClass screen = start(false);
        assertEquals("Bitte Bluetooth aktivieren", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void connectsToTheTypedAddressAndShowsAFailedLinkInRed() throws Exception {
        Ev4BluetoothClass screen = connected();
        assertEquals("Verbunden mit " + ADDRESS, ShadowToast.getTextOfLatestToast());
        assertEquals(Color.GREEN, connectColour(screen));
        assertTrue(socket(screen).isConnected());
        assertEquals(ADDRESS, socket(screen).getRemoteDevice().getAddress());

        screen.findViewById(R.id.bt_trennen).performClick();
        // With the adapter turned off, the second connect to the same address fails, giving the
        // red case.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        pressConnect(screen);
        assertEquals("Verbindungsfehler mit " + ADDRESS, ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, connectColour(screen));
    }

    @Test
    public void theLinkIsMadeOffTheScreensThreadAndItsResultShownOnIt() throws Exception {
        Ev4BluetoothClass screen = start(true);
        ((EditText) screen.findViewById(R.id.text_adresse)).setText(ADDRESS);
        screen.findViewById(R.id.bt_verbinden).performClick();
        // No toast right after the click shows the connection is not made synchronously on the
        // main thread.
        assertEquals(0, ShadowToast.shownToastCount());
        awaitToastAfter(0);
        assertEquals("Verbunden mit " + ADDRESS, ShadowToast.getTextOfLatestToast());
        assertTrue(socket(screen).isConnected());
    }

    @Test
    public void aMalformedAddressOrASocketThatCannotBeMadeIsReportedAsAFailedConnection() throws Exception {
        Ev4BluetoothClass screen = start(true);
        ((EditText) screen.findViewById(R.id.text_adresse)).setText("00:11:22");
        pressConnect(screen);
        assertEquals("Verbindungsfehler mit 00:11:22", ShadowToast.getTextOfLatestToast());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ((EditText) screen.findViewById(R.id.text_adresse)).setText(ADDRESS);
        pressConnect(screen);
        assertEquals("Verbindungsfehler mit " + ADDRESS, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsTheTypedText() throws Exception {
        Ev4BluetoothClass screen = connected();
        ((EditText) screen.findViewById(R.id.text_eingabe)).setText("Hallo");
        screen.findViewById(R.id.bt_senden).performClick();
        byte[] sent = new byte[5];
        // The shadow socket's output sink holds what the screen wrote; five bytes read back as
        // "Hallo" in ASCII.
        assertEquals(5, shadowOf(socket(screen)).getOutputStreamSink().read(sent));
        assertEquals("Hallo", new String(sent, StandardCharsets.US_ASCII));
    }

    @Test
    public void showsWhatWasReceivedOrThatNothingCame() throws Exception {
        Ev4BluetoothClass screen = connected();
        // Nothing has been fed to the socket yet, so the receive button reports an empty read.
        screen.findViewById(R.id.bt_empfangen).performClick();
        assertEquals("Nichts empfangen", ShadowToast.getTextOfLatestToast());
        // Bytes written into the input feeder are what the next receive shows.
        shadowOf(socket(screen)).getInputStreamFeeder().write("OK 42".getBytes(StandardCharsets.US_ASCII));
        screen.findViewById(R.id.bt_empfangen).performClick();
        assertEquals("OK 42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disconnectClosesTheLinkAndTurnsTheButtonRed() throws Exception {
        Ev4BluetoothClass screen = connected();
        screen.findViewById(R.id.bt_trennen).performClick();
        assertFalse(socket(screen).isConnected());
        assertEquals(Color.RED, connectColour(screen));
    }
}
