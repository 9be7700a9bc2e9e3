// Stand-in for the SurveyMonkey Android SDK's SMFeedbackFragment (its survey server can't be
// reached): a plain one-question feedback form, a 1-5 star rating and a send button. Sending hands
// the hosting activity (an SMFeedbackFragmentListener) a respondent in the SDK's JSON shape,
// {"survey_hash", "custom_variables", "responses": [{"answers": [{"column_id", "value"}]}]}; the
// star choices carry the column ids 1001030882 .. 1001030886 (1 to 5 stars). A survey without a
// code gets onFetchRespondentFailure.
package com.surveymonkey.surveymonkeyandroidsdk;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.surveymonkey.surveymonkeyandroidsdk.utils.SMError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a fixed Spanish-language form in code instead of loading the survey page, and answers
 * only through a host activity that implements SMFeedbackFragmentListener; otherwise Send does
 * nothing. Send rounds the rating and leaves the answers array empty at zero stars (4 stars gives
 * column 1001030885, value 4), and it returns the saved custom variables as a JSON object.
 */
public class SMFeedbackFragment extends Fragment {
    public static final String TAG = "SMFeedbackFragment";
    private static final String ARG_HASH = "surveyHash";
    private static final String ARG_VARIABLES = "customVariables";
    private static final long FIRST_STAR_COLUMN_ID = 1001030882L;

    private RatingBar rating;

    static SMFeedbackFragment newInstance(String surveyHash, JSONObject customVariables) {
        SMFeedbackFragment fragment = new SMFeedbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HASH, surveyHash);
        args.putString(ARG_VARIABLES, customVariables != null ? customVariables.toString() : "{}");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, pad);

        TextView question = new TextView(requireContext());
        question.setText("¿Cómo calificarías la app?");
        question.setTextSize(18);
        form.addView(question);

        rating = new RatingBar(requireContext());
        rating.setNumStars(5);
        rating.setStepSize(1f);
        form.addView(rating, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button send = new Button(requireContext());
        send.setText("Enviar");
        send.setOnClickListener(v -> send());
        form.addView(send);
        return form;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String hash = requireArguments().getString(ARG_HASH);
        if (hash == null || hash.isEmpty()) {
            view.post(() -> {
                SMFeedbackFragmentListener listener = listener();
                if (listener != null) listener.onFetchRespondentFailure(new SMError("No survey code was given"));
            });
        }
    }

    private void send() {
        SMFeedbackFragmentListener listener = listener();
        if (listener == null) return;
        try {
            JSONArray answers = new JSONArray();
            int stars = Math.round(rating.getRating());
            if (stars > 0) {
                answers.put(new JSONObject()
                        .put("column_id", String.valueOf(FIRST_STAR_COLUMN_ID + stars - 1))
                        .put("value", stars));
            }
            JSONObject respondent = new JSONObject()
                    .put("survey_hash", requireArguments().getString(ARG_HASH))
                    .put("custom_variables", new JSONObject(requireArguments().getString(ARG_VARIABLES, "{}")))
                    .put("responses", new JSONArray().put(new JSONObject().put("answers", answers)));
            listener.onFetchRespondentSuccess(respondent);
        } catch (JSONException e) {
            listener.onFetchRespondentFailure(new SMError(e.getMessage()));
        }
    }

    private SMFeedbackFragmentListener listener() {
        return getActivity() instanceof SMFeedbackFragmentListener ? (SMFeedbackFragmentListener) getActivity() : null;
    }
}
