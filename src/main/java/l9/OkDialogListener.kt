package l9

import android.content.DialogInterface

/** Closes the dialog whose button was pressed. */
class OkDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
