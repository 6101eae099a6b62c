/*
 * Shows a cancelable dialog with a title, a message and one button. Pressing the button closes the
 * dialog and then runs the listener given to setOnClickListener, if one was set.
 */
package pl.weldevo.memoryanimals.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.weldevo.memoryanimals.R;

public class DefaultDialog extends Dialog {
	
	private TextView tvTitle;
	private TextView tvMessage;
	private Button btOk;
	
	/**
	 * Optional; it is read when the button is pressed, so it can be set after construction.
	 * Cancelling with back does not call it.
	 */
	private View.OnClickListener clickListener;
	
	public DefaultDialog(Context context) {
	    super(context, R.style.MyDialog);
	    this.setContentView(R.layout.default_dialog);
	    this.setCancelable(true);
	    
	    tvMessage = (TextView) this.findViewById(R.id.message);
	    tvTitle = (TextView) this.findViewById(R.id.title);
	    btOk = (Button) this.findViewById(R.id.ok);
	    
	    btOk.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // Dismisses before notifying, so the listener runs while the dialog is already
			    // closing.
			    DefaultDialog.this.dismiss();
			    if (clickListener != null) {
			        clickListener.onClick(v);
			    }
			}
		});
	}
	
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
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
