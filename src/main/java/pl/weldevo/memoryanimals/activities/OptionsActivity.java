/*
 * Lets players edit the two player names and opens outside links and another screen. onCreate
 * reads both names from the "settings" preferences into the static fields, fills the two edit
 * fields, and wires the buttons and dialogs. The save button writes the edited names back through
 * the shared editor. Back, from the activity or from either dialog, is handled by onKeyDown, which
 * closes the screen with a fade.
 */
package pl.weldevo.memoryanimals.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pl.weldevo.memoryanimals.OtherApps;
import pl.weldevo.memoryanimals.R;
import pl.weldevo.memoryanimals.ui.DefaultDialog;
import pl.weldevo.memoryanimals.ui.ErrorDialog;

public class OptionsActivity extends AnimatedActivity{
		
	public static final int MENU_BACK = Menu.FIRST;
	private String strSuccess, strValidationError, strBackToMain;
	
	/**
	 * These static preference fields and the player names are assigned only in onCreate, so they
	 * hold null until the activity has been created once.
	 */
	public static SharedPreferences appPrefs;
	public static SharedPreferences.Editor editor;
	public static String player1;
	public static String player2;

	private ErrorDialog errorDialog;
	private DefaultDialog	defDialog;
	
	private Button saveBt, otherAppsBt;

	private EditText user1nameEt, user2nameEt;

	private void initTexts()
	{
		strSuccess = getString(R.string.success);
		strValidationError=getString(R.string.err_validation);
		strBackToMain = getString(R.string.back_to_main);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.options_activity);
		initTexts();
		
		appPrefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
		editor = appPrefs.edit();
		// When no name was ever saved, the defaults "Player 1" and "Player 2" are shown.
		player1 = appPrefs.getString("pl1", "Player 1");
		player2 = appPrefs.getString("pl2", "Player 2");
        
        user1nameEt = (EditText) findViewById(R.id.user1name);
        user2nameEt = (EditText) findViewById(R.id.user2name);
        saveBt = (Button) findViewById(R.id.save);
        otherAppsBt=(Button) findViewById(R.id.other_apis);
        
        user1nameEt.setText(player1);
        user2nameEt.setText(player2);

		//errors
		errorDialog = new ErrorDialog(OptionsActivity.this);
		// Key presses in the dialog are forwarded to the activity, so Back while the dialog is
		// open closes the whole screen, not just the dialog.
		errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
	        @Override
	        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	      	  return OptionsActivity.this.onKeyDown(keyCode,event);
	        }
	    });
		
		//messages
		defDialog = new DefaultDialog(OptionsActivity.this);
		defDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
	        @Override
	        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	      	  return OptionsActivity.this.onKeyDown(keyCode,event);
	        }
	    });
		
        saveBt.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Both names are written exactly as typed, with no trimming, and the toast appears
				// whatever the save returns.
				saveUsername();
				Toast.makeText(getApplicationContext(), "Saved!", Toast.LENGTH_LONG).show();
			}
		});
        
        otherAppsBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getBaseContext(), OtherApps.class);
				startActivity(intent);
				
			}
		});
        
        // facebook link
		View fb=findViewById(R.id.fb_but);
		fb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//open browser
				String mUrl=getString(R.string.facebook_url);
				Intent browser=new Intent(Intent.ACTION_VIEW);
				Uri u=Uri.parse(mUrl);
				browser.setData(u);
				// If no app can open the address, ActivityNotFoundException is caught and a short
				// toast is shown instead of crashing.
				try
				{
					startActivity(browser);
				}
				catch(ActivityNotFoundException ex)
				{
					Toast.makeText(getBaseContext(),getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT).show();
				}

			}
		});
		
		// our web link 
		View web=findViewById(R.id.our_web);
		web.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mUrl=getString(R.string.website_url);
				Intent browser=new Intent(Intent.ACTION_VIEW);
				Uri u=Uri.parse(mUrl);
				browser.setData(u);
				try
				{
					startActivity(browser);
				}
				catch(ActivityNotFoundException ex)
				{
					Toast.makeText(getBaseContext(),getString(R.string.msg_browsernotfound), Toast.LENGTH_SHORT).show();
				}

			}
		});
		
		TextView logo=(TextView)findViewById(R.id.titleTextView);
		String title=getString(R.string.the_new_title);
		logo.setText(Html.fromHtml(title));
		// Only screen size names containing "large" get the 70-point title; other sizes keep the
		// layout's size.
		if(OtherApps.getSizeName(getBaseContext()).contains("large"))
			logo.setTextSize(70);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		
		switch (keyCode) {
		// Back is consumed here: the screen finishes with a fade-in and fade-out transition, and
		// true is returned.
		case KeyEvent.KEYCODE_BACK: 
				this.finish();
				ActivityHelper.overridePendingTransition(this, R.anim.fade_in, R.anim.fade_out);
			break;
		default : ret = super.onKeyDown(keyCode, event); break;
		} 
		
		return ret;
	}	
	
	private void showOkDialog(String message)
	{
		defDialog.setTitle(strSuccess);
		defDialog.setText(message);
		defDialog.show();
	}
	
	private void showInvalidErrorDialog(String message)
	{
		errorDialog.setType(ErrorDialog.Type.ERR_OTHER);
		errorDialog.setTitle(strValidationError);
		errorDialog.setText(Html.fromHtml(message));					
		errorDialog.show();
	}
	
	private boolean usernameValid(String username)
	{
		// Returns false when the name is empty or only whitespace, e.g. "  " trims to "" of length
		// 0.
		if(username.trim().length() <= 0)
		{
			return false;
		}
		return true;
	}
	
	private boolean saveUsername()
	{
		
		final String user1name = user1nameEt.getText().toString();
		final String user2name = user2nameEt.getText().toString();
			
		editor.putString("pl1", user1name);
		editor.putString("pl2", user2name);
		// commit writes synchronously, so both names are stored before the toast appears.
		editor.commit();

		return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_BACK, 0, strBackToMain).setIcon(R.drawable.ic_menu_back);
		return true;
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret=false;
		switch (item.getItemId()) {
		
		case MENU_BACK:
			// Unlike Back, this menu item finishes without the fade transition.
			this.finish();
			ret=true;
			break;
		
		}
		return ret;
	}
}
