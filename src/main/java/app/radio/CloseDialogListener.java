/*
 * Click handler that closes MainAct's searchDialog. The dialog must already exist when a click
 * arrives, since it is used without a null check.
 */
package app.radio;

import android.view.View;

import dalrerix.electronic.communication.radio.frequency.rf.connector.MainAct;

public final class CloseDialogListener implements View.OnClickListener {
    public final MainAct activity;

    public CloseDialogListener(MainAct mainAct) {
        this.activity = mainAct;
    }

    @Override
    public final void onClick(View view) {
        this.activity.searchDialog.dismiss();
    }
}
