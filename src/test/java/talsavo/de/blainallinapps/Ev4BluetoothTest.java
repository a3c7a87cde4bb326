package talsavo.de.blainallinapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Ev4BluetoothTest {

    static final String ADDRESS = "00:11:22:AA:BB:CC";

    /** Starts the Bluetooth screen from its own launcher entry, with the radio on or off. */
    static Ev4BluetoothClass start(boolean bluetoothOn) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0)) {
            if (info.activityInfo.name.endsWith(".Ev4BluetoothClass")) {
                launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                return Robolectric.buildActivity(Ev4BluetoothClass.class, launch).setup().get();
            }
        }
        throw new AssertionError("no launcher entry for Ev4BluetoothClass");
    }

    static Ev4BluetoothClass connected() {
        Ev4BluetoothClass screen = start(true);
        ((EditText) screen.findViewById(R.id.text_adresse)).setText(ADDRESS);
        screen.findViewById(R.id.bt_verbinden).performClick();
        return screen;
    }

    static BluetoothSocket socket(Ev4BluetoothClass screen) {
        return ReflectionHelpers.getField(screen, "socket");
    }

    static int connectColour(Ev4BluetoothClass screen) {
        return ((ColorDrawable) screen.findViewById(R.id.bt_verbinden).getBackground()).getColor();
    }

    @Test
    public void withBluetoothOffTheScreenAsksForItAndCloses() {
        Ev4BluetoothClass screen = start(false);
        assertEquals("Bitte Bluetooth aktivieren", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void connectsToTheTypedAddressAndShowsAFailedLinkInRed() {
        Ev4BluetoothClass screen = connected();
        assertEquals("Verbunden mit " + ADDRESS, ShadowToast.getTextOfLatestToast());
        assertEquals(Color.GREEN, connectColour(screen));
        assertTrue(socket(screen).isConnected());
        assertEquals(ADDRESS, socket(screen).getRemoteDevice().getAddress());

        screen.findViewById(R.id.bt_trennen).performClick();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        screen.findViewById(R.id.bt_verbinden).performClick();
        assertEquals("Verbindungsfehler mit " + ADDRESS, ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, connectColour(screen));
    }

    @Test
    public void sendsTheTypedText() throws Exception {
        Ev4BluetoothClass screen = connected();
        ((EditText) screen.findViewById(R.id.text_eingabe)).setText("Hallo");
        screen.findViewById(R.id.bt_senden).performClick();
        byte[] sent = new byte[5];
        assertEquals(5, shadowOf(socket(screen)).getOutputStreamSink().read(sent));
        assertEquals("Hallo", new String(sent, StandardCharsets.US_ASCII));
    }

    @Test
    public void showsWhatWasReceivedOrThatNothingCame() throws Exception {
        Ev4BluetoothClass screen = connected();
        screen.findViewById(R.id.bt_empfangen).performClick();
        assertEquals("Nichts empfangen", ShadowToast.getTextOfLatestToast());
        shadowOf(socket(screen)).getInputStreamFeeder().write("OK 42".getBytes(StandardCharsets.US_ASCII));
        screen.findViewById(R.id.bt_empfangen).performClick();
        assertEquals("OK 42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void disconnectClosesTheLinkAndTurnsTheButtonRed() {
        Ev4BluetoothClass screen = connected();
        screen.findViewById(R.id.bt_trennen).performClick();
        assertFalse(socket(screen).isConnected());
        assertEquals(Color.RED, connectColour(screen));
    }
}
