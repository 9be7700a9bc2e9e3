/*
 * Shows a confirmation screen whose single image button opens LoginActivity and closes this
 * screen; on narrow displays both text views are shrunk.
 */
package com.prirevio.laanonimaplus.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prirevio.laanonimaplus.R;

public class CorrectRegister extends AppCompatActivity {

    private ImageView enter;
    private TextView textView_titleRegister;
    private TextView textView_contentRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_register);
        // initViews must run before configText and the listener assignment, since both use the
        // views it looks up.
        initViews();
        configText();
        enter.setOnClickListener(enterListener);
    }

    private void initViews(){
        enter = (ImageView) findViewById(R.id.imageView_Ingresar_CorrectRegister);
        textView_titleRegister = (TextView) findViewById(R.id.textView_titleCorrectRegister);
        textView_contentRegister= (TextView) findViewById(R.id.textView_contentRegister);
    }

    /**
     * As a field initializer, the listener already exists when onCreate attaches it. Finishing
     * after starting LoginActivity keeps back navigation from returning here.
     */
    private View.OnClickListener enterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(CorrectRegister.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };

    private void configText() {
        //Achicar el texto en pantallas angostas
        if (getWindowManager().getDefaultDisplay().getWidth() <= 500) {
            textView_titleRegister.setTextSize(13);
            textView_contentRegister.setTextSize(11);
        }
    }
}
