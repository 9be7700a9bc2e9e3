/*
 * A profile menu screen: it inflates a layout, connects each menu row to an analytics event plus a
 * screen launch or share chooser, then reads the stored user session and keeps selected attributes
 * in a list. initViews must run before loadAttrs, because initViews creates the list that
 * loadAttrs appends to. A missing preferences object is recorded in Crashlytics. An exception
 * thrown while loading shows the generic error when an activity reference was passed in, and
 * otherwise goes to Crashlytics.
 */
package com.prirevio.laanonimaplus.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prirevio.laanonimaplus.BaseActivity;
import com.prirevio.laanonimaplus.BaseFragment;
import com.prirevio.laanonimaplus.ChatBotActivity;
import com.prirevio.laanonimaplus.R;
import com.prirevio.laanonimaplus.about.AboutActivity;
import com.prirevio.laanonimaplus.account.MyAccountActivity;
import com.prirevio.laanonimaplus.account.TermsActivity;
import com.prirevio.laanonimaplus.home.changeDataActivities.ChangeEmailActivity;
import com.prirevio.laanonimaplus.home.changeDataActivities.ChangePswActivity;
import com.prirevio.laanonimaplus.survey.SurveyHolderActivity;
import com.prirevio.laanonimaplus.utils.Constants;
import com.prirevio.ubika.network.UbikaLoader;
import com.prirevio.ubika.network.models.Atributes;
import com.prirevio.ubika.network.models.User;

import java.util.ArrayList;
import java.util.List;

public class MyProfileFragment extends BaseFragment {

    private ImageButton  arrow_AcercaDe,arrow_Help,arrow_Share,arrow_TermsAndCondition,arrow_PersonalDates,arrow_Email,arrow_Password;

    /**
     * Most rows have a matching arrow button, and initViews gives both the same listener;
     * cl_vinculation and cl_Clasificar have no arrow and use inline lambdas.
     */
    private ConstraintLayout cl_AcercaDe,cl_Help,cl_Share,cl_TermsAndCondition,cl_PersonalDates,cl_Email,cl_Password,cl_vinculation, cl_Clasificar;
    /**
     * Created empty in initViews and filled by loadAttrs as key/value pairs, so each new view
     * starts from an empty list.
     */
    private List<Atributes> atributesList;
    /**
     * Only the three-argument constructor sets this; with the no-argument constructor, which
     * Android uses when it recreates fragments, it stays null and load failures are reported to
     * Crashlytics instead of shown.
     */
    private BaseActivity activity;

    /**
     * The currentUser stored here is replaced by the session from prefs when loadAttrs runs.
     */
    public MyProfileFragment(UbikaLoader loader, User currentUser, BaseActivity activity) {
        super();
        this.loader = loader;
        this.currentUser = currentUser;
        this.activity = activity;
    }
    /**
     * Leaves loader, currentUser and activity null, so the view relies on prefs from BaseFragment
     * alone.
     */
    public MyProfileFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my_profile, container, false);
    }
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        super.onViewCreated(v, savedInstanceState);
        // Must come before loadAttrs: atributesList is created here, and loadAttrs would fail on a
        // null list otherwise.
        initViews(v);
        logScreen(getClass().getSimpleName());
        try {
            // When prefs is null nothing is loaded; a synthetic exception is recorded so the case
            // still shows in Crashlytics.
            if (prefs != null) {
                loadAttrs();
            } else
                FirebaseCrashlytics.getInstance().recordException(new Exception("MyProfileFragment: preferences null"));
        } catch (Exception e) {
            // Catches any exception from loadAttrs, for example a null session or a null attribute
            // list.
            if (activity != null) {
                showGenericError();
            } else
                FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Set to true only when attribute id "12" appears; nothing resets it to false.
     */
    private boolean gotInformation;
    /**
     * Holds the value of attribute id "6", which is kept here instead of being added to
     * atributesList.
     */
    private String identifier;
    private UbikaLoader loader;
    private User currentUser;

    private void loadAttrs() {
        // Reads the session again from prefs, replacing any user passed to the constructor.
        currentUser = prefs.getUserSession();

        // Maps numeric string ids to the Constants.ATTR keys and appends one entry per matched
        // attribute; ids not listed here, such as "5" or "8", reach the default branch and are
        // dropped.
        for ( Atributes atributes : currentUser.getAtributes() ) {
            switch ( atributes.getId() ) {
                case "1":
                    atributesList.add(new Atributes(Constants.ATTR.FIRSTNAME.getValue(), atributes.getValue() ));
                    break;
                case "2":
                    atributesList.add(new Atributes(Constants.ATTR.LASTNAME.getValue(), atributes.getValue() ));
                    break;
                case "3":
                    atributesList.add(new Atributes(Constants.ATTR.BIRTH.getValue(), atributes.getValue() ));
                    break;
                case "4":
                    atributesList.add(new Atributes(Constants.ATTR.EMAIL.getValue(), atributes.getValue() ));
                    break;
                case "6":
                    // toString is called on the value, so a null value here throws, and the catch
                    // in onViewCreated handles it.
                    identifier = atributes.getValue().toString();
                    break;
                case "7":
                    // An empty phone value is stored as a single space, so id "7" always yields a
                    // PHONE entry; for example "" becomes (PHONE, " ").
                    if(!atributes.getValue().equals(""))
                        atributesList.add(new Atributes(Constants.ATTR.PHONE.getValue(), atributes.getValue() ));
                    else{
                        atributesList.add(new Atributes(Constants.ATTR.PHONE.getValue(), " "));
                    }
                    break;
                case "10":
                    atributesList.add(new Atributes(Constants.ATTR.GENDER.getValue(), atributes.getValue() ));
                    break;
                case "12":
                    // Province entries also mark gotInformation.
                    gotInformation = true;
                    atributesList.add(new Atributes(Constants.ATTR.PROV.getValue(), atributes.getValue() ));
                    break;
                case "13":
                    atributesList.add(new Atributes(Constants.ATTR.LOC.getValue(), atributes.getValue() ));
                    break;
                default:
                    break;
            }
        }
    }



    private void initViews(View v) {

        /*Email*/
        cl_Email = (ConstraintLayout) v.findViewById(R.id.cl_Email);
        arrow_Email = (ImageButton) v.findViewById(R.id.ib_arrow_Email);
        /*Acerca de*/
        cl_AcercaDe = (ConstraintLayout) v.findViewById(R.id.cl_Acerca_De);
        arrow_AcercaDe = (ImageButton) v.findViewById(R.id.ib_arrow_AcercaDe);
        /*Ayuda*/
        cl_Help = (ConstraintLayout) v.findViewById(R.id.cl_Ayuda);
        arrow_Help = (ImageButton) v.findViewById(R.id.ib_arrow_ayuda);
        /*Cambiar contraseña*/
        cl_Password = (ConstraintLayout) v.findViewById(R.id.cl_Contrasenia);
        arrow_Password = (ImageButton) v.findViewById(R.id.ib_arrow_password);
        /*Compartir la aplicación*/
        cl_Share = (ConstraintLayout) v.findViewById(R.id.cl_compartir);
        arrow_Share = (ImageButton) v.findViewById(R.id.ib_arrow_compartir);
        /*Privacidad*/
        cl_TermsAndCondition = (ConstraintLayout) v.findViewById(R.id.cl_privacidad);
        arrow_TermsAndCondition =(ImageButton) v.findViewById(R.id.ib_arrow_privacidad);
        /*Datos Personales*/
        cl_PersonalDates = (ConstraintLayout) v.findViewById(R.id.cl_datosPersonales);
        arrow_PersonalDates =(ImageButton) v.findViewById(R.id.ib_arrow_datosPersonales);
        /*Vinculación*/
        cl_vinculation = (ConstraintLayout) v.findViewById(R.id.cl_vinculation);
        /*Calificar la app*/
        cl_Clasificar = (ConstraintLayout) v.findViewById(R.id.cl_Clasificar_app);


        cl_vinculation.setOnClickListener(view -> {
            logEvents("myprofile_vinculacion");
            startActivity(new Intent(requireActivity(), VinculationActivity.class));
        });

        cl_Clasificar.setOnClickListener(view -> {
            logEvents("myprofile_calificarApp");
            // The survey code is read from prefs when the row is tapped, not when the view is
            // built, so it uses the config stored at tap time.
            startActivity(new Intent(requireActivity(), SurveyHolderActivity.class)
                    .putExtra("seguro", getString(R.string.title_la_survey))
                    .putExtra("surveyCode", prefs.getConfig(Constants.CONFIGURATION.Survey_Code_App)));
        });

        // Created after the lambdas above but before onViewCreated calls loadAttrs, which is the
        // order loadAttrs needs.
        atributesList = new ArrayList<>();

        // Row and arrow share one listener, so tapping either logs the same event and opens the
        // same screen.
        cl_AcercaDe.setOnClickListener(acercaDeListener);
        arrow_AcercaDe.setOnClickListener(acercaDeListener);

        cl_Help.setOnClickListener(helpListener);
        arrow_Help.setOnClickListener(helpListener);

        cl_Share.setOnClickListener(shareListener);
        arrow_Share.setOnClickListener(shareListener);

        cl_TermsAndCondition.setOnClickListener(termsAndConditionListener);
        arrow_TermsAndCondition.setOnClickListener(termsAndConditionListener);

        cl_PersonalDates.setOnClickListener(personalDatesListener);
        arrow_PersonalDates.setOnClickListener(personalDatesListener);

        cl_Email.setOnClickListener(emailListener);
        arrow_Email.setOnClickListener(emailListener);

        cl_Password.setOnClickListener(passwordListener);
        arrow_Password.setOnClickListener(passwordListener);

    }




    /**--------------------------------------------------------------------------**/
    /*---------------------------------Listeners-----------------------------------*/
    /**--------------------------------------------------------------------------**/


    View.OnClickListener acercaDeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logEvents("myprofile_click_acerca_de");
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the click arrives.
            Intent acercaDeIntent = new Intent(requireActivity(),AboutActivity.class);
            startActivity(acercaDeIntent);

        }

    };

    View.OnClickListener helpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logEvents("myprofile_click_ayuda");

            Intent chatBotIntent = new Intent(requireActivity(), ChatBotActivity.class);
            // Sets the chatBotLoggedIn extra to true; this screen opens ChatBotActivity only with
            // that value.
            chatBotIntent.putExtra("chatBotLoggedIn", true);
            startActivity(chatBotIntent);
        }

    };


    View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logEvents("myprofile_click_compartir");
            // The share text comes from a string resource and is sent as plain text to any app
            // that accepts ACTION_SEND, not only one messaging app.
            String msgWhatsApp = getString(R.string.share_wsp_message);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, msgWhatsApp);
            intent.setType("text/plain");
            // A chooser shows the app picker on every share even when a default handler exists;
            // the null title lets the system use its default title.
            final Intent chooserIntent = Intent.createChooser(intent, null);
            startActivity(chooserIntent);

        }

    };

    View.OnClickListener termsAndConditionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each remaining listener follows the same pattern: log a fixed event name, then start
            // one activity with no extras.
            logEvents("myprofile_click_terminos_y_codiciones");
            Intent termsIntent = new Intent(requireActivity(),TermsActivity.class);
            startActivity(termsIntent);
        }

    };

    View.OnClickListener personalDatesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logEvents("myprofile_click_datos_personales");
            Intent personalDataIntent = new Intent(requireActivity(), MyAccountActivity.class);
            startActivity(personalDataIntent);
        }

    };

    View.OnClickListener passwordListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logEvents("myprofile_click_contrasenia");
            Intent passwordIntent = new Intent(requireActivity(), ChangePswActivity.class);
            startActivity(passwordIntent);
        }

    };
    View.OnClickListener emailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logEvents("myprofile_click_email");
            Intent emailIntent = new Intent(requireActivity(), ChangeEmailActivity.class);
            startActivity(emailIntent);
        }

    };

}
