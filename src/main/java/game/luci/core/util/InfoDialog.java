/*
 * Everything is set up in the constructor, so a caller builds the dialog, attaches its own
 * listener to the public button field and then shows it.
 */
package game.luci.core.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import app.weltavia.luci.R;

/**
 * A dialog with a title, a message, up to three stars and a button whose listener the caller
 * sets. A second text adds a button that only closes the dialog.
 */
public class InfoDialog extends Dialog {
    public Button button;

    public InfoDialog(Context context, String title, String message, int stars, String buttonText, String secondButtonText, boolean cancelable) {
        super(context);
        // Window features must be requested before any content is set, which is why this comes
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_info);
        // With false, neither the back key nor a touch outside closes the dialog, so it closes
        // only from code such as the second button's dismiss.
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        RatingBar rating = findViewById(R.id.rating_dialog);
        // Zero hides the rating bar; any other count is passed on as the rating, so 2 shows two
        // stars.
        if (stars == 0) {
            rating.setVisibility(View.GONE);
        } else {
            rating.setRating(stars);
        }
        button = findViewById(R.id.btn_dialog);
        button.setText(buttonText);
        Button secondButton = findViewById(R.id.btn_dialog_second);
        if (secondButtonText == null) {
            secondButton.setVisibility(View.GONE);
        } else {
            secondButton.setText(secondButtonText);
            secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
