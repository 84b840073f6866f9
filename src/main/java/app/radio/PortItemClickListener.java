/*
 * Handles a pick in MainAct's search list. It shows the chosen label in menuText, closes
 * searchDialog, finds the label's index in connectorNames and shows that connector.
 */
package app.radio;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.Arrays;

import dalrerix.electronic.communication.radio.frequency.rf.connector.MainAct;

public final class PortItemClickListener implements AdapterView.OnItemClickListener {
    public final MainAct activity;
    public final ArrayAdapter adapter;

    public PortItemClickListener(MainAct mainAct, ArrayAdapter arrayAdapter) {
        this.activity = mainAct;
        this.adapter = arrayAdapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        MainAct mainAct = this.activity;
        ArrayAdapter arrayAdapter = this.adapter;
        mainAct.menuText.setText((CharSequence) arrayAdapter.getItem(position));
        mainAct.searchDialog.dismiss();
        // Adapter positions need not match positions in connectorNames, so the index is looked up
        // by value. The first equal name wins, and a name that is not found gives -1.
        mainAct.selectedIndex = Arrays.asList(mainAct.connectorNames).indexOf(arrayAdapter.getItem(position));
        mainAct.showConnector(mainAct.selectedIndex);
    }
}
