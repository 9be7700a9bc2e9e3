/*
 * Greets the user by the first name taken from currentUser and offers two ways out. The back card
 * and system back both go to the flow's menu and finish this screen. Tapping the number row logs
 * an event and opens the chat bot marked as logged in.
 */
package com.prirevio.laanonimaplus.tla.tla.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.utils.Constants;

public class TlaPreExistingUserActivity extends TlaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tla_preexisting_user_new_design);

        // A failure while binding views shows the generic error instead of crashing the screen.
        try {
            backTBSetUp();

            // set first name
            String firstName = (String) currentUser.getAttr(Constants.ATTR.FIRSTNAME.getValue());
            TextView tvFirstName = findViewById(R.id.tv_preexisting_user_text_0);
            tvFirstName.setText(getString(R.string.preexisting_user_text_0, firstName));

            CardView btnBack = findViewById(R.id.btn_back);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoMenuTla();
                    finish();
                }
            });

            LinearLayout tvPreExistingText = findViewById(R.id.tv_preexisting_user_text_number);
            tvPreExistingText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    logEvents("tla_es_cliente_chatbot");

                    // go to chat
                    Intent intent = new Intent(TlaPreExistingUserActivity.this, ChatBotActivity.class);
                    intent.putExtra("chatBotLoggedIn", true);
                    startActivity(intent);
                }
            });
        }
        catch (Exception e){
            showGenericError(e);
        }
    }

    /**
     * Matches the back card, so both exits lead to the same place.
     */
    @Override
    public void onBackPressed() {
        gotoMenuTla();
        finish();
    }
}
