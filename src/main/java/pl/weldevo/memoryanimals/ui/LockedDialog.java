/*
 * Shows a cancelable dialog with a title, a message and one OK button from its own layout.
 * Pressing OK dismisses the dialog and then invokes the listener registered through
 * setOnOkClickListener, when one exists.
 */
package pl.weldevo.memoryanimals.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.weldevo.memoryanimals.R;

public class LockedDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private Button btOk;

    /**
     * Read at click time, so it may be registered after construction. It stays null unless set,
     * and cancelling by back or an outside touch never reaches it.
     */
    private View.OnClickListener okClickListener;

    public LockedDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.locked_dialog);
        setCancelable(true);

        tvMessage = (TextView) this.findViewById(R.id.message);
        tvTitle = (TextView) this.findViewById(R.id.title);
        btOk = (Button) this.findViewById(R.id.ok);
        btOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                LockedDialog.this.dismiss();
                if (okClickListener != null) {
                    okClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        okClickListener = listener;
    }

    public void setText(String text) {
        tvMessage.setText(text);
    }

    public void setOkButtonText(String text) {
        btOk.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

}
