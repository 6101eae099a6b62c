/*
 * Shows a cancelable dialog with a message and two buttons, share and leave. Each button dismisses
 * the dialog before calling its own listener. Either listener may be left null, and then that
 * press only closes the dialog.
 */
package pl.weldevo.memoryanimals.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.weldevo.memoryanimals.R;

public class WinDialog extends Dialog {
	
	private TextView tvMessage;
	
	/**
	 * Both listeners are read when a button is pressed, so they can be set after the dialog is
	 * created or shown.
	 */
	private View.OnClickListener leaveListener;
	private View.OnClickListener shareListener;
	
	public WinDialog(Context context) {
	    super(context, R.style.MyDialog);
	    
	    this.setContentView(R.layout.win_dialog);
	    this.setCancelable(true);
	    
	    this.tvMessage = (TextView) this.findViewById(R.id.message);
	    
	    Button shareBt = (Button) this.findViewById(R.id.share);
	    shareBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // Dismisses first, so the listener runs while the dialog is already closing.
			    WinDialog.this.dismiss();
			    if (shareListener != null) {
			        shareListener.onClick(v);
			    }
			}
		});
	    
	    Button leaveBt = (Button) this.findViewById(R.id.leave);
	    leaveBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    WinDialog.this.dismiss();
			    if (leaveListener != null) {
			        leaveListener.onClick(v);
			    }
			}
		});
	}
	
	public void setOnLeaveClickListener(View.OnClickListener listener) {
		leaveListener = listener;
	}
	
	public void setOnShareClickListener(View.OnClickListener listener) {
	    shareListener = listener;
	}
	
	
	/**
	 * Only the message can be changed here; the button labels come from the layout.
	 */
	public void setText(String text) {
	    tvMessage.setText(text);
	}
    
}
