/*
 * Connects the activity_my_profile layout to typed references for its views: two cards, eight
 * ConstraintLayout rows, eight image buttons, five text views and an included toolbar. Either
 * inflate method builds the view tree and hands it to bind. bind looks up every required child by
 * ID in a fixed order and stops at the first one that is absent. When all are found, one instance
 * with final fields holds the root and every reference. Otherwise bind throws with the resource
 * name of the missing ID, so callers never get a partly filled binding.
 */
package com.prirevio.laanonimaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevio.laanonimaplus.R;

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same object as activityMyProfile.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout activityMyProfile;

  @NonNull
  public final ConstraintLayout clAcercaDe;

  @NonNull
  public final ConstraintLayout clAyuda;

  @NonNull
  public final ConstraintLayout clCompartir;

  @NonNull
  public final ConstraintLayout clContrasenia;

  @NonNull
  public final ConstraintLayout clDatosPersonales;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clPrivacidad;

  @NonNull
  public final ConstraintLayout clTutorial;

  @NonNull
  public final CardView cvMas;

  @NonNull
  public final CardView cvMisDatos;

  @NonNull
  public final ImageButton ibArrowAcercaDe;

  @NonNull
  public final ImageButton ibArrowAyuda;

  @NonNull
  public final ImageButton ibArrowCompartir;

  @NonNull
  public final ImageButton ibArrowDatosPersonales;

  @NonNull
  public final ImageButton ibArrowEmail;

  @NonNull
  public final ImageButton ibArrowPassword;

  @NonNull
  public final ImageButton ibArrowPrivacidad;

  @NonNull
  public final ImageButton ibArrowTutorial;

  /**
   * Binding for the included toolbar, built from the view found under R.id.tlbHome, so the
   * toolbar's own child views are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding tlbHome;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailPerfil;

  @NonNull
  public final TextView tvMas;

  @NonNull
  public final TextView tvMisDatos;

  @NonNull
  public final TextView tvPassword;

  /**
   * Private, so instances come only from bind; it just stores the references and makes no checks,
   * relying on bind to have found every view first.
   */
  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMyProfile, @NonNull ConstraintLayout clAcercaDe,
      @NonNull ConstraintLayout clAyuda, @NonNull ConstraintLayout clCompartir,
      @NonNull ConstraintLayout clContrasenia, @NonNull ConstraintLayout clDatosPersonales,
      @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clPrivacidad,
      @NonNull ConstraintLayout clTutorial, @NonNull CardView cvMas, @NonNull CardView cvMisDatos,
      @NonNull ImageButton ibArrowAcercaDe, @NonNull ImageButton ibArrowAyuda,
      @NonNull ImageButton ibArrowCompartir, @NonNull ImageButton ibArrowDatosPersonales,
      @NonNull ImageButton ibArrowEmail, @NonNull ImageButton ibArrowPassword,
      @NonNull ImageButton ibArrowPrivacidad, @NonNull ImageButton ibArrowTutorial,
      @NonNull ToolbarMainBinding tlbHome, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailPerfil, @NonNull TextView tvMas, @NonNull TextView tvMisDatos,
      @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.activityMyProfile = activityMyProfile;
    this.clAcercaDe = clAcercaDe;
    this.clAyuda = clAyuda;
    this.clCompartir = clCompartir;
    this.clContrasenia = clContrasenia;
    this.clDatosPersonales = clDatosPersonales;
    this.clEmail = clEmail;
    this.clPrivacidad = clPrivacidad;
    this.clTutorial = clTutorial;
    this.cvMas = cvMas;
    this.cvMisDatos = cvMisDatos;
    this.ibArrowAcercaDe = ibArrowAcercaDe;
    this.ibArrowAyuda = ibArrowAyuda;
    this.ibArrowCompartir = ibArrowCompartir;
    this.ibArrowDatosPersonales = ibArrowDatosPersonales;
    this.ibArrowEmail = ibArrowEmail;
    this.ibArrowPassword = ibArrowPassword;
    this.ibArrowPrivacidad = ibArrowPrivacidad;
    this.ibArrowTutorial = ibArrowTutorial;
    this.tlbHome = tlbHome;
    this.tvEmail = tvEmail;
    this.tvEmailPerfil = tvEmailPerfil;
    this.tvMas = tvMas;
    this.tvMisDatos = tvMisDatos;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false stops
    // the inflater from attaching; attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, so callers that
    // want attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still runs after attachment, so a layout missing a required ID fails here even though
    // the root was already added to parent.
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout whose descendants carry every listed ID; a root of
   * another type fails with ClassCastException at the first cast.
   */
  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it still names the view that was not
    // found, which the error message reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw at the end.
    missingId: {
      // Cast without a lookup because this reference is the root itself.
      ConstraintLayout activityMyProfile = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first null, so if both cl_Ayuda and
      // tv_password were absent only cl_Ayuda would be reported.
      id = R.id.cl_Acerca_De;
      ConstraintLayout clAcercaDe = ViewBindings.findChildViewById(rootView, id);
      if (clAcercaDe == null) {
        break missingId;
      }

      id = R.id.cl_Ayuda;
      ConstraintLayout clAyuda = ViewBindings.findChildViewById(rootView, id);
      if (clAyuda == null) {
        break missingId;
      }

      id = R.id.cl_compartir;
      ConstraintLayout clCompartir = ViewBindings.findChildViewById(rootView, id);
      if (clCompartir == null) {
        break missingId;
      }

      id = R.id.cl_Contrasenia;
      ConstraintLayout clContrasenia = ViewBindings.findChildViewById(rootView, id);
      if (clContrasenia == null) {
        break missingId;
      }

      id = R.id.cl_datosPersonales;
      ConstraintLayout clDatosPersonales = ViewBindings.findChildViewById(rootView, id);
      if (clDatosPersonales == null) {
        break missingId;
      }

      id = R.id.cl_Email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_privacidad;
      ConstraintLayout clPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacidad == null) {
        break missingId;
      }

      id = R.id.cl_tutorial;
      ConstraintLayout clTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTutorial == null) {
        break missingId;
      }

      id = R.id.cv_mas;
      CardView cvMas = ViewBindings.findChildViewById(rootView, id);
      if (cvMas == null) {
        break missingId;
      }

      id = R.id.cv_misDatos;
      CardView cvMisDatos = ViewBindings.findChildViewById(rootView, id);
      if (cvMisDatos == null) {
        break missingId;
      }

      id = R.id.ib_arrow_AcercaDe;
      ImageButton ibArrowAcercaDe = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowAcercaDe == null) {
        break missingId;
      }

      id = R.id.ib_arrow_ayuda;
      ImageButton ibArrowAyuda = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowAyuda == null) {
        break missingId;
      }

      id = R.id.ib_arrow_compartir;
      ImageButton ibArrowCompartir = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowCompartir == null) {
        break missingId;
      }

      id = R.id.ib_arrow_datosPersonales;
      ImageButton ibArrowDatosPersonales = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowDatosPersonales == null) {
        break missingId;
      }

      id = R.id.ib_arrow_Email;
      ImageButton ibArrowEmail = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowEmail == null) {
        break missingId;
      }

      id = R.id.ib_arrow_password;
      ImageButton ibArrowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowPassword == null) {
        break missingId;
      }

      id = R.id.ib_arrow_privacidad;
      ImageButton ibArrowPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowPrivacidad == null) {
        break missingId;
      }

      id = R.id.ib_arrow_tutorial;
      ImageButton ibArrowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ibArrowTutorial == null) {
        break missingId;
      }

      id = R.id.tlbHome;
      // Found as a plain View because the toolbar is kept through its own binding type rather than
      // as a widget.
      View tlbHome = ViewBindings.findChildViewById(rootView, id);
      if (tlbHome == null) {
        break missingId;
      }
      // The toolbar binding is built here, before the remaining text views are checked, so it
      // exists even if a later lookup fails.
      ToolbarMainBinding binding_tlbHome = ToolbarMainBinding.bind(tlbHome);

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_emailPerfil;
      TextView tvEmailPerfil = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPerfil == null) {
        break missingId;
      }

      id = R.id.tv_Mas;
      TextView tvMas = ViewBindings.findChildViewById(rootView, id);
      if (tvMas == null) {
        break missingId;
      }

      id = R.id.tv_MisDatos;
      TextView tvMisDatos = ViewBindings.findChildViewById(rootView, id);
      if (tvMisDatos == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument passed here is null.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, activityMyProfile,
          clAcercaDe, clAyuda, clCompartir, clContrasenia, clDatosPersonales, clEmail, clPrivacidad,
          clTutorial, cvMas, cvMisDatos, ibArrowAcercaDe, ibArrowAyuda, ibArrowCompartir,
          ibArrowDatosPersonales, ibArrowEmail, ibArrowPassword, ibArrowPrivacidad, ibArrowTutorial,
          binding_tlbHome, tvEmail, tvEmailPerfil, tvMas, tvMisDatos, tvPassword);
    }
    // Turns the failing numeric ID into its full resource name, for example
    // com.prirevio.laanonimaplus:id/cl_Ayuda when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the caller cannot go on with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
