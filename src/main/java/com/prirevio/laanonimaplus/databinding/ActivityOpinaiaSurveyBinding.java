/*
 * Collects typed references to the views of layout activity_opinaia_survey so callers reach them
 * as fields instead of repeating id lookups. Both inflate overloads produce the layout's root and
 * pass it to bind. bind checks every required child in a fixed order and calls the private
 * constructor only after that, so each view field is set once and is non-null from then on. The
 * toolbar view is not stored directly but wrapped in a ToolbarOthersActivitysBinding. A missing
 * view makes bind throw rather than return a partly filled object.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityOpinaiaSurveyBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoContainer;

  @NonNull
  public final ImageView ivLaolExperience;

  @NonNull
  public final RecyclerView rvSurveyOptions;

  /**
   * Holds the nested binding made from the view with id tlb_newHome rather than that View itself.
   */
  @NonNull
  public final ToolbarOthersActivitysBinding tlbNewHome;

  @NonNull
  public final TextView tvNoRecommendedText;

  @NonNull
  public final TextView tvRecommendedText;

  @NonNull
  public final TextView tvSurveyTitle;

  @NonNull
  public final TextView tvTitleSurvey;

  /**
   * Reached only from bind after all lookups succeed; it stores each argument as given and does no
   * checks of its own.
   */
  private ActivityOpinaiaSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoContainer, @NonNull ImageView ivLaolExperience,
      @NonNull RecyclerView rvSurveyOptions, @NonNull ToolbarOthersActivitysBinding tlbNewHome,
      @NonNull TextView tvNoRecommendedText, @NonNull TextView tvRecommendedText,
      @NonNull TextView tvSurveyTitle, @NonNull TextView tvTitleSurvey) {
    this.rootView = rootView;
    this.clInfoContainer = clInfoContainer;
    this.ivLaolExperience = ivLaolExperience;
    this.rvSurveyOptions = rvSurveyOptions;
    this.tlbNewHome = tlbNewHome;
    this.tvNoRecommendedText = tvNoRecommendedText;
    this.tvRecommendedText = tvRecommendedText;
    this.tvSurveyTitle = tvSurveyTitle;
    this.tvTitleSurvey = tvTitleSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinaiaSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinaiaSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater still uses
    // parent to build layout params, and the returned View is the layout root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_opinaia_survey, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinaiaSurveyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cl_info_container;
      ConstraintLayout clInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInfoContainer == null) {
        break missingId;
      }

      id = R.id.iv_laol_experience;
      ImageView ivLaolExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivLaolExperience == null) {
        break missingId;
      }

      id = R.id.rv_survey_options;
      RecyclerView rvSurveyOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyOptions == null) {
        break missingId;
      }

      id = R.id.tlb_newHome;
      // Fetched as a plain View since it is passed straight to ToolbarOthersActivitysBinding.bind;
      // anything that call throws propagates out of this bind.
      View tlbNewHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbNewHome == null) {
        break missingId;
      }
      ToolbarOthersActivitysBinding binding_tlbNewHome = ToolbarOthersActivitysBinding.bind(tlbNewHome);

      id = R.id.tv_no_recommended_text;
      TextView tvNoRecommendedText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecommendedText == null) {
        break missingId;
      }

      id = R.id.tv_recommended_text;
      TextView tvRecommendedText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedText == null) {
        break missingId;
      }

      id = R.id.tv_survey_title;
      TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_survey;
      TextView tvTitleSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSurvey == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new ActivityOpinaiaSurveyBinding((ConstraintLayout) rootView, clInfoContainer,
          ivLaolExperience, rvSurveyOptions, binding_tlbNewHome, tvNoRecommendedText,
          tvRecommendedText, tvSurveyTitle, tvTitleSurvey);
    }
    // Reached only through a break, with id still holding the lookup that failed. The message
    // names the first missing view in lookup order, e.g.
    // "com.prirevio.laanonimaplus:id/tv_survey_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
