/*
 * Lets the user switch the app between Arabic and English and restarts the calling activity to
 * apply the choice. On OK, the choice is saved through LanguageManager and written into the
 * resources configuration by setLocale. The same activity class is then launched again, and the
 * current instance finishes.
 */
package com.NORTAZA.beautystation.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import com.NORTAZA.beautystation.R;
import com.NORTAZA.beautystation.tools.LanguageManager;

import java.util.Locale;

public class LanguageDialog extends Dialog
{
    private Button okButton, cancelButton;
    private RadioButton arabicRadioButton, englishRadioButton;

    public LanguageDialog(final Activity activity)
    {
        super(activity);

        setContentView(R.layout.dialog_language);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        okButton = findViewById(R.id.dialog_ok_button);
        cancelButton = findViewById(R.id.dialog_cancel_button);
        arabicRadioButton = findViewById(R.id.dialog_arabic_radioButton);
        englishRadioButton = findViewById(R.id.dialog_english_radioButton);

        String usedLanguage = LanguageManager.getUsedLanguage(activity);
        // Any stored value other than "ar" checks English, so exactly one button is checked when
        // the dialog opens.
        if (usedLanguage.equals("ar"))
            arabicRadioButton.setChecked(true);
        else
            englishRadioButton.setChecked(true);

        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // English is the default; Arabic is used only when its button is checked.
                String language = "en";
                if (arabicRadioButton.isChecked())
                    language = "ar";

                // The choice is stored and then applied to the current resources before the
                // restart, so the new activity instance is created under the chosen locale.
                LanguageManager.setLanguage(activity, language);
                LanguageDialog.this.setLocale(language);
                Intent refresh = new Intent(activity, activity.getClass());
                // The extra "type" set to "1" travels with the restart intent; its meaning belongs
                // to the receiving activity.
                refresh.putExtra("type", "1");
                activity.startActivity(refresh);
                // Finishing the old instance leaves only the relaunched one, which shows the new
                // language.
                activity.finish();
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });
    }

    /**
     * Changes the locale of the configuration held by the dialog context's resources in place,
     * then applies it with the current display metrics; for example, "ar" becomes new
     * Locale("ar").
     */
    public void setLocale(String lang)
    {
        Locale myLocale = new Locale(lang);
        Resources res = getContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
