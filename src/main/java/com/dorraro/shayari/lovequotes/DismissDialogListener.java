/*
 * Closes the dialog on any button press; the activity passed to the constructor is not kept.
 */
package com.dorraro.shayari.lovequotes;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    DismissDialogListener(MainActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
