package talsavo.de.blainallinapps;

import android.app.Activity;
import android.os.Bundle;

/**
 * Power unit screen opened from Home's power unit tile; it shows layout hydrauliccalculator.
 */
public class MainHydraulicCalculator extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hydrauliccalculator);
    }
}
