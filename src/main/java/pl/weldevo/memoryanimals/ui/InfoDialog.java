/*
 * Builds an about dialog whose message comes from a string resource with the app version name
 * inserted. Email addresses in it become links, and the OK button only closes the dialog.
 */
package pl.weldevo.memoryanimals.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.weldevo.memoryanimals.R;

public class InfoDialog extends Dialog {

    public InfoDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.info_dialog);
        setCancelable(true);

        TextView message = (TextView) findViewById(R.id.message);
        String text = context.getString(R.string.info_text);
        // Replaces every _VERSION_ occurrence in the text with the version name resource.
        text = text.replace("_VERSION_", context.getString(R.string.app_version_name));
        message.setText(text);
        // Runs after setText because the links are applied to the text that is already set.
        Linkify.addLinks(message, Linkify.EMAIL_ADDRESSES);

        Button btOk = (Button) findViewById(R.id.ok);
        btOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InfoDialog.this.dismiss();
            }
        });
    }

}
