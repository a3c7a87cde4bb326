package talsavo.de.blainallinapps;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Activity that opens an RFCOMM connection to the address typed in, then sends and reads raw
 * bytes; is_connected gates sending and disconnecting.
 */
public class Ev4BluetoothClass extends Activity {

    private static final String LOG_TAG = "FRAGDUINO";

    /**
     * Static, so the last address typed stays shared across every instance of this activity.
     */
    private static String mac_adresse;

    // SPP UUID service
    private UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothAdapter adapter = null;
    private BluetoothSocket socket = null;

    private OutputStream stream_out = null;
    private InputStream stream_in = null;

    private boolean is_connected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev4bluetooth);
        Log.d(LOG_TAG, "Bluetest: OnCreate");

        TextView text_uuid = (TextView) findViewById(R.id.text_uuid);
        text_uuid.setText("UUID: " + uuid);

        //Get local Bluetooth-Adapter //
        adapter = BluetoothAdapter.getDefaultAdapter();

        //If device don't surpport bluetooth or it is not enabled//
        if (adapter == null || !adapter.isEnabled()) {
            Toast.makeText(this,"Bitte Bluetooth aktivieren", Toast.LENGTH_LONG).show();
            Log.d(LOG_TAG, "onCreate: Bluetooth Fehler: Deaktiviert oder nicht vorhanden");

            //close activity//
            this.finish();
            // finish() does not leave the method, so this return keeps onCreate from going on.
            return;
        }
        Log.d(LOG_TAG, "onCreate: Bluetooth-Adapter ist bereit");
    }

    /** Called when the user presses the button "Verbinden" */
    public void verbinden(View view) {
        // get the mac-adresse from gui //

        EditText text_adresse = (EditText) findViewById(R.id.text_adresse);
        mac_adresse = text_adresse.getText().toString();
        Log.d(LOG_TAG, "Verbinde mit " + mac_adresse);

        // A link that is still up is closed before a new one is made.
        trennen(view);

        // getRemoteDevice throws IllegalArgumentException unless the text is a valid address like
        // "00:11:22:AA:BB:CC", so other text is reported as a failed connection.
        if (!BluetoothAdapter.checkBluetoothAddress(mac_adresse)) {
            Toast.makeText(this, "Verbindungsfehler mit " + mac_adresse, Toast.LENGTH_LONG).show();
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac_adresse);

        // Socket erstellen
        try {
            // The insecure variant connects without requiring an authenticated link key.
            socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            Log.d(LOG_TAG, "Socket erstellt");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Socket Erstellung fehlgeschlagen: " + e.toString());
            Toast.makeText(this, "Verbindungsfehler mit " + mac_adresse, Toast.LENGTH_LONG).show();
            return;
        }

        // Discovery beenden, um zu verbinden
        adapter.cancelDiscovery();

        // connect() blocks until the link is up or fails, so it runs on its own thread. The result
        // is handed to is_connected on the UI thread, once both streams are in place.
        new Thread(new Runnable() {
            public void run() {
                boolean verbunden;
                // Verbinden
                try {
                    socket.connect();
                    Log.d(LOG_TAG, "Socket verbunden");
                    verbunden = true;
                } catch(IOException e) {
                    verbunden = false;
                    Log.e(LOG_TAG, "Socket kann nicht verbinden: " + e.toString());
                }

                // Verbindungsversuch fehlgeschlagen
                if(!verbunden) {
                    // Socket schliessen
                    try {
                        socket.close();
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Socket kann nicht beendet werden: " + e.toString());
                    }
                }

                // Sende-Stream erzeugen
                try {
                    stream_out = socket.getOutputStream();
                    Log.d(LOG_TAG, "OutputStream erstellt");
                } catch(IOException e) {
                    Log.e(LOG_TAG, "OutputStream Fehler: " + e.toString());
                    verbunden = false;
                }

                // Empfangs-Stream erzeugen
                try {
                    stream_in = socket.getInputStream();
                    Log.d(LOG_TAG, "InputStream erstellt");
                } catch(IOException e) {
                    Log.e(LOG_TAG, "InputStream Fehler: " + e.toString());
                    verbunden = false;
                }

                final boolean ergebnis = verbunden;
                runOnUiThread(new Runnable() {
                    public void run() {
                        is_connected = ergebnis;
                        // Statusmeldung absenden
                        if(is_connected) {
                            Toast.makeText(Ev4BluetoothClass.this, "Verbunden mit " + mac_adresse, Toast.LENGTH_LONG).show();

                            // GUI Farbe anpassen
                            Button button = (Button) findViewById(R.id.bt_verbinden);
                            button.setBackgroundColor(Color.GREEN);
                        } else
                        {
                            Toast.makeText(Ev4BluetoothClass.this, "Verbindungsfehler mit " + mac_adresse, Toast.LENGTH_LONG).show();

                            // GUI Farbe anpassen
                            Button button = (Button) findViewById(R.id.bt_verbinden);
                            button.setBackgroundColor(Color.RED);
                        }
                    }
                });
            }
        }).start();

    }


    /** Called when the user presses the button "Senden" */
    public void senden(View view) {
        // Nachricht von GUI holen
        EditText text_eingabe = (EditText) findViewById(R.id.text_eingabe);
        String message = text_eingabe.getText().toString();
        // String.getBytes() uses the platform default charset, UTF-8 on Android.
        byte[] buffer = message.getBytes();

        // Nachricht senden
        if(is_connected) {
            Log.d(LOG_TAG, "Sende Nachricht: " + message);

            try {
                stream_out.write(buffer);
            } catch (IOException e) {
                Log.e(LOG_TAG, "Bluetest: Exception beim Senden: " + e.toString());
                // The link is gone: it is closed, and the user is told.
                trennen(view);
                Toast.makeText(this, "Verbindungsfehler mit " + mac_adresse, Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Called when the user presses the button "Empfangen" */
    public void empfangen(View view) {

        // Buffer
        byte[] buffer = new byte[1024];

        int anzahl_bytes = 0;
        String message = "";

        try {
            // Byte-Message als char formatieren
            if (stream_in.available() > 0) {

                // read() may return fewer bytes than available; -1 at end of stream gives an empty
                // message.
                anzahl_bytes = stream_in.read(buffer);
                Log.d(LOG_TAG, "Anzahl empfangender Bytes: " + anzahl_bytes);

                // The bytes are read as UTF-8, the charset senden sends in.
                message = new String(buffer, 0, Math.max(anzahl_bytes, 0), StandardCharsets.UTF_8);
                Log.d(LOG_TAG, "Message: " + message);
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Nichts empfangen", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Fehler beim Empfangen: " + e.toString());
        }
    }


    /** Called when the user presses button "Trennen" */
    public void trennen(View view) {
        // The guard makes repeated calls, such as the one from onDestroy, only log.
        if(is_connected && stream_out != null) {
            is_connected = false;

            // Button-Farbe anpassen
            Button button = (Button) findViewById(R.id.bt_verbinden);
            button.setBackgroundColor(Color.RED);

            Log.d(LOG_TAG, "Trennen: Beende Verbindung");

            try {
                // Flush before close so buffered output is sent; the socket is closed even when
                // the flush fails.
                stream_out.flush();
            } catch (IOException e) {
                Log.e(LOG_TAG, "Fehler beim beenden des Streams und schliessen des Sockets: " + e.toString());
            }
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(LOG_TAG, "Fehler beim beenden des Streams und schliessen des Sockets: " + e.toString());
            }
        } else {
            Log.d(LOG_TAG, "Trennen: Keine Verbindung zum beenden");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d(LOG_TAG, "onDestroy. Trenne Verbindung, falls vorhanden");
        // trennen never reads its View argument, so null is accepted.
        trennen(null);
    }

}
