/*
 * Forwards a spinner selection to MainActivity.showConnector, using the spinner position directly
 * as the connector index.
 */
package app.radio;

import android.view.View;
import android.widget.AdapterView;

import dalrerix.electronic.communication.radio.frequency.rf.connector.MainActivity;

public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public SpinnerSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.showConnector(position);
    }

    /**
     * An empty selection leaves the connector that is shown unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
