/*
 * Shows an error dialog with a title, a message, an icon and two buttons, OK and try again. Each
 * button first dismisses the dialog and then calls its own listener when one is set, so callers
 * can react to a retry separately from a plain acknowledgement. setType controls what is shown:
 * only ERR_CONNECTION makes the icon and the try-again button visible, so a retry is offered just
 * for connection errors. Text can be supplied as styled Spanned content or as a string resource
 * id.
 */
package pl.weldevo.memoryanimals.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pl.weldevo.memoryanimals.R;

public class ErrorDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private ImageView ivIcon;
    private Button btOk;
    private Button btTryAgain;

    /**
     * Called after OK dismisses the dialog; it may stay null, in which case OK only closes.
     */
    private View.OnClickListener clickListener;
    /**
     * Called after try again dismisses the dialog; it is independent of the OK listener.
     */
    private View.OnClickListener tryAgainClickListener;

    public ErrorDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.error_dialog);
        setCancelable(true);

        tvMessage = (TextView) this.findViewById(R.id.message);
        tvTitle = (TextView) this.findViewById(R.id.title);
        ivIcon = (ImageView) this.findViewById(R.id.icon);
        btTryAgain = (Button) this.findViewById(R.id.tryAgain);
        btTryAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ErrorDialog.this.dismiss();
                if (tryAgainClickListener != null) {
                    tryAgainClickListener.onClick(v);
                }
            }
        });
        btOk = (Button) this.findViewById(R.id.ok);
        btOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ErrorDialog.this.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnTryAgainClickListener(View.OnClickListener listener) {
        tryAgainClickListener = listener;
    }

    /**
     * Keeps any spans in the text, so styled or formatted content shows as such.
     */
    public void setText(Spanned spanned) {
        tvMessage.setText(spanned);
    }

    /**
     * Takes a string resource id, which the TextView resolves itself.
     */
    public void setText(int resId) {
        tvMessage.setText(resId);
    }

    public void setOkButtonText(String text) {
        btOk.setText(text);
    }

    public void setTryAgainButtonText(String text) {
        btTryAgain.setText(text);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    /**
     * Until this is called, the icon and the try-again button keep the visibility the layout gives
     * them. A null type throws NullPointerException from the switch.
     */
    public void setType(Type type) {
        switch (type) {
        case ERR_CONNECTION:
            ivIcon.setVisibility(View.VISIBLE);
            btTryAgain.setVisibility(View.VISIBLE);
            break;
        case ERR_OTHER:
        // ERR_OTHER and any other value hide both the icon and the retry option.
        default:
            ivIcon.setVisibility(View.GONE);
            btTryAgain.setVisibility(View.GONE);
            break;
        }
    }

    public enum Type {
        ERR_CONNECTION,
        ERR_OTHER
    }

}
